/*
 * Converts UserBonus to and from JSON with Moshi. fromJson walks the object once: it matches keys
 * through options by index, keeps each value in a nullable local and skips unknown keys. It then
 * builds UserBonus and throws missingProperty for any of the four keys it did not find. toJson
 * writes the same four keys in the same order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "RedundantNullableReturnType")
class UserBonusJsonAdapter(moshi: Moshi) : JsonAdapter<UserBonus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "order_id", "time",
      "summ")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "transactionId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "summ")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("UserBonus").append(')')
  }

  override fun fromJson(reader: JsonReader): UserBonus {
      var transactionId: Long? = null
      var id: Long? = null
      var date: Long? = null
      var summ: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              // JSON id lands in transactionId and order_id in id, so each error names both the
              // property and the key; an explicit null throws unexpectedNull and is not treated as
              // absent.
              0 -> transactionId = longAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("transactionId", "id", reader)
              1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "order_id",
                  reader)
              2 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "time",
                  reader)
              3 -> summ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summ", "summ",
                  reader)
          }
      }
      reader.endObject()
      // No property has a default, so all four are required and the primary constructor is called
      // directly; e.g. an object without time fails with missingProperty for date.
      return UserBonus(
          transactionId = transactionId ?: throw Util.missingProperty("transactionId", "id",
              reader),
          id = id ?: throw Util.missingProperty("id", "order_id", reader),
          date = date ?: throw Util.missingProperty("date", "time", reader),
          summ = summ ?: throw Util.missingProperty("summ", "summ", reader)
      )
  }

  /**
   * Each property is written under the key that fromJson reads it from, so the output reads back
   * to an equal UserBonus.
   */
  override fun toJson(writer: JsonWriter, value_: UserBonus?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      longAdapter.toJson(writer, value_.transactionId)
      writer.name("order_id")
      longAdapter.toJson(writer, value_.id)
      writer.name("time")
      longAdapter.toJson(writer, value_.date)
      writer.name("summ")
      intAdapter.toJson(writer, value_.summ)
      writer.endObject()
  }
}
