/*
 * Binds one order-history row from an Order. The id and total price are passed through format
 * string resources, the creation date is shown as given, and the status sets both the label text
 * and its background tint. The click listener is set on bind and removed on unbind, so recycled
 * rows never keep an earlier order's handler.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.Order
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.layout_order_history_info_item)
abstract class OrderHistoryInfoModel : EpoxyModelWithHolder<OrderHistoryInfoModel.Holder>() {
    @EpoxyAttribute
    lateinit var order: Order

    @EpoxyAttribute
    lateinit var onOrderClick: View.OnClickListener

    override fun bind(holder: Holder) {
        order.run {
            holder.orderNo.text = holder.orderNo.context.getString(R.string.order_no_holder, id)
            holder.orderSumm.text = holder.orderSumm.context.getString(R.string.price_holder, totalPrice)
            holder.orderDate.text = createdAt
            holder.orderStatus.run {
                text = context.getString(status.stringId)
                // ColorStateList.valueOf takes a color value, so status.color is used directly as
                // ARGB here, not as a resource id.
                backgroundTintList = ColorStateList.valueOf(status.color)
            }
        }
        holder.rootView.setOnClickListener(onOrderClick)
    }

    override fun unbind(holder: Holder) {
        holder.rootView.setOnClickListener(null)
    }

    class Holder : KotlinEpoxyHolder() {
        lateinit var rootView: View
        val orderNo by bind<TextView>(R.id.tv_order_id)
        val orderDate by bind<TextView>(R.id.tv_order_date)
        val orderSumm by bind<TextView>(R.id.tv_summ)
        val orderStatus by bind<TextView>(R.id.tv_order_status)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            rootView = itemView
        }
    }
}
