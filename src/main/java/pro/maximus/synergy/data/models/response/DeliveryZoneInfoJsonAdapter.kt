/*
 * Converts DeliveryZoneInfo to and from JSON with Moshi, using the keys status, lat, lng and
 * delivery_zone_info. Reading walks the object once, storing each known field and tracking in a
 * bit mask which of the defaulted fields arrived. If all three defaulted strings were read, the
 * data class constructor is called directly. Otherwise the Kotlin defaults constructor is looked
 * up reflectively, cached, and passed the mask so that absent fields take their defaults. Writing
 * always emits all four keys.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryZoneInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveryZoneInfo>() {
    /**
     * The key order fixes the indexes that selectName returns: 0 for status, 1 for lat, 2 for lng,
     * 3 for delivery_zone_info, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "lat",
        "lng",
        "delivery_zone_info"
    )

    /**
     * One String adapter serves status, lat and lng.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    private val deliveryLocationAdapter: JsonAdapter<DeliveryLocation> =
        moshi.adapter(DeliveryLocation::class.java, emptySet(), "deliveryZoneInfo")

    /**
     * Holds the reflective defaults constructor once it has been looked up; it is volatile so
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<DeliveryZoneInfo>? = null

    /**
     * The capacity of 38 is the exact length: 21 for GeneratedJsonAdapter( plus 16 for
     * DeliveryZoneInfo plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DeliveryZoneInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): DeliveryZoneInfo {
        var status: String? = null
        var lat: String? = null
        var lng: String? = null
        var deliveryZoneInfo: DeliveryLocation? = null
        // All bits start set, and clearing bit 0, 1 or 2 records that status, lat or lng was read,
        // so a bit still set marks a parameter that must take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        // An explicit JSON null is rejected rather than replaced by the default;
                        // only an absent key gets the default.
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lat = stringAdapter.fromJson(reader)
                    if (lat == null) {
                        throw Util.unexpectedNull("lat", "lat", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lng = stringAdapter.fromJson(reader)
                    if (lng == null) {
                        throw Util.unexpectedNull("lng", "lng", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // delivery_zone_info has no default, so it has no mask bit, and its absence is
                    // reported only after the object ends.
                    deliveryZoneInfo = deliveryLocationAdapter.fromJson(reader)
                    if (deliveryZoneInfo == null) {
                        throw Util.unexpectedNull("deliveryZoneInfo", "delivery_zone_info",
                            reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all clear, that is, every defaulted field was present.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return DeliveryZoneInfo(
                status as String,
                lat as String,
                lng as String,
                deliveryZoneInfo ?: throw Util.missingProperty("deliveryZoneInfo",
                    "delivery_zone_info", reader)
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<DeliveryZoneInfo> = this.constructorRef ?:
        DeliveryZoneInfo::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, DeliveryLocation::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For example, JSON with only status and delivery_zone_info leaves the mask at -2 (only
        // bit 0 cleared), so lat and lng, passed as null, become empty strings; the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
            status,
            lat,
            lng,
            deliveryZoneInfo ?: throw Util.missingProperty("deliveryZoneInfo",
                "delivery_zone_info", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryZoneInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, so defaulted empty strings also appear in the output.
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("lat")
        stringAdapter.toJson(writer, value.lat)
        writer.name("lng")
        stringAdapter.toJson(writer, value.lng)
        writer.name("delivery_zone_info")
        deliveryLocationAdapter.toJson(writer, value.deliveryZoneInfo)
        writer.endObject()
    }
}
