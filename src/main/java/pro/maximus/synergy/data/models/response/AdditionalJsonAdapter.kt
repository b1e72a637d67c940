/*
 * Reads and writes Additional as a JSON object with Moshi. Int fields go through one shared Int
 * adapter and text fields through one String adapter. While reading, a bit mask records which of
 * the six keys appeared. If all six keys appear, the plain constructor is used. Otherwise a
 * reflective defaults constructor, cached after the first lookup, receives the mask and fills in
 * the missing fields.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AdditionalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Additional>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the when
     * branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "image", "price", "weight", "measure")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Volatile so a constructor found by one thread is visible to others; two threads may both
     * look it up, and the later write simply replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<Additional>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Additional").append(')')
    }

    override fun fromJson(reader: JsonReader): Additional? {
        // Int locals start at 0 rather than null because they are passed to primitive int
        // parameters of the defaults constructor even when the key is absent; the constructor then
        // swaps in the declared default.
        var id: Int? = 0
        var name: String? = null
        var image: String? = null
        var price: Int? = 0
        var weight: Int? = 0
        var measure: String? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matched key in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                    // Branch i clears bit i, so id clears bit 0 and measure clears bit 5 with
                    // 0xffffffdf.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit JSON null is rejected with an exception instead of falling back
                    // to the default.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight",
                        "weight", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    measure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measure",
                        "measure", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown keys and their values are consumed and ignored so reading can
                    // continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xffffffc0 means the low six bits are all cleared, so every key was present.
        // With only id and name present, the mask is -1 with bits 0 and 1 cleared, 0xfffffffc,
        // which takes the else branch.
        if (mask0 == 0xffffffc0.toInt()) {
            return Additional(id!!, name!!, image!!, price!!, weight!!, measure!!)
        } else {
            // The defaults constructor takes the six values plus an int mask and a marker
            // parameter, so the looked-up signature must list them in that order.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<Additional> =
                this.constructorRef ?: Additional::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Bits still set in mask0 tell the constructor which arguments to ignore in favour of
            // defaults; null goes in the marker slot.
            return localConstructor.newInstance(id, name, image, price, weight, measure,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Additional?) {
        if (value == null) {
            // Null values are refused here; writing nulls needs the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written on each call in a fixed order, including fields that still hold
        // their default values.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("weight")
        intAdapter.toJson(writer, value.weight)
        writer.name("measure")
        stringAdapter.toJson(writer, value.measure)
        writer.endObject()
    }
}
