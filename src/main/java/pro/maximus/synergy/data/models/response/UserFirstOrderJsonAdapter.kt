/*
 * Converts UserFirstOrder to and from a JSON object with the keys status and has_orders, passing
 * each value to an adapter obtained from the supplied Moshi. Reading stores each field in a
 * nullable local as its key arrives, in any order. It builds the object only after the closing
 * brace, so a missing or null field throws instead of defaulting. Writing emits both keys in a
 * fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserFirstOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserFirstOrder>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "has_orders"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasOrders")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UserFirstOrder").append(')')
    }

    override fun fromJson(reader: JsonReader): UserFirstOrder {
        var status: String? = null
        var hasOrders: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for a name not listed; for
            // example, "has_orders" gives 1.
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

                1 -> hasOrders = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasOrders", "has_orders", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appears twice, its last value wins, because each match simply overwrites the
        // local.
        return UserFirstOrder(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            hasOrders = hasOrders ?: throw Util.missingProperty("hasOrders", "has_orders", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserFirstOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("has_orders")
        booleanAdapter.toJson(writer, value_.hasOrders)
        writer.endObject()
    }
}
