// Stand-in for splitties-resources (not served by any registry here): styledColor/styledColorSL resolve a theme attribute (@AttrRes) to a colour or colour state list.
package splitties.resources

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * Resolves [attr] in this context's theme, following references. Returns the TypedValue whose
 * `data` is a colour literal, or whose `resourceId` names a colour or colour state list resource.
 */
private fun Context.resolveColorAttribute(@AttrRes attr: Int): TypedValue {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) {
        throw Resources.NotFoundException(
            "Theme attribute 0x" + Integer.toHexString(attr) + " is not set in the current theme"
        )
    }
    return value
}

private fun TypedValue.isColorLiteral(): Boolean =
    type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT

/** The colour the theme attribute [attr] points to (the default colour of a colour state list). */
@ColorInt
fun Context.styledColor(@AttrRes attr: Int): Int {
    val value = resolveColorAttribute(attr)
    return when {
        value.isColorLiteral() -> value.data
        value.resourceId != 0 -> ContextCompat.getColor(this, value.resourceId)
        else -> throw IllegalArgumentException(
            "Theme attribute 0x" + Integer.toHexString(attr) + " is not a colour (type " + value.type + ")"
        )
    }
}

/** The colour state list the theme attribute [attr] points to; a plain colour gives a single-colour list. */
fun Context.styledColorSL(@AttrRes attr: Int): ColorStateList {
    val value = resolveColorAttribute(attr)
    return when {
        value.isColorLiteral() -> ColorStateList.valueOf(value.data)
        value.resourceId != 0 -> ContextCompat.getColorStateList(this, value.resourceId)
            ?: throw Resources.NotFoundException(
                "No colour state list for resource 0x" + Integer.toHexString(value.resourceId)
            )
        else -> throw IllegalArgumentException(
            "Theme attribute 0x" + Integer.toHexString(attr) + " is not a colour (type " + value.type + ")"
        )
    }
}
