// Stand-in for splitties-dimensions (not served by any registry here): dip(Int) converts density-independent pixels to whole pixels.
package splitties.dimensions

import android.content.Context

/** [value] dp in pixels for this context's display density, truncated like an integer dimension (e.g. 17dp at density 2 = 34). */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
