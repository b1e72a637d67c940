/*
 * Converts between JSON objects and ProductsAvailability.Data.NotAvailable.Additional for Moshi,
 * using the same scheme as the adapter for the parent item. Five keys are read into locals, and a
 * bitmask tracks which ones arrived. The primary constructor is used only when all five arrived;
 * otherwise a reflective defaults constructor is resolved once, cached in a volatile field and
 * passed the mask. Writing emits all five properties in the same key order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductsAvailability_Data_NotAvailable_AdditionalJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductsAvailability.Data.NotAvailable.Additional>() {
  /**
   * A name's position in this list is the selectName result, the when branch and the mask bit; the
   * key here is orderPrice, not orderGoodsPrice as on the parent item.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "orderPrice",
      "isAvailable", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAvailable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<ProductsAvailability.Data.NotAvailable.Additional>? =
      null

  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("ProductsAvailability.Data.NotAvailable.Additional")
          .append(')')
   }

  override fun fromJson(reader: JsonReader): ProductsAvailability.Data.NotAvailable.Additional {
    var localConstructorRef =
        constructorRef
    var id: Int? = 0
    var price: Int? = 0
    var orderPrice: Int? = 0
    var isAvailable: Boolean? = false
    var name: String? = null
    // Bits 0 to 4 correspond to the five options, and only those bits are ever cleared; unknown
    // keys leave the mask untouched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws via Util.unexpectedNull rather than falling back to a
          // default, so a null value is handled differently from a missing key.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          orderPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderPrice",
              "orderPrice", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable",
              "isAvailable", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // -32 is -1 with the low five bits cleared; if name (index 4) was absent, bit 0x10 stays set,
    // mask0 becomes -16, and the reflective path is taken so name gets its declared default.
    if (mask0 == -32) {
      // All parameters with reflection default values have been assigned so we can call the
      // primary constructor.
      return ProductsAvailability.Data.NotAvailable.Additional(
        id = id!!,
        price = price!!,
        orderPrice = orderPrice!!,
        isAvailable = isAvailable!!,
        name = name!!
      )
    }
    // Reflection fallback which keeps Kotlin's behavior of throwing an NPE when trying to assign
    // a non-null parameter to null.
    localConstructorRef = this.constructorRef
    if (localConstructorRef == null) {
      // Parameters are the five property types, then the Int mask and the marker type; this list
      // must match the class's constructor exactly, or getDeclaredConstructor throws
      // NoSuchMethodException.
      localConstructorRef =
          ProductsAvailability.Data.NotAvailable.Additional::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructorRef
    }
    // The mask decides which of these arguments the constructor replaces with declared defaults,
    // and the final null occupies the marker slot.
    return localConstructorRef!!.newInstance(
        id,
        price,
        orderPrice,
        isAvailable,
        name,
        mask0,
        null
    )
  }

  /**
   * Always emits all five keys in options order, using the same names fromJson reads; a null value
   * throws, so callers that need nulls must wrap the adapter.
   */
  override fun toJson(writer: JsonWriter, value_: ProductsAvailability.Data.NotAvailable.Additional?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("orderPrice")
    intAdapter.toJson(writer, value_.orderPrice)
    writer.name("isAvailable")
    booleanAdapter.toJson(writer, value_.isAvailable)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
