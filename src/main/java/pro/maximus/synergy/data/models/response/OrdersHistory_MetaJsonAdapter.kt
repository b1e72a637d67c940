/*
 * Converts OrdersHistory.Meta to and from a JSON object holding the paging counters
 * "current_page", "last_page", "per_page" and "total". All four are read and written through one
 * shared Int adapter. fromJson reads the keys in any order and clears one mask bit per key it
 * sees. It uses the direct constructor only when all four keys were present; otherwise it calls a
 * cached reflective constructor that takes the mask. toJson writes the four keys back in a fixed
 * order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrdersHistory_MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrdersHistory.Meta>() {
    /**
     * Each name's position is the index selectName returns, so this order must match the when
     * branches 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current_page", "last_page",
            "per_page", "total")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "currentPage")

    @Volatile
    private var constructorRef: Constructor<OrdersHistory.Meta>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OrdersHistory.Meta").append(')')
    }

    override fun fromJson(reader: JsonReader): OrdersHistory.Meta {
        // These locals start at 0 rather than null because the reflective constructor takes
        // primitive ints. Passing null for a primitive parameter would fail, so an absent key
        // still sends a non-null value alongside its set mask bit.
        var currentPage: Int? = 0
        var lastPage: Int? = 0
        var perPage: Int? = 0
        var total: Int? = 0
        // Bits 0 to 3 track current_page, last_page, per_page and total in that order, and each
        // read clears its bit.
        var `mask$0`: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    currentPage = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
                    `mask$0` = `mask$0` and 0xfffffffe.toInt()
                }
                1 -> {
                    lastPage = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage",
                            "last_page", reader)
                    `mask$0` = `mask$0` and 0xfffffffd.toInt()
                }
                2 -> {
                    perPage = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage",
                            "per_page", reader)
                    `mask$0` = `mask$0` and 0xfffffffb.toInt()
                }
                3 -> {
                    total = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                            "total", reader)
                    `mask$0` = `mask$0` and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all four keys read, the mask is 0xfffffff0. If only "total" is missing, the mask is
        // 0xfffffff8 with bit 3 set, so the reflective path lets the constructor supply total's
        // default instead of the 0 passed in.
        if (`mask$0` == 0xfffffff0.toInt()) {
            return OrdersHistory.Meta(
                    currentPage = currentPage!!,
                    lastPage = lastPage!!,
                    perPage = perPage!!,
                    total = total!!
            )
        }
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The signature is five primitive ints, meaning the four fields followed by the mask,
            // and then the marker type. The result is kept in constructorRef after the first
            // lookup.
            constructorRef =
                    OrdersHistory.Meta::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        return constructorRef!!.newInstance(
                currentPage,
                lastPage,
                perPage,
                total,
                `mask$0`,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrdersHistory.Meta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_page")
        this.intAdapter.toJson(writer, value_.currentPage)
        writer.name("last_page")
        this.intAdapter.toJson(writer, value_.lastPage)
        writer.name("per_page")
        this.intAdapter.toJson(writer, value_.perPage)
        writer.name("total")
        this.intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
