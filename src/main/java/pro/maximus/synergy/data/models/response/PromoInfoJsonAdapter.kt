/*
 * Reads and writes PromoInfo as JSON for Moshi. fromJson sends each known key to a child adapter
 * and clears one bit in a mask for each key it reads. If both keys were read, it calls the primary
 * constructor. Otherwise it looks up the defaults constructor once, caches it, and passes the mask
 * so that missing properties take their Kotlin defaults. toJson always writes both keys.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PromoInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PromoInfo>() {

  /**
   * The order fixes the indices that selectName returns: 0 for status and 1 for promotion,
   * matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status","promotion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val promotionAdapter: JsonAdapter<PromoInfo.Promotion> =
      moshi.adapter(PromoInfo.Promotion::class.java, emptySet(), "promotion")

  @Volatile
  private var constructorRef: Constructor<PromoInfo>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PromoInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): PromoInfo {
    reader.beginObject()
    var status: String? = null
    var promotion: PromoInfo.Promotion? = null
    // Starts with all bits set. Clearing bit 0 marks status as read and clearing bit 1 marks
    // promotion. Example: JSON with only status gives 0xfffffffe.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to the default.
          status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status",
              "status", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          promotion = promotionAdapter.fromJson(reader) ?: throw unexpectedNull("promotion",
              "promotion", reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared, so no default is needed.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PromoInfo(
          status = status!!,
          promotion = promotion!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor then
      @Suppress("NAME_SHADOWING")
      var constructorRef = constructorRef
      if (constructorRef == null) {
        constructorRef = PromoInfo::class.java.getDeclaredConstructor(String::class.java,
            PromoInfo.Promotion::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      // Each bit still set in mask makes the constructor use that parameter's default, so a null
      // status or promotion passed here is replaced.
      return constructorRef!!.newInstance(status,
          promotion,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PromoInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("promotion")
    promotionAdapter.toJson(writer, value_.promotion)
    writer.endObject()
  }
}
