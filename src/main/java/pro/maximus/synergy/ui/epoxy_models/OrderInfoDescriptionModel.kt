/*
 * Shows the detail block of one order. bind copies the order's status, date, phone, address and
 * payment type into text views. It tints the status badge with the status colour, shows the promo
 * and bonus rows only when they are nonzero, and formats every price through one price string
 * resource. It also switches the delivery rows between the pickup and delivery layouts.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.Order
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass
abstract class OrderInfoDescriptionModel : EpoxyModelWithHolder<OrderInfoDescriptionModel.Holder>() {

    @EpoxyAttribute
    lateinit var order: Order

    override fun bind(holder: Holder) {
        val context = holder.status.context

        with(holder) {
            // The status supplies both the string resource id for its label and a colour value,
            // which is wrapped into a single-colour tint.
            status.text = status.context.getString(order.status.stringId)
            status.backgroundTintList = ColorStateList.valueOf(order.status.color)
            orderDate.text = order.createdAt
            phone.text = order.phone
            address.text = order.address
            paymentType.text = order.payTypeStr

            // A ConstraintLayout Group sets the visibility of all views it references at once.
            // Each branch sets it explicitly, so a recycled view never keeps the previous order's
            // state.
            if (order.promoDiscount != 0) {
                promoGroup.visibility = View.VISIBLE
                // The discount is negated so it reads as a deduction. For example, promoDiscount
                // 150 is formatted as -150.
                promoDiscount.text = context.getString(R.string.price_holder, -order.promoDiscount)
            } else {
                promoGroup.visibility = View.GONE
            }

            if (order.bonusDiscount != 0) {
                bonusesGroup.visibility = View.VISIBLE
                bonusDiscount.text = context.getString(R.string.price_holder, -order.bonusDiscount)
            } else {
                bonusesGroup.visibility = View.GONE
            }

            orderPrice.text = context.getString(R.string.price_holder, order.orderPrice)
            totalPrice.text = context.getString(R.string.price_holder, order.totalPrice)
            deliveryPrice.text = context.getString(R.string.price_holder, order.deliveryPrice)

            // The match is an exact, case-sensitive string comparison. Any other deliveryType
            // value takes the delivery branch.
            if (order.deliveryType == "pickup") {
                holder.tvDeliveryPriceHolder.visibility = View.GONE
                holder.deliveryPrice.visibility = View.GONE
                // For pickup, the delivery-price label and value are hidden, and the address
                // heading switches to the pickup wording. The else branch restores both.
                holder.tvDeliveryAddressHolder.text = holder.tvDeliveryAddressHolder.context.getString(R.string.pickup_address)
            } else {
                holder.tvDeliveryPriceHolder.visibility = View.VISIBLE
                holder.deliveryPrice.visibility = View.VISIBLE
                holder.tvDeliveryAddressHolder.text = holder.tvDeliveryAddressHolder.context.getString(R.string.delivery_address_hint)
            }
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val status: TextView by bind(R.id.tv_status)
        val orderDate: TextView by bind(R.id.tv_order_date)
        val phone: TextView by bind(R.id.tv_phone)
        val address: TextView by bind(R.id.tv_order_address)
        val paymentType: TextView by bind(R.id.tv_payment_type)
        val promoGroup: Group by bind(R.id.promo_group)
        val promoDiscount: TextView by bind(R.id.tv_promo_discount)
        val orderPrice: TextView by bind(R.id.tv_order_sum)
        val deliveryPrice: TextView by bind(R.id.tv_delivery_price)
        val bonusDiscount: TextView by bind(R.id.tv_bonus_price)
        val totalPrice: TextView by bind(R.id.tv_order_total)
        val bonusesGroup: Group by bind(R.id.bonuses_group)
        val tvDeliveryPriceHolder: TextView by bind(R.id.tv_delivery_price_holder)
        val tvDeliveryAddressHolder: TextView by bind(R.id.tv_order_address_holder)
    }
}
