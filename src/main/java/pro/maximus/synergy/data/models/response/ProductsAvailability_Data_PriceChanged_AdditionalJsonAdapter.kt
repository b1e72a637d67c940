/*
 * Reads and writes ProductsAvailability.Data.PriceChanged.Additional JSON objects with Moshi.
 * fromJson records each of the five known keys in a bit mask. It then calls either the plain
 * constructor or a cached defaults constructor that is looked up reflectively. toJson writes all
 * five properties under the names fromJson expects.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("LocalVariableName")
public class ProductsAvailability_Data_PriceChanged_AdditionalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductsAvailability.Data.PriceChanged.Additional>() {
  /**
   * Indices 0 to 4 here are the branch labels in fromJson and map to mask bits 1, 2, 4, 8 and 16.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "orderPrice",
      "isAvailable", "name")

  /**
   * Shared by id, price and orderPrice.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isAvailable")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<ProductsAvailability.Data.PriceChanged.Additional>? =
      null

  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("ProductsAvailability.Data.PriceChanged.Additional").append(')') }

  override fun fromJson(reader: JsonReader): ProductsAvailability.Data.PriceChanged.Additional {
    // The placeholders matter only on the reflective path, and there only where the mask bit is
    // cleared; a set bit replaces them with the default.
    var id: Int? = 0
    var price: Int? = 0
    var orderPrice: Int? = 0
    var isAvailable: Boolean? = false
    var name: String? = null
    // -1 has every bit set; reading key n clears bit n, so a bit still set marks an absent key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = intAdapter.fromJson(reader)
            // An explicit JSON null throws instead of falling back to a default; the same rule
            // holds for every key.
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
            mask0 = mask0 and (1).inv()
        }
        1 -> {
            price = intAdapter.fromJson(reader)
            if (price == null) {
                throw Util.unexpectedNull("price", "price", reader)
            }
            mask0 = mask0 and (2).inv()
        }
        2 -> {
            orderPrice = intAdapter.fromJson(reader)
            if (orderPrice == null) {
                throw Util.unexpectedNull("orderPrice", "orderPrice", reader)
            }
            mask0 = mask0 and (4).inv()
        }
        3 -> {
            isAvailable = booleanAdapter.fromJson(reader)
            if (isAvailable == null) {
                throw Util.unexpectedNull("isAvailable", "isAvailable", reader)
            }
            mask0 = mask0 and (8).inv()
        }
        4 -> {
            name = stringAdapter.fromJson(reader)
            if (name == null) {
                throw Util.unexpectedNull("name", "name", reader)
            }
            mask0 = mask0 and (16).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key and its whole value are consumed without touching the mask.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared. Example: an object without orderPrice
    // (index 2) leaves bit 4 set, which gives 0xffffffe4, so the defaults constructor runs with
    // that bit marking orderPrice for its default.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductsAvailability.Data.PriceChanged.Additional(
      id as Int,
      price as Int,
      orderPrice as Int,
      isAvailable as Boolean,
      name as String)
    } else {
      // Reflectively invoke the synthetic defaults constructor, then create an instance using that
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          ProductsAvailability.Data.PriceChanged.Additional::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The mask is the last real argument and the null fills the marker parameter; the argument
      // order must match the parameter types passed to getDeclaredConstructor.
      return localConstructor.newInstance(
          id,
          price,
          orderPrice,
          isAvailable,
          name,
          mask0,
          null)
    }
  }

  override
      fun toJson(writer: JsonWriter, value_: ProductsAvailability.Data.PriceChanged.Additional?) {
    // A null value throws; nullSafe() is needed to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names match options exactly, so anything written here reads back with all five bits cleared
    // and takes the plain-constructor path.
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
