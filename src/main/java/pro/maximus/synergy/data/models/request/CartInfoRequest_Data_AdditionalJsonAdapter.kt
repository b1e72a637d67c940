/*
 * Converts CartInfoRequest.Data.Additional to and from a two-key JSON object, id and qtt, with qtt
 * bound to the count property. Both keys are required, unknown keys are skipped, and toJson writes
 * id before qtt.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pro.maximus.synergy.data.models.request.CartInfoRequest.Data.Additional

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
internal class CartInfoRequest_Data_AdditionalJsonAdapter(moshi: Moshi) :
    JsonAdapter<Additional>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "qtt")

  /**
   * Int::class.java is the primitive int type, so Moshi supplies its int adapter, which both
   * fields share.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CartInfoRequest.Data.Additional").append(')') }

  override fun fromJson(reader: JsonReader): Additional {
    var id: Int? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> count = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("count", "qtt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject. For input such as {"id": 5}, the count check throws
    // missingProperty, naming both count and qtt.
    return Additional(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        count = count ?: throw Util.missingProperty("count", "qtt", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null. Callers who need null output must
   * use the nullSafe wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: Additional?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("qtt")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
