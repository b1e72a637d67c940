/*
 * Provides one bottom-bar item: an icon button plus a count badge, inflated from a layout, with
 * the icon taken from XML attributes. BottomView drives it through select(), deselect() and
 * setBadge().
 */
package pro.maximus.synergy.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import pro.maximus.synergy.R

class BottomViewItem : FrameLayout {

    lateinit var icon: ImageButton
    lateinit var badge: TextView

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_bottom_view_item, this)
        icon = findViewById(R.id.iv_icon)
        badge = findViewById(R.id.badge)
        initAttr()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.layout_bottom_view_item, this)
        icon = findViewById(R.id.iv_icon)
        badge = findViewById(R.id.badge)
        initAttr(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_bottom_view_item, this)
        icon = findViewById(R.id.iv_icon)
        badge = findViewById(R.id.badge)
        initAttr(attrs)
    }

    /**
     * Without attrs, as in the one-argument constructor, index 0 is unset and getDrawable returns
     * null, so the item has no icon. recycle() releases the typed array once it has been read.
     */
    private fun initAttr(
            attrs: AttributeSet? = null
    ) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.BottomItemView, 0, 0).apply {
            // first attribute of BottomItemView is the icon drawable
            val iconDrawable = getDrawable(0)
            icon.setImageDrawable(iconDrawable)
            recycle()
        }
    }

    /**
     * Sets the icon's selected state, which a state-list drawable can use to show the active look.
     */
    fun select() {
        icon.isSelected = true
    }

    fun deselect() {
        icon.isSelected = false
    }

    /**
     * Zero or a negative count hides the badge but keeps its old text. A count of 5 shows "5".
     */
    fun setBadge(count: Int) {
        if (count > 0) {
            badge.visibility = View.VISIBLE
            badge.text = count.toString()
        }
        else {
            badge.visibility = View.GONE
        }
    }
}
