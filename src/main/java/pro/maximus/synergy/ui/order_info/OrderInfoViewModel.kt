/*
 * Holds the selected order, read from the products repository when the view model is created, and
 * repeats it into the shopping cart. repeatOrder maps the order's items to cart products and runs
 * the availability check. It emits ShowLoading, then either ShowChangedProducts or PopBack on
 * success, then HideLoading. All of these go through a single-shot action stream the fragment
 * observes.
 */
package pro.maximus.synergy.ui.order_info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.models.response.Order
import pro.maximus.synergy.ui.checkout.AvailableCheckUseCase
import timber.log.Timber

class OrderInfoViewModel(
    val productsRepository: ProductsRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val availableCheckUseCase: AvailableCheckUseCase
) : ViewModel() {

    data class State(
        val order: Order? = null
    )

    sealed class Actions {
        object PopBack : Actions()
        class ShowChangedProducts(val changed: ProductsRepository.ChangedOrder) : Actions()
        object ShowLoading : Actions()
        object HideLoading : Actions()
    }

    val state = MutableLiveData(State())
    val actions = SingleLiveEvent<Actions>()

    init {
        // The order is read once at construction, so later changes to selectedOrder are not picked
        // up. The state starts non-null, so the !! holds here.
        state.value = state.value!!.copy(order = productsRepository.selectedOrder)
    }

    fun repeatOrder() {
        // Does nothing when no order is loaded.
        val order = state.value?.order ?: return
        val orderedProducts = order.items

        // Each ordered item becomes a cart product with the same id and quantity, and each of its
        // additionals copies id, quantity, name and price.
        val cartProducts = orderedProducts.map { cartProduct ->
            ShoppingCartRepository.CartProduct(
                cartProduct.id,
                "",
                cartProduct.orderQtt,
                cartProduct.additionals.map { additional ->
                    ShoppingCartRepository.ProductAdditional(
                        additional.id,
                        additional.qtt,
                        additional.name,
                        additional.price
                    )
                }
            )
        }

        viewModelScope.launch {
            actions.value = Actions.ShowLoading

            // A failure is only logged and no result action follows, so the fragment sees
            // ShowLoading and then HideLoading with no navigation.
            runCatching {
                availableCheckUseCase.invoke(cartProducts, orderedProducts)
            }.onFailure {
                Timber.e("Error $it")
            }.onSuccess { changedOrder ->
                // Keep only the ordered items that are still known to the products repository
                val productsFromOrder = productsRepository.getProductsByIds(orderedProducts.map { it.id })
                val productIds = productsFromOrder.map { it.id }
                // For example, if the order holds items A, B and C and the repository returns
                // products for A and C only, the cart receives just A and C.
                val filteredProducts = orderedProducts.filter { product -> product.id in productIds }
                val filteredOrder = order.copy(items = filteredProducts)

                // When a changed order comes back, the overlay is shown and PopBack waits for
                // onOkClick.
                if (changedOrder != null) {
                    actions.value = Actions.ShowChangedProducts(changedOrder)
                } else {
                    actions.value = Actions.PopBack
                }
                // The cart is filled in both branches, right after the action is set.
                shoppingCartRepository.repeatOrder(filteredOrder)
            }

            // Reached after both success and failure, so loading is always hidden.
            actions.value = Actions.HideLoading
        }
    }

    fun onOkClick() {
        actions.value = Actions.PopBack
    }
}
