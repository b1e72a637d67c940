/*
 * Renders one bonus history row: bind writes the date, the id after a number sign, and the signed
 * amount into the TextViews that Holder exposes.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.layout_bonus_model)
abstract class BonusModel : EpoxyModelWithHolder<BonusModel.Holder>() {

    @EpoxyAttribute var bonusDate: String = ""
    @EpoxyAttribute var bonusId: Int = 0
    @EpoxyAttribute var bonusAmount: Int = 0

    override fun bind(holder: Holder) {
        holder.orderDate.text = bonusDate
        holder.orderId.text = "№ $bonusId"
        // Negative amounts already carry a minus from toString, so only zero and positive ones get
        // a plus: -50 shows -50, 0 shows +0, 30 shows +30.
        if (bonusAmount < 0) {
            holder.orderBonus.text = bonusAmount.toString()
            holder.orderBonus.setTextColor(0xFFFF6E5B.toInt())
        } else {
            holder.orderBonus.text = "+$bonusAmount"
            holder.orderBonus.setTextColor(0xFFBCD161.toInt())
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val orderDate by bind<TextView>(R.id.tvOrderDate)
        val orderId by bind<TextView>(R.id.tvOrderNum)
        val orderBonus by bind<TextView>(R.id.tvOrderBonus)
    }

}
