/*
 * Shows the repeat-order button. bind attaches the supplied click listener to it, and unbind
 * removes the listener so a recycled view never keeps a stale callback.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.button.MaterialButton
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass
abstract class OrderHistoryRepeatOrderModel : EpoxyModelWithHolder<OrderHistoryRepeatOrderModel.Holder>() {

    @EpoxyAttribute
    lateinit var onRepeatClick: View.OnClickListener

    override fun bind(holder: Holder) {
        holder.repeatButton.setOnClickListener(onRepeatClick)
    }

    override fun unbind(holder: Holder) {
        holder.repeatButton.setOnClickListener(null)
    }

    class Holder : KotlinEpoxyHolder() {

        val repeatButton: MaterialButton by bind(R.id.btn_repeat_order)

    }
}
