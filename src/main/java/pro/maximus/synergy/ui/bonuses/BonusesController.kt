/*
 * Builds the bonuses list for Epoxy from one State: a single header with bonus totals, then one
 * row per transaction, and calls needMore when the last row is bound.
 */
package pro.maximus.synergy.ui.bonuses

import com.airbnb.epoxy.TypedEpoxyController
import pro.maximus.synergy.ui.epoxy_models.bonus
import pro.maximus.synergy.ui.epoxy_models.bonusesHeader

class BonusesController(val needMore: () -> Unit) :
    TypedEpoxyController<BonusesViewModel.State>() {

    override fun buildModels(data: BonusesViewModel.State) {
        bonusesHeader {
            id("bonus_header")
            bonuses(data.userBonuses)
            bonusesPercent(data.bonusPercent)
        }

        data.transactions.forEachIndexed { i, it ->
            bonus {
                id("bonus", it.transactionId)
                bonusId(it.id.toInt())
                bonusAmount(it.summ)
                // Dates are read by the same index, so transactionDates must be at least as long
                // as transactions.
                bonusDate(data.transactionDates[i])
                // Header occupies position 0, so reaching the last transaction requests the next page
                onBind { _, _, i ->
                    if (i >= data.transactions.size) {
                        // With 3 transactions at positions 1 to 3, binding position 3 gives 3 >= 3
                        // and requests more, while positions 1 and 2 do not.
                        needMore()
                    }
                }
            }
        }
    }
}
