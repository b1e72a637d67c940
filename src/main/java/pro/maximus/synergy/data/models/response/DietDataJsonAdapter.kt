/*
 * Converts between a diet's JSON object and the DietData model in both directions, using Moshi's
 * streaming reader and writer. Reading walks the object key by key and matches each key against
 * one fixed list of nineteen names. It hands each value to one of three delegate adapters, all
 * resolved once from the Moshi instance: one for every integer field, one for every string field
 * and one for the nested days list. Every field is required: a null value fails as soon as it is
 * read, and an absent key fails after the object closes. Writing emits the same nineteen keys in
 * the same order.
 */
package pro.maximus.synergy.data.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Needs a Moshi instance that can supply Int, String and DietDay adapters. They are looked up once
 * here and reused for every read and write.
 */
class DietDataJsonAdapter(moshi: Moshi) : JsonAdapter<DietData>() {
    /**
     * Positions in this list are the case labels in fromJson, so adding, removing or reordering a
     * name shifts every later branch. Index 7 is carbohydrates, but it fills the carbons property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
            "image", "kkal", "proteins", "fats", "carbohydrates", "price1", "price3", "price7",
            "price10", "price30", "price1_old", "price3_old", "price7_old", "price10_old",
            "price30_old", "days")

    /**
     * Shared by all fifteen integer fields (id, kkal, proteins, fats, carbons and the ten prices),
     * not just id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by the three string fields: name, description and image.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Built from a nested parameterized type, so days is read as a JSON array of arrays of DietDay
     * objects. Each element is decoded by the DietDay adapter from the same Moshi.
     */
    private val listOfListOfDietDayAdapter: JsonAdapter<List<List<DietDay>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(List::class.java, DietDay::class.java)), emptySet(), "days")

    /**
     * Returns the fixed text GeneratedJsonAdapter(DietData); the 30 only presizes the builder.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("DietData").append(')')
    }

    /**
     * Returns a DietData only when all nineteen keys were present with non-null values. Otherwise
     * it throws a JSON data exception that names both the Kotlin property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): DietData {
        // Each local starts at null, meaning "not seen yet"; the checks after endObject rely on
        // this to detect absent keys.
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var image: String? = null
        var kkal: Int? = null
        var proteins: Int? = null
        var fats: Int? = null
        var carbons: Int? = null
        var pricePerDay: Int? = null
        var pricePer3Days: Int? = null
        var pricePer7Days: Int? = null
        var pricePer10Days: Int? = null
        var pricePer30Days: Int? = null
        var pricePerDayOld: Int? = null
        var pricePer3DaysOld: Int? = null
        var pricePer7DaysOld: Int? = null
        var pricePer10DaysOld: Int? = null
        var pricePer30DaysOld: Int? = null
        var days: List<List<DietDay>>? = null

        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any key not listed. A
            // repeated key just runs its branch again, so the last value wins.
            when (reader.selectName(options)) {
                // Each branch rejects a null from its delegate at once, reporting the current
                // reader path, instead of leaving it to the missing-key checks below.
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
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                3 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                4 -> {
                    kkal = intAdapter.fromJson(reader)
                    if (kkal == null) {
                        throw Util.unexpectedNull("kkal", "kkal", reader)
                    }
                }
                5 -> {
                    proteins = intAdapter.fromJson(reader)
                    if (proteins == null) {
                        throw Util.unexpectedNull("proteins", "proteins", reader)
                    }
                }
                6 -> {
                    fats = intAdapter.fromJson(reader)
                    if (fats == null) {
                        throw Util.unexpectedNull("fats", "fats", reader)
                    }
                }
                7 -> {
                    carbons = intAdapter.fromJson(reader)
                    if (carbons == null) {
                        // The error names both sides of the mapping: property carbons, JSON key
                        // carbohydrates.
                        throw Util.unexpectedNull("carbons", "carbohydrates", reader)
                    }
                }
                8 -> {
                    pricePerDay = intAdapter.fromJson(reader)
                    if (pricePerDay == null) {
                        throw Util.unexpectedNull("pricePerDay", "price1", reader)
                    }
                }
                9 -> {
                    pricePer3Days = intAdapter.fromJson(reader)
                    if (pricePer3Days == null) {
                        throw Util.unexpectedNull("pricePer3Days", "price3", reader)
                    }
                }
                10 -> {
                    pricePer7Days = intAdapter.fromJson(reader)
                    if (pricePer7Days == null) {
                        throw Util.unexpectedNull("pricePer7Days", "price7", reader)
                    }
                }
                11 -> {
                    pricePer10Days = intAdapter.fromJson(reader)
                    if (pricePer10Days == null) {
                        throw Util.unexpectedNull("pricePer10Days", "price10", reader)
                    }
                }
                12 -> {
                    pricePer30Days = intAdapter.fromJson(reader)
                    if (pricePer30Days == null) {
                        throw Util.unexpectedNull("pricePer30Days", "price30", reader)
                    }
                }
                13 -> {
                    pricePerDayOld = intAdapter.fromJson(reader)
                    if (pricePerDayOld == null) {
                        throw Util.unexpectedNull("pricePerDayOld", "price1_old", reader)
                    }
                }
                14 -> {
                    pricePer3DaysOld = intAdapter.fromJson(reader)
                    if (pricePer3DaysOld == null) {
                        throw Util.unexpectedNull("pricePer3DaysOld", "price3_old", reader)
                    }
                }
                15 -> {
                    pricePer7DaysOld = intAdapter.fromJson(reader)
                    if (pricePer7DaysOld == null) {
                        throw Util.unexpectedNull("pricePer7DaysOld", "price7_old", reader)
                    }
                }
                16 -> {
                    pricePer10DaysOld = intAdapter.fromJson(reader)
                    if (pricePer10DaysOld == null) {
                        throw Util.unexpectedNull("pricePer10DaysOld", "price10_old", reader)
                    }
                }
                17 -> {
                    pricePer30DaysOld = intAdapter.fromJson(reader)
                    if (pricePer30DaysOld == null) {
                        throw Util.unexpectedNull("pricePer30DaysOld", "price30_old", reader)
                    }
                }
                // An empty outer array or empty inner arrays are accepted; only null is rejected.
                18 -> {
                    days = listOfListOfDietDayAdapter.fromJson(reader)
                    if (days == null) {
                        throw Util.unexpectedNull("days", "days", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested structures
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation, so missing-key errors are raised only
        // after the whole object has been read.
        reader.endObject()
        // These checks run in a fixed order and stop at the first gap. For example, an object
        // holding only name and days fails on id, and so does an empty object {}.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        if (image == null) {
            throw Util.missingProperty("image", "image", reader)
        }
        if (kkal == null) {
            throw Util.missingProperty("kkal", "kkal", reader)
        }
        if (proteins == null) {
            throw Util.missingProperty("proteins", "proteins", reader)
        }
        if (fats == null) {
            throw Util.missingProperty("fats", "fats", reader)
        }
        if (carbons == null) {
            throw Util.missingProperty("carbons", "carbohydrates", reader)
        }
        if (pricePerDay == null) {
            throw Util.missingProperty("pricePerDay", "price1", reader)
        }
        if (pricePer3Days == null) {
            throw Util.missingProperty("pricePer3Days", "price3", reader)
        }
        if (pricePer7Days == null) {
            throw Util.missingProperty("pricePer7Days", "price7", reader)
        }
        if (pricePer10Days == null) {
            throw Util.missingProperty("pricePer10Days", "price10", reader)
        }
        if (pricePer30Days == null) {
            throw Util.missingProperty("pricePer30Days", "price30", reader)
        }
        if (pricePerDayOld == null) {
            throw Util.missingProperty("pricePerDayOld", "price1_old", reader)
        }
        if (pricePer3DaysOld == null) {
            throw Util.missingProperty("pricePer3DaysOld", "price3_old", reader)
        }
        if (pricePer7DaysOld == null) {
            throw Util.missingProperty("pricePer7DaysOld", "price7_old", reader)
        }
        if (pricePer10DaysOld == null) {
            throw Util.missingProperty("pricePer10DaysOld", "price10_old", reader)
        }
        if (pricePer30DaysOld == null) {
            throw Util.missingProperty("pricePer30DaysOld", "price30_old", reader)
        }
        if (days == null) {
            throw Util.missingProperty("days", "days", reader)
        }
        // Every local was proven non-null above, so smart casts let each one pass as a non-null
        // argument.
        return DietData(
            id = id,
            name = name,
            description = description,
            image = image,
            kkal = kkal,
            proteins = proteins,
            fats = fats,
            carbons = carbons,
            pricePerDay = pricePerDay,
            pricePer3Days = pricePer3Days,
            pricePer7Days = pricePer7Days,
            pricePer10Days = pricePer10Days,
            pricePer30Days = pricePer30Days,
            pricePerDayOld = pricePerDayOld,
            pricePer3DaysOld = pricePer3DaysOld,
            pricePer7DaysOld = pricePer7DaysOld,
            pricePer10DaysOld = pricePer10DaysOld,
            pricePer30DaysOld = pricePer30DaysOld,
            days = days
        )
    }

    /**
     * Writes all nineteen keys in the same order as options and skips none, so the output always
     * carries every field that fromJson requires.
     */
    override fun toJson(writer: JsonWriter, value_: DietData?) {
        // A null DietData is refused instead of being written as JSON null; callers who need null
        // must use the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("kkal")
        intAdapter.toJson(writer, value_.kkal)
        writer.name("proteins")
        intAdapter.toJson(writer, value_.proteins)
        writer.name("fats")
        intAdapter.toJson(writer, value_.fats)
        // The carbons property goes out under the carbohydrates key, the same key fromJson reads
        // it from, so written output reads back with the same values.
        writer.name("carbohydrates")
        intAdapter.toJson(writer, value_.carbons)
        writer.name("price1")
        intAdapter.toJson(writer, value_.pricePerDay)
        writer.name("price3")
        intAdapter.toJson(writer, value_.pricePer3Days)
        writer.name("price7")
        intAdapter.toJson(writer, value_.pricePer7Days)
        writer.name("price10")
        intAdapter.toJson(writer, value_.pricePer10Days)
        writer.name("price30")
        intAdapter.toJson(writer, value_.pricePer30Days)
        writer.name("price1_old")
        intAdapter.toJson(writer, value_.pricePerDayOld)
        writer.name("price3_old")
        intAdapter.toJson(writer, value_.pricePer3DaysOld)
        writer.name("price7_old")
        intAdapter.toJson(writer, value_.pricePer7DaysOld)
        writer.name("price10_old")
        intAdapter.toJson(writer, value_.pricePer10DaysOld)
        writer.name("price30_old")
        intAdapter.toJson(writer, value_.pricePer30DaysOld)
        writer.name("days")
        // The same list adapter used for reading writes the nested arrays, so each DietDay goes
        // out as an object with name, image and description keys.
        listOfListOfDietDayAdapter.toJson(writer, value_.days)
        writer.endObject()
    }
}
