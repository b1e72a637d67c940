/*
 * Converts between a JSON product object and a SingleProduct in both directions using Moshi.
 * fromJson matches each key against a fixed name table, reads the value with a delegate adapter
 * for its type, and clears one bit of a mask for each property it reads. The mask then decides
 * between calling the constructor directly and calling a cached reflective constructor that fills
 * in defaults for absent keys. toJson writes the same twenty keys in the same order, so JSON names
 * that differ from property names (image_big, price_cross, is_image_rotate) map both ways. The
 * only mutable state is the cached constructor.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Delegate adapters are resolved once from the Moshi instance passed here and reused on every
 * call.
 */
class SingleProductJsonAdapter(moshi: Moshi) : JsonAdapter<SingleProduct>() {
  /**
   * Holds the result of the reflective constructor lookup, stored the first time a read is missing
   * keys, so later such reads skip getDeclaredConstructor. Volatile makes the stored reference
   * visible to other threads; two threads racing here may both do the lookup, and both get the
   * same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SingleProduct>? = null

  /**
   * selectName returns the position of a name in this table, so the order must match the when
   * branches in fromJson and the mask bits: index 0 (id) is bit 0, and index 19 (is_image_rotate)
   * is bit 19.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image_big",
      "video", "name", "description", "text", "price", "price_cross", "weight", "measure", "kkal",
      "fats", "proteins", "carbohydrates", "badge", "components", "additionals", "suitable_goods",
      "similar_goods", "is_image_rotate")

  /**
   * Each value type has one delegate, shared by all properties of that type; this one reads and
   * writes id, price, price_cross and kkal, although the third argument names only id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  /**
   * Unlike stringAdapter, this delegate accepts JSON null, which is why description and text never
   * throw on null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "fats")

  private val badgeAdapter: JsonAdapter<Badge> = moshi.adapter(Badge::class.java, emptySet(),
      "badge")

  private val listOfProductComponentAdapter: JsonAdapter<List<ProductComponent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductComponent::class.java),
      emptySet(), "components")

  private val listOfAdditionalAdapter: JsonAdapter<List<Additional>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Additional::class.java),
      emptySet(), "additionals")

  /**
   * Used for both suitable_goods and similar_goods.
   */
  private val listOfProductShortAdapter: JsonAdapter<List<ProductShort>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductShort::class.java),
      emptySet(), "suitableGoods")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "imageRotate")

  /**
   * The capacity of 35 matches the built text exactly: 21 characters for the opening part, 13 for
   * the class name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SingleProduct").append(')')
  }

  /**
   * Keys may arrive in any order, and unknown keys are skipped. If a key appears twice, its last
   * value wins, and its bit is simply cleared again.
   */
  override fun fromJson(reader: JsonReader): SingleProduct {
    // These starting values only hold places for absent keys. The direct constructor path runs
    // only when every key was read, and on the reflective path a set mask bit makes the
    // constructor apply the declared default instead.
    var id: Int? = 0
    var image: String? = null
    var video: String? = null
    var name: String? = null
    var description: String? = null
    var text: String? = null
    var price: Int? = 0
    var oldPrice: Int? = 0
    var weight: String? = null
    var measure: String? = null
    var kkal: Int? = 0
    var fats: Double? = 0.0
    var proteins: Double? = 0.0
    var carbohydrates: Double? = 0.0
    var badge: Badge? = null
    var components: List<ProductComponent>? = null
    var additionals: List<Additional>? = null
    var suitableGoods: List<ProductShort>? = null
    var similarGoods: List<ProductShort>? = null
    var imageRotate: Boolean? = false
    // Starts with all 32 bits set. Each property read clears its own bit, so any set bit among the
    // low 20 marks a key the JSON did not contain.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for a name that is not in options.
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          // A JSON null for a non-nullable property fails with both its Kotlin name and its JSON
          // key, for example oldPrice and price_cross.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          // Clears bit 0. Each later branch clears the bit of its own index; for example,
          // 0xffffffbf clears bit 6 for price.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          image = stringAdapter.fromJson(reader)
          if (image == null) {
            throw Util.unexpectedNull("image", "image_big", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          video = stringAdapter.fromJson(reader)
          if (video == null) {
            throw Util.unexpectedNull("video", "video", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // There is no null check because description is nullable, so a JSON null is stored and
          // the key still counts as present.
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          price = intAdapter.fromJson(reader)
          if (price == null) {
            throw Util.unexpectedNull("price", "price", reader)
          }
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          oldPrice = intAdapter.fromJson(reader)
          if (oldPrice == null) {
            throw Util.unexpectedNull("oldPrice", "price_cross", reader)
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          weight = stringAdapter.fromJson(reader)
          if (weight == null) {
            throw Util.unexpectedNull("weight", "weight", reader)
          }
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          measure = stringAdapter.fromJson(reader)
          if (measure == null) {
            throw Util.unexpectedNull("measure", "measure", reader)
          }
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          kkal = intAdapter.fromJson(reader)
          if (kkal == null) {
            throw Util.unexpectedNull("kkal", "kkal", reader)
          }
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          fats = doubleAdapter.fromJson(reader)
          if (fats == null) {
            throw Util.unexpectedNull("fats", "fats", reader)
          }
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          proteins = doubleAdapter.fromJson(reader)
          if (proteins == null) {
            throw Util.unexpectedNull("proteins", "proteins", reader)
          }
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          carbohydrates = doubleAdapter.fromJson(reader)
          if (carbohydrates == null) {
            throw Util.unexpectedNull("carbohydrates", "carbohydrates", reader)
          }
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          badge = badgeAdapter.fromJson(reader)
          if (badge == null) {
            throw Util.unexpectedNull("badge", "badge", reader)
          }
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          components = listOfProductComponentAdapter.fromJson(reader)
          if (components == null) {
            throw Util.unexpectedNull("components", "components", reader)
          }
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          additionals = listOfAdditionalAdapter.fromJson(reader)
          if (additionals == null) {
            throw Util.unexpectedNull("additionals", "additionals", reader)
          }
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          suitableGoods = listOfProductShortAdapter.fromJson(reader)
          if (suitableGoods == null) {
            throw Util.unexpectedNull("suitableGoods", "suitable_goods", reader)
          }
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          similarGoods = listOfProductShortAdapter.fromJson(reader)
          if (similarGoods == null) {
            throw Util.unexpectedNull("similarGoods", "similar_goods", reader)
          }
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          imageRotate = booleanAdapter.fromJson(reader)
          if (imageRotate == null) {
            throw Util.unexpectedNull("imageRotate", "is_image_rotate", reader)
          }
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff00000 is the mask with exactly the low 20 bits cleared, which means all twenty keys
    // were present. For example, JSON missing only video leaves bit 2 set, mask0 becomes
    // 0xfff00004, and the else branch runs.
    if (mask0 == 0xfff00000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return SingleProduct(
          id = id as Int,
          image = image as String,
          video = video as String,
          name = name as String,
          description = description,
          text = text,
          price = price as Int,
          oldPrice = oldPrice as Int,
          weight = weight as String,
          measure = measure as String,
          kkal = kkal as Int,
          fats = fats as Double,
          proteins = proteins as Double,
          carbohydrates = carbohydrates as Double,
          badge = badge as Badge,
          components = components as List<ProductComponent>,
          additionals = additionals as List<Additional>,
          suitableGoods = suitableGoods as List<ProductShort>,
          similarGoods = similarGoods as List<ProductShort>,
          imageRotate = imageRotate as Boolean
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (unlikely)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SingleProduct> =
          this.constructorRef ?: SingleProduct::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          Badge::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          List::class.java,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passes the twenty values, then mask0, then null for the marker parameter. The constructor
      // applies the declared default for each parameter whose bit is set, so in the example above
      // the null video is replaced. An empty object {} keeps mask0 at -1, so every property is
      // left to its default.
      return localConstructor.newInstance(
          id,
          image,
          video,
          name,
          description,
          text,
          price,
          oldPrice,
          weight,
          measure,
          kkal,
          fats,
          proteins,
          carbohydrates,
          badge,
          components,
          additionals,
          suitableGoods,
          similarGoods,
          imageRotate,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property, including empty lists. A null value throws instead of producing JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value: SingleProduct?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("image_big")
    stringAdapter.toJson(writer, value.image)
    writer.name("video")
    stringAdapter.toJson(writer, value.video)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    // A null description is written through nullValue; whether its key then appears depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("price")
    intAdapter.toJson(writer, value.price)
    writer.name("price_cross")
    intAdapter.toJson(writer, value.oldPrice)
    writer.name("weight")
    stringAdapter.toJson(writer, value.weight)
    writer.name("measure")
    stringAdapter.toJson(writer, value.measure)
    writer.name("kkal")
    intAdapter.toJson(writer, value.kkal)
    writer.name("fats")
    doubleAdapter.toJson(writer, value.fats)
    writer.name("proteins")
    doubleAdapter.toJson(writer, value.proteins)
    writer.name("carbohydrates")
    doubleAdapter.toJson(writer, value.carbohydrates)
    writer.name("badge")
    badgeAdapter.toJson(writer, value.badge)
    writer.name("components")
    listOfProductComponentAdapter.toJson(writer, value.components)
    writer.name("additionals")
    listOfAdditionalAdapter.toJson(writer, value.additionals)
    writer.name("suitable_goods")
    listOfProductShortAdapter.toJson(writer, value.suitableGoods)
    writer.name("similar_goods")
    listOfProductShortAdapter.toJson(writer, value.similarGoods)
    writer.name("is_image_rotate")
    booleanAdapter.toJson(writer, value.imageRotate)
    writer.endObject()
  }
}
