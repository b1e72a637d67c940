/*
 * Converts OrderResponse to and from JSON with Moshi, matching the four keys through a prebuilt
 * options table and handing each value to a String, int or Boolean adapter taken from the Moshi
 * instance. Reading collects values into nullable locals while a bit mask records whether status
 * appeared. It then builds the object either through the ordinary constructor or, when status is
 * absent, through a defaults constructor found by reflection and cached for later reads. Writing
 * emits every field in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class OrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResponse>() {

    /**
     * The key order here fixes the indices that selectName returns, which the when branches in
     * fromJson match on, so reordering one without the other would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "order_id", "pay_online", "pay_form")

    /**
     * Shared by status and payHtml, which are both plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "status")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Integer.TYPE, emptySet(), "orderId")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "onlinePayment")

    /**
     * Cached defaults constructor, looked up on the first read that lacks status; it is volatile
     * so other threads see the stored reference, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrderResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "OrderResponse" + ")"

    override fun fromJson(reader: JsonReader): OrderResponse? {
        var status: String? = null
        var orderId: Int? = null
        var onlinePayment: Boolean? = null
        var payHtml: String? = null
        // Bit 0 stands for status, and starting with all bits set treats it as missing until read;
        // since status is the only parameter with a default, only bit 0 is ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                                ?: throw com.squareup.moshi.internal.Util.unexpectedNull("status",
                                                                                         "status",
                                                                                         reader)
                    // Clearing bit 0 marks status as supplied; a JSON null throws above before
                    // reaching this line, so an explicit null never falls back to the empty
                    // default.
                    mask = mask and (0xfffffffe.toInt())
                }
                1 -> {
                    // orderId, onlinePayment and payHtml have no defaults, so no mask bit tracks
                    // them; if a key is absent, missingProperty throws after the loop.
                    orderId = intAdapter.fromJson(reader)
                              ?: throw com.squareup.moshi.internal.Util.unexpectedNull("orderId",
                                                                                       "order_id",
                                                                                       reader)
                }
                2 -> {
                    onlinePayment = booleanAdapter.fromJson(reader)
                                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                        "onlinePayment",
                                        "pay_online",
                                        reader)
                }
                3 -> {
                    payHtml = stringAdapter.fromJson(reader)
                              ?: throw com.squareup.moshi.internal.Util.unexpectedNull("payHtml",
                                                                                       "pay_form",
                                                                                       reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with all four keys leaves mask at 0xfffffffe and uses the plain constructor; the
        // cast on status holds because bit 0 is cleared only after status got a non-null value.
        // Otherwise, e.g. {"order_id":5,"pay_online":true,"pay_form":"x"}, mask stays -1 and the
        // defaults constructor receives a null status with bit 0 set, so Kotlin substitutes the
        // empty-string default.
        return if (mask == 0xfffffffe.toInt()) {
            // Every parameter with a default value was read
            OrderResponse(status = status as String,
                          orderId = orderId
                                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                                        "orderId",
                                        "order_id",
                                        reader),
                          onlinePayment = onlinePayment
                                          ?: throw com.squareup.moshi.internal.Util.missingProperty(
                                              "onlinePayment",
                                              "pay_online",
                                              reader),
                          payHtml = payHtml
                                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                                        "payHtml",
                                        "pay_form",
                                        reader))
        }
        else {
            (this.constructorRef
                ?: OrderResponse::class.java.getDeclaredConstructor(String::class.java,
                                                                    Integer.TYPE,
                                                                    Boolean::class.javaPrimitiveType,
                                                                    String::class.java,
                                                                    Integer.TYPE,
                                                                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
                                                .also { this.constructorRef = it }).newInstance(
                status,
                orderId
                ?: throw com.squareup.moshi.internal.Util.missingProperty("orderId", "order_id",
                                                                          reader),
                onlinePayment
                ?: throw com.squareup.moshi.internal.Util.missingProperty("onlinePayment",
                                                                          "pay_online", reader),
                payHtml ?: throw com.squareup.moshi.internal.Util.missingProperty("payHtml",
                                                                                  "pay_form",
                                                                                  reader),
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderResponse?) {
        // A null value is rejected instead of being written as JSON null, and every field is
        // written, including an empty status.
        if (value_ == null) throw
            NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("order_id")
        intAdapter.toJson(writer, value_.orderId)
        writer.name("pay_online")
        booleanAdapter.toJson(writer, value_.onlinePayment)
        writer.name("pay_form")
        stringAdapter.toJson(writer, value_.payHtml)
        writer.endObject()
    }
}
