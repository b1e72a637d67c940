/*
 * Epoxy model with voice order and call buttons whose click listeners come from Epoxy attributes.
 * Both listeners are lateinit, so they must be set before bind attaches them.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

/**
 * Модель с кнопками голосового заказа и звонка
 */
abstract class AppNamePhoneModel : EpoxyModelWithHolder<AppNamePhoneModel.Holder>() {

    @EpoxyAttribute
    lateinit var onVoiceOrderClick : View.OnClickListener

    @EpoxyAttribute
    lateinit var onCallClick : View.OnClickListener

    override fun bind(holder: Holder) {
        holder.voiceOrder.setOnClickListener(onVoiceOrderClick)
        holder.call.setOnClickListener(onCallClick)
    }

    /**
     * Both buttons are looked up by id in the bound item view.
     */
    class Holder : KotlinEpoxyHolder() {
        val voiceOrder by bind<MaterialButton>(R.id.button_voice_order)
        val call by bind<MaterialButton>(R.id.button_call)
    }
}
