/*
 * Shows one past order as a list row. bind fills a nested carousel with one orderHistoryItem model
 * per product, writes the order number and sum through formatted string resources, and sets the
 * row click listener, which unbind removes. Holder finds its views by id and keeps the whole item
 * view as the click target.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.OrderProduct
import pro.maximus.synergy.ui.KotlinEpoxyHolder
import pro.maximus.synergy.ui.view.WithoutSnapCarousel

@EpoxyModelClass
abstract class OrderHistoryModel : EpoxyModelWithHolder<OrderHistoryModel.Holder>() {

    @EpoxyAttribute
    var orderId = -1

    @EpoxyAttribute
    var summ = -1

    @EpoxyAttribute
    var status = -1

    @EpoxyAttribute
    lateinit var orderItems: List<OrderProduct>

    @EpoxyAttribute
    lateinit var onOrderClick: View.OnClickListener

    override fun bind(holder: Holder) {
        holder.epoxyOrderItems.withModels {
            orderItems.forEach { orderItem ->
                orderHistoryItem {
                    // The id joins the text "orderId" plus this order's id with the product id.
                    // For example, order 12 and product 5 give ("orderId 12", 5). It stays
                    // distinct only while each product id appears once in the order.
                    id("orderId $orderId", orderItem.id.toLong())
                    item(orderItem)
                }
            }
        }
        // orderId and summ default to -1, so a model built without them shows -1 in both texts.
        holder.orderNo.text = holder.orderNo.context.getString(R.string.order_no_holder, orderId)
        holder.orderSumm.text = holder.orderSumm.context.getString(R.string.price_holder, summ)
        holder.rootView.setOnClickListener(onOrderClick)
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Clearing the listener keeps a recycled row from firing this model's callback after
        // another model takes the view.
        holder.rootView.setOnClickListener(null)
    }

    class Holder : KotlinEpoxyHolder() {

        val orderNo: TextView by bind(R.id.tv_order_id)
        val orderDate: TextView by bind(R.id.tv_order_date)
        val orderSumm: TextView by bind(R.id.tv_summ)
        val orderStatus: TextView by bind(R.id.tv_order_status)
        val epoxyOrderItems: WithoutSnapCarousel by bind(R.id.epoxy_order_items)
        val repeatOrder: MaterialButton by bind(R.id.btn_repeat_order)

        lateinit var rootView: View

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            // rootView is set only here, so bind depends on bindView having run first for this
            // holder.
            rootView = itemView
        }
    }
}
