/*
 * Epoxy model that fills a product header row from one SingleProduct: name, price, optional
 * struck-through old price, weight, description, nutrition values, badge image and video button.
 * bind sets every optional part to GONE or VISIBLE on each call, so a recycled view never keeps
 * the previous product's visibility. The old price text goes through crossText, which wraps it in
 * a CrossedSpan between two theme colours, and setBadge turns the badge into a drawable or hides
 * it. unbind clears the video click listener that bind attached.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import java.text.DecimalFormat

import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.Badge
import pro.maximus.synergy.data.models.response.SingleProduct
import pro.maximus.synergy.ui.KotlinEpoxyHolder
import pro.maximus.synergy.ui.view.CrossedSpan

@EpoxyModelClass(layout = R.layout.layout_product_header)
abstract class ProductHeader : EpoxyModelWithHolder<ProductHeader.Holder>() {

    @EpoxyAttribute
    lateinit var product: SingleProduct

    @EpoxyAttribute
        lateinit var onVideoClick: View.OnClickListener

    /**
     * One formatter per model instance; "###.#" keeps at most one fraction digit and drops a
     * trailing zero, so 12.34 becomes "12.3" and 5.0 becomes "5".
     */
    val formatter = DecimalFormat("###.#")

    override fun bind(holder: Holder) {
        // Any view of the item gives the same context; carbs is used for the nutrition strings
        // below.
        val context = holder.carbs.context
        holder.name.text = product.name
        holder.price.text = holder.price.context.getString(R.string.price_holder, product.price)

        // A kkal of zero hides the whole nutrition Group at once; the nutrition texts further down
        // are still filled while hidden.
        if (product.kkal == 0) holder.nutritionContainerGroup.visibility = View.GONE
        else holder.nutritionContainerGroup.visibility = View.VISIBLE

        // An oldPrice of zero means there is no earlier price to show.
        if (product.oldPrice == 0) holder.oldPrice.visibility = View.GONE
        else {
            holder.oldPrice.visibility = View.VISIBLE
            // The span is applied after formatting, so the strike covers the whole formatted price
            // string, not only the number.
            holder.oldPrice.text = holder.price.context.getString(R.string.price_holder, product.oldPrice).crossText(holder.oldPrice.context)
        }

        if (product.weight.isEmpty()) holder.weight.visibility = View.GONE
        else {
            holder.weight.visibility = View.VISIBLE
            // Weight and measure are formatted together, so an empty weight hides the measure as
            // well.
            holder.weight.text = holder.weight.context.getString(R.string.weight_with_measure_string_holder, product.weight, product.measure)
        }

        if (product.video.isEmpty()) holder.videoButton.visibility = View.GONE
        else holder.videoButton.visibility = View.VISIBLE
        // The listener is attached even while the button is hidden; unbind removes it again.
        holder.videoButton.setOnClickListener(onVideoClick)

        // The text is assigned only when non-empty, so a hidden description may still hold an
        // earlier product's text.
        if (product.text.isNullOrEmpty()) {
            holder.description.visibility = View.GONE
        } else {
            holder.description.text = product.text
            holder.description.visibility = View.VISIBLE
        }

        holder.calories.text = context.getString(R.string.product_header_calories_holder, product.kkal)
        holder.proteins.text = context.getString(R.string.product_header_nutrition_holder, formatter.format(product.proteins))
        holder.fats.text = context.getString(R.string.product_header_nutrition_holder, formatter.format(product.fats))
        holder.carbs.text = context.getString(R.string.product_header_nutrition_holder, formatter
                .format(product.carbohydrates))
        // Badge handling is last; setBadge decides the badge view's visibility on its own.
        setBadge(product.badge, holder.badge)
    }

    // Marks the whole text with a crossed-out span (old price)
    private fun String.crossText(context: Context): SpannableString {
        // Both colours are resolved against the context's theme, so themed colour values apply.
        val fromColor = ResourcesCompat.getColor(context.resources, R.color.warm_grey, context.theme)
        val toColor = ResourcesCompat.getColor(context.resources, R.color.red_pink, context.theme)
        val spannableString = SpannableString(this)
        // The span runs from index 0 to the full length, and INCLUSIVE_INCLUSIVE extends it to
        // text inserted at either edge.
        spannableString.setSpan(
                CrossedSpan(fromColor, toColor),
                0,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }

    private fun setBadge(badge: Badge, badgeImage: ImageView) {
        // ABSENT returns early so no drawable is looked up for it.
        if (badge === Badge.ABSENT) {
            badgeImage.visibility = View.GONE
            return
        }
        badgeImage.visibility = View.VISIBLE
        val imageResId = badge.imageResId
        // A null theme loads the drawable without resolving theme attributes.
        badgeImage.setImageDrawable(
                ResourcesCompat.getDrawable(badgeImage.resources, imageResId, null))
    }

    /**
     * Releases the listener from bind so a recycled row does not call it.
     */
    override fun unbind(holder: Holder) {
        holder.videoButton.setOnClickListener(null)
    }

    /**
     * Each property finds its view by id in layout_product_header.
     */
    class Holder : KotlinEpoxyHolder() {

        val name by bind<TextView>(R.id.tv_product_name)
        val price by bind<TextView>(R.id.tv_currentPrice)
        val oldPrice by bind<TextView>(R.id.tv_old_price)
        val weight by bind<TextView>(R.id.tv_weight)
        val description by bind<TextView>(R.id.tv_product_description)
        val calories by bind<TextView>(R.id.tv_calories)
        val proteins by bind<TextView>(R.id.tv_proteins)
        val fats by bind<TextView>(R.id.tv_fats)
        val carbs by bind<TextView>(R.id.tv_carbs)
        val badge by bind<ImageView>(R.id.iv_badge)
        val videoButton by bind<FrameLayout>(R.id.fl_video_button)

        /**
         * Constraint layout Group whose visibility is pushed to all the nutrition views it
         * references.
         */
        val nutritionContainerGroup by bind<Group>(R.id.group_nutrition_container)

    }



}
