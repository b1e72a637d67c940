/*
 * Converts JSON objects to and from UserInfo.User with Moshi. fromJson matches each key against
 * the options list by index and hands the value to one of three shared adapters. It also clears a
 * bit in a mask when address appears. Once the object closes, a set address leads to a direct
 * constructor call; otherwise a cached reflective constructor receives the mask so the class's
 * default for address is used. toJson writes all eight keys in a fixed order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfo_UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo.User>() {
  /**
   * selectName returns a position in this list, and the when branches in fromJson are numbered by
   * it, so reordering or inserting names means renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("birthday", "email",
      "first_name", "gender", "id", "last_name", "phone", "address")

  /**
   * A single adapter serves every String property, not only birthday.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "birthday")

  /**
   * Shared by gender and id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "gender")

  /**
   * Nullable, so a JSON null for address is kept as null rather than rejected as for the other
   * keys.
   */
  private val nullableUserAddressAdapter: JsonAdapter<UserAddress?> =
      moshi.adapter(UserAddress::class.java, emptySet(), "address")

  @Volatile
  private var constructorRef: Constructor<UserInfo.User>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UserInfo.User").append(')')
  }

  override fun fromJson(reader: JsonReader): UserInfo.User = reader.run {
    var birthday: String? = null
    var email: String? = null
    var firstName: String? = null
    var gender: Int? = null
    var id: Int? = null
    var lastName: String? = null
    var phone: String? = null
    var address: UserAddress? = null
    // All bits start set, meaning every defaultable parameter counts as absent; bit 7 (0x80)
    // belongs to address, the eighth constructor parameter.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Keys not in options are dropped along with their values, so extra server fields do not
          // fail the read.
          skipName()
          skipValue()
        }
        0 -> {
          birthday = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required key fails immediately, naming both the Kotlin
          // property and the JSON key.
          if (birthday == null) {
            throw Util.unexpectedNull("birthday", "birthday", reader)
          }
        }
        1 -> {
          email = stringAdapter.fromJson(reader)
          if (email == null) {
            throw Util.unexpectedNull("email", "email", reader)
          }
        }
        2 -> {
          firstName = stringAdapter.fromJson(reader)
          if (firstName == null) {
            throw Util.unexpectedNull("firstName", "first_name", reader)
          }
        }
        3 -> {
          gender = intAdapter.fromJson(reader)
          if (gender == null) {
            throw Util.unexpectedNull("gender", "gender", reader)
          }
        }
        4 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        5 -> {
          lastName = stringAdapter.fromJson(reader)
          if (lastName == null) {
            throw Util.unexpectedNull("lastName", "last_name", reader)
          }
        }
        6 -> {
          phone = stringAdapter.fromJson(reader)
          if (phone == null) {
            throw Util.unexpectedNull("phone", "phone", reader)
          }
        }
        7 -> {
          address = nullableUserAddressAdapter.fromJson(reader)
          // The bit is cleared even when the value is null, so an explicit null overrides the
          // default: -1 and inv(0x80) gives 0xFFFFFF7F.
          mask0 = mask0 and 0x00000080.inv()
        }
      }
    }
    endObject()
    // This value means address was present. Required keys that never appeared still throw
    // missingProperty below.
    if (mask0 == 0xffffff7f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return@run UserInfo.User(
          birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
          email = email ?: throw Util.missingProperty("email", "email", reader),
          firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
          gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
          phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
          address = address
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserInfo.User> = this@UserInfo_UserJsonAdapter.constructorRef ?:
          UserInfo.User::class.java.getDeclaredConstructor(String::class.java, 
          String::class.java, String::class.java, Int::class.javaPrimitiveType, 
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          UserAddress::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@UserInfo_UserJsonAdapter.constructorRef = it }
      // The mask tells the defaults constructor which parameters to replace with their default
      // values, and the trailing null fills the marker parameter. Required properties are still
      // checked first.
      localConstructor.newInstance(
          birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
          email ?: throw Util.missingProperty("email", "email", reader),
          firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
          gender ?: throw Util.missingProperty("gender", "gender", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
          phone ?: throw Util.missingProperty("phone", "phone", reader),
          address,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserInfo.User?) {
    // Null is rejected here; callers needing null output must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order no matter what order they were read in.
    writer.beginObject()
    writer.name("birthday")
    stringAdapter.toJson(writer, value_.birthday)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("gender")
    intAdapter.toJson(writer, value_.gender)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("address")
    nullableUserAddressAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
