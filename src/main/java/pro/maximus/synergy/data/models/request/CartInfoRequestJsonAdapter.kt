/*
 * Converts CartInfoRequest to and from a JSON object whose single key, data, holds the item list.
 * Each list element is handled by whatever Data adapter the given Moshi supplies.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import pro.maximus.synergy.data.models.request.CartInfoRequest.Data

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
internal class CartInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartInfoRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfDataAdapter: JsonAdapter<List<Data>> = moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java),
      emptySet(), "data")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CartInfoRequest").append(')') }

  override fun fromJson(reader: JsonReader): CartInfoRequest {
    // Stays null until the data key is read. After the loop, null therefore means the key was
    // absent, and missingProperty throws. A JSON null value fails earlier, during reading.
    var data_: List<Data>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated data key overwrites the earlier list, so the last occurrence wins.
        0 -> data_ = listOfDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CartInfoRequest(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CartInfoRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // The data key is always written, and an empty list becomes an empty JSON array.
    writer.beginObject()
    writer.name("data")
    listOfDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
