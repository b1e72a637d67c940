/*
 * Epoxy settings row with a name and a SwitchMaterial whose checked state mirrors enabled. bind
 * only sets the state and attaches no listener, so this model does not report switches the user
 * toggles.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.switchmaterial.SwitchMaterial

import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.layout_setting_model)
abstract class SettingModel : EpoxyModelWithHolder<SettingModel.Holder>() {

    @EpoxyAttribute
    lateinit var name: String

    @EpoxyAttribute
    var enabled: Boolean = false

    override fun bind(holder: Holder) {
        holder.name.text = name
        // Set on every bind so a recycled switch does not keep the previous row's state.
        holder.switch.isChecked = enabled
    }

    class Holder : KotlinEpoxyHolder() {
        val name by bind<TextView>(R.id.tv_setting_name)
        val switch by bind<SwitchMaterial>(R.id.sw_enable)
    }

}
