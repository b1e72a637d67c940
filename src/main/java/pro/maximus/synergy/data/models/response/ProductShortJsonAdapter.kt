/*
 * Converts ProductShort to and from JSON, handing each value to a per-type adapter taken from the
 * Moshi instance at construction. Reading walks the object once, storing each known key in a local
 * and clearing that key's bit in mask0. When every key was seen it calls the primary constructor
 * directly. Otherwise it calls the Kotlin default-arguments constructor, looked up by reflection
 * once and cached in constructorRef, so missing keys take the declared defaults. Writing emits all
 * eleven keys in a fixed order whatever their values.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/* ktlint-disable */
// @formatter:off
class ProductShortJsonAdapter(moshi: Moshi): com.squareup.moshi.JsonAdapter<ProductShort>(){
    /**
     * Cached default-arguments constructor, null until the first read that lacks a key. Volatile
     * so a constructor stored by one thread is seen by others; threads racing on the first lookup
     * may each repeat the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<ProductShort>? = null

    /**
     * selectName returns the index of a name in this list, so this order must match the branch
     * numbers in fromJson and the bit each branch clears.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("id", "image", "image_big", "name", "price", "price_cross", "weight", "measure", "components",
            "badge", "is_image_rotate")
    
    /**
     * One Int adapter serves id, price and oldPrice.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "id")
    
    /**
     * Shared by all six String properties: imagePreview, imageBig, name, weight, measure and
     * components.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "imagePreview")
    
    private val badgeAdapter: JsonAdapter<Badge> = moshi.adapter(Badge::class.java, kotlin.collections.emptySet(),
            "badge")
    
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(),
            "rotateImage")
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductShort)"
    }
    
    /**
     * A key present with a JSON null throws through unexpectedNull even though the property has a
     * default; only an absent key falls back to the default.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): pro.maximus.synergy.data.models.response.ProductShort
            {
        // Int and Boolean locals start non-null because newInstance unboxes them, and a null for a
        // primitive parameter would fail; their value is ignored while the matching bit stays set,
        // which is why the String and Badge locals may stay null.
        var _id: Int? = 0
        var _imagePreview: String? = null
        var _imageBig: String? = null
        var _name: String? = null
        var _price: Int? = 0
        var _oldPrice: Int? = 0
        var _weight: String? = null
        var _measure: String? = null
        var _components: String? = null
        var _badge: pro.maximus.synergy.data.models.response.Badge? = null
        var _rotateImage: Boolean? = false
        // Each bit is cleared once the matching property has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Every branch has the same shape: read with the type's adapter, reject null,
                    // then clear the bit whose position equals the key's index, here bit 0.
                    _id = intAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    _imagePreview = stringAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("imagePreview", "image", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    _imageBig = stringAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("imageBig", "image_big", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    _name = stringAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    _price = intAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("price", "price", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    _oldPrice = intAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("oldPrice", "price_cross", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    _weight = stringAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("weight", "weight", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    _measure = stringAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("measure", "measure", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    _components = stringAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("components", "components", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    _badge = badgeAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("badge", "badge", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    _rotateImage = booleanAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull("rotateImage", "is_image_rotate", reader)
                    // Eleven keys use bits 0 through 10, so a full read leaves 0xFFFFF800, which
                    // is -2048.
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array, so unknown structured
                    // values do not break the loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eleven properties were present.
        if  (mask0 == -2048){
            // Every bit was cleared, so each local holds a non-null value read from the JSON and
            // the !! and casts cannot fail.
            return pro.maximus.synergy.data.models.response.ProductShort(
                id = _id!!,
                imagePreview = _imagePreview as String,
                imageBig = _imageBig as String,
                name = _name as String,
                price = _price!!,
                oldPrice = _oldPrice!!,
                weight = _weight as String,
                measure = _measure as String,
                components = _components as String,
                badge = _badge as pro.maximus.synergy.data.models.response.Badge,
                rotateImage = _rotateImage!!
            )
        }
        else{
            // The synthetic constructor fills in defaults for the properties flagged in mask0.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProductShort> = this.constructorRef
                    ?: ProductShort::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                    Badge::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The parameter list in the lookup above must follow the data class's property types
            // in order, then the Int mask and the marker. Example: if only badge is missing, mask0
            // is -2048 or 0x200, which is -1536, so slot 9 takes Badge.ABSENT and the rest take
            // the passed values; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                _id,
                _imagePreview,
                _imageBig,
                _name,
                _price,
                _oldPrice,
                _weight,
                _measure,
                _components,
                _badge,
                _rotateImage,
                mask0,
                null
            )
        }
    }
    
    /**
     * Writes every property, defaults included, under the same JSON keys that fromJson reads.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_:
            pro.maximus.synergy.data.models.response.ProductShort?) {
        // A null value is rejected here; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("image")
        stringAdapter.toJson(writer, value_.imagePreview)
        writer.name("image_big")
        stringAdapter.toJson(writer, value_.imageBig)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("price_cross")
        intAdapter.toJson(writer, value_.oldPrice)
        writer.name("weight")
        stringAdapter.toJson(writer, value_.weight)
        writer.name("measure")
        stringAdapter.toJson(writer, value_.measure)
        writer.name("components")
        stringAdapter.toJson(writer, value_.components)
        writer.name("badge")
        badgeAdapter.toJson(writer, value_.badge)
        writer.name("is_image_rotate")
        booleanAdapter.toJson(writer, value_.rotateImage)
        writer.endObject()
    }
}
