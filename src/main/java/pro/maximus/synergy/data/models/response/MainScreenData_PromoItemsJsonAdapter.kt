/*
 * Reads and writes MainScreenData.PromoItems, a status string and a "data" list of PromoItem, both
 * with defaults. fromJson clears bit 0 of mask for status and bit 1 for data. It uses the ordinary
 * constructor when both keys arrived, and otherwise the reflected defaults constructor, cached in
 * constructorRef. No key is required, though an explicit JSON null is rejected.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MainScreenData_PromoItemsJsonAdapter(moshi: Moshi) :
    JsonAdapter<MainScreenData.PromoItems>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val listOfPromoItemAdapter: JsonAdapter<List<PromoItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromoItem::class.java),
      emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<MainScreenData.PromoItems>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "MainScreenData.PromoItems" + ")"

  override fun fromJson(reader: JsonReader): MainScreenData.PromoItems {
    // Both fields have defaults: bit 0 is cleared when "status" arrives, bit 1 for "data".
    var mask = -1
    var status: String? = null
    var data_: List<PromoItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          // 0xfffffffe is every bit but bit 0.
          mask = mask and (0xfffffffe).toInt()
        }
        1 -> {
          data_ = listOfPromoItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
          // 0xfffffffd is every bit but bit 1.
          mask = mask and (0xfffffffd).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared. For example, {"status":"ok"} leaves mask at
    // 0xfffffffe, so data is passed as null with bit 1 still set and its default applies. {}
    // leaves mask at -1, and both fields default.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return MainScreenData.PromoItems(
          status = status as String,
          data = data_ as List<PromoItem>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MainScreenData.PromoItems> = this.constructorRef ?:
          MainScreenData.PromoItems::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          status,
          data_,
          mask,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Always writes both keys, so its output parses through the direct constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: MainScreenData.PromoItems?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    listOfPromoItemAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
