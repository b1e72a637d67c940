/*
 * Converts CartInfoRequest.Data to and from a JSON object with the keys id, qtt and additionals,
 * mapping qtt onto the count property. All three keys are required. fromJson accepts them in any
 * order, collects them into nullable locals and skips unknown keys. It builds Data only after
 * endObject, once every local is non-null.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import pro.maximus.synergy.data.models.request.CartInfoRequest.Data
import pro.maximus.synergy.data.models.request.CartInfoRequest.Data.Additional

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
internal class CartInfoRequest_DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "qtt",
      "additionals")

  /**
   * One adapter serves both id and count, so the name passed here does not limit it to the id
   * field.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val listOfAdditionalAdapter: JsonAdapter<List<Additional>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Additional::class.java),
      emptySet(), "additionals")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CartInfoRequest.Data").append(')') }

  override fun fromJson(reader: JsonReader): Data {
    // null means the key has not been seen yet. A JSON null for a key fails during reading, so
    // null after the loop can only mean the key was absent.
    var id: Int? = null
    var count: Int? = null
    var additionals: List<Additional>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        // Error messages name both the Kotlin property count and the JSON key qtt, so a failure
        // can be traced from either side.
        1 -> count = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("count", "qtt", reader)
        2 -> additionals = listOfAdditionalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("additionals", "additionals", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order, so an object that lacks both id and qtt reports id
    // first.
    return Data(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        count = count ?: throw Util.missingProperty("count", "qtt", reader),
        additionals = additionals ?: throw Util.missingProperty("additionals", "additionals",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Data?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    // The fields are written in the fixed order id, qtt, additionals, whatever order they were
    // read in.
    writer.name("qtt")
    intAdapter.toJson(writer, value_.count)
    writer.name("additionals")
    listOfAdditionalAdapter.toJson(writer, value_.additionals)
    writer.endObject()
  }
}
