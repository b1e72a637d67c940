/*
 * An Epoxy model for a product section title whose background depends on roundTopCorners. When it
 * is true, the view gets a drawable with rounded top corners; when false, it gets a flat color
 * from the theme. The holder keeps the item view as rootView so bind can replace its background.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

abstract class ChangedProductTitleModel : EpoxyModelWithHolder<ChangedProductTitleModel.Holder>() {
    lateinit var name: String
    var roundTopCorners = false

    override fun bind(holder: Holder) {
        if (roundTopCorners) {
            holder.rootView.background = ResourcesCompat.getDrawable(
                holder.rootView.resources,
                R.drawable.shape_top_corners_16,
                holder.rootView.context.theme
            )
        } else {
            // Resolves the rootBackground theme attribute and uses TypedValue.data as the color
            // int. Passing true follows a color reference through to its final value.
            val color = TypedValue().run {
                holder.rootView.context.theme.resolveAttribute(R.attr.rootBackground, this, true)
                data
            }
            holder.rootView.background = ColorDrawable(color)
        }
        holder.sectionName.text = name
    }

    class Holder : KotlinEpoxyHolder() {
        lateinit var rootView: View
        val sectionName by bind<TextView>(R.id.tv_section_name)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            rootView = itemView
        }
    }
}
