// Stand-in for dev.skymansandy scratchcardlayout (not served by any registry here): a FrameLayout that covers its children with a scratch layer the user erases by touch.
package dev.skymansandy.scratchcardlayout.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import dev.skymansandy.scratchcardlayout.listener.ScratchListener

/**
 * Draws a scratch layer (silver by default) over its children. Dragging a finger erases a
 * stroke along the path; once the erased share reaches the reveal threshold (70% by default) the
 * layer disappears and the listener's [ScratchListener.onScratchComplete] runs. While the layer
 * is present it takes all touches, so the children only become tappable after the reveal.
 *
 * Optional layout attributes, read by name when the app's resources declare them:
 * `scratchDrawable` (drawable or colour of the layer), `scratchWidth` (brush width, default
 * 40dp), `scratchEnabled` (default true) and `scratchRevealFullAtPercent` (default 70).
 */
class ScratchCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: ScratchListener? = null

    private var scratchDrawable: Drawable = ColorDrawable(Color.rgb(0xC0, 0xC0, 0xC0))
    private var brushWidth = 40f * resources.displayMetrics.density
    private var scratchEnabled = true
    private var revealPercent = 70

    private var layer: Bitmap? = null
    private var layerCanvas: Canvas? = null
    private val path = Path()
    private var lastX = 0f
    private var lastY = 0f

    /** Coarse grid over the layer; a cell is scratched once the brush has covered its centre. */
    private var scratched = BooleanArray(0)
    private var columns = 0
    private var rows = 0
    private var scratchedCells = 0
    private var started = false
    private var revealed = false
    private var lastReportedPercent = -1

    private val eraser = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    init {
        setWillNotDraw(false)
        if (attrs != null) readAttributes(context, attrs, defStyleAttr)
        eraser.strokeWidth = brushWidth
    }

    /** Sets (or with null removes) the listener for scratch events. */
    fun setScratchListener(listener: ScratchListener?) {
        this.listener = listener
    }

    private fun readAttributes(context: Context, attrs: AttributeSet, defStyleAttr: Int) {
        val names = setOf("scratchDrawable", "scratchWidth", "scratchEnabled", "scratchRevealFullAtPercent")
        for (i in 0 until attrs.attributeCount) {
            val name = attrs.getAttributeName(i)
            if (name !in names) continue
            val attrId = attrs.getAttributeNameResource(i)
            if (attrId == 0) continue
            val a = context.obtainStyledAttributes(attrs, intArrayOf(attrId), defStyleAttr, 0)
            try {
                when (name) {
                    "scratchDrawable" -> a.getDrawable(0)?.let { scratchDrawable = it }
                    "scratchWidth" -> brushWidth = a.getDimension(0, brushWidth)
                    "scratchEnabled" -> scratchEnabled = a.getBoolean(0, scratchEnabled)
                    "scratchRevealFullAtPercent" -> revealPercent = a.getInt(0, revealPercent).coerceIn(1, 100)
                }
            } catch (e: Resources.NotFoundException) {
                // Keep the default.
            } catch (e: UnsupportedOperationException) {
                // Keep the default.
            } finally {
                a.recycle()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layer?.recycle()
        layer = null
        layerCanvas = null
        if (revealed || w <= 0 || h <= 0) return
        // A new size starts a fresh layer.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        scratchDrawable.setBounds(0, 0, w, h)
        scratchDrawable.draw(canvas)
        layer = bitmap
        layerCanvas = canvas
        columns = minOf(GRID, w)
        rows = minOf(GRID, h)
        scratched = BooleanArray(columns * rows)
        scratchedCells = 0
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!revealed) layer?.let { canvas.drawBitmap(it, 0f, 0f, bitmapPaint) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        (scratchEnabled && !revealed && layer != null) || super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!scratchEnabled || revealed || layer == null) return super.onTouchEvent(event)
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                if (!started) {
                    started = true
                    listener?.onScratchStarted()
                }
                path.reset()
                path.moveTo(x, y)
                // A tap erases a dot.
                path.lineTo(x + 0.1f, y)
                markSegment(x, y, x, y)
                lastX = x
                lastY = y
                eraseAlongPath()
            }
            MotionEvent.ACTION_MOVE -> {
                for (h in 0 until event.historySize) lineTo(event.getHistoricalX(h), event.getHistoricalY(h))
                lineTo(x, y)
                eraseAlongPath()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                path.reset()
            }
        }
        return true
    }

    private fun lineTo(x: Float, y: Float) {
        path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f)
        markSegment(lastX, lastY, x, y)
        lastX = x
        lastY = y
    }

    /** Marks the grid cells whose centres lie within the brush radius of the segment. */
    private fun markSegment(x0: Float, y0: Float, x1: Float, y1: Float) {
        if (columns == 0 || rows == 0) return
        val cellW = width.toFloat() / columns
        val cellH = height.toFloat() / rows
        val radius = brushWidth / 2f
        val length = Math.hypot((x1 - x0).toDouble(), (y1 - y0).toDouble()).toFloat()
        val steps = maxOf(1, Math.ceil((length / maxOf(1f, radius / 2f)).toDouble()).toInt())
        for (step in 0..steps) {
            val px = x0 + (x1 - x0) * step / steps
            val py = y0 + (y1 - y0) * step / steps
            val c0 = ((px - radius) / cellW).toInt().coerceIn(0, columns - 1)
            val c1 = ((px + radius) / cellW).toInt().coerceIn(0, columns - 1)
            val r0 = ((py - radius) / cellH).toInt().coerceIn(0, rows - 1)
            val r1 = ((py + radius) / cellH).toInt().coerceIn(0, rows - 1)
            for (r in r0..r1) {
                for (c in c0..c1) {
                    val index = r * columns + c
                    if (scratched[index]) continue
                    val dx = (c + 0.5f) * cellW - px
                    val dy = (r + 0.5f) * cellH - py
                    if (dx * dx + dy * dy <= radius * radius) {
                        scratched[index] = true
                        scratchedCells++
                    }
                }
            }
        }
    }

    private fun eraseAlongPath() {
        layerCanvas?.drawPath(path, eraser)
        invalidate()
        val percent = scratchedPercent()
        if (percent > lastReportedPercent) {
            lastReportedPercent = percent
            listener?.onScratchProgress(this, percent)
        }
        if (percent >= revealPercent) reveal()
    }

    /** Share of the layer's grid cells the brush has covered. */
    private fun scratchedPercent(): Int =
        if (scratched.isEmpty()) 100 else scratchedCells * 100 / scratched.size

    private fun reveal() {
        if (revealed) return
        revealed = true
        parent?.requestDisallowInterceptTouchEvent(false)
        layer?.recycle()
        layer = null
        layerCanvas = null
        invalidate()
        listener?.onScratchComplete()
    }

    private companion object {
        /** At most GRID x GRID cells are used to measure the scratched share. */
        const val GRID = 50
    }
}
