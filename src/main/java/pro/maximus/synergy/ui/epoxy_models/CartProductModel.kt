/*
 * Binds one cart entry to a row view. bind loads the image through Glide with the left corners
 * rounded, fills in the name, description, count, weight and prices, lists any additionals, and
 * attaches the row, remove, increase and decrease listeners. unbind clears those four listeners so
 * a recycled view keeps no callbacks from an earlier entry. The Holder looks its views up by id,
 * and bindView stores the root view for bind to use. cartProduct is lateinit, so it must be set
 * before bind runs.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.paris.utils.getFont
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import androidx.constraintlayout.widget.Group
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder
import pro.maximus.synergy.ui.cart.CartViewModel
import pro.maximus.synergy.ui.view.CrossedSpan
import splitties.resources.drawable
import splitties.resources.styledColorSL

@EpoxyModelClass
abstract class CartProductModel : EpoxyModelWithHolder<CartProductModel.Holder>() {

    @EpoxyAttribute
    lateinit var cartProduct: CartViewModel.CartProduct

    @EpoxyAttribute
    var onProductClick: View.OnClickListener? = null

    @EpoxyAttribute
    var onDecreaseClick: View.OnClickListener? = null

    @EpoxyAttribute
    var onIncreaseClick: View.OnClickListener? = null

    @EpoxyAttribute
    var onRemoveClick: View.OnClickListener? = null

    override fun unbind(holder: Holder) {
        holder.removeButton.setOnClickListener(null)
        holder.increaseCount.setOnClickListener(null)
        holder.decreaseCount.setOnClickListener(null)
        holder.rootView.setOnClickListener(null)
    }

    override fun bind(holder: Holder) {

        val resources = holder.image.context.resources
        // 16dp turned into pixels; on a density of 3.0 this gives 48f.
        val cornerRadius = 16 * resources.displayMetrics.density

        with(holder) {
            // Clips the row's children to the outline of the root view.
            rootView.clipToOutline = true
            rootView.setOnClickListener(onProductClick)

            val placeholder = image.context.drawable(R.drawable.product_image_placeholder)

            // CenterCrop runs before the rounding so the corners are cut from the cropped bitmap.
            // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left
            // radii, so only the two left corners are rounded.
            Glide.with(image)
                .load(cartProduct.image)
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(cornerRadius, 0f, 0f, cornerRadius)
                )
                .placeholder(placeholder)
                .into(image)

            count.text = cartProduct.count.toString()


            if (cartProduct.additionals.isEmpty())
                showSimpleProduct(holder)
            else {
                // Additionals sharing a name are merged and their counts summed, matching the
                // price below, which sums every entry.
                val additionals = cartProduct.additionals

                // One line per additional name: "<name> x<count>"
                val countedAdditionals = additionals.groupBy { it.name }.map {
                        // For example, entries ("Cheese", count 1) and ("Cheese", count 2) become
                        // the single line "Cheese x3".
                        additional -> "${additional.key} x${additional.value.sumBy { it.count }}"

                }

                showWithAdditionals(holder, countedAdditionals)
            }

            removeButton.setOnClickListener(onRemoveClick)

            increaseCount.setOnClickListener(onIncreaseClick)

            // Both branches set the listener and the tint because the view may be reused from a
            // row with a different count. At a count of 1 the decrease button does nothing and is
            // shown with the disabled tint.
            if (cartProduct.count == 1) {
                decreaseCount.setOnClickListener(null)
                decreaseCount.backgroundTintList =
                    decreaseCount.context.styledColorSL(R.attr.product_cart_button_disabled)
            }
            else {
                decreaseCount.setOnClickListener(onDecreaseClick)
                decreaseCount.backgroundTintList =
                    decreaseCount.context.styledColorSL(R.attr.product_cart_button_color)
            }


            // The old price appears only when it is nonzero and there are no additionals, because
            // the price below then adds additional costs that the old price leaves out.
            if (cartProduct.oldPrice != 0 && cartProduct.additionals.isEmpty()) {
                holder.oldPrice.visibility = View.VISIBLE
                holder.oldPrice.text =
                    crossText(oldPrice.context.getString(R.string.price_holder, cartProduct.oldPrice), oldPrice.context)
            } else oldPrice.visibility = View.GONE

            productName.text = cartProduct.name

            description.text = cartProduct.description

            // Base price plus price times count for each additional; for example 300 + (50 × 2) +
            // (30 × 1) = 430. The base price is not multiplied by cartProduct.count.
            price.text =
                price.context.getString(R.string.price_holder, cartProduct.price + cartProduct.additionals.sumBy { it.price * it.count })

            weight.text = weight.context.getString(
                R.string.weight_with_measure_string_holder,
                cartProduct.weight,
                cartProduct.measure
            )
        }
    }


    /**
     * Covers the whole string with one CrossedSpan, using the warm_grey text colour and the
     * red_pink cross colour resolved against the context's theme.
     */
    private fun crossText(text: String, context: Context): SpannableString {
        val textColor =
            ResourcesCompat.getColor(context.resources, R.color.warm_grey, context.theme)
        val crossColor = ResourcesCompat.getColor(context.resources, R.color.red_pink, context.theme)
        return SpannableString(text).apply {
            setSpan(
                CrossedSpan(textColor, crossColor),
                0,
                this.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }


    private fun showSimpleProduct(holder: Holder) {
        holder.additionalsGroup.visibility = View.GONE
    }


    /**
     * Old children are removed first, because the holder is reused and would otherwise keep stale
     * lines. Each string becomes a TextView with an 8dp top margin, cut down to whole pixels; on a
     * density of 2.75 that is 22px.
     */
    private fun showWithAdditionals(holder: Holder, additionals: List<String>) {
        val resources = holder.additionals.context.resources
        val topMargin = (8 * resources.displayMetrics.density).toInt()

        with(holder) {
            holder.additionals.removeAllViews()

            additionalsGroup.visibility = View.VISIBLE

            for (additional in additionals) {
                TextView(holder.additionals.context).apply {
                    includeFontPadding = false
                    typeface = image.context.getFont(R.font.sf_pro_text_regular)
                    text = additional
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply { setMargins(0, topMargin, 0, 0) }
                    holder.additionals.addView(this)
                }
            }
        }
    }


    /**
     * View fields resolve lazily by id through bind. rootView is set only in bindView, which must
     * run before CartProductModel.bind reads it.
     */
    class Holder : KotlinEpoxyHolder() {
        val image by bind<ShapeableImageView>(R.id.iv_product)

        val additionalsGroup by bind<Group>(R.id.group_additionals)
        val additionals by bind<LinearLayout>(R.id.ll_additionals_list)

        val count by bind<TextView>(R.id.tv_product_count)

        val removeButton by bind<MaterialButton>(R.id.btn_remove_product)

        val increaseCount by bind<MaterialButton>(R.id.btn_increase_count)
        val decreaseCount by bind<MaterialButton>(R.id.btn_decrease_count)

        val description by bind<TextView>(R.id.tv_short_description)

        val productName by bind<TextView>(R.id.tv_title)

        val price by bind<TextView>(R.id.tv_price)

        val weight by bind<TextView>(R.id.tv_weight)

        lateinit var rootView: View

        val oldPrice by bind<TextView>(R.id.tv_one_piece_old_price)

        /**
         * super runs first so the delegated views can be resolved. Then itemView is kept as the
         * target of the row click listener and the outline clipping.
         */
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            rootView = itemView
        }
    }
}
