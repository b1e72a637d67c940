/*
 * Epoxy row that shows one ingredients string; bind copies the attribute into the holder's single
 * TextView every time the row is bound.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.layout_product_ingredients)
abstract class ProductIngredientsModel : EpoxyModelWithHolder<ProductIngredientsModel.Holder>() {

    @EpoxyAttribute
    lateinit var ingredients: String

    override fun bind(holder: Holder) {
        // The text is replaced on each bind, so a recycled row shows only the current ingredients.
        holder.ingredients.text = ingredients
    }

    class Holder : KotlinEpoxyHolder() {
        val ingredients by bind<TextView>(R.id.tv_ingredients )
    }

}
