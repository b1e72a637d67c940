/*
 * Compound view that inflates a layout holding an icon and a title into this FrameLayout and fills
 * them from XML attributes. The init block fixes the order: attributes are read first so title and
 * imgResource are set, then the child views are bound, then the values are pushed into them.
 * Callers switch appearance with select and deselect, which recolor the root background and the
 * icon and text tints using theme colors resolved once at construction.
 */
package pro.maximus.synergy.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.isNightMode

class BaseCustomRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var paymentRadioButtonTitle: TextView
    lateinit var paymentRadioButtonImage: ImageView
    lateinit var root: LinearLayout

    lateinit var title: String
    var imgResource: Int

    /**
     * Resolved once from the current theme; data holds the packed color only when the attribute
     * resolves to a color value.
     */
    val deselectColor = TypedValue().let {
        context.theme.resolveAttribute(R.attr.toolbar_icon_background_color, it, true)
        it.data
    }

    val selectColor = TypedValue().let {
        context.theme.resolveAttribute(R.attr.product_cart_button_color, it, true)
        it.data
    }

    init {
        imgResource = -1
        initAttr(attrs)
        initView()
        setValues()
    }

    private fun setValues() {
        // -1 is the default from initAttr when no icon attribute is given, so the image set in the
        // layout stays in place.
        if (imgResource != -1)
            paymentRadioButtonImage.setImageResource(imgResource)
        paymentRadioButtonTitle.text = title
    }

    private fun initView() = inflate(context, R.layout.layout_payment_radiobutton, this).let {
        paymentRadioButtonImage = it.findViewById(R.id.payment_radiobutton_image)
        paymentRadioButtonTitle = it.findViewById(R.id.payment_radiobutton_title)
        root = it.findViewById(R.id.root)
    }

    // Styleable indices: 0 = icon, 1 = title
    private fun initAttr(attrs: AttributeSet?) =
        context.theme.obtainStyledAttributes(attrs, R.styleable.BaseCustomRadioButton, 0, 0).run {
            title = getString(1) ?: ""
            imgResource = getResourceId(0, -1)
        }

    fun select() {
        root.background.setTint(selectColor)
        paymentRadioButtonImage.imageTintList = ColorStateList.valueOf(Color.WHITE)
        paymentRadioButtonTitle.setTextColor(Color.WHITE)
    }

    fun deselect() {
        root.background.setTint(deselectColor)
        val color = if (context.isNightMode()) Color.WHITE else Color.BLACK
        paymentRadioButtonImage.imageTintList = ColorStateList.valueOf(color)
        paymentRadioButtonTitle.setTextColor(color)
    }

}
