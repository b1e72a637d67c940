/*
 * Converts OrderProduct objects to and from JSON objects with Moshi. fromJson reads keys in any
 * order through a fixed option table and keeps each value in a local. It also records in a bit
 * mask which of the first twelve properties were present; price has no bit and must appear. When
 * all twelve were seen it calls the primary constructor; otherwise it calls a synthetic defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all thirteen
 * properties under the same JSON names the reader accepts.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderProductJsonAdapter(moshi: Moshi) : JsonAdapter<OrderProduct>() {
	/**
	 * Each name's position is the index selectName returns and, for indices 0 to 11, the bit 1 shl
	 * index cleared in the mask, so reordering this list means renumbering the when branches and
	 * bit values together.
	 */
	private val options = JsonReader.Options.of(
		"id", "orderGoodsPrice", "orderQtt", "image", "image_big",
		"name", "weight", "measure", "components", "badge", "additionals", "isAvailable", "price"
	)
	
	/**
	 * One Int adapter serves id, orderGoodsPrice, orderQtt and price; likewise stringAdapter
	 * serves all seven String properties.
	 */
	private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
	private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "image")
	/**
	 * Built for the generic type List<OrderProduct.Additional>, so each element is decoded by the
	 * adapter Moshi resolves for Additional.
	 */
	private val listOfAdditionalAdapter = moshi.adapter<List<OrderProduct.Additional>>(
		Types.newParameterizedType(
			List::class.java, OrderProduct.Additional::class.java
		), emptySet(), "additionals"
	)
	private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isAvailable")
	
	@Volatile
	private var constructorRef: Constructor<OrderProduct>? = null
	
	override fun toString(): String = "GeneratedJsonAdapter(${"OrderProduct"})"
	
	override fun fromJson(reader: JsonReader): OrderProduct {
		// Starting values are only placeholders: a property whose mask bit stays set is replaced
		// by its declared default inside the synthetic constructor.
		var id: Int? = 0
		var orderGoodsPrice: Int? = 0
		var orderQtt: Int? = 0
		var image: String? = null
		var imageBig: String? = null
		var name: String? = null
		var weight: String? = null
		var measure: String? = null
		var components: String? = null
		var badge: String? = null
		var additionals: List<OrderProduct.Additional>? = null
		var isAvailable: Boolean? = false
		var price: Int? = null
		// Starts with all bits set; each property among the first twelve clears its own bit when
		// read, so after the loop a set bit marks a property absent from the JSON.
		var mask = -1
		with(reader) {
			beginObject()
			while (hasNext()) {
				when (selectName(options)) {
					0 -> {
						id = intAdapter.fromJson(this)
						if (id == null) {
							// An explicit JSON null is an error rather than being treated as
							// absent, so it never falls back to a default.
							throw Util.unexpectedNull("id", "id", this)
						} else mask = mask and 1.inv()
					}
					
					1 -> {
						orderGoodsPrice = intAdapter.fromJson(this)
						if (orderGoodsPrice == null) {
							throw Util.unexpectedNull(
								"orderGoodsPrice", "orderGoodsPrice", this
							)
						} else mask = mask and 2.inv()
					}
					
					2 -> {
						orderQtt = intAdapter.fromJson(this)
						if (orderQtt == null) {
							throw Util.unexpectedNull("orderQtt", "orderQtt", this)
						} else mask = mask and 4.inv()
					}
					
					3 -> {
						image = stringAdapter.fromJson(this)
						if (image == null) {
							throw Util.unexpectedNull("image", "image", this)
						} else mask = mask and 8.inv()
					}
					
					4 -> {
						imageBig = stringAdapter.fromJson(this)
						if (imageBig == null) {
							throw Util.unexpectedNull("imageBig", "image_big", this)
						} else mask = mask and 0x10.inv()
					}
					
					5 -> {
						name = stringAdapter.fromJson(this)
						if (name == null) {
							throw Util.unexpectedNull("name", "name", this)
						} else mask = mask and 0x20.inv()
					}
					
					6 -> {
						weight = stringAdapter.fromJson(this)
						if (weight == null) {
							throw Util.unexpectedNull("weight", "weight", this)
						} else mask = mask and 0x40.inv()
					}
					
					7 -> {
						measure = stringAdapter.fromJson(this)
						if (measure == null) {
							throw Util.unexpectedNull("measure", "measure", this)
						} else mask = mask and 0x80.inv()
					}
					
					8 -> {
						components = stringAdapter.fromJson(this)
						if (components == null) {
							throw Util.unexpectedNull("components", "components", this)
						} else mask = mask and 0x100.inv()
					}
					
					9 -> {
						badge = stringAdapter.fromJson(this)
						if (badge == null) {
							throw Util.unexpectedNull("badge", "badge", this)
						} else mask = mask and 0x200.inv()
					}
					
					10 -> {
						additionals = listOfAdditionalAdapter.fromJson(this)
						if (additionals == null) {
							throw Util.unexpectedNull("additionals", "additionals", this)
						} else mask = mask and 0x400.inv()
					}
					
					11 -> {
						isAvailable = booleanAdapter.fromJson(this)
						if (isAvailable == null) {
							throw Util.unexpectedNull("isAvailable", "isAvailable", this)
						} else mask = mask and 0x800.inv()
					}
					
					// price clears no bit because it has no default; its absence is caught only
					// after the loop through missingProperty.
					12 -> {
						price = intAdapter.fromJson(this)
						if (price == null) {
							throw Util.unexpectedNull("price", "price", this)
						}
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
		// -4096 has every bit set except the low twelve, meaning all defaulted properties arrived;
		// if only badge is missing, bit 0x200 stays set, mask is -3584, and the defaults
		// constructor receives that mask so it supplies badge's default.
		if (mask == -4096) return OrderProduct(
				id!!,
				orderGoodsPrice!!, orderQtt!!, image!!, imageBig!!, name!!, weight!!, measure!!, components!!, badge!!, additionals!!, isAvailable!!,
				price ?: throw Util.missingProperty("price", "price", reader),
		) else return (constructorRef ?: defaultsConstructor().also { constructorRef = it }).newInstance(
			id, orderGoodsPrice, orderQtt, image, imageBig, name, weight,
			measure, components, badge, additionals, isAvailable,
			price ?: throw Util.missingProperty("price", "price", reader),
			mask, /* DefaultConstructorMarker */ null
		)
	}
	
	// Synthetic constructor that applies default values for properties whose mask bit is still set
	private fun defaultsConstructor(): Constructor<OrderProduct> = OrderProduct::class.java.getDeclaredConstructor(
		Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
		String::class.java, String::class.java, String::class.java, String::class.java,
		String::class.java, String::class.java, String::class.java, List::class.java,
		Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
		Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
	)
	
	/**
	 * Writes every property, including ones equal to their defaults, in the same order as the
	 * option table; a null value must be handled by wrapping with nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value_: OrderProduct?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		intAdapter.toJson(writer, value_.id)
		
		
		writer.name("orderGoodsPrice")
		intAdapter.toJson(writer, value_.orderGoodsPrice)
		
		writer.name("orderQtt")
		intAdapter.toJson(writer, value_.orderQtt)
		
		
		writer.name("image")
		stringAdapter.toJson(writer, value_.image)
		
		
		writer.name("image_big")
		stringAdapter.toJson(writer, value_.imageBig)
		
		writer.name("name")
		stringAdapter.toJson(writer, value_.name)
		
		
		writer.name("weight")
		stringAdapter.toJson(writer, value_.weight)
		
		
		writer.name("measure")
		stringAdapter.toJson(writer, value_.measure)
		
		
		writer.name("components")
		stringAdapter.toJson(writer, value_.components)
		
		
		writer.name("badge")
		stringAdapter.toJson(writer, value_.badge)
		
		
		
		writer.name("additionals")
		listOfAdditionalAdapter.toJson(writer, value_.additionals)
		
		
		writer.name("isAvailable")
		booleanAdapter.toJson(writer, value_.isAvailable)
		
		
		writer.name("price")
		intAdapter.toJson(writer, value_.price)
		
		writer.endObject()
	}
}
