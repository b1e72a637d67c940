/*
 * Epoxy model for a section header with a title taken from a string resource. When the price is
 * positive, it also shows the total price of the additions, formatted through
 * total_additional_price_holder.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

/**
 * Модель для отображения заголовка раздела с суммарной ценой добавок
 */
abstract class AdditionalPriceModel : EpoxyModelWithHolder<AdditionalPriceModel.Holder>() {

    @EpoxyAttribute
    var price: Int = -1

    /**
     * This holds a string resource id, not text. The default -1 is not a valid id, so a real id
     * must be set before bind calls getString.
     */
    @EpoxyAttribute
    var name: Int = -1

    override fun bind(holder: Holder) {
        // Zero, negative or unset (-1) prices hide the view. A price of 150 is formatted into the
        // holder string and shown.
        if (price <= 0) {
            holder.price.visibility = View.GONE
        } else {
            holder.price.text = holder.price.context
                .getString(R.string.total_additional_price_holder, price)
            holder.price.visibility = View.VISIBLE
        }

        holder.name.text = holder.name.context.getString(name)
    }

    class Holder : KotlinEpoxyHolder() {
        val price by bind<TextView>(R.id.tv_additional_price)
        val name by bind<TextView>(R.id.tv_section_name)

        lateinit var rootView: View

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            rootView = itemView
        }
    }
}
