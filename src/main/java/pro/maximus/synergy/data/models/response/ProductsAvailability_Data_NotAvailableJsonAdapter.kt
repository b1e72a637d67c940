/*
 * Converts between JSON objects and ProductsAvailability.Data.NotAvailable for Moshi, reading
 * thirteen known keys into local variables and writing them back in a fixed order. Field values go
 * through three scalar adapters and one list adapter, all fetched once from the Moshi instance
 * when the adapter is built. While reading, an int bitmask records which keys appeared. When every
 * key appeared, the primary constructor is called directly. Otherwise a reflective constructor
 * that takes the mask is looked up once, cached in a volatile field and invoked, so absent
 * parameters get their declared Kotlin defaults.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductsAvailability_Data_NotAvailableJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductsAvailability.Data.NotAvailable>() {
  /**
   * Order matters: selectName returns the position in this list, and that position is both the
   * when branch number and the mask bit cleared in fromJson, so reordering names means renumbering
   * both; the wire names image_big and is_image_rotate differ from the property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "orderGoodsPrice",
      "isAvailable", "image", "image_big", "name", "weight", "measure", "components", "badge",
      "is_image_rotate", "additionals")

  /**
   * One Int adapter serves id, price and orderGoodsPrice; the name argument only labels the lookup
   * and does not tie the adapter to that field.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAvailable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  /**
   * Built from a parameterized List type, so each element is decoded by whatever adapter this
   * Moshi instance holds for Additional.
   */
  private val listOfAdditionalAdapter: JsonAdapter<List<ProductsAvailability.Data.NotAvailable.Additional>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductsAvailability.Data.NotAvailable.Additional::class.java), emptySet(), "additionals")

  /**
   * Filled lazily by the fallback path in fromJson and volatile so other threads see it; if two
   * threads race, both resolve the same constructor and either write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<ProductsAvailability.Data.NotAvailable>? = null

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ProductsAvailability.Data.NotAvailable").append(')')
   }

  override fun fromJson(reader: JsonReader): ProductsAvailability.Data.NotAvailable {
    var localConstructorRef = constructorRef
    var id: Int? = 0
    var price: Int? = 0
    var orderGoodsPrice: Int? = 0
    var isAvailable: Boolean? = false
    var image: String? = null
    var imageBig: String? = null
    var name: String? = null
    var weight: String? = null
    var measure: String? = null
    var components: String? = null
    var badge: String? = null
    var isImageRotate: Boolean? = false
    var additionals: List<ProductsAvailability.Data.NotAvailable.Additional>? = null
    // Starts with all 32 bits set; each recognized key clears the bit at its option index, so a
    // bit still set marks a parameter whose key never appeared, and a duplicate key just
    // overwrites the variable and clears an already-cleared bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, including nested objects or
          // arrays.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws via Util.unexpectedNull instead of leaving the default,
          // so a null value is treated differently from an absent key.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          orderGoodsPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderGoodsPrice", "orderGoodsPrice", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable", "isAvailable", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          imageBig = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageBig",
              "image_big", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          weight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          measure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measure", "measure", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          components = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components", "components", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          badge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badge", "badge", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          isImageRotate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isImageRotate",
              "is_image_rotate", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          additionals = listOfAdditionalAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("additionals", "additionals", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // -8192 is -1 with bits 0 through 12 cleared, so it means all thirteen keys were present; if
    // badge (index 10) were missing, bit 0x400 stays set, mask0 is -7168 and control falls through
    // to the reflective path.
    if (mask0 == -8192) {
      // All parameters with reflection default values have been assigned so we can call the
      // primary constructor.
      return ProductsAvailability.Data.NotAvailable(
        id = id!!,
        price = price!!,
        orderGoodsPrice = orderGoodsPrice!!,
        isAvailable = isAvailable!!,
        image = image!!,
        imageBig = imageBig!!,
        name = name!!,
        weight = weight!!,
        measure = measure!!,
        components = components!!,
        badge = badge!!,
        isImageRotate = isImageRotate!!,
        additionals = additionals!!
      )
    }
    // Reflection fallback which keeps Kotlin's behavior of throwing an NPE when trying to assign
    // a non-null parameter to null.
    localConstructorRef = this.constructorRef
    if (localConstructorRef == null) {
      // The signature is the thirteen property types in declaration order, then the Int mask and
      // the marker type; it must match the class's defaults constructor exactly, so changing the
      // class's parameters means updating this list and the newInstance arguments together.
      localConstructorRef = ProductsAvailability.Data.NotAvailable::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructorRef
    }
    // The mask tells the constructor which arguments to ignore in favour of the declared defaults,
    // and the trailing null fills the marker slot.
    return localConstructorRef!!.newInstance(
        id,
        price,
        orderGoodsPrice,
        isAvailable,
        image,
        imageBig,
        name,
        weight,
        measure,
        components,
        badge,
        isImageRotate,
        additionals,
        mask0,
        null
    )
  }

  /**
   * Writes all thirteen properties in options order under the same wire names that fromJson reads,
   * so this adapter can read its own output back; no key is ever omitted.
   */
  override fun toJson(writer: JsonWriter, value_: ProductsAvailability.Data.NotAvailable?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("orderGoodsPrice")
    intAdapter.toJson(writer, value_.orderGoodsPrice)
    writer.name("isAvailable")
    booleanAdapter.toJson(writer, value_.isAvailable)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("image_big")
    stringAdapter.toJson(writer, value_.imageBig)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("weight")
    stringAdapter.toJson(writer, value_.weight)
    writer.name("measure")
    stringAdapter.toJson(writer, value_.measure)
    writer.name("components")
    stringAdapter.toJson(writer, value_.components)
    writer.name("badge")
    stringAdapter.toJson(writer, value_.badge)
    writer.name("is_image_rotate")
    booleanAdapter.toJson(writer, value_.isImageRotate)
    writer.name("additionals")
    listOfAdditionalAdapter.toJson(writer, value_.additionals)
    writer.endObject()
  }
}
