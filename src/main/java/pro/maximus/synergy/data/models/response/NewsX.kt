/*
 * Defines a news item that Moshi reads from JSON and that Android can pass in a Parcel, with an
 * optional text field. The Parcel format is five values written and read in the same fixed order.
 * Any change to writeToParcel must be matched in createFromParcel.
 */
package pro.maximus.synergy.data.models.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pro.maximus.synergy.moshi.UnixDate

@JsonClass(generateAdapter = true)
data class NewsX(
    @Json(name = "id") val id: Int,
    @Json(name = "image") val image: String,
    @Json(name = "name") val name: String,
    @Json(name = "published_at") @UnixDate val publishedAt: Long,
    @Json(name = "text") val text: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsX> {
            // Reads in writeToParcel order: int id, image, name, long publishedAt, then text;
            // image and name must be non-null strings or the !! throws, while a null text is kept
            // as null.
            override fun createFromParcel(source: Parcel): NewsX =
                NewsX(
                    source.readInt(), source.readString()!!, source.readString()!!, source.readLong(), source.readString()
                )

            override fun newArray(size: Int): Array<NewsX?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * image and name are non-null properties, so only text can be written as a null string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(image)
        dest.writeString(name)
        dest.writeLong(publishedAt)
        dest.writeString(text)
    }
}
