/*
 * Shows a promo row whose ticket-count badge is hidden when the count is exactly one. Any other
 * count, including the default 0, shows the badge with a formatted string, so 3 is passed into the
 * string resource as its argument.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.layout_order_history_iphone_promo)
abstract class IphonePromoItemModel : EpoxyModelWithHolder<IphonePromoItemModel.Holder>() {
    @EpoxyAttribute var ticketsCount: Int = 0

    override fun bind(holder: Holder) {
        if (ticketsCount == 1) {
            holder.countHolder.visibility = View.GONE
        } else {
            holder.countHolder.visibility = View.VISIBLE
            holder.ticketCount.text = holder.ticketCount.context.getString(R.string.iphone_promo_count_holder, ticketsCount)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val ticketCount by bind<TextView>(R.id.tv_tickets_count)
        val countHolder by bind<FrameLayout>(R.id.fl_count_holder)
    }
}
