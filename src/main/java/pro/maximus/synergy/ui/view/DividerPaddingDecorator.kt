/*
 * Draws divider lines over a RecyclerView's laid-out children. Lines are inset from the left by
 * dividerPadding, except at the first and last visible rows. The first visible child also gets a
 * full-width line along its top edge.
 */
package pro.maximus.synergy.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import pro.maximus.synergy.R

class DividerPaddingDecorator(context: Context, private val dividerPadding: Int) : RecyclerView.ItemDecoration() {
    /**
     * !! throws if the divider resource cannot be loaded. Its intrinsic height sets the thickness
     * of every line.
     */
    val drawable: Drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.line_divider, context.theme)!!

    /**
     * Runs after the children draw, so the lines sit on top of them. Only laid-out children are
     * visited, so first and last mean visible rows, not adapter positions. With paddingLeft 16,
     * dividerPadding 56 and right 384, inset lines run from 72 to 384.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val right = parent.width - parent.paddingRight
        for (i in 0..(parent.childCount - 1)) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Branches are checked in order, so with a single child, index 0 takes only the first
            // branch.
            when (i) {
                0 -> {
                    val dividerLeft = parent.paddingLeft
                    val dividerRight = parent.paddingLeft + dividerPadding
                    val dividerTop = child.top
                    val dividerBottom = child.bottom + params.bottomMargin
                    val dividerTop2 = dividerTop + drawable.intrinsicHeight
                    val dividerBottom2 = dividerBottom + drawable.intrinsicHeight
                    drawable.setBounds(dividerLeft, dividerTop, right, dividerTop2)
                    drawable.draw(c)
                    drawable.setBounds(dividerRight, dividerBottom, right, dividerBottom2)
                    drawable.draw(c)
                }
                // Here the top line starts inset, while the bottom line starts at paddingLeft.
                parent.childCount - 1 -> {
                    val dividerLeft = parent.paddingLeft + dividerPadding
                    val dividerRight = parent.paddingLeft
                    val dividerTop = child.top
                    val dividerBottom = child.bottom + params.bottomMargin
                    val dividerTop2 = dividerTop + drawable.intrinsicHeight
                    val dividerBottom2 = dividerBottom + drawable.intrinsicHeight
                    drawable.setBounds(dividerLeft, dividerTop, right, dividerTop2)
                    drawable.draw(c)
                    drawable.setBounds(dividerRight, dividerBottom, right, dividerBottom2)
                    drawable.draw(c)
                }
                else -> {
                    val dividerLeft = parent.paddingLeft + dividerPadding
                    val dividerTop = child.bottom + params.bottomMargin
                    val dividerBottom = dividerTop + drawable.intrinsicHeight
                    drawable.setBounds(dividerLeft, dividerTop, right, dividerBottom)
                    drawable.draw(c)
                }
            }
        }
    }
}
