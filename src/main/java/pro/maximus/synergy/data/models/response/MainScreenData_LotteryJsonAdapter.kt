/*
 * Reads and writes MainScreenData.Lottery, whose seven fields all have defaults, renaming
 * published_at, not_choose_categories and tickets_qtt. fromJson clears one bit of mask for each
 * key read. It calls the ordinary constructor only when all seven keys arrived; otherwise it
 * reflects on the defaults constructor, passing mask so every absent field falls back to its
 * default. No field is ever reported missing, but an explicit JSON null still throws. The
 * reflected constructor is cached in constructorRef.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MainScreenData_LotteryJsonAdapter(moshi: Moshi) : JsonAdapter<MainScreenData.Lottery>() {
  /**
   * Indices returned by selectName follow this order; bit i of the mask belongs to name i.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "text", "image",
      "published_at", "not_choose_categories", "tickets_qtt")

  /**
   * One Int adapter serves id and tickets_qtt; one String adapter serves name, text and image.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * published_at is read as a Long, so values beyond the Int range fit.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "publishedAt")

  /**
   * Int::class.javaObjectType gives java.lang.Integer, the boxed type a List element needs, so
   * each element is read as an Int.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "notParticipationCategories")

  @Volatile
  private var constructorRef: Constructor<MainScreenData.Lottery>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "MainScreenData.Lottery" + ")"

  override fun fromJson(reader: JsonReader): MainScreenData.Lottery {
    // Every field has a default. Bits 0 to 6 are cleared as the keys arrive; a bit still set tells
    // the defaults constructor to use that parameter's default.
    var mask = -1
    var id: Int? = 0
    var name: String? = null
    var text: String? = null
    var image: String? = null
    var publishedAt: Long? = 0L
    var notParticipationCategories: List<Int>? = null
    var participationCount: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          publishedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishedAt",
              "published_at", reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          // The JSON key not_choose_categories fills notParticipationCategories. A JSON null is
          // rejected here, while an absent key leaves bit 5 set for the default.
          notParticipationCategories = listOfIntAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("notParticipationCategories", "not_choose_categories", reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          // tickets_qtt fills participationCount through the same Int adapter used for id.
          participationCount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("participationCount", "tickets_qtt", reader)
          mask = mask and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with bits 0 to 6 cleared, the value once all seven keys have arrived; the
    // casts below then only drop nullability. For example, {"id":1,"name":"a"} leaves mask at
    // 0xfffffffc, so the reflective path runs and text through participationCount take their
    // defaults.
    if (mask == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return MainScreenData.Lottery(
          id = id as Int,
          name = name as String,
          text = text as String,
          image = image as String,
          publishedAt = publishedAt as Long,
          notParticipationCategories = notParticipationCategories as List<Int>,
          participationCount = participationCount as Int
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor. The primitive slots hold 0 rather
      // than null, because newInstance fails on null for a primitive parameter.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MainScreenData.Lottery> = this.constructorRef ?:
          MainScreenData.Lottery::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Arguments follow the parameter order of the constructor lookup: the seven fields, then the
      // mask, then the marker slot filled with null.
      return localConstructor.newInstance(
          id,
          name,
          text,
          image,
          publishedAt,
          notParticipationCategories,
          participationCount,
          mask,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes all seven keys, so output read back through fromJson always takes the direct
   * constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: MainScreenData.Lottery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("published_at")
    longAdapter.toJson(writer, value_.publishedAt)
    writer.name("not_choose_categories")
    listOfIntAdapter.toJson(writer, value_.notParticipationCategories)
    writer.name("tickets_qtt")
    intAdapter.toJson(writer, value_.participationCount)
    writer.endObject()
  }
}
