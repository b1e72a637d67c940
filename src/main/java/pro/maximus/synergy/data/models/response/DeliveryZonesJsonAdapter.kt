/*
 * Converts DeliveryZones to and from JSON with Moshi. fromJson reads the object once, storing
 * data, html and status by key index and skipping unknown keys. Because none of the fields has a
 * default, it calls the constructor directly and throws after the object ends if any key was
 * absent. toJson writes all three keys in order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryZonesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryZones>() {
    /**
     * selectName returns indexes in this order: 0 for data, 1 for html, 2 for status, and -1 for
     * other keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "html",
        "status"
    )

    /**
     * The list type is built with Types so that Moshi resolves an adapter for a List of
     * DeliveryLocation.
     */
    private val listOfDeliveryLocationAdapter: JsonAdapter<List<DeliveryLocation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryLocation::class.java),
            emptySet(), "data")

    /**
     * Shared by html and status.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "html")

    /**
     * 35 is 21 for GeneratedJsonAdapter( plus 13 for DeliveryZones plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DeliveryZones").append(')')
    }

    override fun fromJson(reader: JsonReader): DeliveryZones {
        var data_: List<DeliveryLocation>? = null
        var html: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = listOfDeliveryLocationAdapter.fromJson(reader)
                    if (data_ == null) {
                        // A key present with a null value fails here at that key, while an absent
                        // key fails only after the object is closed.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    html = stringAdapter.fromJson(reader)
                    if (html == null) {
                        throw Util.unexpectedNull("html", "html", reader)
                    }
                }
                2 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing checks run in argument order, so if data and html are both absent the error
        // names data_.
        return DeliveryZones(
            data_ ?: throw Util.missingProperty("data_", "data", reader),
            html ?: throw Util.missingProperty("html", "html", reader),
            status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryZones?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfDeliveryLocationAdapter.toJson(writer, value.data)
        writer.name("html")
        stringAdapter.toJson(writer, value.html)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
