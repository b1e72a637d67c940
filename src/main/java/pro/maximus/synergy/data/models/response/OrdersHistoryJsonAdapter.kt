/*
 * Converts OrdersHistory to and from a JSON object with keys "status", "data" and "meta", where
 * "data" holds the orders list. fromJson reads the keys in any order through three delegate
 * adapters obtained from the Moshi instance. It records in a bit mask which keys it saw, then
 * builds the result either with the direct constructor or with a reflectively found constructor
 * that takes the mask. That constructor is looked up once and cached in constructorRef. toJson
 * writes the same three keys back in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrdersHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrdersHistory>() {
    /**
     * selectName returns the position of a name in this list, so this order must match the when
     * branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data", "meta")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "status"
    )

    private val listOfOrderAdapter: JsonAdapter<List<Order>> =
        moshi.adapter<List<Order>>(Types.newParameterizedType(List::class.java, Order::class.java),
            emptySet(), "orders")

    private val metaAdapter: JsonAdapter<OrdersHistory.Meta> =
        moshi.adapter<OrdersHistory.Meta>(OrdersHistory.Meta::class.java, emptySet(), "meta")

    @Volatile
    private var constructorRef: Constructor<OrdersHistory>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OrdersHistory").append(')')
    }

    override fun fromJson(reader: JsonReader): OrdersHistory {
        var status: String? = null
        var orders: List<Order>? = null
        var meta: OrdersHistory.Meta? = null
        // Starts with every bit set. Reading status, data and meta clears bits 0, 1 and 2, so a
        // bit still set means that key was absent. A repeated key overwrites the earlier value and
        // clears the same bit again.
        var `mask$0`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null fails here instead of being treated as an absent key.
                    status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                    `mask$0` = `mask$0` and 0xfffffffe.toInt()
                }
                1 -> {
                    orders = this.listOfOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orders",
                        "data", reader)
                    `mask$0` = `mask$0` and 0xfffffffd.toInt()
                }
                2 -> {
                    meta = this.metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta",
                        reader)
                    `mask$0` = `mask$0` and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all three keys were read, only bits 0 to 2 are cleared, giving 0xfffffff8. If
        // "meta" is missing, the mask stays 0xfffffffc with bit 2 still set, and control falls
        // through to the reflective path.
        if (`mask$0` == 0xfffffff8.toInt()) {
            return OrdersHistory(
                status = status!!,
                orders = orders!!,
                meta = meta!!
            )
        }
        // The constructor that takes the mask and the marker is Kotlin's default-argument
        // constructor. Each parameter whose bit is still set gets its default value instead of the
        // null passed here. Two threads may both do this lookup, and each stores the same
        // constructor.
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef =
                    OrdersHistory::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, OrdersHistory.Meta::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        return constructorRef!!.newInstance(
            status,
            orders,
            meta,
            `mask$0`,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrdersHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        this.listOfOrderAdapter.toJson(writer, value_.orders)
        writer.name("meta")
        this.metaAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
