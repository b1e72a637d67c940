/*
 * Builds a cold Flow of cart prices. Nothing runs until collect is called, and then every cart
 * from the upstream flow is piped through CheckoutCartPriceCollector.
 */
package pro.maximus.synergy.ui.checkout

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pro.maximus.synergy.data.ShoppingCartRepository.CartHolder

class CheckoutCartPriceFlow(
    private val upstream: Flow<CartHolder>,
    private val viewModel: CheckoutViewModel
) : Flow<Int> {
    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            CheckoutCartPriceCollector(collector, viewModel)
        )
    }
}
