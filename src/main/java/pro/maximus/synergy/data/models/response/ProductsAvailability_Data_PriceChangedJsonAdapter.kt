/*
 * Converts between JSON objects and ProductsAvailability.Data.PriceChanged values through Moshi.
 * fromJson walks the object once and hands each recognized key to a shared per-type adapter. For
 * every key it reads, it clears one bit of a local mask. Once the object closes, the mask decides
 * between the plain constructor and a defaults constructor that is looked up reflectively and
 * cached in constructorRef. toJson writes every property back under the same JSON names, so its
 * output read by fromJson takes the plain-constructor path.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("LocalVariableName")
public class ProductsAvailability_Data_PriceChangedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductsAvailability.Data.PriceChanged>() {
  /**
   * The key order here fixes the indices selectName returns, and those indices are the branch
   * labels and mask bit positions in fromJson, so reordering or inserting a key means renumbering
   * both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "orderGoodsPrice",
      "isAvailable", "image", "image_big", "name", "weight", "measure", "components", "badge",
      "is_image_rotate", "additionals")

  /**
   * Shared by id, price and orderGoodsPrice.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  /**
   * Shared by isAvailable and isImageRotate.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isAvailable")

  /**
   * Shared by all seven string properties; each read is null-checked in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "image")

  /**
   * Built from a parameterized List type so that each element is read and written by Moshi's
   * adapter for Additional.
   */
  private val listOfAdditionalAdapter: JsonAdapter<List<ProductsAvailability.Data.PriceChanged.Additional>>
      = moshi.adapter<List<ProductsAvailability.Data.PriceChanged.Additional>>(Types.newParameterizedType(List::class.java, ProductsAvailability.Data.PriceChanged.Additional::class.java), emptySet(), "additionals")

  @Volatile
  private var constructorRef: Constructor<ProductsAvailability.Data.PriceChanged>? = null

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ProductsAvailability.Data.PriceChanged").append(')') }

  override fun fromJson(reader: JsonReader): ProductsAvailability.Data.PriceChanged {
    // The 0, false and null starting values are placeholders. On the plain path every one has been
    // overwritten. On the reflective path, any placeholder still in place has its mask bit set.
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
    var additionals: List<ProductsAvailability.Data.PriceChanged.Additional>? = null
    // -1 has all 32 bits set; reading option index n clears bit n, so a bit still set marks a key
    // that was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = intAdapter.fromJson(reader)
            // An explicit JSON null is an error, not a request for the default; unexpectedNull
            // names both the property and the JSON key.
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
            // A repeated key overwrites the earlier value, and clearing an already-clear bit
            // changes nothing.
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
              orderGoodsPrice = intAdapter.fromJson(reader)
              if (orderGoodsPrice == null) {
                  throw Util.unexpectedNull("orderGoodsPrice", "orderGoodsPrice", reader)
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
            image = stringAdapter.fromJson(reader)
            if (image == null) {
                throw Util.unexpectedNull("image", "image", reader)
            }
            mask0 = mask0 and (16).inv()
        }
        5 -> {
            imageBig = stringAdapter.fromJson(reader)
            if (imageBig == null) {
                // The JSON key differs from the property name here, so the error cites image_big.
                throw Util.unexpectedNull("imageBig", "image_big", reader)
            }
            mask0 = mask0 and (32).inv()
        }
        6 -> {
            name = stringAdapter.fromJson(reader)
            if (name == null) {
                throw Util.unexpectedNull("name", "name", reader)
            }
            mask0 = mask0 and (64).inv()
        }
        7 -> {
            weight = stringAdapter.fromJson(reader)
            if (weight == null) {
                throw Util.unexpectedNull("weight", "weight", reader)
            }
            mask0 = mask0 and (128).inv()
        }
        8 -> {
            measure = stringAdapter.fromJson(reader)
            if (measure == null) {
                throw Util.unexpectedNull("measure", "measure", reader)
            }
            mask0 = mask0 and (256).inv()
        }
        9 -> {
            components = stringAdapter.fromJson(reader)
            if (components == null) {
                throw Util.unexpectedNull("components", "components", reader)
            }
            mask0 = mask0 and (512).inv()
        }
        10 -> {
            badge = stringAdapter.fromJson(reader)
            if (badge == null) {
                throw Util.unexpectedNull("badge", "badge", reader)
            }
            mask0 = mask0 and (1024).inv()
        }
        11 -> {
            isImageRotate = booleanAdapter.fromJson(reader)
            if (isImageRotate == null) {
                throw Util.unexpectedNull("isImageRotate", "is_image_rotate", reader)
            }
            mask0 = mask0 and (2048).inv()
        }
        12 -> {
            additionals = listOfAdditionalAdapter.fromJson(reader)
            if (additionals == null) {
                throw Util.unexpectedNull("additionals", "additionals", reader)
            }
            mask0 = mask0 and (4096).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects or arrays included, so unknown keys
          // never touch the mask.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 is -1 with bits 0 to 12 cleared, meaning all 13 keys were seen. Example: if badge
    // (index 10) is missing, bit 1024 stays set, the mask is 0xffffe400, and the reflective branch
    // runs.
    if (mask0 == 0xffffe000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductsAvailability.Data.PriceChanged(
      id as Int,
      price as Int,
      orderGoodsPrice as Int,
      isAvailable as Boolean,
      image as String,
      imageBig as String,
      name as String,
      weight as String,
      measure as String,
      components as String,
      badge as String,
      isImageRotate as Boolean,
      additionals as List<ProductsAvailability.Data.PriceChanged.Additional>)
    } else {
      // Reflectively invoke the synthetic defaults constructor, then create an instance using that
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: ProductsAvailability.Data.PriceChanged::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The trailing mask tells the defaults constructor which parameters to fill from their
      // defaults rather than from the placeholders, and null fills the marker parameter.
      return localConstructor.newInstance(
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
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductsAvailability.Data.PriceChanged?) {
    // A null value throws rather than writing JSON null; nullSafe() wraps this adapter for
    // nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in a fixed order with the same spellings as options, including image_big and
    // is_image_rotate, so written output reads back with every mask bit cleared.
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
    // Each element is written through listOfAdditionalAdapter, so Moshi's adapter for Additional
    // decides its fields.
    listOfAdditionalAdapter.toJson(writer, value_.additionals)
    writer.endObject()
  }
}
