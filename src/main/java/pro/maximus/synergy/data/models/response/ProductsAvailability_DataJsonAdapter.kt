/*
 * Converts ProductsAvailability.Data to and from a JSON object holding two arrays, notAvailable
 * and priceChanged. Each array goes through a list adapter that Moshi builds for its element type.
 * fromJson fills locals while scanning keys and clears one mask bit per key found. It then builds
 * the object directly when both keys were present, or through a cached reflective default-argument
 * constructor when one is missing. toJson writes both arrays back in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductsAvailability_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductsAvailability.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notAvailable", "priceChanged")
    /**
     * Types.newParameterizedType builds List<NotAvailable> as a runtime type, so Moshi returns a
     * list adapter that parses each array element with that element type's adapter.
     */
    private val listOfNotAvailableAdapter: JsonAdapter<List<ProductsAvailability.Data.NotAvailable>?> =
        moshi.adapter<List<ProductsAvailability.Data.NotAvailable>?>(Types.newParameterizedType(
        List::class.java, ProductsAvailability.Data.NotAvailable::class.java),
        emptySet(), "notAvailable")
    private val listOfPriceChangedAdapter: JsonAdapter<List<ProductsAvailability.Data.PriceChanged>?>
            = moshi.adapter<List<ProductsAvailability.Data.PriceChanged>?>(Types.newParameterizedType(
        List::class.java, ProductsAvailability.Data.PriceChanged::class.java),
        emptySet(), "priceChanged")

    @Volatile
    private var constructorRef: Constructor<ProductsAvailability.Data>? = null

    /**
     * 47 is the exact length: 21 for the prefix, 25 for ProductsAvailability.Data and 1 for the
     * parenthesis.
     */
    public override  fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("ProductsAvailability.Data").append(')') }

    public override  fun fromJson(reader: JsonReader): ProductsAvailability.Data {
        // Each cleared bit marks a property that was read from the JSON
        var bitCache: Int = -1
        reader.beginObject()
        var notAvailable: List<ProductsAvailability.Data.NotAvailable>? = null
        var priceChanged: List<ProductsAvailability.Data.PriceChanged>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested arrays
                    // included, so the reader is left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key holding an explicit JSON null throws a JsonDataException naming the
                    // property instead of storing null. If a key repeats, the later array replaces
                    // the earlier one.
                    notAvailable = listOfNotAvailableAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("notAvailable", "notAvailable", reader)
                    bitCache = bitCache and 1.inv()
                }
                1 -> {
                    priceChanged = listOfPriceChangedAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("priceChanged", "priceChanged", reader)
                    bitCache = bitCache and 2.inv()
                }
            }
        }
        reader.endObject()
        if (bitCache == -4) {
            return ProductsAvailability.Data(
                notAvailable = notAvailable!!,
                priceChanged = priceChanged!!
            )
        }
        // Some properties were absent; use the synthetic constructor that applies default values
        val constructorRef = this.constructorRef ?:
            ProductsAvailability.Data::class.java.getDeclaredConstructor(List::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // A missing key leaves its bit set. For example, a missing priceChanged gives mask -2, so
        // bit 1 tells the constructor to use that parameter's default. The trailing null fills the
        // marker parameter.
        return constructorRef.newInstance(notAvailable, priceChanged, bitCache, null)
    }

    public override  fun toJson(writer: JsonWriter, value_: ProductsAvailability.Data?) {
        // Null values are rejected here, so callers that must write null need an adapter wrapped
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notAvailable")
        listOfNotAvailableAdapter.toJson(writer, value_.notAvailable)
        writer.name("priceChanged")
        listOfPriceChangedAdapter.toJson(writer, value_.priceChanged)
        writer.endObject()
    }
}
