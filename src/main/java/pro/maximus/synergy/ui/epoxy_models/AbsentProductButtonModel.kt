/*
 * Epoxy model for the confirmation button under the absent products list. The click listener from
 * the Epoxy attribute is attached to btn_ok in bind and removed in unbind.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

/**
 * Кнопка подтверждения для списка отсутствующих продуктов
 */
abstract class AbsentProductButtonModel : EpoxyModelWithHolder<AbsentProductButtonModel.Holder>() {

    @EpoxyAttribute
    lateinit var onButtonClick: View.OnClickListener

    override fun bind(holder: Holder) {
        holder.buttonOk.setOnClickListener(onButtonClick)
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Clearing the listener after super.unbind means a recycled holder no longer calls the
        // previous model's callback.
        holder.buttonOk.setOnClickListener(null)
    }

    class Holder : KotlinEpoxyHolder() {
        lateinit var rootView: View

        val buttonOk by bind<MaterialButton>(R.id.btn_ok)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            rootView = itemView
        }
    }
}
