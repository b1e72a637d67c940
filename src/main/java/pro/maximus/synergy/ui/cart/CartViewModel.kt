/*
 * Backs the cart screen. On creation it loads delivery zones to choose a minimal order sum, and
 * only then starts collecting the shopping cart repository's flow. Each cart snapshot is joined
 * with product details from the products repository, published as State, and sent to the cart-info
 * endpoint, which sets isUserNeedSticks. Increase and decrease only call the repository, so the
 * screen changes when the flow emits again; removeProduct also edits State directly. Checkout and
 * product taps emit one-shot Actions, with ShowLoading and HideLoading around network calls.
 */
package pro.maximus.synergy.ui.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.data.models.request.CartInfoRequest
import pro.maximus.synergy.data.models.response.DeliveryLocation
import pro.maximus.synergy.data.models.response.ProductInfo
import timber.log.Timber

class CartViewModel(
    internal val productsRepository: ProductsRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val productsApi: ProductsApi,
    private val userApi: UserApi,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * minimalAmount copies minimalOrder at the moment the snapshot is built. showEgyptDrawing is
     * true whenever productsInDrawing is non-empty, whatever is in the cart.
     */
    data class State(
        val productsInCart: List<CartProduct> = emptyList(),
        val totalPrice: Int = 0,
        val showEgyptDrawing: Boolean = false,
        var minimalAmount: Int = 0
    )

    val state = MutableLiveData<State>()
    val actions = SingleLiveEvent<Actions>()
    /**
     * Stays 250 if the zone request fails or returns no zones; otherwise it becomes the smallest
     * zone minPrice.
     */
    internal var minimalOrder: Int = 250
    /**
     * Posted only when the zone request returns at least one zone.
     */
    val cartAmount = SingleLiveEvent<Int>()
    /**
     * Overwritten by each successful cart-info reply and left unchanged when that request fails.
     */
    var isUserNeedSticks = false

    init {
        // State stays null until the zone request finishes, because collection of the cart flow
        // starts only from fetchMinimalOrderSum.
        fetchMinimalOrderSum()
    }

    /**
     * Started from fetchMinimalOrderSum once the zone request completes, whether it succeeds,
     * fails or returns no zones.
     */
    private fun getStateFlow() {
        viewModelScope.launch {
            shoppingCartRepository.cartStateFlow.collect { holder ->

                val products = holder.products
                // Several cart entries can share one product id, for example with different
                // additionals, so each id is requested once: entries with ids 5, 5 and 7 request
                // [5, 7].
                val uniqueProducts = products.values.distinctBy { it.id }
                val productIds = uniqueProducts.map { it.id }.toList()
                val productInfoList = productsRepository.getProductsByIds(productIds)
                val productList = mutableListOf<CartProduct>()
                val requestProductList = mutableListOf<CartInfoRequest.Data>()
                products.entries.forEach { entry ->
                    val product = productInfoList.first { entry.value.id == it.id }
                    Timber.d("product.id: ${product.id}")
                    // Each request item sends the product id and the entry count with an empty
                    // third list, so additionals never reach the cart-info request.
                    val productData = CartInfoRequest.Data(product.id , entry.value.count, listOf())
                    requestProductList.add(productData)
                    productList.add(
                        CartProduct(
                            entry.key,
                            product.name,
                            product.components,
                            product.id,
                            product.imagePreview,
                            entry.value.count,
                            product.price,
                            product.weight,
                            productsRepository.favouritesItemsId.contains(product.id),
                            entry.value.additionals,
                            product.measure,
                            product.oldPrice
                        )
                    )
                }
                // Runs in its own coroutine, so State below is published without waiting for the
                // cart-info reply.
                getCartInfo(requestProductList.toList())
                Timber.d("Drawing products ${productsRepository.productsInDrawing}")
                state.value = State(
                    productList,
                    calculateTotalSumm(productList),
                    productsRepository.productsInDrawing.isNotEmpty(),
                    minimalOrder
                )
            }
        }
    }

    private fun fetchMinimalOrderSum() {
        viewModelScope.launch {
            val response = runCatching { productsApi.getDeliveryZone() }
            // A failed zone request still starts cart collection, using the default minimum of
            // 250.
            response.exceptionOrNull()?.let {
                minimalOrder = 250
                getStateFlow()
            } ?: run {
                val zones = response.getOrThrow()
                // With an empty or null zone list, minimalOrder keeps its current value and
                // cartAmount is not posted.
                if(!zones.data.isNullOrEmpty()) {
                    calculateMinimalOrderAmount(zones.data)?.let {
                        minimalOrder = it
                    }
                    cartAmount.postValue(minimalOrder)
                }
                getStateFlow()
            }
        }
    }

    /**
     * Returns the smallest minPrice, for example zones of 300 and 200 give 200, or null for an
     * empty list.
     */
    private fun calculateMinimalOrderAmount(list: List<DeliveryLocation>): Int? {
        return list.map { it.minPrice }.minOrNull()
    }

    internal fun getCartInfo(prodIds: List<CartInfoRequest.Data>) {
        val request = CartInfoRequest(prodIds)

        viewModelScope.launch {
            val response = runCatching { productsApi.cartInfo(request) }
            response.exceptionOrNull()?.let {
                Timber.d("ERROR")
            } ?: run {
                val info = response.getOrThrow()
                Timber.d("SUCCESS, it: $info")
                isUserNeedSticks = info.doUserNeedSticks()
                Timber.d("needSticks: $isUserNeedSticks")
            }
        }

    }

    private fun calculateProductInDrawing(productsInCart: Map<String, ShoppingCartRepository.CartProduct>): Int {
        return productsInCart.entries.sumOf { entry ->
            val productId = entry.value.id
            val amount = entry.value.count
            if (productsRepository.productsInDrawing.contains(productId)) {
                amount
            } else 0
        }
    }

    /**
     * Requires State to be published and the id to be present, since indexOfFirst gives -1 and
     * removeAt then throws. The row disappears from State before the repository is told to remove
     * it.
     */
    fun removeProduct(productInternalId: String) {
        val _state = state.value!!
        val newState = _state.productsInCart.toMutableList()
        newState.removeAt(newState.indexOfFirst { it.internalId == productInternalId })
        state.value = _state.copy(
            productsInCart = newState,
            totalPrice = calculateTotalSumm(newState)
        )
        shoppingCartRepository.removeProductByInternalId(productInternalId)
    }

    fun increaseProduct(internalId: String) {
        shoppingCartRepository.increaseProductByInternalId(internalId)
    }

    /**
     * Additionals are priced per unit of the product, so they are multiplied by the product count.
     * Example: count 2, price 300, one additional of price 50 with count 1 gives 600 + 50 × 2 =
     * 700.
     */
    internal fun calculateTotalSumm(products: List<CartProduct>): Int {
        return products.sumOf { product ->
            val productPrice = product.count * product.price
            val additionalsPrice = product.additionals.sumOf { additional ->
                additional.price * additional.count
            }
            productPrice + (additionalsPrice * product.count)
        }
    }

    fun decreaseProduct(internalId: String) {
        shoppingCartRepository.decreaseProductByInternalId(internalId)
    }

    private fun changeCount(internalId: String, increase: Boolean) {
        val _state = state.value!!
        val newState = _state.productsInCart.toMutableList()
        val index = newState.indexOfFirst { it.internalId == internalId }
        var count = newState[index].count
        if (increase) {
            count++
        } else count--
        newState[index] = newState[index].copy(count = count)
        state.value = _state.copy(
            productsInCart = newState,
            totalPrice = calculateTotalSumm(newState)
        )
    }

    /**
     * Resets to the default State, so totalPrice and minimalAmount become 0 until the flow emits
     * again.
     */
    fun clearCart() {
        shoppingCartRepository.clearCart()
        state.value = State()
    }

    fun checkCart() {
        if (state.value?.productsInCart?.isEmpty() == true)
            return
    }

    /**
     * With an empty cart this emits Back. A total below minimalOrder emits ShowError, for example
     * a total of 240 against 250 gives ShowError(250). Otherwise a user who is not logged in goes
     * straight to checkout, while a logged-in user's loyalty is loaded first.
     */
    fun onCheckOutClick() {
        if (state.value == null) return
        if (state.value?.productsInCart?.isEmpty() == true) {
            actions.value = Actions.Back
            return
        }
        if (state.value!!.totalPrice >= minimalOrder) {

            if (userRepository.logged.value is UserRepository.UserStatus.NotLogged) {
                actions.value = Actions.OpenCheckOutWithOutAddress(state.value!!.totalPrice)
            } else {
                viewModelScope.launch {
                    actions.value = Actions.ShowLoading
                    val loyalty = runCatching { userApi.getUserLoyalty() }
                    // A failed loyalty request resets the token and hides loading without opening
                    // checkout.
                    loyalty.exceptionOrNull()?.let {
                        Timber.d(it.message)
                        userRepository.resetToken()
                        actions.value = Actions.HideLoading
                    } ?: run {
                        val result = loyalty.getOrThrow()
                        // The bonuses are stored on the products repository before checkout opens.
                        productsRepository.userBonuses = result.bonuses
                        // Reads totalPrice again after the request, so the checkout gets the cart
                        // total as it is when the reply arrives.
                        actions.value = Actions.OpenCheckOutWithOutAddress(state.value!!.totalPrice)
                        actions.value = Actions.HideLoading
                    }
                }
            }
        } else {
            actions.value = Actions.ShowError(minimalOrder)
        }

    }

    /**
     * Loads full product details before navigating. On failure it only logs, and HideLoading is
     * emitted on both paths.
     */
    fun onProductClick(internalId: String, productId: Int) {
        viewModelScope.launch {
            actions.value = Actions.ShowLoading
            val response = runCatching { productsApi.getProductById(productId) }
            response.exceptionOrNull()?.let {
                Timber.e("Error $it")
            } ?: run {
                val productResponse = response.getOrThrow()
                productsRepository.selectedProduct = productResponse.product
                actions.value = Actions.OpenProduct(internalId, productResponse)
            }
            actions.value = Actions.HideLoading
        }
    }

    /**
     * internalId identifies one cart entry and productId identifies the catalogue product, so one
     * productId can appear in several rows. description is filled from the product's components.
     */
    data class CartProduct(
        val internalId: String,
        val name: String,
        val description: String,
        val productId: Int,
        val image: String,
        val count: Int,
        val price: Int,
        val weight: String,
        val favourite: Boolean,
        val additionals: List<ShoppingCartRepository.ProductAdditional>,
        val measure: String,
        val oldPrice: Int
    )

    /**
     * One-shot commands for the screen, delivered through the actions SingleLiveEvent.
     */
    sealed class Actions {
        class OpenCheckOut(
            val orderPrice: Int,
            val deliveryFreePrice: Int,
            val normalDeliveryPrice: Int
        ) : Actions()

        class OpenCheckOutWithOutAddress(val orderPrice: Int) : Actions()
        object Back : Actions()
        class OpenProduct(val internalId: String, val product: ProductInfo) : Actions()
        class ShowError(val minOrderSum: Int) : Actions()
        object ShowLoading : Actions()
        object HideLoading : Actions()
    }
}
