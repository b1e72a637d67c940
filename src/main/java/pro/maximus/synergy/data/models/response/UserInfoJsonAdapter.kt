/*
 * Converts UserInfo to and from a JSON object with the keys status and user, handing the nested
 * user value to the adapter Moshi supplies for UserInfo.User. fromJson gathers both fields in any
 * key order and skips unknown keys along with their values. It builds UserInfo only after
 * endObject, so a missing or explicitly null field throws. toJson writes status and then user, and
 * rejects a null UserInfo.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "user"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Parsing and writing of the nested user object, including its optional address, are left
     * entirely to this adapter.
     */
    private val userAdapter: JsonAdapter<UserInfo.User> = moshi.adapter(UserInfo.User::class.java, emptySet(), "user")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): UserInfo {
        var status: String? = null
        var user: UserInfo.User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)

                1 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UserInfo(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        // Callers that need a null written as JSON null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

}
