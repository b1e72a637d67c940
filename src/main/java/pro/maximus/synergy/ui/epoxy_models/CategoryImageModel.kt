/*
 * An Epoxy model for a main-screen category tile. bind loads the category icon with Glide, tints
 * the card background with the category color, sets the name text and attaches the click listener.
 * unbind detaches that listener so a recycled view keeps no old handler. The holder clips the item
 * view to its outline.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.MainScreenCategory
import pro.maximus.synergy.ui.KotlinEpoxyHolder

abstract class CategoryImageModel : EpoxyModelWithHolder<CategoryImageModel.Holder>() {
    lateinit var category: MainScreenCategory
    var position = -1
    lateinit var onCategoryClick: View.OnClickListener

    override fun bind(holder: Holder) {
        // Resets the image view's bounds to zero before Glide loads the new icon into it.
        holder.categoryImage.layout(0, 0, 0, 0)
        Glide.with(holder.categoryImage)
            .load(category.icon)
            .override(500)
            .into(holder.categoryImage)

        // category.color is passed as a color int to tint the card's existing background drawable.
        holder.rootCard.background.setTint(category.color)

        holder.categoryName.text = category.name
        holder.rootCard.setOnClickListener(onCategoryClick)
    }

    override fun unbind(holder: Holder) {
        holder.rootCard.setOnClickListener(null)
    }

    class Holder : KotlinEpoxyHolder() {
        val categoryImage by bind<ImageView>(R.id.iv_category_picture)
        val rootCard by bind<FrameLayout>(R.id.fl_card)
        val categoryName by bind<TextView>(R.id.category_name)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            itemView.clipToOutline = true
        }
    }
}
