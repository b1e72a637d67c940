/*
 * Binds one product thumbnail inside an order. Glide loads the product image and shows a
 * placeholder drawable until it arrives. A counter badge appears only for quantities above one.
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
import pro.maximus.synergy.data.models.response.OrderProduct
import pro.maximus.synergy.ui.KotlinEpoxyHolder
import splitties.resources.drawable

@EpoxyModelClass(layout = R.layout.layout_order_history_item)
abstract class OrderHistoryItemModel : EpoxyModelWithHolder<OrderHistoryItemModel.Holder>() {
    @EpoxyAttribute
    lateinit var item: OrderProduct

    override fun bind(holder: Holder) {
        Glide.with(holder.image)
            .load(item.image)
            .placeholder(
                holder.image.context.drawable(R.drawable.product_image_placeholder)
            )
            .into(holder.image)
        // Example: an orderQtt of 3 shows the badge with "3", while 1 or less hides it. The else
        // branch is needed because a recycled holder may still show a badge from an earlier item.
        if (item.orderQtt > 1) {
            holder.count.run {
                visibility = View.VISIBLE
                text = item.orderQtt.toString()
            }
        } else {
            holder.count.visibility = View.GONE
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val image by bind<ImageView>(R.id.iv_item_image)
        val count by bind<TextView>(R.id.tv_counter)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Set once per holder, so the image is clipped to the view's outline, which by default
            // comes from its background drawable.
            image.clipToOutline = true
        }
    }
}
