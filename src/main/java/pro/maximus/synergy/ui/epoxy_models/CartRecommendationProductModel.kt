/*
 * Epoxy model for one recommendation item; bind sets nothing and the holder binds no views, so the
 * layout shows as inflated.
 */
package pro.maximus.synergy.ui.epoxy_models

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass
abstract class CartRecommendationProductModel :
    EpoxyModelWithHolder<CartRecommendationProductModel.Holder>() {

    override fun bind(holder: Holder) {

    }

    class Holder : KotlinEpoxyHolder()
}
