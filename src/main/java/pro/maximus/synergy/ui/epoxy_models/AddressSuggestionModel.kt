/*
 * Epoxy model for one address suggestion. The item view itself shows the name and forwards taps to
 * onAddressClick.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.ui.KotlinEpoxyHolder

/**
 * Модель для отображения подсказки адреса.
 */
abstract class AddressSuggestionModel : EpoxyModelWithHolder<AddressSuggestionModel.Holder>() {

    @EpoxyAttribute
    var addressId: Int = -1

    @EpoxyAttribute
    var name: String = ""

    @EpoxyAttribute
    lateinit var onAddressClick: View.OnClickListener

    override fun bind(holder: Holder) {
        // The root view is cast to TextView, so the layout root must be a TextView or bind throws
        // ClassCastException.
        holder.rootView.setOnClickListener(onAddressClick)
        (holder.rootView as TextView).text = name
    }

    class Holder : KotlinEpoxyHolder() {
        lateinit var rootView: View

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            rootView = itemView
        }
    }
}
