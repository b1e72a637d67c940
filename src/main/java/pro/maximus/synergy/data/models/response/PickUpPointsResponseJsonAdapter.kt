/*
 * Converts PickUpPointsResponse to and from JSON with Moshi. It hands the "status" string and the
 * "data" list to adapters obtained from the Moshi instance at construction. fromJson walks one
 * object, stores each known field in a nullable local and skips other keys, then builds the
 * response after the object closes. toJson writes both keys in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PickUpPointsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickUpPointsResponse>() {
  /**
   * The order of names here fixes what selectName returns: 0 is "status", 1 is "data", and -1 is
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val listOfSelectableItemAdapter: JsonAdapter<List<SelectableItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SelectableItem::class.java),
      emptySet(), "data")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PickUpPointsResponse").append(')') }

  override fun fromJson(reader: JsonReader): PickUpPointsResponse {
    var status: String? = null
    var data_: List<SelectableItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, while a repeated key simply overwrites the earlier
        // value.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> data_ = listOfSelectableItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object fails here, after endObject, so both fields must be present.
    return PickUpPointsResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PickUpPointsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    listOfSelectableItemAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
