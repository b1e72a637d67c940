/*
 * Binds one news card. Glide loads the news image into the top image view, and the name and a
 * localized publication date fill two text views. Taps anywhere on the card go to the supplied
 * listener. bind sets that listener and unbind clears it, so a recycled view never fires a handler
 * from an earlier item.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import java.text.SimpleDateFormat
import java.util.Locale
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.News
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.layout_news_model)
abstract class NewsCatalogModel : EpoxyModelWithHolder<NewsCatalogModel.Holder>() {
    @EpoxyAttribute
    lateinit var news: News

    @EpoxyAttribute
    lateinit var onNewsClick: View.OnClickListener

    override fun bind(holder: Holder) {
        Glide.with(holder.newsImage)
            .load(news.image)
            .transform(
                CenterCrop(),
                (16 * holder.newsImage.context.resources.displayMetrics.density).let {
                    GranularRoundedCorners(it, it, 0F, 0F)
                }
            )
            .into(holder.newsImage)
        holder.text.text = news.name
        holder.newsDate.run {
            // Formats the date as day number, full month name and four-digit year in the device
            // locale, then lowercases the whole string in that same locale.
            text =
                SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(news.publishedAt).lowercase(Locale.getDefault())
        }
        holder.rootView.setOnClickListener(onNewsClick)
    }

    override fun unbind(holder: Holder) {
        holder.rootView.setOnClickListener(null)
    }

    class Holder : KotlinEpoxyHolder() {
        lateinit var rootView: View
        val newsImage by bind<ImageView>(R.id.iv_news_image)
        val text by bind<TextView>(R.id.tv_description)
        val newsDate by bind<TextView>(R.id.tv_news_date)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            rootView = itemView
        }
    }
}
