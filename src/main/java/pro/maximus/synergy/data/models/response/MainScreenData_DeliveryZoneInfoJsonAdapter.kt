/*
 * Maps a JSON object to `MainScreenData.DeliveryZoneInfo`, a type that carries no JSON properties.
 * `fromJson` reads and discards every key in the object and then returns a new, empty instance.
 * `toJson` writes an empty object.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MainScreenData_DeliveryZoneInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MainScreenData.DeliveryZoneInfo>() {
  /**
   * With no names listed, `selectName` always returns -1, so every key goes to the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = "GeneratedJsonAdapter(" + "MainScreenData.DeliveryZoneInfo" +
      ")"

  override fun fromJson(reader: JsonReader): MainScreenData.DeliveryZoneInfo {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor takes no arguments, so any input object, however large, gives the same empty
    // result.
    return MainScreenData.DeliveryZoneInfo(
    )
  }

  override fun toJson(writer: JsonWriter, value_: MainScreenData.DeliveryZoneInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
