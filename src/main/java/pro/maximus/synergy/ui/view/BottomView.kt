/*
 * Implements a bottom navigation bar of four icon items plus a cart button, all inflated from one
 * layout, with selection tracking and badge counts. While the view is attached, taps reach
 * onClick. Nav items go through select(), which fires the select or reselect callback, records the
 * id and updates each item's selected state. The selected id is kept in lastSelectedItemId and
 * survives recreation through SavedState, whose restore replays select(). The constructors select
 * home before any callback can be assigned.
 */
package pro.maximus.synergy.ui.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import pro.maximus.synergy.R

class BottomView : ConstraintLayout, View.OnClickListener {

    /**
     * Chooses which badge setBadgeCount updates.
     */
    enum class BadgeFor {
        HOME,
        FAVOURITES,
        CART,
        NEWS,
        PROFILE
    }

    lateinit var navHome: BottomViewItem
    lateinit var navFavourites: BottomViewItem
    lateinit var cartBadge: TextView
    lateinit var cartButton: MaterialButton
    lateinit var navNews: BottomViewItem
    lateinit var navProfile: BottomViewItem
    /**
     * Called with the item id when select() receives an id different from lastSelectedItemId.
     */
    var onSelectListener: ((itemId: Int) -> Unit)? = null
    /**
     * Called instead of onSelectListener when the id passed to select() equals lastSelectedItemId.
     */
    var onReselectListener: ((itemId: Int) -> Unit)? = null
    var onButtonClick: (() -> Unit)? = null
    /**
     * Id last passed to select(). It is -1 until the first call, and each new id is compared with
     * it to pick the callback.
     */
    var lastSelectedItemId: Int = -1

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_view, this, true)
        navHome = findViewById(R.id.nav_home)
        navFavourites = findViewById(R.id.nav_favorite)
        navNews = findViewById(R.id.nav_news)
        navProfile = findViewById(R.id.nav_profile)
        cartBadge = findViewById(R.id.badge_cart)
        cartButton = findViewById(R.id.btn_cart)
        // Home starts selected, but onSelectListener is still null here, so no callback fires for
        // this first selection.
        select(navHome.id)
        initAttr()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_view, this, true)
        navHome = findViewById(R.id.nav_home)
        navFavourites = findViewById(R.id.nav_favorite)
        navNews = findViewById(R.id.nav_news)
        navProfile = findViewById(R.id.nav_profile)
        cartBadge = findViewById(R.id.badge_cart)
        cartButton = findViewById(R.id.btn_cart)
        select(navHome.id)
        initAttr(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_view, this, true)
        navHome = findViewById(R.id.nav_home)
        navFavourites = findViewById(R.id.nav_favorite)
        navNews = findViewById(R.id.nav_news)
        navProfile = findViewById(R.id.nav_profile)
        cartBadge = findViewById(R.id.badge_cart)
        cartButton = findViewById(R.id.btn_cart)
        select(navHome.id)
    }

    fun initAttr(
            attrs: AttributeSet? = null
    ) {

    }

    /**
     * Registers this view as the single handler for all five tappable children, and onClick tells
     * them apart by id.
     */
    private fun initClickListeners() {
        navHome.setOnClickListener(this)
        navFavourites.setOnClickListener(this)
        navNews.setOnClickListener(this)
        navProfile.setOnClickListener(this)
        cartButton.setOnClickListener(this)
    }

    /**
     * Listeners are attached here and cleared on detach, so a view that is attached again
     * registers them again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initClickListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        navHome.setOnClickListener(null)
        navFavourites.setOnClickListener(null)
        navNews.setOnClickListener(null)
        navProfile.setOnClickListener(null)
        cartButton.setOnClickListener(null)
    }

    /**
     * The cart button triggers onButtonClick, the four nav items go through select(), and any
     * other id is ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            cartButton.id -> onButtonClick?.invoke()
            navHome.id, navFavourites.id, navNews.id, navProfile.id -> { select(v.id) }
        }
    }

    /**
     * For CART, the badge shows only when count is above zero, but its text is set either way: 3
     * shows "3" and 0 hides it. NEWS, HOME and PROFILE hand the count to that item's own setBadge.
     */
    fun setBadgeCount(count: Int, badgeFor: BadgeFor) {
        when (badgeFor) {
            BadgeFor.CART -> {
                cartBadge.visibility = if (count > 0) VISIBLE else GONE
                cartBadge.text = count.toString()
            }
            BadgeFor.NEWS -> {
                navNews.setBadge(count)
            }
            BadgeFor.HOME -> {
                navHome.setBadge(count)
            }
            BadgeFor.PROFILE -> {
                navProfile.setBadge(count)
            }
            else -> {}
        }
    }

    /**
     * The callbacks run before the stored id is updated. Tapping home twice fires onSelectListener
     * the first time and onReselectListener the second.
     */
    fun select(itemId: Int) {
        if (itemId == lastSelectedItemId) {
            onReselectListener?.invoke(itemId)
        }
        else {
            onSelectListener?.invoke(itemId)
        }
        lastSelectedItemId = itemId
        // return@forEach leaves the lambda only for the current item, like continue, so the match
        // is selected and every other item is deselected.
        listOf(navHome, navFavourites, navNews, navProfile).forEach {
            if (it.id == itemId) {
                it.select()
                return@forEach
            }
            it.deselect()
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()).also {
            it.lastSelectedId = lastSelectedItemId
        }
    }

    /**
     * lastSelectedItemId is set before select(), so the restored id takes the reselect branch and
     * onReselectListener fires, not onSelectListener.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is SavedState -> {
                super.onRestoreInstanceState(state.superState)
                lastSelectedItemId = state.lastSelectedId
                select(lastSelectedItemId)
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    /**
     * Carries lastSelectedId through the saved-state Parcel, after the superclass state.
     */
    class SavedState : BaseSavedState {
        var lastSelectedId = -1

        constructor(superState: Parcelable?) : super(superState)
        /**
         * Reads the int at the same position where writeToParcel writes it, right after the
         * superclass data.
         */
        constructor(source: Parcel) : super(source) {
            lastSelectedId = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(lastSelectedId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = object : Parcelable.Creator<SavedState?> {
                override fun createFromParcel(source: Parcel): SavedState? {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
