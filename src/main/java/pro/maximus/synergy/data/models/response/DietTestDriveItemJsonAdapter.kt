/*
 * Maps a test-drive price entry to DietTestDriveItem, renaming price1 and price1_old to
 * pricePerDay and pricePerDayOld. fromJson streams the object once, storing recognised keys in
 * nullable locals and skipping unknown ones, then rejects any key that never arrived. toJson
 * writes the five keys in the same order as the options table. One Int adapter and one String
 * adapter, both taken from Moshi at construction, do all value conversion.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DietTestDriveItem with every field required: a JSON null or an absent key
 * fails the parse.
 */
class DietTestDriveItemJsonAdapter(moshi: Moshi) : JsonAdapter<DietTestDriveItem>() {
    /**
     * Positions 0 to 4 here are the branch numbers in fromJson. Reordering the names without the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price1",
            "price1_old", "kkal")

    /**
     * One Int adapter serves id, both prices and kkal.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * 39 is the label length: 21 for the prefix, 17 for DietTestDriveItem and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DietTestDriveItem").append(')')
    }

    override fun fromJson(reader: JsonReader): DietTestDriveItem {
        var id: Int? = null
        var name: String? = null
        var pricePerDay: Int? = null
        var pricePerDayOld: Int? = null
        var kkal: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    pricePerDay = intAdapter.fromJson(reader)
                    if (pricePerDay == null) {
                        throw Util.unexpectedNull("pricePerDay", "price1", reader)
                    }
                }
                // The old price has its own key and null check, so an entry with price1 but no
                // price1_old still fails.
                3 -> {
                    pricePerDayOld = intAdapter.fromJson(reader)
                    if (pricePerDayOld == null) {
                        throw Util.unexpectedNull("pricePerDayOld", "price1_old", reader)
                    }
                }
                4 -> {
                    kkal = intAdapter.fromJson(reader)
                    if (kkal == null) {
                        throw Util.unexpectedNull("kkal", "kkal", reader)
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
        // Absent keys are checked in declaration order, so the first missing one is the one
        // reported. For example, an object with only id and name fails on pricePerDay (price1).
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (pricePerDay == null) {
            throw Util.missingProperty("pricePerDay", "price1", reader)
        }
        if (pricePerDayOld == null) {
            throw Util.missingProperty("pricePerDayOld", "price1_old", reader)
        }
        if (kkal == null) {
            throw Util.missingProperty("kkal", "kkal", reader)
        }
        // After the checks each local is smart-cast to non-null, so no further casts are needed.
        return DietTestDriveItem(
            id = id,
            name = name,
            pricePerDay = pricePerDay,
            pricePerDayOld = pricePerDayOld,
            kkal = kkal
        )
    }

    /**
     * A null item throws before beginObject, so nothing is written for it.
     */
    override fun toJson(writer: JsonWriter, value_: DietTestDriveItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price1")
        intAdapter.toJson(writer, value_.pricePerDay)
        writer.name("price1_old")
        intAdapter.toJson(writer, value_.pricePerDayOld)
        writer.name("kkal")
        intAdapter.toJson(writer, value_.kkal)
        writer.endObject()
    }
}
