/*
 * Reads and writes ProductInfo JSON. It hands "status" to a string adapter and "goods" to a
 * SingleProduct adapter from Moshi. fromJson tracks the keys it has seen in a bit mask. It uses
 * the plain constructor when both keys appeared and the defaults-aware one otherwise, so missing
 * keys keep the class defaults.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductInfo>() {
  /**
   * The JSON key is "goods" while the Kotlin property is product, and error messages name both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "goods")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val singleProductAdapter: JsonAdapter<SingleProduct> =
      moshi.adapter(SingleProduct::class.java, emptySet(), "product")

  @Volatile
  private var constructorRef: Constructor<ProductInfo>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProductInfo").append(')') }

  override fun fromJson(reader: JsonReader): ProductInfo {
    var status: String? = null
    var product: SingleProduct? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          // A JSON null for "goods" fails even though the property has a default, because only an
          // absent key gets the default.
          product = singleProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
              "goods", reader)
          mask0 = mask0 and (2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -4 means bits 0 and 1 were both cleared, so status and goods were both read.
    if (mask0 == -4) {
      return ProductInfo(
          status = status as String,
          product = product as SingleProduct
      )
    }
    // The reflective constructor lookup runs on first need and is then kept in the volatile field
    // for later calls.
    val constructorRef = this.constructorRef ?:
        ProductInfo::class.java.getDeclaredConstructor(String::class.java,
        SingleProduct::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // With only "status" read the mask is -2, so bit 1 stays set and product takes its
    // SingleProduct() default.
    return constructorRef.newInstance(status, product, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ProductInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("goods")
    singleProductAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}
