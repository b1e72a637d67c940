/*
 * Converts DeliveryLocation to and from JSON using snake_case keys. Reading gathers each known key
 * into a nullable local and skips unknown keys. After the object closes, it builds the instance
 * and throws if any required key was absent. Only delivery_time may be missing or null; the other
 * six keys must be present and non-null. Writing emits all seven keys in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeliveryLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryLocation>() {
    /**
     * Positions in this list are the indexes matched in fromJson, so reordering it means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "delivery_price", "delivery_time", "id",
        "min_price", "name", "price_for_free_delivery")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "color")

    /**
     * This one Int adapter is reused for all four integer fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "deliveryPrice")

    /**
     * A separate nullable adapter lets a JSON null for delivery_time through instead of rejecting
     * it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deliveryTime")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DeliveryLocation").append(')')
    }

    override fun fromJson(reader: JsonReader): DeliveryLocation {
        // Locals start as null to mean "not seen yet", which is why the Int fields are boxed Int?
        // rather than starting at 0.
        var localColor: String? = null
        var localDeliveryPrice: Int? = null
        var localDeliveryTime: String? = null
        var localId: Int? = null
        var localMinPrice: Int? = null
        var localName: String? = null
        var localPriceForFreeDelivery: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means an unknown key; for a repeated known key, the last value read is kept.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required value that is present but null fails immediately, before the
                // missing-key checks below.
                0 -> localColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
                    "color", reader)
                1 -> localDeliveryPrice = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("deliveryPrice", "delivery_price", reader)
                // There is no null check here, so an explicit null and an absent key both leave
                // deliveryTime null.
                2 -> localDeliveryTime = nullableStringAdapter.fromJson(reader)
                3 -> localId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                4 -> localMinPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minPrice",
                    "min_price", reader)
                5 -> localName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                6 -> localPriceForFreeDelivery = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("priceForFreeDelivery", "price_for_free_delivery", reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so if both color and id are absent, the error names
        // color.
        return DeliveryLocation(
            color = localColor ?: throw Util.missingProperty("color", "color", reader),
            deliveryPrice = localDeliveryPrice ?: throw Util.missingProperty("deliveryPrice",
                "delivery_price", reader),
            deliveryTime = localDeliveryTime,
            id = localId ?: throw Util.missingProperty("id", "id", reader),
            minPrice = localMinPrice ?: throw Util.missingProperty("minPrice", "min_price", reader),
            name = localName ?: throw Util.missingProperty("name", "name", reader),
            priceForFreeDelivery = localPriceForFreeDelivery ?: throw
                Util.missingProperty("priceForFreeDelivery", "price_for_free_delivery", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("delivery_price")
        intAdapter.toJson(writer, value_.deliveryPrice)
        writer.name("delivery_time")
        // A null deliveryTime is passed on to the nullable adapter rather than skipped here.
        nullableStringAdapter.toJson(writer, value_.deliveryTime)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("min_price")
        intAdapter.toJson(writer, value_.minPrice)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price_for_free_delivery")
        intAdapter.toJson(writer, value_.priceForFreeDelivery)
        writer.endObject()
    }
}
