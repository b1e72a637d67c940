/*
 * Stores each incoming order price into totalPriceBlock after recomputing it with
 * calculateBlockPrice; totalPriceBlock must already hold a value, or the !! throws.
 */
package pro.maximus.synergy.ui.checkout

import kotlinx.coroutines.flow.FlowCollector

class CheckoutTotalPriceCollector(
    private val viewModel: CheckoutViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.totalPriceBlock.value =
            viewModel.calculateBlockPrice(viewModel.totalPriceBlock.value!!.copy(orderPrice = value))
    }
}
