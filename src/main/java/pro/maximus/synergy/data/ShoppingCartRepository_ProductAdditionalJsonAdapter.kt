/*
 * Converts ShoppingCartRepository.ProductAdditional to and from a JSON object with id, count, name
 * and price; it is the element type of CartProduct's additionals list. All four fields are
 * required. fromJson throws on an explicit null as soon as that value is read, and on a missing
 * key once the object has closed. For that reason it always calls the constructor directly and
 * never needs reflection. toJson writes the same four keys in the same order.
 */
package pro.maximus.synergy.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShoppingCartRepository_ProductAdditionalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShoppingCartRepository.ProductAdditional>() {
  /**
   * The position of each key here must match its when branch below: id 0, count 1, name 2, price
   * 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "count", "name", "price")

  /**
   * Shared by id, count and price.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("ShoppingCartRepository.ProductAdditional").append(')') }

  override fun fromJson(reader: JsonReader): ShoppingCartRepository.ProductAdditional {
    var id: Int? = null
    var count: Int? = null
    var name: String? = null
    var price: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Repeated keys are not rejected: a later value simply overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
            id = intAdapter.fromJson(reader)
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
        }
        1 -> {
            count = intAdapter.fromJson(reader)
            if (count == null) {
                throw Util.unexpectedNull("count", "count", reader)
            }
        }
        2 -> {
            name = stringAdapter.fromJson(reader)
            if (name == null) {
                throw Util.unexpectedNull("name", "name", reader)
            }
        }
        3 -> {
            price = intAdapter.fromJson(reader)
            if (price == null) {
                throw Util.unexpectedNull("price", "price", reader)
            }
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipValue follows skipName so that the whole value of an unknown key, including any
            // nested object or array, is consumed before the next key is read.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":1,"count":2,"name":"x"} reaches this point with price still null, so
    // missingProperty throws and names price.
    return ShoppingCartRepository.ProductAdditional(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: ShoppingCartRepository.ProductAdditional?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
