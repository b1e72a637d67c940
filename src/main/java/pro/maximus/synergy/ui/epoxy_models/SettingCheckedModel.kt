/*
 * Epoxy settings row with a name, a check icon shown only when enabled, and a click listener on
 * the whole row. The Holder keeps the item root from bindView so bind can attach onSelectItem to
 * it, and unbind removes the listener so a recycled row does not call the old one.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.layout_setting_check_model)
abstract class SettingCheckedModel : EpoxyModelWithHolder<SettingCheckedModel.Holder>() {

    @EpoxyAttribute
    lateinit var name: String

    @EpoxyAttribute
    var enabled: Boolean = false

    @EpoxyAttribute
    lateinit var onSelectItem: View.OnClickListener

    override fun bind(holder: Holder) {
        holder.name.text = name
        // GONE rather than INVISIBLE, so a disabled row gives up the icon's space.
        holder.checkIcon.visibility = if(enabled) View.VISIBLE else View.GONE
        holder.rootView.setOnClickListener(onSelectItem)
    }

    override fun unbind(holder: Holder) {
        holder.rootView.setOnClickListener(null)
    }

    class Holder : KotlinEpoxyHolder() {
        val name by bind<TextView>(R.id.tv_setting_name)
        lateinit var rootView: View
        val checkIcon by bind<ImageView>(R.id.iv_checked)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Stored after super.bindView; bind and unbind read rootView, so this must run first.
            rootView = itemView
        }
    }

}
