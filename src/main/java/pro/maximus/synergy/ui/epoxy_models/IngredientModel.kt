/*
 * Binds one product component to an ingredient row: its name goes into the text view and its image
 * is loaded by Glide into the image view. The holder also keeps a reference to the row's root
 * view, captured when the view is bound.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.ProductComponent
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.layout_product_ingredient)
abstract class IngredientModel : EpoxyModelWithHolder<IngredientModel.Holder>() {

    @EpoxyAttribute
    lateinit var component: ProductComponent

    override fun bind(holder: Holder) {
        holder.name.text = component.name
        // Glide ties the request to the view's lifecycle, and loading into the same view replaces
        // any earlier request for it.
        Glide.with(holder.componentImage)
            .load(component.image)
            .into(holder.componentImage)
    }


    class Holder : KotlinEpoxyHolder() {
        lateinit var rootView: View
        val name by bind<TextView>(R.id.tv_ingredient_name)
        val componentImage by bind<ImageView>(R.id.iv_component_image)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Set after the base binding, so rootView is initialised only once bindView has run.
            rootView = itemView
        }
    }
}
