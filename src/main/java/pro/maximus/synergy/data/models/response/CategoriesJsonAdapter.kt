/*
 * Converts between JSON objects and Categories for Moshi. fromJson matches keys by their index in
 * options and records in a bit mask which ones it saw. If both keys were seen it calls the plain
 * constructor. Otherwise it calls a defaults-aware constructor, which it finds by reflection and
 * caches. toJson always writes both fields.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CategoriesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Categories>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val listOfCategoryAdapter: JsonAdapter<List<Category>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<Categories>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Categories").append(')') }

  override fun fromJson(reader: JsonReader): Categories {
    var status: String? = null
    var data: List<Category>? = null
    // Starts with every bit set. Reading status clears bit 0 and reading data clears bit 1. A
    // repeated key overwrites the earlier value, and its bit stays cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a key that is present throws here; it does not fall back to the
          // default.
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          data = listOfCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits were cleared, so every field is present. If only status was read,
    // mask0 is 0xfffffffe, and bit 1 tells the defaults-aware constructor to use the empty list
    // for data.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      Categories(
        status = status as String,
        data = data as List<Category>
      )
    } else {
      // This constructor takes the fields, then the mask, then a marker. It is looked up once and
      // then reused. Concurrent first calls may each look it up before one of them stores it.
      val localConstructor = constructorRef ?:
          Categories::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      localConstructor.newInstance(
          status, 
          data, 
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of being written as JSON null, so nullable use needs nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Categories?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    listOfCategoryAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
