/*
 * Moshi adapter converting @HexColor Int colors to hex strings and back.
 */
package pro.maximus.synergy.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ColorAdapter {
    @ToJson fun toJson(@HexColor rgb: Int): String {
        return String.format("#%06x", rgb)
    }

    @FromJson @HexColor fun fromJson(rgb: String): Int {
        // Seven characters means #rrggbb with no alpha, so full opacity is added: #ff0000 becomes
        // 0xffff0000. Other lengths are parsed as given.
        val color = if (rgb.length == 7) {
            rgb.substring(1).toLong(16) or 0xff000000
        } else {
            rgb.substring(1).toLong(16)
        }
        return color.toInt()
    }
}
