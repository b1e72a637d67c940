/*
 * Converts AvailabilityRequest to and from a JSON object whose only meaningful key is "data". The
 * product list is handled by a Moshi List<ProductsForCheck> adapter, fetched once at construction,
 * which in turn handles each element. Reading requires "data" to be present and non-null, and
 * skips any other keys. Writing always emits exactly the one key.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AvailabilityRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailabilityRequest>() {

    /**
     * selectName returns 0 for "data" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * "productForCheck" is the field name Moshi uses in this delegate's error messages.
     */
    private val listOfProductsForCheckAdapter: JsonAdapter<List<AvailabilityRequest.ProductsForCheck>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AvailabilityRequest.ProductsForCheck::class.java
            ),
            emptySet(),
            "productForCheck"
        )

    override fun toString(): String {
        val s = StringBuilder(41)
            .append("GeneratedJsonAdapter(")
            .append("AvailabilityRequest")
            .append(')')
            .toString()
        return s
    }

    override fun fromJson(reader: JsonReader): AvailabilityRequest {
        var _productForCheck: List<AvailabilityRequest.ProductsForCheck>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "data": null throws, and the error names both the property and
                    // the JSON key. If "data" appears twice, the last value wins.
                    _productForCheck = listOfProductsForCheckAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "productForCheck",
                            "data",
                            reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value means unknown keys are ignored rather
                    // than failing the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If no "data" key was read, _productForCheck is still null, so a body like {} ends in
        // missingProperty.
        return AvailabilityRequest(
            productForCheck = _productForCheck
                ?: throw Util.missingProperty("productForCheck", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvailabilityRequest?) {
        // A null value throws here, so callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfProductsForCheckAdapter.toJson(writer, value_.productForCheck)
        writer.endObject()
    }
}
