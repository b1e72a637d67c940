/*
 * Reads and writes UserLoyalty as a JSON object with two integer keys. fromJson gathers values by
 * their options index and skips unknown keys. It builds the object only after the closing brace,
 * throwing if either key is absent or null. toJson writes both keys in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserLoyaltyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserLoyalty>() {
  /**
   * Index 0 and 1 here must match the when cases in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bonuses", "base_rate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "bonuses")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UserLoyalty").append(')')
  }

  override fun fromJson(reader: JsonReader): UserLoyalty {
    // Null means the key has not been seen yet.
    var bonuses: Int? = null
    var bonusRate: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          bonuses = intAdapter.fromJson(reader)
          if (bonuses == null) {
            throw Util.unexpectedNull("bonuses", "bonuses", reader)
          }
        }
        1 -> {
          bonusRate = intAdapter.fromJson(reader)
          if (bonusRate == null) {
            throw Util.unexpectedNull("bonusRate", "base_rate", reader)
          }
        }
      }
    }
    reader.endObject()
    // A missing key throws with both names; for example {"bonuses":5} fails on
    // bonusRate/base_rate.
    return UserLoyalty(
        bonuses = bonuses ?: throw Util.missingProperty("bonuses", "bonuses", reader),
        bonusRate = bonusRate ?: throw Util.missingProperty("bonusRate", "base_rate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserLoyalty?) {
    // Null values are refused; wrap with nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bonuses")
    intAdapter.toJson(writer, value_.bonuses)
    writer.name("base_rate")
    intAdapter.toJson(writer, value_.bonusRate)
    writer.endObject()
  }
}
