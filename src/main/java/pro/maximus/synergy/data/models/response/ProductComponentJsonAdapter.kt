/*
 * Reads and writes ProductComponent JSON, using one string adapter for both keys. fromJson records
 * in a bit mask which fields appeared. It then uses the mask to pick a constructor, so absent keys
 * fall back to the class defaults instead of failing.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductComponent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<ProductComponent>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProductComponent").append(')') }

  override fun fromJson(reader: JsonReader): ProductComponent {
    var name: String? = null
    var image: String? = null
    reader.beginObject()
    // All bits start set. Clearing bit 0 marks "name" as seen, and clearing bit 1 marks "image" as
    // seen.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
          mask0 = mask0 and (2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys are seen the mask is -1 and not 1 and not 2, which is -4, so the plain
    // constructor runs with no defaults.
    if (mask0 == -4) {
      return ProductComponent(
          name = name as String,
          image = image as String
      )
    }
    // Otherwise the defaults-aware constructor receives the mask, and each bit still set selects
    // that parameter's default. The constructor is looked up on first need and cached.
    val constructorRef = this.constructorRef ?:
        ProductComponent::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // With only "name" present the mask is -2, so bit 1 stays set and image becomes an empty
    // string.
    return constructorRef.newInstance(name, image, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ProductComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
