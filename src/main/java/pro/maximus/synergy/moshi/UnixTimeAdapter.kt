/*
 * Moshi adapter mapping @UnixDate JSON seconds to millisecond Longs: 90 reads as 90000, and
 * writing divides by 1000, truncating.
 */
package pro.maximus.synergy.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class UnixTimeAdapter {
    @ToJson fun toJson(@UnixDate time: Long): String {
        return (time / 1000).toString()
    }

    @FromJson @UnixDate fun fromJson(unixTime: Int): Long {
        return unixTime * 1000L
    }
}
