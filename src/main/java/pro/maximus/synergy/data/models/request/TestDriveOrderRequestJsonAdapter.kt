/*
 * Converts TestDriveOrderRequest to and from JSON with Moshi's streaming reader and writer.
 * Reading walks the object once, storing each recognised key in a local and clearing a mask bit
 * for every defaulted property it sees. After the loop, the mask chooses between the plain
 * constructor and Kotlin's synthetic defaults constructor, which is found by reflection once and
 * then cached. Writing emits all eleven keys in a fixed order.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TestDriveOrderRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TestDriveOrderRequest>() {
    /**
     * selectName returns positions in this list, so the when branches 0 to 10 must stay in the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "diet_id", "city_id", "street_id", "house", "floor", "flat",
        "start_date", "pay_type", "comment", "money_change", "region_id",
    )

    /**
     * Adapters are chosen by type and nullability, not by property: intAdapter also serves
     * pay_type, and each nullable adapter serves every optional field of its type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dietId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cityId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "house")

    /**
     * Serves start_date and comment, and both reject JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startdate")

    /**
     * Caches the reflective constructor; volatile so other threads see it once it is set, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TestDriveOrderRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TestDriveOrderRequest)"

    override fun fromJson(reader: JsonReader): TestDriveOrderRequest {
        reader.beginObject()
        // Starts with all bits set; each defaulted property that is present clears the bit at its
        // parameter index, so a bit still set means use the default.
        var mask0 = -1
        var dietId: Int? = null
        var cityId: Int? = null
        var streetId: Int? = null
        var house: String? = null
        var floor: String? = null
        var flat: String? = null
        var startdate: String? = null
        var payType: Int? = 0
        var comment: String? = null
        var moneyChange: Int? = null
        var regionId: Int? = null
        while (reader.hasNext()) {
            // Keys not in options give -1; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for diet_id fails here, while a missing key fails only after
                // the loop.
                0 -> dietId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dietId", "diet_id", reader)
                1 -> {
                    cityId = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even for a null value, so an explicit null is kept
                    // instead of the default 0.
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    streetId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    house = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    floor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    flat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                // start_date is required and has no default, so it has no mask bit; a missing key
                // is caught after the loop.
                6 -> startdate =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startdate", "start_date", reader)

                7 -> {
                    // pay_type is non-null and has a default, so it rejects null and also clears
                    // bit 7.
                    payType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payType", "pay_type", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    moneyChange = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    regionId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
            }
        }
        // 0xfffff841 has only bits 0, 6 and 11 upward set, so mask0 matches it only when all nine
        // defaulted keys appeared. For example, a body missing only region_id leaves bit 10 set
        // and takes the reflective path.
        reader.endObject()
        // All properties with defaults were present, so the primary constructor can be used directly
        if (mask0 == 0xfffff841.toInt()) {
            // Every defaulted value was assigned here, so the casts on payType and comment hold,
            // but dietId and startdate may still be absent.
            return TestDriveOrderRequest(
                dietId = dietId ?: throw Util.missingProperty("dietId", "diet_id", reader),
                cityId = cityId,
                streetId = streetId,
                house = house,
                floor = floor,
                flat = flat,
                startdate = startdate ?: throw Util.missingProperty(
                    "startdate",
                    "start_date",
                    reader
                ),
                payType = payType as Int,
                comment = comment as String,
                moneyChange = moneyChange,
                regionId = regionId
            )
        } else {
            // The signature lists the eleven property types, then the int mask, then the marker
            // type, which is the shape of Kotlin's synthetic constructor for default arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: TestDriveOrderRequest::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // Required properties are checked after the constructor lookup but before
            // construction.
            if (dietId == null) {
                throw Util.missingProperty("dietId", "diet_id", reader)
            }
            if (startdate == null) {
                throw Util.missingProperty("startdate", "start_date", reader)
            }
            // Set mask bits make the constructor substitute defaults. Bits 0 and 6 stay set, but
            // those parameters have no defaults, so the passed values are used. The final null
            // fills the marker parameter.
            return localConstructor.newInstance(
                dietId, cityId, streetId, house,
                floor, flat, startdate, payType,
                comment, moneyChange, regionId, mask0,
                null
            )
        }
    }

    /**
     * Writes every key in declaration order and passes nullable values to the nullable adapters
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, value: TestDriveOrderRequest?) {
        // A null top-level value is rejected here; wrapping the adapter with nullSafe handles it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("diet_id")
        intAdapter.toJson(writer, value.dietId)
        writer.name("city_id")
        nullableIntAdapter.toJson(writer, value.cityId)
        writer.name("street_id")
        nullableIntAdapter.toJson(writer, value.streetId)
        writer.name("house")
        nullableStringAdapter.toJson(writer, value.house)
        writer.name("floor")
        nullableStringAdapter.toJson(writer, value.floor)
        writer.name("flat")
        nullableStringAdapter.toJson(writer, value.flat)
        writer.name("start_date")
        stringAdapter.toJson(writer, value.startdate)
        writer.name("pay_type")
        intAdapter.toJson(writer, value.payType)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("money_change")
        nullableIntAdapter.toJson(writer, value.moneyChange)
        writer.name("region_id")
        nullableIntAdapter.toJson(writer, value.regionId)
        writer.endObject()
    }
}
