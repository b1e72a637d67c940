/*
 * An Epoxy model that shows a catalog section's name in one TextView. bind copies name into the
 * holder's view, so name must be set before the model is bound.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

abstract class CatalogSectionNameModel : EpoxyModelWithHolder<CatalogSectionNameModel.Holder>() {
    var categoryId = -1
    lateinit var name: String

    override fun bind(holder: Holder) {
        holder.sectionName.text = name
    }

    class Holder : KotlinEpoxyHolder() {
        val sectionName by bind<TextView>(R.id.tv_section_name)
    }
}
