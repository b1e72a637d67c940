/*
 * Converts PromoInfo.Promotion to and from JSON for Moshi. fromJson reads four keys by their index
 * in options. It sends type and state through enum adapters, reads both integers with one shared
 * Int adapter, and clears one mask bit per key found. With all four keys present it calls the
 * constructor directly; otherwise the cached defaults constructor gets the mask so absent keys
 * keep their defaults. toJson writes all four keys in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PromoInfo_PromotionJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromoInfo.Promotion>() {

  /**
   * The order fixes the indices 0 to 3 matched in fromJson; gift_id is the JSON name for giftId.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("type","pcent","gift_id","state")

  private val promoTypeAdapter: JsonAdapter<PromoType> =
      moshi.adapter(PromoType::class.java, emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pcent")

  private val promoInfoStateAdapter: JsonAdapter<PromoInfoState> =
      moshi.adapter(PromoInfoState::class.java, emptySet(), "state")

  @Volatile
  private var constructorRef: Constructor<PromoInfo.Promotion>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PromoInfo.Promotion").append(')')
  }

  override fun fromJson(reader: JsonReader): PromoInfo.Promotion {
    reader.beginObject()
    var type: PromoType? = null
    // The integers start at 0 only to be initialized. When a key is absent its mask bit stays set,
    // and the constructor substitutes the declared default instead.
    var pcent: Int = 0
    var giftId: Int = 0
    var state: PromoInfoState? = null
    // Bits 0 to 3 track type, pcent, gift_id and state. Example: if only pcent and state are read,
    // -1 and not 2 and not 8 gives 0xfffffff5, which takes the reflective path.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = promoTypeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
              reader)
          mask = mask and 1.inv()
        }
        1 -> {
          pcent = intAdapter.fromJson(reader) ?: throw unexpectedNull("pcent", "pcent",
              reader)
          mask = mask and 2.inv()
        }
        2 -> {
          // An explicit JSON null throws instead of falling back to 0; the error names both the
          // property giftId and the key gift_id.
          giftId = intAdapter.fromJson(reader) ?: throw unexpectedNull("giftId", "gift_id",
              reader)
          mask = mask and 4.inv()
        }
        3 -> {
          state = promoInfoStateAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state",
              reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PromoInfo.Promotion(
          type = type!!,
          pcent = pcent,
          giftId = giftId,
          state = state!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor then
      @Suppress("NAME_SHADOWING")
      var constructorRef = constructorRef
      if (constructorRef == null) {
        // The parameter list is the four properties, then an int mask and the default marker,
        // matching the arguments passed to newInstance below.
        constructorRef = PromoInfo.Promotion::class.java.getDeclaredConstructor(
            PromoType::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, PromoInfoState::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      return constructorRef!!.newInstance(type, pcent,giftId,
          state, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PromoInfo.Promotion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    promoTypeAdapter.toJson(writer, value_.type)
    writer.name("pcent")
    intAdapter.toJson(writer, value_.pcent)
    writer.name("gift_id")
    intAdapter.toJson(writer, value_.giftId)
    writer.name("state")
    promoInfoStateAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
