/*
 * Reads and writes an AddressesWrapper as a JSON object with a "status" string and an "addresses"
 * list whose element type is the single Type passed in. While reading, a bit mask records which
 * defaultable parameters were present. When status was read, the plain constructor is called.
 * Otherwise the Kotlin default-arguments constructor is found once by reflection, cached and
 * called. Writing always emits both keys.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class AddressesWrapperJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<AddressesWrapper<T>>() {
    init {
        // Exactly one Type is needed because types[0] becomes the element type of the List<T>
        // adapter below.
        require(types.size == 1) {"TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"}
    }

    private val options: JsonReader.Options = JsonReader.Options.of("status", "addresses")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "status")
    private val listOfTNullableAnyAdapter: JsonAdapter<List<T?>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(),
            "data")

    @Volatile
    private var constructorRef: Constructor<AddressesWrapper<T>>? = null

    override fun fromJson(reader: JsonReader): AddressesWrapper<T> {
        reader.beginObject()
        var status: String? = null
        var data: List<T?>? = null
        // Cleared bits mark parameters that were read and must not fall back to their defaults
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    // Clearing bit 0 records that status was read; for example, -1 becomes
                    // 0xFFFFFFFE.
                    mask0 = mask0 and 1.inv()
                }
                // The "addresses" key fills data, which has no mask bit, so it is required in both
                // construction paths below.
                1 -> data = listOfTNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "addresses", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when status was read; if "status" never appeared, the mask stays -1 and
        // parsing goes to the default-arguments constructor.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return AddressesWrapper(status as String, data ?: throw Util.missingProperty("data_", "addresses", reader))
        } else {
            // The reflective lookup runs once, and its result is kept in the @Volatile field so
            // that other threads see it.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AddressesWrapper<T>> = this.constructorRef ?:
            (AddressesWrapper::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<AddressesWrapper<T>>).also { this.constructorRef = it }
            // The mask still has bit 0 set, so the constructor substitutes the default for the
            // null status; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    status,
                    data ?: throw Util.missingProperty("data_", "addresses", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddressesWrapper<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("addresses")
        listOfTNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("AddressesWrapper").append(')') }
}
