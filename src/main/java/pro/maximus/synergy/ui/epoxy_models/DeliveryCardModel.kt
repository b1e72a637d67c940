/*
 * An Epoxy model for a delivery zone card. bind fills the zone name, delivery time and three
 * prices from a DeliveryLocation. It then tints the zone-name label with the zone's color. Each
 * price is formatted with the same price_holder string.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.DeliveryLocation
import pro.maximus.synergy.ui.KotlinEpoxyHolder

abstract class DeliveryCardModel : EpoxyModelWithHolder<DeliveryCardModel.Holder>() {
    lateinit var zone: DeliveryLocation

    override fun bind(holder: Holder) {
        holder.zoneName.text = zone.name
        // A null deliveryTime is shown as empty text.
        holder.deliveryTime.text = zone.deliveryTime.orEmpty()
        holder.deliveryPrice.text =
            holder.deliveryPrice.context.getString(R.string.price_holder, zone.deliveryPrice)
        holder.freeDelivery.text =
            holder.freeDelivery.context.getString(R.string.price_holder, zone.priceForFreeDelivery)
        holder.minOrderPrice.text =
            holder.minOrderPrice.context.getString(R.string.price_holder, zone.minPrice)
        // Color.parseColor throws IllegalArgumentException if zone.color is not a parsable color
        // string such as #RRGGBB.
        holder.zoneName.backgroundTintList = ColorStateList.valueOf(Color.parseColor(zone.color))
    }

    class Holder : KotlinEpoxyHolder() {
        /**
         * Assigned the item view in bindView.
         */
        lateinit var rootView: View
        val zoneName by bind<TextView>(R.id.tv_zone_name)
        val deliveryTime by bind<TextView>(R.id.tv_delivery_time)
        val deliveryPrice by bind<TextView>(R.id.tv_delivery_price)
        val freeDelivery by bind<TextView>(R.id.tv_free_delivery)
        val minOrderPrice by bind<TextView>(R.id.tv_min_order)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            this.rootView = itemView
        }
    }
}
