// Stand-in for com.q42 AndroidScrollingImageView (not served by any registry here): a View that repeats a drawable side by side and scrolls it horizontally at a constant speed.
package com.q42.android.scrollingimageview

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Draws its drawable(s) scaled to the view's height, tiled horizontally, moving by `speed`
 * (dp per second; positive moves the picture to the left, negative to the right) for as long as
 * the view is attached and shown.
 *
 * Layout attributes are read by name, as in the library: `source` (a drawable, or an array of
 * drawables drawn one after another) and `speed` (a dimension such as `60dp`). This stand-in
 * ships no attrs.xml; the app's resources must declare those attributes for a layout to use them.
 * The default speed is 60dp per second.
 */
class ScrollingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val drawables = ArrayList<Drawable>()

    /** Pixels per second. */
    private var speedPx = 60f * resources.displayMetrics.density

    /** How far the strip has moved, in pixels. */
    private var offset = 0f

    /** Uptime of the previous frame, 0 when no frame has been drawn since (re)appearing. */
    private var lastFrameMillis = 0L

    init {
        if (attrs != null) readAttributes(context, attrs, defStyleAttr)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        for (i in 0 until attrs.attributeCount) {
            val name = attrs.getAttributeName(i)
            if (name != "source" && name != "speed") continue
            val attrId = attrs.getAttributeNameResource(i)
            if (attrId == 0) continue
            val a = context.obtainStyledAttributes(attrs, intArrayOf(attrId), defStyleAttr, 0)
            try {
                when (name) {
                    "speed" -> speedPx = a.getDimension(0, speedPx)
                    "source" -> {
                        val resId = a.getResourceId(0, 0)
                        if (resId != 0 && context.resources.getResourceTypeName(resId) == "array") {
                            val array = context.resources.obtainTypedArray(resId)
                            try {
                                for (j in 0 until array.length()) array.getDrawable(j)?.let { drawables.add(it) }
                            } finally {
                                array.recycle()
                            }
                        } else if (resId != 0) {
                            ContextCompat.getDrawable(context, resId)?.let { drawables.add(it) }
                        } else {
                            a.getDrawable(0)?.let { drawables.add(it) }
                        }
                    }
                }
            } catch (e: Resources.NotFoundException) {
                // Leave the view empty rather than fail inflation.
            } finally {
                a.recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = (drawables.maxOfOrNull { it.intrinsicHeight } ?: 0).coerceAtLeast(0)
        val width = resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = resolveSize(maxOf(desiredHeight, suggestedMinimumHeight), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /** Width a drawable takes when scaled to the view's height, keeping its aspect ratio. */
    private fun scaledWidth(drawable: Drawable): Int {
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        return if (w <= 0 || h <= 0) width else maxOf(1, Math.round(w * height.toFloat() / h))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawables.isEmpty() || width == 0 || height == 0) return

        val now = SystemClock.uptimeMillis()
        if (lastFrameMillis != 0L) offset += speedPx * (now - lastFrameMillis) / 1000f
        lastFrameMillis = now

        val widths = drawables.map { scaledWidth(it) }
        val cycle = widths.sum().toFloat()
        val shift = ((offset % cycle) + cycle) % cycle
        var x = -shift
        var index = 0
        while (x < width) {
            val w = widths[index]
            val left = Math.round(x)
            if (left + w > 0) {
                val drawable = drawables[index]
                drawable.setBounds(left, 0, left + w, height)
                drawable.draw(canvas)
            }
            x += w
            index = (index + 1) % drawables.size
        }

        if (speedPx != 0f && isAttachedToWindow && isShown) postInvalidateOnAnimation()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Resume from where it stopped instead of jumping by the time spent hidden.
        lastFrameMillis = 0L
        if (visibility == VISIBLE) invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lastFrameMillis = 0L
        invalidate()
    }
}
