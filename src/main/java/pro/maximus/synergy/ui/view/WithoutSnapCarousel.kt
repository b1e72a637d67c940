/*
 * Epoxy carousel that lays its items out in a horizontal linear list and turns off snapping.
 */
package pro.maximus.synergy.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelView

/**
 * Горизонтальная карусель без SnapHelper.
 */
@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class WithoutSnapCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    /**
     * Passing false for reverseLayout keeps the first item at the start edge.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, HORIZONTAL, false)
    }

    /**
     * A null factory leaves the base Carousel without a snap helper, so scrolling stops wherever
     * the fling ends rather than on an item.
     */
    override fun getSnapHelperFactory(): SnapHelperFactory? {
        return null
    }
}
