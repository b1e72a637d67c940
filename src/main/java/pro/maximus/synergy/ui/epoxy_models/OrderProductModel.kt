/*
 * Binds one ordered product into a row: an image with rounded left corners, a name, a list of
 * components, a price and an optional weight. The holder keeps the inflated root view when Epoxy
 * attaches it, so bind can clip the row to its background outline. The price string changes when
 * the quantity is above one. The weight line is hidden when there is no weight.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.OrderProduct
import pro.maximus.synergy.ui.KotlinEpoxyHolder

import splitties.resources.drawable

@EpoxyModelClass(layout = R.layout.layout_order_product_model)
abstract class OrderProductModel : EpoxyModelWithHolder<OrderProductModel.Holder>() {

    @EpoxyAttribute
    lateinit var product: OrderProduct

    override fun bind(holder: Holder) {
        // Clips the row's content to the outline of its background, so the image does not spill
        // past the rounded shape.
        holder.rootView.clipToOutline = true
        // A 16 dp corner radius in pixels, for example 32 px at density 2.0.
        val radius = 16 * holder.image.context.resources.displayMetrics.density
        val placeholderDrawable = holder.image.context.drawable(R.drawable.product_image_placeholder)

        Glide.with(holder.image)
            .load(product.image)
            .transform(GranularRoundedCorners(radius, 0f, 0f, radius))
            .placeholder(placeholderDrawable)
            .into(holder.image)
        holder.name.text = product.name

        holder.description.text = product.components

        // A quantity of one or less uses the plain price string. A quantity of 3 formats both the
        // price and the count 3.
        holder.price.text = if (product.orderQtt > 1) {
            holder.price.context.getString(R.string.price_holder_with_count, product.orderGoodsPrice, product.orderQtt)
        } else {
            holder.price.context.getString(R.string.price_holder, product.orderGoodsPrice)
        }

        // Visibility is set in both branches because a recycled holder keeps whatever state its
        // previous product left.
        if (product.weight.isEmpty()) {
            holder.weight.isVisible = false
        } else {
            holder.weight.isVisible = true
            holder.weight.text = holder.weight.context.getString(R.string.weight_holder, product.weight)
        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
    }

    class Holder : KotlinEpoxyHolder() {
        val image by bind<ImageView>(R.id.iv_product)
        val name by bind<TextView>(R.id.tv_title)
        val description by bind<TextView>(R.id.tv_short_description)
        val price by bind<TextView>(R.id.tv_price)
        val weight by bind<TextView>(R.id.tv_weight)
        lateinit var rootView: View

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Runs when Epoxy attaches the view, before bind reads rootView.
            rootView = itemView
        }
    }
}
