package pro.maximus.synergy.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children

/**
 * A row of BaseCustomRadioButtons of which at most one is selected. A click selects that button,
 * deselects the others and reports the button's index among the children.
 */
class PaymentRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * -1 until the user picks a button.
     */
    var selectedPosition: Int = -1
        private set

    private var selectListener: ((pos: Int) -> Unit)? = null

    fun setSelectListener(listener: (pos: Int) -> Unit) {
        selectListener = listener
    }

    /**
     * Buttons start deselected, so all of them look alike until one is picked.
     */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is BaseCustomRadioButton) {
            child.deselect()
            child.setOnClickListener { select(indexOfChild(it)) }
        }
    }

    private fun select(position: Int) {
        selectedPosition = position
        children.forEachIndexed { index, view ->
            if (view is BaseCustomRadioButton) {
                if (index == position) view.select() else view.deselect()
            }
        }
        selectListener?.invoke(position)
    }
}
