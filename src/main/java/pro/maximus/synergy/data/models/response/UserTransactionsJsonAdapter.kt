/*
 * Reads and writes UserTransactions, an Int "total" and a "transactions" list whose elements go to
 * the UserBonus adapter that Moshi resolves. fromJson streams the object, keeping recognised keys
 * in nullable locals and skipping others, then builds the value after endObject. toJson writes
 * total, then transactions.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserTransactionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserTransactions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total", "transactions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    /**
     * Parameterized as List<UserBonus>, so an empty JSON array gives an empty list, which passes
     * the required check.
     */
    private val listOfUserBonusAdapter: JsonAdapter<List<UserBonus>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserBonus::class.java),
            emptySet(), "transactions")

    /**
     * 38 is the label length: 21 for the prefix, 16 for UserTransactions and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserTransactions").append(')') }

    /**
     * Both fields are required: an explicit JSON null throws at once, an absent key after the
     * whole object is read.
     */
    override fun fromJson(reader: JsonReader): UserTransactions {
        var total: Int? = null
        var transactions: List<UserBonus>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> total =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                1 -> transactions = listOfUserBonusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transactions", "transactions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // total is checked before transactions, so an object missing both reports total.
        return UserTransactions(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            transactions = transactions ?: throw Util.missingProperty("transactions",
                "transactions", reader)
        )
    }

    /**
     * A null value_ throws before beginObject, so nothing partial is written.
     */
    override fun toJson(writer: JsonWriter, value_: UserTransactions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("transactions")
        listOfUserBonusAdapter.toJson(writer, value_.transactions)
        writer.endObject()
    }
}
