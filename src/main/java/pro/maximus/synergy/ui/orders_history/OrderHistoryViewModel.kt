/*
 * Drives a paged order-history screen. Loading starts in init and appends each fetched page to the
 * LiveData state, while one-shot UI actions such as showing a loader or opening a screen go
 * through a SingleLiveEvent. needMore asks for the next page unless a load is running or the last
 * page is reached. repeatOrder checks the order's items with availableCheckUseCase, keeps only
 * items the products repository still returns, and hands the filtered order to the cart
 * repository.
 */
package pro.maximus.synergy.ui.orders_history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.models.response.Order
import pro.maximus.synergy.ui.checkout.AvailableCheckUseCase
import timber.log.Timber

class OrderHistoryViewModel(
    private val userApi: UserApi,
    private val productsRepository: ProductsRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val availableCheckUseCase: AvailableCheckUseCase
) : ViewModel() {

    val state = MutableLiveData(State(loading = true))
    val actions = SingleLiveEvent<Actions>()
    /**
     * Only loadOrders' coroutine sets this flag. needMore returns early while it is true, so a
     * second request cannot start during a load.
     */
    private var currentLoading = false

    sealed class Actions {
        object ShowLoading : Actions()
        object HideLoading : Actions()
        class OpenOrderDetails : Actions()
        class ShowChangedProducts(val changed: ProductsRepository.ChangedOrder) : Actions()
        object OpenCart : Actions()
    }

    /**
     * The defaults give currentPage 0 and lastPage 1, so the first load asks for page 1. Later
     * values come from the response meta.
     */
    data class State(
        val orders: List<Order> = emptyList(),
        val currentPage: Int = 0,
        val lastPage: Int = 1,
        val loading: Boolean,
        val error: Boolean = false
    )

    init {
        /**
         * Runs once when the ViewModel is created: 0 + 1 requests page 1.
         */
        loadOrders(state.value!!.currentPage + 1)
    }

    fun needMore() {
        if (currentLoading) return

        // This is an exact equality check, so with meta currentPage 3 and lastPage 3 no further
        // request is made.
        if (state.value!!.currentPage == state.value!!.lastPage) return

        loadOrders(state.value!!.currentPage + 1)
    }

    fun repeatOrder(order: Order) {
        // Each ordered item becomes a cart entry with an empty second argument, its ordered
        // quantity, and its additionals copied field by field.
        val cartProducts = order.items.map { product ->
            ShoppingCartRepository.CartProduct(
                product.id,
                "",
                product.orderQtt,
                product.additionals.map { additional ->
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
            val result = kotlin.runCatching {
                availableCheckUseCase(cartProducts, order.items)
            }
            // On failure the error is only logged. The UI gets nothing but the HideLoading posted
            // below.
            result.exceptionOrNull()?.let {
                Timber.e("Error $it")
            } ?: let {
                // A non-null result is shown as changed products; a null result opens the cart
                // directly.
                val changedOrder = result.getOrNull()
                // Keep only the items that are still known to the products repository
                val availableIds = productsRepository.getProductsByIds(order.items.map { it.id })
                    .map { it.id }
                // Items whose id is missing from getProductsByIds are dropped. For an order with
                // ids 5 and 7 where only 5 comes back, only item 5 is repeated.
                val newOrder = order.copy(
                    items = order.items.filter {
                        availableIds.contains(it.id)
                    }
                )

                if (changedOrder != null) {
                    actions.value = Actions.ShowChangedProducts(changedOrder)
                } else {
                    actions.value = Actions.OpenCart
                }
                // Runs in both branches, after the action is posted, so the cart always gets
                // newOrder.
                shoppingCartRepository.repeatOrder(newOrder)
            }
            // Posted after both success and failure, so the loader is always closed.
            actions.value = Actions.HideLoading
        }
    }


    private fun loadOrders(page: Int) {
        viewModelScope.launch {
            currentLoading = true
            state.value = state.value!!.copy(loading = true)
            val result = kotlin.runCatching {
                actions.value = Actions.ShowLoading
                userApi.userOrders(page)
            }
            result.exceptionOrNull()?.let {
                Timber.e("Error $it")
                actions.value = Actions.HideLoading
                // Orders already loaded and currentPage stay as they were, so the next needMore
                // asks for the same page again.
                state.value = state.value!!.copy(loading = false, error = true)
            } ?: let {
                val newOrderHistory = result.getOrThrow()

                val stateValue = state.value!!

                state.value = stateValue.copy(
                    orders = stateValue.orders + newOrderHistory.orders.filter {
                        it.status != Order.OrderStatus.UNKNOWN
                                && it.status != Order.OrderStatus.DELETED
                    },
                    currentPage = newOrderHistory.meta.currentPage,
                    lastPage = newOrderHistory.meta.lastPage,
                    loading = false
                )
                actions.value = Actions.HideLoading
            }
            currentLoading = false
        }
    }

    fun onOrderClick(orderId: Int) {
        // first throws if no loaded order has this id.
        val order = state.value!!.orders.first { it.id == orderId }
        // The order is stored in shared repository state before navigation, so the details screen
        // can read it.
        productsRepository.selectedOrder = order
        actions.value = Actions.OpenOrderDetails()
    }

    fun onOkClick() {
        actions.value = Actions.OpenCart
    }
}
