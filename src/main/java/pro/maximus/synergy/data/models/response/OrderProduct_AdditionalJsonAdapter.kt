/*
 * Converts OrderProduct.Additional objects to and from JSON with Moshi. fromJson collects values
 * into locals and clears one mask bit per property present. It then builds the object either
 * through the primary constructor or through a reflective defaults constructor cached in
 * constructorRef. All five properties carry a mask bit, so a missing key never throws here.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderProduct_AdditionalJsonAdapter(moshi: Moshi) :
	JsonAdapter<OrderProduct.Additional>() {
	/**
	 * Index n matches when branch n and mask bit 1 shl n, for five properties in all.
	 */
	private val options = JsonReader.Options.of(
		"id", "name", "price", "qtt", "isAvailable"
	)
	private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
	private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
	private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isAvailable")

	@Volatile
	private var constructorRef: Constructor<OrderProduct.Additional>? = null

	override fun toString(): String = "GeneratedJsonAdapter(${"OrderProduct.Additional"})"

	override fun fromJson(reader: JsonReader): OrderProduct.Additional {

		// Placeholder values only; any property whose bit remains set is replaced by its default
		// in the synthetic constructor.
		var id: Int? = 0
		var name: String? = null
		var price: Int? = 0
		var qtt: Int? = 0
		var isAvailable: Boolean? = false
		// All bits set; bits 0x1 to 0x10 are cleared as id, name, price, qtt and isAvailable are
		// read.
		var mask = -1
		with(reader) {
			beginObject()
			while (hasNext()) {
				when (selectName(options)) {
					0 -> {
						id = intAdapter.fromJson(this)
						if (id == null) {
							throw Util.unexpectedNull("id", "id", this)
						} else mask = mask and 1.inv()
					}

					1 -> {
						name = stringAdapter.fromJson(this)
						if (name == null) {
							throw Util.unexpectedNull("name", "name", this)
						} else mask = mask and 2.inv()
					}

					2 -> {
						price = intAdapter.fromJson(this)
						if (price == null) {
							throw Util.unexpectedNull("price", "price", this)
						} else mask = mask and 4.inv()
					}

					3 -> {
						qtt = intAdapter.fromJson(this)
						if (qtt == null) {
							throw Util.unexpectedNull("qtt", "qtt", this)
						} else mask = mask and 8.inv()
					}

					4 -> {
						isAvailable = booleanAdapter.fromJson(this)
						if (isAvailable == null) {
							throw Util.unexpectedNull(
								"isAvailable", "isAvailable", this
							)
						} else mask = mask and 0x10.inv()
					}

					-1 -> {
						// Skip value and go to the next entry
						skipName()
						skipValue()
					}
				}

			}
			endObject()
		}
		// -32 means all five low bits were cleared; if only qtt is absent, bit 8 stays set and
		// mask is -24, while an empty object leaves mask at -1 so every property takes its
		// default.
		if (mask == -32) return OrderProduct.Additional(
			id!!, name!!, price!!, qtt!!, isAvailable!!
		)
		else return (constructorRef ?: defaultsConstructor().also { constructorRef = it })
			.newInstance(id, name, price, qtt, isAvailable, mask, /* DefaultConstructorMarker */
			null
		)
	}

	// Synthetic constructor that applies default values for properties whose mask bit is still set
	private fun defaultsConstructor(): Constructor<OrderProduct.Additional> =
		OrderProduct.Additional::class.java.getDeclaredConstructor(
			Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
			Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
			Util.DEFAULT_CONSTRUCTOR_MARKER
		)


	/**
	 * Always emits all five keys in declaration order; a null value throws unless the adapter is
	 * wrapped with nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value_: OrderProduct.Additional?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		with(writer) {
			beginObject()

			writer.name("id")
			intAdapter.toJson(writer, value_.id)

			writer.name("name")
			stringAdapter.toJson(writer, value_.name)

			writer.name("price")
			intAdapter.toJson(writer, value_.price)


			writer.name("qtt")
			intAdapter.toJson(writer, value_.qtt)

			writer.name("isAvailable")
			booleanAdapter.toJson(writer, value_.isAvailable)

			endObject()
		}
	}
}
