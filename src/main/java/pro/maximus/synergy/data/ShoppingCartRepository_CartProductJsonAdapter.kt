/*
 * Reads and writes ShoppingCartRepository.CartProduct as a JSON object with the keys id,
 * internalId, count and additionals, using Moshi. fromJson matches each key against a prebuilt
 * options table and hands the value to a child adapter for its type. It rejects an explicit null
 * as soon as that value is read, but a required key that is absent fails only after the object
 * closes. When additionals is absent, fromJson builds the object through the Kotlin
 * default-argument constructor, which it looks up once by reflection and caches in constructorRef.
 * toJson writes all four keys in a fixed order.
 */
package pro.maximus.synergy.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppingCartRepository_CartProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShoppingCartRepository.CartProduct>() {
  /**
   * selectName returns the position of a key in this list, so id is 0, internalId 1, count 2 and
   * additionals 3. Reordering the list means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "internalId", "count",
      "additionals")

  /**
   * One Int adapter serves both id and count. The trailing name only labels failures that occur
   * while Moshi creates the adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "internalId")

  private val listOfProductAdditionalAdapter: JsonAdapter<List<ShoppingCartRepository.ProductAdditional>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      ShoppingCartRepository.ProductAdditional::class.java), emptySet(), "additionals")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ShoppingCartRepository.CartProduct").append(')') }

  @Volatile
  private var constructorRef:
      Constructor<ShoppingCartRepository.CartProduct>? = null

  override fun fromJson(reader: JsonReader): ShoppingCartRepository.CartProduct {
    var id: Int? = null
    var internalId: String? = null
    var count: Int? = null
    var additionals: List<ShoppingCartRepository.ProductAdditional>? = null
    reader.beginObject()
    // Marks the parameters that still need their default value. It starts with every bit set, and
    // only bit 3 (0x8) is ever cleared, once additionals has been read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = intAdapter.fromJson(reader)
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
        }
        1 -> {
            internalId = stringAdapter.fromJson(reader)
            if (internalId == null) {
                throw Util.unexpectedNull("internalId", "internalId", reader)
            }
        }
        2 -> {
            count = intAdapter.fromJson(reader)
            if (count == null) {
                throw Util.unexpectedNull("count", "count", reader)
            }
        }
        3 -> {
            additionals = listOfProductAdditionalAdapter.fromJson(reader)
            if (additionals == null) {
                throw Util.unexpectedNull("additionals", "additionals", reader)
            }

            // $mask is inverted
            mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: once additionals is read, mask0 is -1 with bit 3 cleared, which is 0xfffffff7. The
    // plain constructor is then used, and additionals!! cannot fail. Any other mask means
    // additionals was absent.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ShoppingCartRepository.CartProduct(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          internalId = internalId ?: throw Util.missingProperty("internalId", "internalId", reader),
          count = count ?: throw Util.missingProperty("count", "count", reader),
          additionals = additionals!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The parameter types mirror the Kotlin default-argument constructor: the four properties,
        // then the Int mask and the DefaultConstructorMarker. newInstance passes null for the
        // marker.
        localConstructor =
            ShoppingCartRepository.CartProduct::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor!!.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          internalId ?: throw Util.missingProperty("internalId", "internalId", reader),
          count ?: throw Util.missingProperty("count", "count", reader),
          additionals,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShoppingCartRepository.CartProduct?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // additionals is written through the list adapter, which delegates each element to the
    // ProductAdditional adapter that Moshi resolves.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("internalId")
    stringAdapter.toJson(writer, value_.internalId)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("additionals")
    listOfProductAdditionalAdapter.toJson(writer, value_.additionals)
    writer.endObject()
  }
}
