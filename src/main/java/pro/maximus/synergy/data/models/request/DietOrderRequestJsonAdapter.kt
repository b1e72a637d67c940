/*
 * Converts DietOrderRequest to and from JSON key by key. fromJson matches keys through the options
 * table, keeps each value in a local, and records in a bit mask which defaulted properties
 * appeared. If all of them appeared it calls the plain constructor; otherwise it reflectively
 * calls the constructor that takes the mask and fills in defaults itself. toJson writes each
 * property through the same adapters, which are fetched once from Moshi at construction.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DietOrderRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DietOrderRequest>() {
    /**
     * The order of these keys fixes the indices selectName returns, and the when branches in
     * fromJson depend on them, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "city_id",
            "street_id", "house", "floor", "flat", "start_date", "pay_type", "comment",
            "money_change", "region_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "duration")

    /**
     * The boxed Integer type lets this adapter return null for a JSON null, which the primitive
     * intAdapter would not.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "cityId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "house")

    /**
     * This has the same Java type as nullableStringAdapter and differs only in Kotlin typing, so
     * the null checks after each call in fromJson are what keep startdate and comment non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "startdate")

    @Volatile
    private var constructorRef: Constructor<DietOrderRequest>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DietOrderRequest").append(')')
    }

    /**
     * If duration or start_date is absent or null, a JsonDataException is thrown; any other absent
     * key falls back to its constructor default.
     */
    override fun fromJson(reader: JsonReader): DietOrderRequest {
        var duration: Int? = null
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
        // Every bit starts set, and each defaulted key that is read clears bit n for constructor
        // parameter n; any bit left set tells the defaults constructor to use that parameter's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, even if it is a nested object or array.
                    reader.skipValue()
                }
                0 -> {
                    duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                            "duration", reader)
                }
                1 -> {
                    // An explicit JSON null still clears the bit, so cityId becomes null rather
                    // than its default 0.
                    cityId = nullableIntAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and -3
                }
                2 -> {
                    streetId = nullableIntAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 2).inv()
                    mask0 = mask0 and -5
                }
                3 -> {
                    house = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and -9
                }
                4 -> {
                    floor = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and -17
                }
                5 -> {
                    flat = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and -33
                }
                6 -> {
                    // start_date has no default, so no mask bit tracks it, and its absence is
                    // caught after the loop.
                    startdate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "startdate", "start_date", reader)
                }
                7 -> {
                    // Even though pay_type has a default, an explicit null is rejected here
                    // instead of being replaced by 0.
                    payType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payType",
                            "pay_type", reader)
                    // $mask = $mask and (1 shl 7).inv()
                    mask0 = mask0 and -129
                }
                8 -> {
                    comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
                            "comment", reader)
                    // $mask = $mask and (1 shl 8).inv()
                    mask0 = mask0 and -257
                }
                9 -> {
                    moneyChange = nullableIntAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 9).inv()
                    mask0 = mask0 and -513
                }
                10 -> {
                    regionId = nullableIntAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 10).inv()
                    mask0 = mask0 and -1025
                }
                else -> {}
            }
        }
        reader.endObject()
        // The value -1983 is -1 with bits 1–5 and 7–10 cleared (2+4+8+16+32+128+256+512+1024 =
        // 1982), leaving only bits 0 and 6 set for duration and startdate. Reaching the direct
        // call therefore means payType and comment have passed their null checks. For example, a
        // body that omits comment leaves bit 8 set, giving mask0 = -1727, so the reflective branch
        // runs instead.
        if (mask0 == -1983) {
            // All parameters with defaults are set, invoke the constructor directly
            return DietOrderRequest(
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                cityId = cityId,
                streetId = streetId,
                house = house,
                floor = floor,
                flat = flat,
                startdate = startdate ?: throw Util.missingProperty("startdate", "start_date",
                        reader),
                payType = payType!!,
                comment = comment as String,
                moneyChange = moneyChange,
                regionId = regionId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, then the field defaults will
            // be applied automatically
            val localConstructor = this.constructorRef ?: DietOrderRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The types in the lookup must match that constructor exactly: primitive int for
            // duration, payType and the mask, and boxed Integer for the nullable ints. Parameters
            // whose bit is still set are passed as null and replaced by defaults inside the
            // constructor, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
               /* duration = */ duration ?: throw Util.missingProperty("duration", "duration",
                        reader),
               /* cityId = */ cityId,
               /* streetId = */ streetId,
               /* house = */ house,
               /* floor = */ floor,
               /* flat = */ flat,
               /* startdate = */ startdate ?: throw Util.missingProperty("startdate",
                        "start_date", reader),
               /* payType = */ payType,
               /* comment = */ comment,
               /* moneyChange = */ moneyChange,
               /* regionId = */ regionId,
               /* mask0 = */ mask0,
               /* DefaultConstructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DietOrderRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written under the key listed in options, using the same adapter
        // fromJson reads it with.
        writer.beginObject()
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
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
