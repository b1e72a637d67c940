/*
 * Converts RateVisitRequest to and from a JSON object. fromJson reads keys in any order into
 * nullable locals, and every key is then required because the constructor is called with all five
 * arguments. A missing key raises missingProperty and an explicit null raises unexpectedNull.
 * toJson writes all five keys in a fixed order using a shared Int adapter and a String adapter.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RateVisitRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RateVisitRequest>() {
    /**
     * Each name's index here is the value matched in the when of fromJson, so the two must stay in
     * the same order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("purchase_id", "rate_1", "rate_2", "rate_3", "comment")

    /**
     * This single Int adapter handles the order id and all three ratings.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "orderId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "comment")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RateVisitRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): RateVisitRequest {
        // Null means a key has not been seen yet, which keeps an absent key distinct from a real
        // 0.
        var orderId: Int? = null
        var orderRateSpeed: Int? = null
        var orderRateQuality: Int? = null
        var orderRateService: Int? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated key overwrites the value read earlier, so the last occurrence wins.
                0 -> orderId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
                        "purchase_id", reader)
                1 -> orderRateSpeed = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orderRateSpeed", "rate_1", reader)
                2 -> orderRateQuality = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orderRateQuality", "rate_2", reader)
                3 -> orderRateService = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orderRateService", "rate_3", reader)
                4 -> comment = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("comment", "comment", reader)
                -1 -> {
                    // Unknown keys and their values are skipped so that parsing continues at the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object is read; for example, a body lacking
        // "comment" fails here with missingProperty("comment", "comment").
        return RateVisitRequest(
                orderId = orderId ?: throw Util.missingProperty("orderId", "purchase_id", reader),
                orderRateSpeed = orderRateSpeed ?: throw Util.missingProperty("orderRateSpeed",
                        "rate_1", reader),
                orderRateQuality = orderRateQuality ?: throw Util.missingProperty("orderRateQuality",
                        "rate_2", reader),
                orderRateService = orderRateService ?: throw Util.missingProperty("orderRateService",
                        "rate_3", reader),
                comment = comment ?: throw Util.missingProperty("comment", "comment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RateVisitRequest?) {
        // A null value is rejected, so nullable use needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in this order, whatever order they had in any parsed input.
        writer.name("purchase_id")
        this.intAdapter.toJson(writer, value_.orderId)
        writer.name("rate_1")
        this.intAdapter.toJson(writer, value_.orderRateSpeed)
        writer.name("rate_2")
        this.intAdapter.toJson(writer, value_.orderRateQuality)
        writer.name("rate_3")
        this.intAdapter.toJson(writer, value_.orderRateService)
        writer.name("comment")
        this.stringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
