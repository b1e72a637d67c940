/*
 * Converts CartProductsInfo to and from JSON with Moshi, matching the status and goods keys by
 * position in a fixed options table and handing each value to a child adapter. fromJson records
 * which keys were seen in a bit mask. When both keys appear it calls the constructor directly;
 * otherwise it calls the synthetic defaults constructor, cached after the first lookup, so missing
 * keys take the data class defaults. toJson always writes both fields.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CartProductsInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartProductsInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "goods")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val listOfProductAdapter: JsonAdapter<List<CartProductsInfo.Product>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CartProductsInfo.Product::class.java), emptySet(), "goods")

  @Volatile
  private var constructorRef: Constructor<CartProductsInfo>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CartProductsInfo").append(')') }

  override fun fromJson(reader: JsonReader): CartProductsInfo {
    var status: String? = null
    var goods: List<CartProductsInfo.Product>? = null
    // Bit 0 stands for status and bit 1 for goods, and a set bit means the parameter was absent,
    // so its default should be used. Starting at -1 marks every parameter as missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader)
          if (status == null) {
              // An explicit JSON null is rejected here instead of being replaced by the default.
              throw Util.unexpectedNull("status", "status", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          goods = listOfProductAdapter.fromJson(reader)
          if (goods == null) {
              throw Util.unexpectedNull("goods", "goods", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is equal only when both low bits are cleared. If only goods appeared, mask0 stays
    // 0xfffffffd with bit 0 still set, so the reflective path fills status with its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are provided, invoke the constructor directly.
      @Suppress("UNCHECKED_CAST")
      return CartProductsInfo(
        status = status as String,
        goods = goods as List<CartProductsInfo.Product>
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CartProductsInfo> = this.constructorRef ?:
        CartProductsInfo::class.java.getDeclaredConstructor(String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      status,
      goods,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CartProductsInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("goods")
    listOfProductAdapter.toJson(writer, value_.goods)
    writer.endObject()
  }
}
