/*
 * Fills a carousel with cart recommendations: every bind rebuilds its models as five
 * recommendation products with ids "recommendation" 1 to 5, so the ids stay the same across
 * rebinds.
 */
package pro.maximus.synergy.ui.epoxy_models

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder
import pro.maximus.synergy.ui.view.WithoutSnapCarousel

@EpoxyModelClass
abstract class CartRecommendationModel : EpoxyModelWithHolder<CartRecommendationModel.Holder>() {

    override fun bind(holder: Holder) {
        holder.carousel.withModels {
            for (i in 1..5) {
                cartRecommendationProduct {
                    id("recommendation", i.toLong())
                }
            }
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val carousel by bind<WithoutSnapCarousel>(R.id.epoxy_recommendation_carousel)
    }
}
