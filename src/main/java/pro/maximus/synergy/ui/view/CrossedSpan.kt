package pro.maximus.synergy.ui.view

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text (an old price) in textColor and strikes it through with a line in
 * crossColor, drawn over the text through the middle of the digits.
 */
class CrossedSpan(private val textColor: Int, private val crossColor: Int) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The span keeps the line's own font metrics, so the row height does not change.
        if (fm != null) paint.getFontMetricsInt(fm)
        return Math.round(paint.measureText(text, start, end))
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The paint is shared with the rest of the text, so its colour and stroke are restored.
        val oldColor = paint.color
        val oldStrokeWidth = paint.strokeWidth
        val width = paint.measureText(text, start, end)

        paint.color = textColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)

        // About the middle of the digits: their height is roughly 0.7 of the text size.
        val lineY = y - paint.textSize * 0.35f
        paint.color = crossColor
        paint.strokeWidth = paint.textSize / 12
        canvas.drawLine(x, lineY, x + width, lineY, paint)

        paint.color = oldColor
        paint.strokeWidth = oldStrokeWidth
    }
}
