/*
 * Renders the bonuses header as an Epoxy model: bind shows the bonus total as a plain number and
 * the percent value with a trailing percent sign, through the two TextViews held by Holder.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.layout_bonuses_header)
abstract class BonusesHeaderModel : EpoxyModelWithHolder<BonusesHeaderModel.Holder>() {

    @EpoxyAttribute var bonuses: Int = 0
    @EpoxyAttribute var bonusesPercent: Int = 0

    override fun bind(holder: Holder) {
        holder.bonuses.text = bonuses.toString()
        // A value of 5 displays as 5%.
        holder.bonusPercent.text = "$bonusesPercent%"
    }

    class Holder : KotlinEpoxyHolder() {
        val bonuses by bind<TextView>(R.id.tvBonuses)
        val bonusPercent by bind<TextView>(R.id.tvPercents)
    }

}
