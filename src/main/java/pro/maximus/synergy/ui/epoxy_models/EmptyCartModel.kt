/*
 * An Epoxy row for an empty-cart message built from string resource ids: bind always sets the
 * title and shows the description only when text is not -1, hiding that view otherwise.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass
abstract class EmptyCartModel : EpoxyModelWithHolder<EmptyCartModel.Holder>() {

    @EpoxyAttribute
    var title: Int = -1

    // -1 means no description; the description view is hidden then
    @EpoxyAttribute
    var text: Int = -1

    class Holder : KotlinEpoxyHolder() {
        val title: TextView by bind(R.id.tv_title)
        val description: TextView by bind(R.id.tv_description)
    }

    override fun bind(holder: Holder) {
        // getString throws Resources.NotFoundException for an id with no resource, including the
        // -1 default.
        holder.title.text = holder.title.context.getString(title)
        if (text == -1) {
            holder.description.visibility = View.GONE
        } else {
            // Visibility is set in both branches because a recycled holder may still be hidden
            // from an earlier binding.
            holder.description.visibility = View.VISIBLE
            holder.description.text = holder.description.context.getString(text)
        }
    }
}
