/*
 * A horizontal row of two equally sized texts: a label on the left and a value on the right, with
 * 16 dp padding at the start and end. Callers set the label from a string resource with itemName.
 * They fill the value either with plain text through itemDescription or from an order status
 * through itemStatus, which also tints the value's background.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.content.Context
import android.content.res.ColorStateList
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.paris.utils.setPaddingEnd
import com.airbnb.paris.utils.setPaddingStart

import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.Order

class OrderInfoHeaderField(context: Context) : LinearLayout(context) {

    private val fieldName: TextView = TextView(
        context,
        null,
        0,
        R.style.Widget_Synergy_DescriptionText_OrderInfoLeft
    )
    private val fieldValue: TextView = TextView(
        context,
        null,
        0,
        R.style.Widget_Synergy_DescriptionText_OrderInfoRight
    )

    init {
        orientation = HORIZONTAL
        val leftLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Both children have MATCH_PARENT width and an equal 0.5 weight, so the row's width is
        // split evenly between them.
        leftLayoutParams.weight = 0.5f
        // Converts 16 dp to pixels: a density of 2.0 gives 32 px, and the fraction is truncated.
        setPaddingStart((16 * getContext().resources.displayMetrics.density).toInt())

        fieldName.layoutParams = leftLayoutParams

        val rightLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        rightLayoutParams.weight = 0.5f
        setPaddingEnd((16 * getContext().resources.displayMetrics.density).toInt())
        fieldValue.layoutParams = rightLayoutParams
        addView(fieldName)
        addView(fieldValue)
    }

    /**
     * Takes a string resource id, not ready text.
     */
    fun itemName(name: Int) {
        fieldName.text = context.getString(name)
    }

    fun itemDescription(fieldValue: String) {
        this.fieldValue.text = fieldValue
    }

    fun itemStatus(status: Order.OrderStatus?){
        // A null status returns early and leaves the current text and tint untouched.
        if (status == null) return
        this.fieldValue.text = context.getString(status.stringId)
        this.fieldValue.backgroundTintList = ColorStateList.valueOf(status.color)
    }

}
