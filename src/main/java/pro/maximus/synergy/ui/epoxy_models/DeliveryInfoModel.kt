/*
 * An Epoxy model for a delivery info block. It copies three preformatted strings into their
 * TextViews and shows the free-delivery note only when freeDelivery is true. All three lateinit
 * strings must be set before bind.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

abstract class DeliveryInfoModel : EpoxyModelWithHolder<DeliveryInfoModel.Holder>() {
    var freeDelivery = false
    lateinit var deliveryTime: String
    lateinit var deliveryPrice: String
    lateinit var minimalOrderSum: String

    override fun bind(holder: Holder) {
        // Setting isVisible to false sets visibility to GONE, so the hidden note takes no layout
        // space.
        holder.freeDeliveryInfoText.isVisible = freeDelivery
        holder.deliveryTime.text = deliveryTime
        holder.minimalOrderSum.text = minimalOrderSum
        holder.deliveryPrice.text = deliveryPrice
    }

    class Holder : KotlinEpoxyHolder() {
        val freeDeliveryInfoText by bind<TextView>(R.id.tv_free_delivery)
        val deliveryTime by bind<TextView>(R.id.tv_time_holder)
        val minimalOrderSum by bind<TextView>(R.id.tv_price_holder)
        val deliveryPrice by bind<TextView>(R.id.tv_location_holder)
    }

}
