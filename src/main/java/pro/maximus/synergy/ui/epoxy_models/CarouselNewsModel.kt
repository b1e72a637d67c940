/*
 * Shows one news card in an Epoxy list: bind attaches the click listener and has Glide load the
 * image of whichever NewsType variant is set, and unbind clears the listener. Both lateinit
 * attributes must be set before bind.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder
import pro.maximus.synergy.ui.category_news.CategoryNewsViewModel.NewsType

@EpoxyModelClass(layout = R.layout.layout_news_card)
abstract class CarouselNewsModel : EpoxyModelWithHolder<CarouselNewsModel.Holder>() {

    @EpoxyAttribute lateinit var newsType: NewsType
    @EpoxyAttribute lateinit var onActionClick: View.OnClickListener

    override fun bind(holder: Holder) {
        holder.rootView.setOnClickListener(onActionClick)
        // The target cast needs the layout's root to be an ImageView, else it throws.
        Glide.with(holder.rootView)
            .load(when(val news = newsType) {
                is NewsType.PromoNews -> news.news.image
                is NewsType.SimpleNews -> news.news.image
            })
            .into((holder.rootView as ImageView))
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.rootView.setOnClickListener(null)
    }

    class Holder: KotlinEpoxyHolder() {
        lateinit var rootView: View

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            rootView = itemView
            // Clips drawing to the view outline, so the image keeps the outline's shape.
            rootView.clipToOutline = true
        }
    }
}
