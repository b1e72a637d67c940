/*
 * Epoxy model whose whole item view acts as a button. The listener is set on the root view
 * captured in bindView and removed again in unbind.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.ui.KotlinEpoxyHolder

abstract class ActionButtonModel : EpoxyModelWithHolder<ActionButtonModel.Holder>() {

    @EpoxyAttribute
    lateinit var onButtonClick: View.OnClickListener

    override fun bind(holder: Holder) {
        holder.rootView.setOnClickListener(onButtonClick)
    }

    override fun unbind(holder: Holder) {
        holder.rootView.setOnClickListener(null)
    }

    class Holder : KotlinEpoxyHolder() {
        lateinit var rootView: View

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            rootView = itemView
        }
    }
}
