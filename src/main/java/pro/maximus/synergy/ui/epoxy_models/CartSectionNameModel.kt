/*
 * Epoxy model for a cart section header. Its text comes from the name string resource, or, while
 * name stays -1, from the minimal order sum message formatted with minimalAmount, which defaults
 * to 250.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass
abstract class CartSectionNameModel : EpoxyModelWithHolder<CartSectionNameModel.Holder>() {

    /**
     * -1 means no resource; any other value is passed to getString as a string resource id.
     */
    @EpoxyAttribute
    var name: Int = -1

    @EpoxyAttribute
    var minimalAmount: Int = 250

    override fun bind(holder: Holder) {
        // Without a name resource the section shows the minimal order sum
        if (name == -1) {
            holder.sectionName.text = holder.sectionName.context.getString(R.string.cart_minimal_order_sum, minimalAmount)
        } else holder.sectionName.text = holder.sectionName.context.getString(name)
    }


    class Holder : KotlinEpoxyHolder() {
        val sectionName by bind<TextView>(R.id.tv_cart_section_name)
    }
}
