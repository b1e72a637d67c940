/*
 * Renders a news header row with call and voice-order buttons, a nested carousel and a voice
 * tutorial text. On bind the two button listeners are attached and the carousel is rebuilt with
 * one carouselNews model per entry in news, in list order. A tap on a carousel item is forwarded
 * to onActionClick with that item's news type. The tutorial text is shown or hidden from
 * showVoiceHelper, and unbind cancels any animator and detaches both button listeners.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder
import pro.maximus.synergy.ui.category_news.CategoryNewsViewModel
import pro.maximus.synergy.ui.view.MyCarousel

@EpoxyModelClass(layout = R.layout.header_news_layout)
abstract class HeaderNewsModel : EpoxyModelWithHolder<HeaderNewsModel.Holder>() {

    @EpoxyAttribute lateinit var onCallClick: View.OnClickListener

    @EpoxyAttribute lateinit var onVoiceOrderClick: View.OnClickListener
    @EpoxyAttribute lateinit var news: List<CategoryNewsViewModel.NewsType>
    @EpoxyAttribute var showVoiceHelper: Boolean = false

    @EpoxyAttribute var onActionClick: ((CategoryNewsViewModel.NewsType) -> Unit)? = null

    var animator: ObjectAnimator? = null

    override fun bind(holder: Holder) {
        holder.voiceOrder.setOnClickListener(onVoiceOrderClick)
        holder.call.setOnClickListener(onCallClick)
        holder.carousel.withModels {
            news.forEach { item ->
                carouselNews {
                    // The string part and the numeric id are combined into one Epoxy id, so items
                    // of different types that share a numeric id stay distinct.
                    id("carousel_news_${item.simpleName}", item.id.toLong())
                    // The news type is read back from the clicked carousel model rather than
                    // captured, so the callback receives the entry that model was built from.
                    onActionClick { model, _, _, _ -> onActionClick?.invoke(model.newsType()) }
                    newsType(item)
                }
            }
        }
        if (showVoiceHelper) {
            holder.voiceTutorial.isVisible = true
        } else {
            holder.voiceTutorial.isVisible = false
            // Hiding the helper also cancels and drops any animator so it stops and is not reused
            // later.
            if (animator != null) {
                animator?.cancel()
                animator = null
            }
        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        animator?.cancel()
        // Clearing the listeners keeps a recycled holder from calling into this model's callbacks.
        holder.call.setOnClickListener(null)
        holder.voiceOrder.setOnClickListener(null)
    }

    class Holder : KotlinEpoxyHolder() {
        val voiceOrder by bind<MaterialButton>(R.id.button_voice_order)
        val call by bind<MaterialButton>(R.id.button_call)
        val carousel by bind<MyCarousel>(R.id.carousel_news)
        val voiceTutorial by bind<TextView>(R.id.tv_voice_order_text)
    }
}
