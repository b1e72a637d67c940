// Stand-in for splitties-resources (not served by any registry here): color(@ColorRes) and colorSL(@ColorRes) read colour resources through the receiver's context.
package splitties.resources

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour value of [colorRes] (for a colour state list, its default colour), using this context's theme. */
@ColorInt
fun Context.color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** Same as [Context.color], through the view's context. */
@ColorInt
fun View.color(@ColorRes colorRes: Int): Int = context.color(colorRes)

/**
 * The colour state list of [colorRes]; a plain colour resource gives a single-colour list.
 * Throws [Resources.NotFoundException] when the resource does not exist.
 */
fun Context.colorSL(@ColorRes colorRes: Int): ColorStateList =
    ContextCompat.getColorStateList(this, colorRes)
        ?: throw Resources.NotFoundException("No colour state list for resource 0x" + Integer.toHexString(colorRes))
