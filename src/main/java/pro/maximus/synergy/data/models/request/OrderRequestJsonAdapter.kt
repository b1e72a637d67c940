/*
 * Converts OrderRequest objects to and from JSON with Moshi, passing each property to a typed
 * adapter obtained once from the Moshi instance. Reading matches each key of the object against a
 * fixed option list, keeps the last value seen for each key in a local variable, and clears one
 * bit per defaulted parameter in an int mask. Once the object closes, the mask decides between
 * calling the Kotlin constructor directly and calling, by reflection, the constructor that fills
 * in defaults. That second constructor is looked up the first time it is needed and then cached.
 * Writing emits every property under its JSON name in one fixed order.
 */
package pro.maximus.synergy.data.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderRequest>() {
  /**
   * The position of each name here is what the when branches in fromJson rely on: selectName
   * returns 0 for first_name through 23 for pickupPointId, and -1 for any other key. deliveryType
   * and pickupPointId keep their camelCase spelling while the other names are snake_case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "first_name", "phone", "city_id",
      "street_id", "house", "floor", "flat", "lat", "lng", "datetime", "pay_type", "no_call",
      "not_for_me", "comment", "bonuses", "goods", "num_of_persons", "onesignal_client_id",
      "promocode", "sticks", "money_change", "region_id", "deliveryType", "pickupPointId")

  /**
   * The last argument is only the property name Moshi uses in error messages; this same adapter
   * also reads and writes phone, comment and deliveryType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, whose null result is kept as a
   * value; intAdapter below uses the primitive type, and the code treats a null from it as an
   * error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cityId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "house")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "datetime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "payType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "noCall")

  private val listOfProductsAdapter: JsonAdapter<List<OrderRequest.Products>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderRequest.Products::class.java),
      emptySet(), "goods")

  /**
   * The reflective lookup is cached here; volatile makes a stored value visible to other threads,
   * and two threads racing on first use would each look up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<OrderRequest>? = null

  /**
   * 34 is exactly the length of the resulting text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OrderRequest").append(')') }

  override fun fromJson(reader: JsonReader): OrderRequest {
    // Each local holds the last value read for its key. The non-null starting values 0 and false
    // are needed because the reflective constructor takes unboxed int and boolean arguments, so a
    // null there would fail. Those placeholders are ignored when their mask bit stays set.
    var firstName: String? = null
    var phone: String? = null
    var cityId: Int? = null
    var streetId: Int? = null
    var house: String? = null
    var floor: String? = null
    var flat: String? = null
    var lat: String? = null
    var lng: String? = null
    var datetime: Long? = null
    var payType: Int? = 0
    var noCall: Boolean? = false
    var notForMe: Boolean? = false
    var comment: String? = null
    var bonuses: Int? = 0
    var goods: List<OrderRequest.Products>? = null
    var personCount: Int? = 0
    var oneSignalId: String? = null
    var promoCode: String? = null
    var sticks: String? = null
    var moneyChange: Int? = null
    var regionId: Int? = null
    var deliveryType: String? = null
    var pickupPointId: Int? = null
    // Bit i stands for the parameter at option index i. Starting from all ones, each defaulted
    // property that is read clears its bit, so a bit still set later tells the constructor to use
    // that parameter's default. Example: reading only first_name turns -1 (0xffffffff) into
    // 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null property fails at once with a message naming both the
          // Kotlin and the JSON name, rather than falling back to the default.
          firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
              "first_name", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          cityId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          streetId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          house = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          floor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          flat = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          lat = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          lng = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        // datetime has no default, so its bit 9 is never cleared; a missing key leaves null, which
        // is passed through as is.
        9 -> datetime = nullableLongAdapter.fromJson(reader)
        10 -> {
          payType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payType", "pay_type",
              reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          noCall = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noCall", "no_call",
              reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          notForMe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notForMe",
              "not_for_me", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
              "comment", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          bonuses = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonuses", "bonuses",
              reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          goods = listOfProductsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goods",
              "goods", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          personCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personCount",
              "num_of_persons", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          oneSignalId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          promoCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          sticks = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          moneyChange = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          regionId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        // deliveryType has no default either. Its bit 22 stays set, and a missing key is reported
        // after the loop through missingProperty.
        22 -> deliveryType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deliveryType", "deliveryType", reader)
        23 -> {
          pickupPointId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value moves the reader to the next key, so unknown keys
          // are tolerated rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xff400200 is the mask after every defaulted parameter was read: bits 0–8, 10–21 and 23 are
    // cleared, leaving bit 9 (datetime), bit 22 (deliveryType) and the unused bits 24–31 set. Only
    // in this case are the casts and !! below certain to hold, since each of those values was
    // checked for null when it was read.
    if (mask0 == 0xff400200.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OrderRequest(
          firstName = firstName as String,
          phone = phone as String,
          cityId = cityId,
          streetId = streetId,
          house = house,
          floor = floor,
          flat = flat,
          lat = lat,
          lng = lng,
          datetime = datetime,
          payType = payType!!,
          noCall = noCall!!,
          notForMe = notForMe!!,
          comment = comment as String,
          bonuses = bonuses!!,
          goods = goods as List<OrderRequest.Products>,
          personCount = personCount!!,
          oneSignalId = oneSignalId,
          promoCode = promoCode,
          sticks = sticks,
          moneyChange = moneyChange,
          regionId = regionId,
          deliveryType = deliveryType ?: throw Util.missingProperty("deliveryType", "deliveryType",
              reader),
          pickupPointId = pickupPointId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress
      val localConstructor: Constructor<OrderRequest> = this.constructorRef ?:
          OrderRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.javaObjectType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          MutableList::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Storing the constructor lets later calls skip getDeclaredConstructor. The parameter
          // types listed above must match OrderRequest's declaration in order and in boxing, with
          // MutableList standing for java.util.List, or the lookup throws NoSuchMethodException.
          this.constructorRef = it
      }
      // The mask follows the 24 property arguments, and a null marker comes last. The constructor
      // puts its default in place of every parameter whose bit is still set, so placeholder values
      // in those slots are thrown away. A duplicate key only overwrites its local, and its bit is
      // already clear.
      return localConstructor.newInstance(
          firstName,
          phone,
          cityId,
          streetId,
          house,
          floor,
          flat,
          lat,
          lng,
          datetime,
          payType,
          noCall,
          notForMe,
          comment,
          bonuses,
          goods,
          personCount,
          oneSignalId,
          promoCode,
          sticks,
          moneyChange,
          regionId,
          deliveryType ?: throw Util.missingProperty("deliveryType", "deliveryType", reader),
          pickupPointId,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Non-null properties go through adapters that refuse null, while the nullable ones write JSON
   * null. Whether a null entry actually appears in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: OrderRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the options list, and every key written here is one
    // that fromJson recognizes.
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("city_id")
    nullableIntAdapter.toJson(writer, value_.cityId)
    writer.name("street_id")
    nullableIntAdapter.toJson(writer, value_.streetId)
    writer.name("house")
    nullableStringAdapter.toJson(writer, value_.house)
    writer.name("floor")
    nullableStringAdapter.toJson(writer, value_.floor)
    writer.name("flat")
    nullableStringAdapter.toJson(writer, value_.flat)
    writer.name("lat")
    nullableStringAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableStringAdapter.toJson(writer, value_.lng)
    writer.name("datetime")
    nullableLongAdapter.toJson(writer, value_.datetime)
    writer.name("pay_type")
    intAdapter.toJson(writer, value_.payType)
    writer.name("no_call")
    booleanAdapter.toJson(writer, value_.noCall)
    writer.name("not_for_me")
    booleanAdapter.toJson(writer, value_.notForMe)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("bonuses")
    intAdapter.toJson(writer, value_.bonuses)
    writer.name("goods")
    listOfProductsAdapter.toJson(writer, value_.goods)
    writer.name("num_of_persons")
    intAdapter.toJson(writer, value_.personCount)
    writer.name("onesignal_client_id")
    nullableStringAdapter.toJson(writer, value_.oneSignalId)
    writer.name("promocode")
    nullableStringAdapter.toJson(writer, value_.promoCode)
    writer.name("sticks")
    nullableStringAdapter.toJson(writer, value_.sticks)
    writer.name("money_change")
    nullableIntAdapter.toJson(writer, value_.moneyChange)
    writer.name("region_id")
    nullableIntAdapter.toJson(writer, value_.regionId)
    writer.name("deliveryType")
    // deliveryType is written under its camelCase name, the same spelling fromJson matches at
    // index 22.
    stringAdapter.toJson(writer, value_.deliveryType)
    writer.name("pickupPointId")
    nullableIntAdapter.toJson(writer, value_.pickupPointId)
    writer.endObject()
  }
}
