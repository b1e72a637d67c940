/*
 * Maps each cart snapshot to its price through the view model's calculatePriceInCart and passes
 * that integer to the wrapped downstream collector.
 */
package pro.maximus.synergy.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import pro.maximus.synergy.data.ShoppingCartRepository.CartHolder

class CheckoutCartPriceCollector(
    private val collector: FlowCollector<Int>,
    private val viewModel: CheckoutViewModel
) : FlowCollector<CartHolder> {
    override suspend fun emit(value: CartHolder) {
        collector.emit(viewModel.calculatePriceInCart(value))
    }
}
