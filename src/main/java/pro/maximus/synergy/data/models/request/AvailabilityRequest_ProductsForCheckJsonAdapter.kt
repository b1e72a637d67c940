/*
 * Reads and writes ProductsForCheck objects as JSON objects with the keys id, price and
 * additionals. The int values go through one shared Int adapter, and the list goes through a
 * List<AdditionalForCheck> adapter from the same Moshi instance. fromJson records each key it sees
 * in a bit mask. When all three keys appear, it calls the primary constructor directly. Otherwise
 * it reflectively calls the synthetic defaults constructor, cached in constructorRef, so that
 * absent parameters take their declared defaults.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pro.maximus.synergy.data.models.request.AvailabilityRequest.AdditionalForCheck
import pro.maximus.synergy.data.models.request.AvailabilityRequest.ProductsForCheck

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
internal class AvailabilityRequest_ProductsForCheckJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsForCheck>() {
  /**
   * selectName returns a key's index in this order (0 id, 1 price, 2 additionals) or -1 for any
   * other key, so the when branches must stay aligned with this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "price", "additionals")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val listOfAdditionalForCheckAdapter: JsonAdapter<List<AdditionalForCheck>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AdditionalForCheck::class.java),
      emptySet(), "additionals")

  /**
   * The constructor is looked up only when first needed. If two threads race, each may do the
   * lookup and store an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ProductsForCheck>? = null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("AvailabilityRequest.ProductsForCheck").append(')') }

  override fun fromJson(reader: JsonReader): ProductsForCheck {
    // id and price start at 0 rather than null because the reflective call passes them into
    // primitive int slots, which would reject null. The 0 is ignored whenever the mask marks that
    // parameter as defaulted.
    var id: Int? = 0
    var price: Int? = 0
    var additionals: List<AdditionalForCheck>? = null
    // All bits start set, and reading a key clears its bit: bit 0 for id, bit 1 for price, bit 2
    // for additionals. For example, if only id and additionals are present, the mask ends at
    // 0xfffffffa, so bit 1 still asks for price's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            price = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("price", "price", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            additionals = listOfAdditionalForCheckAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("additionals", "additionals", reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key clears the same bit again, so duplicates do not change this test. The last
    // value read wins.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters present
      return ProductsForCheck(
        id = id!!,
        price = price!!,
        additionals = additionals!!
      )
    }
    val localConstructor: Constructor<ProductsForCheck> = this.constructorRef ?:
        ProductsForCheck::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        price,
        additionals,
        mask0,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value_: ProductsForCheck?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("additionals")
    listOfAdditionalForCheckAdapter.toJson(writer, value_.additionals)
    writer.endObject()
  }
}
