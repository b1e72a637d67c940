/*
 * Renders one catalog product card in an Epoxy list from the bound ProductShort and its
 * attributes: image, name, ingredients, badge, price area and favourite heart. Each bind switches
 * the card between two states chosen by count. At zero, the add-to-cart button, weight and prices
 * show; otherwise the increase and decrease buttons show with totals. Click listeners are swapped
 * along with the state so only visible controls act, and unbind clears them all. Tapping an
 * unliked heart plays a Lottie animation and reports the like when it ends or is cancelled, while
 * tapping a liked heart reports the unlike at once.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.animation.Animator
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.preload.Preloadable
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.button.MaterialButton

import pro.maximus.synergy.BottomCrop
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.Badge
import pro.maximus.synergy.data.models.response.ProductShort
import pro.maximus.synergy.ui.KotlinEpoxyHolder
import pro.maximus.synergy.ui.view.CrossedSpan

import splitties.resources.drawable

abstract class CatalogProductModel : EpoxyModelWithHolder<CatalogProductModel.Holder>() {

    @EpoxyAttribute
    var categoryId = -1

    @EpoxyAttribute
    lateinit var cartProduct: ProductShort

    @EpoxyAttribute
    lateinit var onIncreaseClick: View.OnClickListener

    @EpoxyAttribute
    lateinit var onDecreaseClick: View.OnClickListener

    @EpoxyAttribute
    lateinit var onAddToCartClick: View.OnClickListener

    @EpoxyAttribute
    lateinit var onProductClick: View.OnClickListener

    /**
     * Number of this product in the cart. Any non-zero value, negative included, selects the
     * in-cart state.
     */
    @EpoxyAttribute
    var count = 0

    /**
     * Decides which heart image is shown and what a tap on the heart reports. The tap handler only
     * reads it and never changes it.
     */
    @EpoxyAttribute
    var favourites: Boolean = false

    /**
     * Receives the product id and the new liked state.
     */
    @EpoxyAttribute
    lateinit var onLikeChanged: (Int, Boolean) -> Unit

    /**
     * Called first on every heart tap, before the liked or unliked branch runs.
     */
    @EpoxyAttribute
    lateinit var onLikeClicked: () -> Unit

    override fun bind(holder: Holder) {

        // Visibility must be set before the texts: setCountVisibility(false) shows weight and old
        // price, and setEmptyCartText then hides them when there is no weight or old price. In the
        // reverse order both would always stay visible.
        setCountVisibility(count != 0, holder)
        setCartCount(count, holder)

        setBadge(cartProduct.badge, holder.badge)

        val holderDrawable = holder.heartHolder.context.drawable(R.drawable.product_image_placeholder)
        // Images marked rotateImage get BottomCrop(300) instead of CenterCrop.
        val transformations = if (cartProduct.rotateImage)
            listOf(BottomCrop(300))
        else
            listOf(CenterCrop())

        // override(600) asks Glide for a 600 by 600 target size. The placeholder shows until
        // loading ends, including on a recycled card.
        Glide.with(holder.image.context)
                .load(cartProduct.imagePreview)
                .placeholder(holderDrawable)
                .transform(*transformations.toTypedArray())
                .override(600)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(holder.image)


        holder.productName.text = cartProduct.name
        holder.productIngredients.text = cartProduct.components

        // Resetting the heart on every bind matters because a recycled holder may still show
        // another product's heart, including the filled one set after an animation.
        setFavourite(favourites, holder)
        rebindFavouriteClick(holder)

        holder.rootView.setOnClickListener(onProductClick)
    }

    private fun rebindFavouriteClick(holder: Holder) {
        // The handler captures this model's favourites value. The shown state flips only when a
        // model with an updated value is bound.
        holder.heartHolder.setOnClickListener {
            onLikeClicked()

            // Unliking reports false at once with no animation and leaves the image alone. The
            // empty heart appears on the next bind.
            if (favourites) {
                onLikeChanged(cartProduct.id, false)
            } else {
                it.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                // The static heart hides while the animation plays from its first frame at double
                // speed.
                holder.heartHolder.visibility = View.GONE

                holder.lottieFavorite.progress = 0f
                holder.lottieFavorite.visibility = View.VISIBLE
                holder.lottieFavorite.speed = 2f
                holder.lottieFavorite.apply {
                    // Clearing listeners first keeps repeated taps from stacking listeners, each
                    // of which would report the like again.
                    removeAllAnimatorListeners()
                    addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator?) {}
                        // The animation's end restores the static heart as filled, hides the
                        // animation and only then reports the like.
                        override fun onAnimationEnd(p0: Animator) {
                            holder.heartHolder.setImageResource(R.drawable.ic_heart_filled)
                            holder.heartHolder.visibility = View.VISIBLE
                            holder.lottieFavorite.visibility = View.GONE
                            onLikeChanged(cartProduct.id, true)
                        }

                        // The view cancels the animation when it leaves the window (scrolled away),
                        // which ends the like all the same.
                        override fun onAnimationCancel(p0: Animator) = onAnimationEnd(p0)
                        override fun onAnimationRepeat(p0: Animator?) {}
                    })
                    playAnimation()
                }
            }
        }
    }

    private fun setFavourite(inFavourite: Boolean, holder: Holder) {
        holder.heartHolder.setImageResource(
                if (inFavourite) R.drawable.ic_heart_filled
                else R.drawable.ic_heart_empty
        )
    }

    /**
     * The count also picks which listeners are live. At zero only add-to-cart responds; otherwise
     * only the increase and decrease buttons respond.
     */
    private fun setCartCount(count: Int, holder: Holder) {
        if (count == 0) {
            setEmptyCartListeners(holder)
            setEmptyCartText(holder)
        } else {
            setCartListeners(holder)
            setCartText(holder)
        }
    }

    /**
     * Badge.ABSENT hides the image. Any other badge shows the drawable given by its imageResId.
     */
    private fun setBadge(badge: Badge, badgeImage: ImageView) =
            when (badge) {
                Badge.ABSENT -> badgeImage.visibility = View.GONE
                else -> {
                    badgeImage.visibility = View.VISIBLE
                    badgeImage.setImageDrawable(ResourcesCompat.getDrawable(badgeImage.resources, badge.imageResId, null))
                }
            }

    /**
     * Wraps the whole string in a CrossedSpan, using theme colors for the text and the cross line.
     */
    private fun crossText(text: String, context: Context): SpannableString {
        val textColor = ResourcesCompat.getColor(context.resources, R.color.warm_grey, context.theme)
        val crossColor = ResourcesCompat.getColor(context.resources, R.color.red_pink, context.theme)

        return SpannableString(text).also { spannable ->
            spannable.setSpan(
                    CrossedSpan(textColor, crossColor),
                    0,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * The two groups are exclusive: counters and totals in one state, add-to-cart with unit weight
     * and prices in the other.
     */
    private fun setCountVisibility(visible: Boolean, holder: Holder) {
        if (visible) {
            holder.buttonDecrease.visibility = View.VISIBLE
            holder.buttonIncrease.visibility = View.VISIBLE
            holder.totalCount.visibility = View.VISIBLE
            holder.totalPrice.visibility = View.VISIBLE
            holder.addToCartButton.visibility = View.GONE

            holder.weight.visibility = View.GONE
            holder.price.visibility = View.GONE
            holder.oldPrice.visibility = View.GONE
        } else {
            holder.buttonDecrease.visibility = View.GONE
            holder.buttonIncrease.visibility = View.GONE
            holder.totalCount.visibility = View.GONE
            holder.totalPrice.visibility = View.GONE
            holder.addToCartButton.visibility = View.VISIBLE

            holder.weight.visibility = View.VISIBLE
            holder.price.visibility = View.VISIBLE
            holder.oldPrice.visibility = View.VISIBLE
        }
    }

    private fun setCartText(holder: Holder) {
        // The total is count times unit price, so count 3 at price 150 passes 450 to the price
        // format.
        holder.totalCount.text = holder.totalCount.context.getString(R.string.count_holder, count)
        holder.totalPrice.text = holder.totalPrice.context.getString(R.string.price_holder, count * cartProduct.price)
    }

    private fun setEmptyCartText(holder: Holder) {
        holder.price.text = holder.price.context.getString(R.string.price_holder, cartProduct.price)

        // An empty weight hides the field even though setCountVisibility just made it visible.
        if (cartProduct.weight.isEmpty())
            holder.weight.visibility = View.GONE
        else {
            holder.weight.visibility = View.VISIBLE
            holder.weight.text = holder.weight.context.getString(R.string.weight_holder, cartProduct.weight)
        }

        // An oldPrice of 0 means there is no old price. The else branch does not set visibility
        // and relies on setCountVisibility having shown the field.
        if (cartProduct.oldPrice == 0) {
            holder.oldPrice.visibility = View.GONE
        } else {
            val oldPriceText = holder.price.context.getString(R.string.price_holder, cartProduct.oldPrice)
            holder.oldPrice.text = crossText(oldPriceText, holder.oldPrice.context)
        }
    }

    private fun setEmptyCartListeners(holder: Holder) {
        holder.addToCartButton.setOnClickListener(onAddToCartClick)

        // Counter buttons are hidden in this state. Clearing them keeps a recycled holder from
        // calling a previous model's callbacks.
        holder.buttonIncrease.setOnClickListener(null)
        holder.buttonDecrease.setOnClickListener(null)
    }

    private fun setCartListeners(holder: Holder) {
        // The hidden add-to-cart button loses its listener so it cannot add the product again
        // while counters are shown.
        holder.addToCartButton.setOnClickListener(null)

        holder.buttonIncrease.setOnClickListener(onIncreaseClick)
        holder.buttonDecrease.setOnClickListener(onDecreaseClick)
    }

    /**
     * Clears listeners so a recycled holder keeps no references to this model's callbacks. A like
     * still animating was already reported when the view left the window.
     */
    override fun unbind(holder: Holder) {
        holder.lottieFavorite.run {
            removeAllAnimatorListeners()
            setOnClickListener(null)
        }
        holder.buttonIncrease.setOnClickListener(null)
        holder.buttonDecrease.setOnClickListener(null)
        holder.rootView.setOnClickListener(null)
        holder.addToCartButton.setOnClickListener(null)
        holder.heartHolder.setOnClickListener(null)
    }

    /**
     * Looks up the card's views by id, and through Preloadable offers the product image to Epoxy's
     * preloader.
     */
    class Holder : KotlinEpoxyHolder(), Preloadable {
        lateinit var rootView: View

        val image by bind<ImageView>(R.id.iv_image)
        val productName by bind<TextView>(R.id.tv_product_name)
        val productIngredients by bind<TextView>(R.id.tv_product_ingredients)

        val buttonIncrease by bind<ImageButton>(R.id.btn_increase_count)
        val buttonDecrease by bind<ImageButton>(R.id.btn_decrease_count)
        val addToCartButton by bind<MaterialButton>(R.id.btn_add_to_cart)

        val totalCount by bind<TextView>(R.id.tv_total_count)
        val totalPrice by bind<TextView>(R.id.tv_total_price)
        val price by bind<TextView>(R.id.tv_one_piece_price)
        val weight by bind<TextView>(R.id.tv_one_piece_weight)

        val badge by bind<ImageView>(R.id.iv_badge)

        val lottieFavorite by bind<LottieAnimationView>(R.id.lottie_favorite)

        val oldPrice by bind<TextView>(R.id.tv_one_piece_old_price)

        val heartHolder by bind<ImageView>(R.id.iv_heart_holder)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            rootView = itemView
            // Clips the card's content to the outline given by the root view's background.
            rootView.clipToOutline = true
        }

        /**
         * Only the product image is preloaded, so the image request can use that view's size ahead
         * of binding.
         */
        override val viewsToPreload: List<View>
            get() = listOf(image)
    }
}
