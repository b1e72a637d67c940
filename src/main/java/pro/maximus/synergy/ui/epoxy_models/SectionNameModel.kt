/*
 * Epoxy row that shows a section title given as a string resource id; bind resolves the id with
 * the text view's own context.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.layout_section_name)
abstract class SectionNameModel : EpoxyModelWithHolder<SectionNameModel.Holder>() {

    /**
     * Must be set to a string resource id before binding; the default -1 would make getString
     * fail.
     */
    @EpoxyAttribute
    var name: Int = -1

    override fun bind(holder: Holder) {
        holder.sectionName.text = holder.sectionName.context.getString(name)
    }

    class Holder : KotlinEpoxyHolder() {
        val sectionName by bind<TextView>(R.id.tv_section_name )
    }

}
