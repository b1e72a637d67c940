/*
 * Converts between JSON objects and Category for Moshi, matching seven keys by their index in
 * options. Each field has its own delegate adapter. color goes through the adapter Moshi resolves
 * for Int with the HexColor qualifier, so that adapter decides its JSON form. fromJson clears one
 * mask bit for each key it reads. It uses the plain constructor when all seven keys were present,
 * and otherwise the cached defaults-aware one. toJson always writes all seven keys in declaration
 * order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pro.maximus.synergy.moshi.HexColor

public class CategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Category>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "icon", "image_png",
      "color", "need_sticks", "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  // Qualifier annotations are read from this field by name.
  @field:HexColor
  private val intAtHexColorAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
      "intAtHexColorAdapter"), "color")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "needSticks")

  private val listOfProductShortAdapter: JsonAdapter<List<ProductShort>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductShort::class.java),
      emptySet(), "items")

  /**
   * Holds the reflective constructor once the first incomplete object has needed it. Volatile
   * makes the stored value visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<Category>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')') }

  override fun fromJson(reader: JsonReader): Category {
    // id and needSticks start as 0 and false, and color copies id's 0. The reflective call unboxes
    // these values into primitive parameters and would fail on null. When a key is missing, its
    // set mask bit makes the constructor replace the placeholder with the declared default.
    var id: Int? = 0
    var needSticks: Boolean? = false
    reader.beginObject()
    // Bit n matches options index n: id is bit 0 (0x01) and items is bit 6 (0x40).
    var mask0 = -1
    var name: String? = null
    var icon: String? = null
    var iconPng: String? = null
    var items: List<ProductShort>? = null
    var color: Int? = id
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a key that is present throws; only an absent key takes the default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
              reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          iconPng = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconPng",
              "image_png", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // Reads through the qualified adapter, not intAdapter, so color gets whatever HexColor
          // handling Moshi has registered.
          color = intAtHexColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
              "color", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          needSticks = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needSticks",
              "need_sticks", reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          items = listOfProductShortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
              "items", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has the low seven bits clear, so every key was read. Example: if color and items
    // are absent, mask0 ends as 0xffffffd0, with bits 4 (0x10) and 6 (0x40) still set. The
    // constructor then fills color with 0 and items with an empty list.
    return if (mask0 == 0xffffff80.toInt()) {
      @Suppress("UNCHECKED_CAST")
      Category(
        id = id as Int,
        name = name as String,
        icon = icon as String,
        iconPng = iconPng as String,
        color = color as Int,
        needSticks = needSticks as Boolean,
        items = items as List<ProductShort>
      )
    } else {
      // The parameter types must follow Category's declared order, with primitives for Int and
      // Boolean, and then the mask and the marker. A mismatch would make the lookup throw.
      val localConstructor = constructorRef ?:
          Category::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          id, 
          name, 
          icon, 
          iconPng, 
          color, 
          needSticks, 
          items, 
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of being written as JSON null, so nullable use needs nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("image_png")
    stringAdapter.toJson(writer, value_.iconPng)
    writer.name("color")
    // Writes through the same qualified adapter that fromJson uses, so color keeps its HexColor
    // handling on output.
    intAtHexColorAdapter.toJson(writer, value_.color)
    writer.name("need_sticks")
    booleanAdapter.toJson(writer, value_.needSticks)
    writer.name("items")
    listOfProductShortAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
