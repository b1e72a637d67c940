/*
 * Converts between JSON objects with the eleven snake_case keys in `options` and `MainScreenData`,
 * handing each value to a type-specific adapter taken from the `Moshi` instance. `fromJson`
 * gathers the values into locals, uses a bitmask to record which of the first four properties were
 * read, then calls either the plain constructor or a reflective one that applies Kotlin defaults
 * for the properties it did not read. `toJson` writes the keys back in the same order.
 * `constructorRef` caches the reflective constructor between calls.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MainScreenDataJsonAdapter(moshi: Moshi) : JsonAdapter<MainScreenData>() {
  /**
   * The position of each name here is the index `selectName` returns, so it must match the
   * numbered branches in `fromJson`. Reordering this list without changing those branches would
   * store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "promo_items",
      "delivery_zone_info", "categories", "mainscreen_text", "news", "lottery",
      "order_as_soon_begin", "order_as_soon_end", "order_on_time_begin", "order_on_time_end")

  /**
   * One `String` adapter serves `status`, `mainscreen_text` and the four order time keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val promoItemsAdapter: JsonAdapter<MainScreenData.PromoItems> =
      moshi.adapter(MainScreenData.PromoItems::class.java, emptySet(), "promoItems")

  private val deliveryZoneInfoAdapter: JsonAdapter<MainScreenData.DeliveryZoneInfo> =
      moshi.adapter(MainScreenData.DeliveryZoneInfo::class.java, emptySet(), "deliveryZoneInfo")

  private val listOfMainScreenCategoryAdapter:
      JsonAdapter<List<MainScreenCategory>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MainScreenCategory::class.java), emptySet(), "categories")

  private val listOfNewsAdapter: JsonAdapter<List<News>> = moshi.adapter(Types.newParameterizedType(List::class.java, News::class.java),
      emptySet(), "news")

  /**
   * This is the only adapter whose null result `fromJson` accepts instead of rejecting.
   */
  private val nullableLotteryAdapter: JsonAdapter<MainScreenData.Lottery> =
      moshi.adapter(MainScreenData.Lottery::class.java, emptySet(), "currentLottery")

  /**
   * This starts as null and is filled by the first parse that needs defaults. Concurrent first
   * calls may each look the constructor up, and each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MainScreenData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "MainScreenData" + ")"
  override fun fromJson(reader: JsonReader): MainScreenData {
    // All bits start set, and bits 0–3 stand for `status`, `promoItems`, `deliveryZoneInfo` and
    // `categories`. Reading one of these clears its bit, and a bit that is still set tells the
    // defaults constructor to use that parameter's default.
    var mask = -1
    reader.beginObject()
    var status: String? = null
    var promoItems: MainScreenData.PromoItems? = null
    var deliveryZoneInfo: MainScreenData.DeliveryZoneInfo? = null
    var categories: List<MainScreenCategory>? = null
    var screenText: String? = null
    var news: List<News>? = null
    var currentLottery: MainScreenData.Lottery? = null
    var orderAsSoonBegin: String? = null
    var orderAsSoonEnd: String? = null
    var orderOnTimeBegin: String? = null
    var orderOnTimeEnd: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // status
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          // This clears bit 0. For example, after reading only `status` and `categories`, the mask
          // is `0xfffffff6`, because bits 0 and 3 are cleared.
          mask = mask and (0xfffffffe).toInt()
        }
        1 -> {
          // promoItems
          promoItems = promoItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoItems", "promo_items", reader)
          mask = mask and (0xfffffffd).toInt()
        }
        2 -> {
          // deliveryZoneInfo
          deliveryZoneInfo = deliveryZoneInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryZoneInfo", "delivery_zone_info", reader)
          mask = mask and (0xfffffffb).toInt()
        }
        3 -> {
          // categories
          categories = listOfMainScreenCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
          mask = mask and (0xfffffff7).toInt()
        }
        // From here on, no branch touches the mask. These properties have no default, so if one is
        // absent, `missingProperty` throws when the object is built.
        4 -> {
          // screenText
          screenText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screenText",
              "mainscreen_text", reader)
        }
        5 -> {
          // news
          news = listOfNewsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("news", "news",
              reader)
        }
        // Both an explicit JSON null and an absent key leave this as null.
        6 -> {
          // currentLottery
          currentLottery = nullableLotteryAdapter.fromJson(reader)
        }
        7 -> {
          // orderAsSoonBegin
          orderAsSoonBegin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderAsSoonBegin",
              "order_as_soon_begin", reader)
        }
        8 -> {
          // orderAsSoonEnd
          orderAsSoonEnd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderAsSoonEnd",
              "order_as_soon_end", reader)
        }
        9 -> {
          // orderOnTimeBegin
          orderOnTimeBegin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderOnTimeBegin",
              "order_on_time_begin", reader)
        }
        10 -> {
          // orderOnTimeEnd
          orderOnTimeEnd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderOnTimeEnd",
              "order_on_time_end", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed as a name and value pair, so the loop goes on to the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is equal only when all four default-bearing keys were read. Each null was rejected when
    // it was read, so the casts below cannot fail. A mask of `0xfffffff8`, for example, means
    // `categories` was absent, so the reflective path runs.
    if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return MainScreenData(
          status = status as String,
          promoItems = promoItems as MainScreenData.PromoItems,
          deliveryZoneInfo = deliveryZoneInfo as MainScreenData.DeliveryZoneInfo,
          categories = categories as List<MainScreenCategory>,
          screenText = screenText ?: throw Util.missingProperty("screenText", "mainscreen_text", reader),
          news = news ?: throw Util.missingProperty("news", "news", reader),
          currentLottery = currentLottery,
          orderAsSoonBegin = orderAsSoonBegin ?: throw Util.missingProperty("orderAsSoonBegin", "order_as_soon_begin", reader),
          orderAsSoonEnd = orderAsSoonEnd ?: throw Util.missingProperty("orderAsSoonEnd", "order_as_soon_end", reader),
          orderOnTimeBegin = orderOnTimeBegin ?: throw Util.missingProperty("orderOnTimeBegin",
              "order_on_time_begin", reader),
          orderOnTimeEnd = orderOnTimeEnd ?: throw Util.missingProperty("orderOnTimeEnd", "order_on_time_end", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MainScreenData> = this.constructorRef ?:
          MainScreenData::class.java.getDeclaredConstructor(String::class.java,
          MainScreenData.PromoItems::class.java, MainScreenData.DeliveryZoneInfo::class.java,
          List::class.java, String::class.java, List::class.java, MainScreenData.Lottery::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup is cached so that later parses without all four keys skip the reflection
        // search.
        this.constructorRef = it
      }
      // The parameter list ends with the mask and a null marker. For every set bit, the synthetic
      // constructor swaps the null argument for the Kotlin default value. Required properties are
      // still checked before the call.
      return localConstructor.newInstance(
          status,
          promoItems,
          deliveryZoneInfo,
          categories,
          screenText ?: throw Util.missingProperty("screenText", "mainscreen_text", reader),
          news ?: throw Util.missingProperty("news", "news", reader),
          currentLottery,
          orderAsSoonBegin ?: throw Util.missingProperty("orderAsSoonBegin", "order_as_soon_begin", reader),
          orderAsSoonEnd ?: throw Util.missingProperty("orderAsSoonEnd", "order_as_soon_end", reader),
          orderOnTimeBegin ?: throw Util.missingProperty("orderOnTimeBegin", "order_on_time_begin", reader),
          orderOnTimeEnd ?: throw Util.missingProperty("orderOnTimeEnd", "order_on_time_end", reader),
          mask,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * This writes all eleven keys in a fixed order, which is the order of `options`. A
   * `MainScreenData` written here reads back through `fromJson` under the same names.
   */
  override fun toJson(writer: JsonWriter, value_: MainScreenData?) {
    if (value_ == null) {
      // A null top-level value is refused here rather than written as a JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("promo_items")
    promoItemsAdapter.toJson(writer, value_.promoItems)
    writer.name("delivery_zone_info")
    deliveryZoneInfoAdapter.toJson(writer, value_.deliveryZoneInfo)
    writer.name("categories")
    listOfMainScreenCategoryAdapter.toJson(writer, value_.categories)
    writer.name("mainscreen_text")
    stringAdapter.toJson(writer, value_.screenText)
    writer.name("news")
    listOfNewsAdapter.toJson(writer, value_.news)
    writer.name("lottery")
    nullableLotteryAdapter.toJson(writer, value_.currentLottery)
    writer.name("order_as_soon_begin")
    stringAdapter.toJson(writer, value_.orderAsSoonBegin)
    writer.name("order_as_soon_end")
    stringAdapter.toJson(writer, value_.orderAsSoonEnd)
    writer.name("order_on_time_begin")
    stringAdapter.toJson(writer, value_.orderOnTimeBegin)
    writer.name("order_on_time_end")
    stringAdapter.toJson(writer, value_.orderOnTimeEnd)
    writer.endObject()
  }
}
