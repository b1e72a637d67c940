/*
 * Checks the cart's distinct products against the server and applies the result locally. Each
 * product is sent with a price taken from the given order products or from the products
 * repository. When the server reports unavailable or repriced products, the unavailable ones are
 * removed and the prices are updated, first in the products repository and then in the cart
 * repository. The changes are returned as a ChangedOrder, and null means nothing changed.
 */
package pro.maximus.synergy.ui.checkout

import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ProductsRepository.ChangedOrder
import pro.maximus.synergy.data.ProductsRepository.ChangedProduct
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.ShoppingCartRepository.CartProduct
import pro.maximus.synergy.data.models.request.AvailabilityRequest
import pro.maximus.synergy.data.models.response.OrderProduct
import pro.maximus.synergy.data.models.response.ProductsAvailability

class AvailableCheckUseCase(
    private val productsRepository: ProductsRepository,
    private val cartRepository: ShoppingCartRepository,
    private val productsApi: ProductsApi
) {

    suspend operator fun invoke(
        products: List<CartProduct>,
        orderProduct: List<OrderProduct> = emptyList()
    ): ChangedOrder? {
        // Each product id is checked only once
        val productsSet = HashSet<Int>()
        // HashSet.add returns false for an id already seen, so only the first occurrence of each
        // id is kept: ids [3, 5, 3] become [3, 5], and the additionals of the later duplicate are
        // never sent.
        val cartProductToRequest = products.filter { productsSet.add(it.id) }
        // When orderProduct is non-empty it is the only price source, even for products it lacks.
        // Otherwise the repository is used. A product missing from the chosen source is sent with
        // price 0.
        val checkedProducts =
            cartProductToRequest.map { product ->

                AvailabilityRequest.ProductsForCheck(
                    product.id,
                    if (orderProduct.isNotEmpty()) orderProduct.firstOrNull { it.id == product.id }?.price
                        ?: 0
                    else productsRepository.getProductById(product.id)?.price ?: 0,
                    product.additionals.map { a ->
                        AvailabilityRequest.AdditionalForCheck(a.id, a.price)
                    }
                )
            }



        val remoteChanged: ProductsAvailability = productsApi.checkProductAvailable(
            AvailabilityRequest(checkedProducts)
        )

        // Local stores are changed only when the server reports at least one repriced or
        // unavailable product.
        if (remoteChanged.data.priceChanged.isNotEmpty() || remoteChanged.data.notAvailable.isNotEmpty()) {
            productsRepository.removeProducts(
                remoteChanged.data.notAvailable.map { it.id }
            )
            productsRepository.changePrices(
                remoteChanged.data.priceChanged
            )
            cartRepository.removeProducts(
                remoteChanged.data.notAvailable.map { it.id }
            )
            cartRepository.changePrices()
            // Both lists are built from the server response, not from local data, and differ only
            // in the first flag.
            val changedPrice = remoteChanged.data.priceChanged.map {
                ChangedProduct(
                    it.id,
                    it.name,
                    it.image,
                    it.price,
                    true,
                    true
                )
            }
            val notAvailable = remoteChanged.data.notAvailable.map {
                ChangedProduct(
                    it.id,
                    it.name,
                    it.image,
                    it.price,
                    false,
                    true
                )
            }
            // The lists are one-to-one maps of the non-empty server lists, so this holds whenever
            // the outer condition does.
            if (changedPrice.isNotEmpty() || notAvailable.isNotEmpty()) {
                return ChangedOrder(
                    notAvailable,
                    changedPrice
                )
            }
        }

        return null
    }
}
