/*
 * Custom view that fills a bar shape with one paint: a top edge sloping from the sides up to a
 * notch in the middle, with rounded corners into the notch and an arc across it, and solid sides
 * and bottom. Size and color come from styleable attributes read in every constructor; onDraw
 * rebuilds the shared path on each call, and onMeasure picks a height from the radius, padding and
 * angle.
 */
package pro.maximus.synergy.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import pro.maximus.synergy.R

class BottomNav : View {

    val cornerRadius = 12f
    val circlePadding = 10f
    var radius = 0f
    var circleDepth = 0f
    var bottomColor = Color.BLACK
        set(value) {
            p.color = value
            field = value
        }
    var lineAngle = 20f

    var p = Paint().apply {
        style = Paint.Style.FILL
        strokeWidth = 3f
        isAntiAlias = true
    }
    val path = Path()
    val arcRect = RectF()

    constructor(context: Context) : super(context) {
        initAttr()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttr(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttr(attrs)
    }

    // Styleable indices: 0 = color, 1 = depth, 2 = radius, 3 = angle
    fun initAttr(attrs: AttributeSet? = null) {

        // Defaults when an attribute is unset: radius 200, depth 60, color white and angle 4, the
        // sizes read as dimensions.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BottomNav,
            0, 0
        ).apply {
            radius = getDimension(2, 200f)
            circleDepth =
                getDimension(1, 60f)
            bottomColor = getColor(0, Color.WHITE)
            lineAngle = getDimension(3, 4f)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.moveTo(0f, lineAngle)
        path.lineTo(width / 2 - radius / 2 - cornerRadius - circlePadding, 0f)

        path.quadTo(
            width / 2 - radius / 2 - circlePadding, 0f,
            width / 2 - radius / 2 - circlePadding, cornerRadius
        )

        path.lineTo(
            width / 2 - radius / 2 - circlePadding, cornerRadius + circleDepth
        )

        // With width 1080 and default radius 200, depth 60 and padding 10, the oval spans x 430 to
        // 650 and y -30 to 170; arcTo starts at its leftmost point and sweeps 180 degrees
        // counterclockwise through the top to its rightmost point.
        arcRect.set(
            width / 2 - radius / 2 - circlePadding,
            -radius / 2 + circlePadding + circleDepth,
            width / 2 + radius / 2 + circlePadding,
            radius / 2 + circlePadding + circleDepth
        )

        path.arcTo(arcRect, 180f, -180f)

        path.lineTo(
            width / 2 + radius / 2 + circlePadding,
            cornerRadius
        )

        path.quadTo(
            width / 2 + radius / 2 + circlePadding,
            cornerRadius - cornerRadius,
            width / 2 + radius / 2 + circlePadding + cornerRadius,
            0f
        )

        path.lineTo(width.toFloat(), lineAngle)
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())

        // The fill style closes the path back to the start point.
        path.lineTo(0f, height / 2f + lineAngle)

        canvas.drawPath(
            path,
            p
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // With defaults this is 100 + 10 + 100 + 4 = 214, which the next line caps at 200.
        val desiredHeight = 100 + circlePadding + radius / 2 + lineAngle
        val minh = desiredHeight.toInt()


        var h = Math.min(200, minh)

        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        when (heightMode) {
            MeasureSpec.EXACTLY -> {
                h = heightSize
            }
            MeasureSpec.AT_MOST -> {
                h = Math.min(heightSize, h)
            }
            MeasureSpec.UNSPECIFIED -> {
                TODO()
            }

        }

        setMeasuredDimension(widthMeasureSpec, h)
    }
}
