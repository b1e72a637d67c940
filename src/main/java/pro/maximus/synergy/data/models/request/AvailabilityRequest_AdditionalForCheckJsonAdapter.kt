/*
 * Converts AdditionalForCheck to and from {"id":…,"price":…}, using one Int adapter for both keys.
 * While reading, fromJson records in the bitmask _mask0 which keys it has seen. If both keys were
 * seen, it calls the constructor directly. Otherwise it looks up, by reflection, the constructor
 * that takes a default mask and a marker, caches it in constructorRef, and lets Kotlin supply 0
 * for each absent field.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailabilityRequest_AdditionalForCheckJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvailabilityRequest.AdditionalForCheck>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "price")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    @Volatile
    private var constructorRef:
            Constructor<AvailabilityRequest.AdditionalForCheck>? = null

    override fun toString(): String {
        val s = StringBuilder(60)
            .append("GeneratedJsonAdapter(")
            .append("AvailabilityRequest.AdditionalForCheck")
            .append(')')
            .toString()
        return s
    }

    override fun fromJson(reader: JsonReader): AvailabilityRequest.AdditionalForCheck {
        var _id = 0
        var _price = 0
        // All bits start set. Bit 0 stands for id and bit 1 for price, and a set bit means that
        // argument still takes its default.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "id" throws instead of falling back to the default 0.
                    _id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id",
                        reader
                    )

                    // Clears bit 0: -1 and ~1 gives 0xFFFFFFFE.
                    _mask0 = _mask0 and 1.inv()
                }

                1 -> {
                    _price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "price", "price",
                        reader
                    )

                    // Clears bit 1. After both keys have been read, the mask is 0xFFFFFFFC.
                    _mask0 = _mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask is 0xFFFFFFFC (-4) only when both keys were read. For example, {"id":5} leaves
        // the mask at 0xFFFFFFFE and takes the reflective path, so price becomes its default 0.
        if (_mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AvailabilityRequest.AdditionalForCheck(
                id = _id,
                price = _price
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (Kotlin will compile a
            // constructor with optional parameters as a synthetic constructor with all parameters
            // being optional (using a bitmask for default markers) followed by an
            // `DefaultConstructorMarker?` parameter.)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AvailabilityRequest.AdditionalForCheck> =
                this.constructorRef ?:
                        AvailabilityRequest.AdditionalForCheck::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their defaults, and
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(_id, _price, _mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AvailabilityRequest.AdditionalForCheck?) {
        if (value_ == null) {
            // A null value throws, so callers that need to write null must use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        // Both keys are always written, even when their values are 0.
        writer.name("price")
        intAdapter.toJson(writer, value_.price)

        writer.endObject()
    }
}
