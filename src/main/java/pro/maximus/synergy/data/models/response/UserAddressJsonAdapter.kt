/*
 * Converts UserAddress to and from JSON objects with Moshi. fromJson reads keys in any order,
 * matches them against options by index, passes each value to an int, string or nullable-string
 * adapter and skips unknown keys. A bit mask records which defaulted parameters were seen. When
 * all were seen, the primary constructor is called; otherwise the synthetic defaults constructor
 * is found once by reflection, cached in constructorRef and called with the mask. toJson writes
 * all eight keys in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION", "RedundantNullableReturnType", "RedundantNullableReturnType", "RedundantNullableReturnType",
    "SimplifiableCall"
)
class UserAddressJsonAdapter(moshi: Moshi) : JsonAdapter<UserAddress>() {
  /**
   * selectName returns an index into this list, so the when branches in fromJson depend on this
   * exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "city_id",
      "city", "street_id", "street", "house", "floor", "apartments")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "city")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "house")

  /**
   * Volatile so a constructor stored by one thread is seen by others; concurrent first calls may
   * each look it up, which only repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<UserAddress>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UserAddress").append(')')
  }

  override fun fromJson(reader: JsonReader): UserAddress {
      var id: Int? = null
      var cityId: Int? = null
      var city: String? = null
      // Starts at 0 rather than null because the defaults constructor needs a primitive int; when
      // street_id is absent, its mask bit makes that constructor use -1 instead.
      var streetId: Int? = 0
      var street: String? = null
      var house: String? = null
      // All bits start set, and a set bit at a parameter's position tells the defaults constructor
      // to use that parameter's default; only bits 3, 6 and 7 (streetId, floor, apartments) are
      // ever cleared.
      var mask: Int = -1
      var floor: String? = null
      var apartments: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              // A required field with an explicit JSON null throws here; a key that never appears
              // throws missingProperty after the loop.
              0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
              1 -> cityId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "city_id",
                  reader)

              2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
                  reader)

              3 -> {
                  streetId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetId",
                      "street_id", reader)
                  mask = mask and 0xfffffff7.toInt()
              }
              4 -> street = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("street",
                  "street", reader)

              5 -> house = nullableStringAdapter.fromJson(reader)
              6 -> {
                  // An explicit null still clears the bit, so floor becomes null rather than the
                  // default empty string.
                  floor = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xffffffbf.toInt()
              }
              7 -> {
                  apartments = nullableStringAdapter.fromJson(reader)
                  mask = mask and 0xffffff7f.toInt()
              }
          }
      }
      reader.endObject()
      // All properties with defaults were present: call the primary constructor directly
      if (mask == 0xffffff37.toInt()) {
          return UserAddress(
              id = id ?: throw Util.missingProperty("id", "id", reader),
              cityId = cityId ?: throw Util.missingProperty("cityId", "city_id", reader),
              city = city ?: throw Util.missingProperty("city", "city", reader),
              streetId = streetId as Int,
              street = street ?: throw Util.missingProperty("street", "street", reader),
              house = house,
              floor = floor,
              apartments = apartments
          )
      }
      val localConstructorRef = constructorRef
      // The eight property types, then the int mask and the marker type, pick out the synthetic
      // defaults constructor.
      val constructor: Constructor<UserAddress> = localConstructorRef ?:
      UserAddress::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it
      }
      // The trailing null fills the marker slot; missing required keys still throw before the
      // call.
      return constructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          cityId ?: throw Util.missingProperty("cityId", "city_id", reader),
          city ?: throw Util.missingProperty("city", "city", reader),
          streetId,
          street ?: throw Util.missingProperty("street", "street", reader),
          house,
          floor,
          apartments, mask, null)
  }

  /**
   * Writes every key, letting the nullable adapter emit house, floor and apartments even when they
   * are null; a null UserAddress is rejected.
   */
  override fun toJson(writer: JsonWriter, value_: UserAddress?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      intAdapter.toJson(writer, value_.id)
      writer.name("city_id")
      intAdapter.toJson(writer, value_.cityId)
      writer.name("city")
      stringAdapter.toJson(writer, value_.city)
      writer.name("street_id")
      intAdapter.toJson(writer, value_.streetId)
      writer.name("street")
      stringAdapter.toJson(writer, value_.street)
      writer.name("house")
      nullableStringAdapter.toJson(writer, value_.house)
      writer.name("floor")
      nullableStringAdapter.toJson(writer, value_.floor)
      writer.name("apartments")
      nullableStringAdapter.toJson(writer, value_.apartments)
      writer.endObject()
  }
}
