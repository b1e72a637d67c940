// Stand-in for splitties-resources (not served by any registry here): drawable(@DrawableRes) loads a drawable through the receiver's context.
package splitties.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Loads the drawable resource [drawableResId] with this context's theme. */
fun Context.drawable(@DrawableRes drawableResId: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableResId)

/** Same as [Context.drawable], through the view's context. */
fun View.drawable(@DrawableRes drawableResId: Int): Drawable? = context.drawable(drawableResId)

/** Same as [Context.drawable], through the fragment's context; throws if the fragment is not attached. */
fun Fragment.drawable(@DrawableRes drawableResId: Int): Drawable? = requireContext().drawable(drawableResId)
