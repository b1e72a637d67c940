/*
 * Reads and writes StupidWrapper<T> as a JSON object with "status" and "data" keys. The element
 * adapter for T is chosen at construction from the single type argument it is given. Status may be
 * absent and then falls back to the constructor default, using the same bit-mask and
 * cached-constructor approach as the other generated adapters. Data is always required.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class StupidWrapperJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<StupidWrapper<T>>() {
  /**
   * Exactly one type argument, for T, must be supplied. Any other count throws
   * IllegalArgumentException before any adapter is built.
   */
  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  /**
   * Elements are decoded by whatever adapter Moshi resolves for List<types[0]>.
   */
  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, types[0]), emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<StupidWrapper<T>>? = null

  override fun toString(): String = "GeneratedJsonAdapter(StupidWrapper)"

  override fun fromJson(reader: JsonReader): StupidWrapper<T> {
    var status: String? = null
    var data_: List<T>? = null
    // A set bit means the property was absent and its constructor default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // Data has no default, so it clears no mask bit. Its absence is caught after the loop by
        // missingProperty.
        1 -> data_ = listOfTNullableAnyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is tracked, so 0xfffffffe means status was present and the plain constructor can
    // run.
    if (mask0 == 0xfffffffe.toInt()) {
      return StupidWrapper<T>(
          status = status as String,
          data = data_ ?: throw Util.missingProperty("data_", "data", reader)
      )
    }
    // The lookup uses the raw class, which loses T, hence the unchecked cast. The cast is sound
    // because the erased constructor is the same for every T.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<StupidWrapper<T>> = this.constructorRef
        ?: (StupidWrapper::class.java.getDeclaredConstructor(String::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            as Constructor<StupidWrapper<T>>).also { this.constructorRef = it }
    // Reached only when status was absent. For example, {"data":[]} keeps mask0 at -1, so status
    // becomes "".
    return localConstructor.newInstance(
        status,
        data_ ?: throw Util.missingProperty("data_", "data", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: StupidWrapper<T>?) {
    if (value == null) {
      // Null values are rejected here, so nullable positions need the adapter wrapped with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    listOfTNullableAnyAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
