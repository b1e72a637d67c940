/*
 * An Epoxy row for one delivery zone: bind shows the zone's name, tints a dot view with the zone's
 * colour and attaches the click listener to the root layout. Both attributes are set through the
 * generated model before bind runs; zone is lateinit, so binding before it is set throws.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.DeliveryLocation
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass
abstract class DeliveryZoneModel : EpoxyModelWithHolder<DeliveryZoneModel.Holder>() {

    @EpoxyAttribute
    lateinit var zone: DeliveryLocation

    @EpoxyAttribute
    var onZoneClicked: View.OnClickListener? = null

    class Holder: KotlinEpoxyHolder() {

        val root: LinearLayout by bind(R.id.root)
        val zoneName: TextView by bind(R.id.tv_zone_title)
        val zoneDot: View by bind(R.id.view_zone_dot)

        lateinit var rootView: View

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            rootView = itemView

        }
    }

    override fun bind(holder: Holder) {
        // Set on every bind so a recycled holder never keeps an earlier zone's listener; a null
        // value just replaces it.
        holder.root.setOnClickListener(onZoneClicked)

        holder.zoneName.text = zone.name
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse,
        // such as an empty one; valueOf makes a tint list with that one colour for every state.
        holder.zoneDot.backgroundTintList = ColorStateList.valueOf(Color.parseColor(zone.color))
    }

}
