/*
 * Drives a product detail screen: it builds a State from the product selected in
 * ProductsRepository, keeps the State's cart map current by collecting the cart flow, and turns
 * quantity, ingredient, favourite and cart taps into new State copies published through LiveData.
 * The private visibleState holds what the user has configured (count and additionals), while
 * inCartState holds the entry last read from or sent to the cart. checkButtonState compares these
 * two to choose the button label. setProductId binds the screen to an existing cart entry after
 * construction, and one-off navigation and loading signals go out through actions.
 */
package pro.maximus.synergy.ui.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.ShoppingCartRepository.CartProduct
import pro.maximus.synergy.data.ShoppingCartRepository.ProductAdditional
import pro.maximus.synergy.data.models.response.ProductShort
import pro.maximus.synergy.data.models.response.SingleProduct
import timber.log.Timber

class ProductViewModel(
    private val productsRepository: ProductsRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val productsApi: ProductsApi,
) : ViewModel() {

    /**
     * Set by setProductId; when true and the configuration differs from the cart entry,
     * checkButtonState offers SAVE instead of ADD_TO_CART.
     */
    private var useInternalId = false
    val state = MutableLiveData<State>()
    val actions = SingleLiveEvent<Actions>()
    var inCartState: CartProduct? = null
    var cartId = ""
    /**
     * Starts at count 1 to match State's default count; init replaces the id with the selected
     * product's id.
     */
    private var visibleState = CartProduct(
        id = -1,
        internalId = "",
        count = 1,
        additionals = emptyList(),
    )

    init {
        // With no selection, a placeholder with id -1 is used; it emits Actions.Back but still
        // builds a State, so the later state.value!! reads do not fail.
        val product = productsRepository.selectedProduct ?: SingleProduct(-1)
        if (product.id == -1) {
            actions.value = Actions.Back
        }
        state.value = State(
            product = product,
            totalPrice = product.price,
            favourite = productsRepository.favouritesItemsId.contains(product.id),
            additionalProducts = product.suitableGoods,
            similarProducts = product.similarGoods,
            favouritesList = productsRepository.favouritesItemsId,
            cartMap = shoppingCartRepository.cartStateFlow.value.products,
            rotates = product.imageRotate,
        )
        visibleState = visibleState.copy(id = product.id)
        // Each cart emission replaces only cartMap; the collection runs for the lifetime of
        // viewModelScope.
        viewModelScope.launch {
            shoppingCartRepository.cartStateFlow.collect {
                state.value = state.value!!.copy(
                    cartMap = it.products,
                )
            }
        }
    }

    fun increaseProductCount() {
        val value = state.value!!
        visibleState = visibleState.copy(
            count = visibleState.count + 1,
        )
        // Example: price 100, additionalPrice 20, count going from 2 to 3 gives a total of (100 +
        // 20) * 3 = 360.
        val newCount = state.value!!.count + 1
        val totalPrice = calculateTotalPrice(
            productPrice = value.product.price,
            count = newCount,
            additionalPrice = value.additionalPrice,
        )
        state.value = value.copy(
            count = newCount,
            alreadyInCart = checkButtonState(newCount),
            totalPrice = totalPrice,
        )
    }

    fun decreaseProductCount() {
        // For a product not in the cart, the count stops at 1. For a cart entry it can reach 0,
        // which lets checkButtonState offer REMOVE_FROM_CART.
        if (state.value!!.count == 0 || (state.value!!.count == 1 && inCartState == null)) {
            return
        }
        val newCount = state.value!!.count - 1
        visibleState = visibleState.copy(
            count = visibleState.count - 1,
        )
        val totalPrice = calculateTotalPrice(
            productPrice = state.value!!.product.price,
            count = newCount,
            additionalPrice = state.value!!.additionalPrice,
        )
        state.value = state.value!!.copy(
            count = newCount,
            alreadyInCart = checkButtonState(newCount),
            totalPrice = totalPrice,
        )
    }

    fun addToCart() {
        Timber.d("addToCart")
        // ALREADY_IN_CART means visibleState equals inCartState, so sending it again would change
        // nothing.
        if (state.value!!.alreadyInCart == ButtonState.ALREADY_IN_CART) {
            return
        }
        shoppingCartRepository.addProduct(visibleState)
        inCartState = visibleState
        // After a zero-count entry is sent, the screen resets to one unit and clears inCartState,
        // so the button returns to ADD_TO_CART.
        if (visibleState.count == 0) {
            visibleState = visibleState.copy(
                count = 1,
            )
            inCartState = null
            val totalPrice = calculateTotalPrice(
                productPrice = state.value!!.product.price,
                count = 1,
                additionalPrice = state.value!!.additionalPrice,
            )
            state.value = state.value!!.copy(
                count = 1,
                alreadyInCart = ButtonState.ADD_TO_CART,
                totalPrice = totalPrice,
            )
        } else {
            state.value = state.value!!.copy(
                alreadyInCart = ButtonState.ALREADY_IN_CART,
            )
        }
    }

    fun changeIngredient(
        ingredientId: Int,
        increase: Boolean,
        ingredientName: String,
        ingredientPrice: Int,
    ) {
        val value = state.value!!
        // A known ingredient id is stepped up or down; an unknown id is appended with count 1
        // whatever increase says.
        val index = visibleState.additionals.indexOfFirst { it.id == ingredientId }
        if (index != -1) {
            val newAdditional = visibleState.additionals.toMutableList()
            val oldCount = newAdditional[index].count
            val newCount = if (increase) {
                oldCount + 1
            } else {
                oldCount - 1
            }
            newAdditional[index].copy(
                count = newCount
            )
            // Dropping entries at zero keeps additionals free of zero counts, so the equality
            // check in checkButtonState can match the cart entry again.
            if (newCount == 0) {
                newAdditional.removeAt(index)
            } else {
                newAdditional[index] = newAdditional[index].copy(
                    count = newCount
                )
            }
            visibleState = visibleState.copy(
                additionals = newAdditional
            )
        } else {
            val newAdditional = visibleState.additionals.toMutableList()
            newAdditional.add(
                ProductAdditional(
                    id = ingredientId,
                    name = ingredientName,
                    price = ingredientPrice,
                    count = 1,
                )
            )
            visibleState = visibleState.copy(
                additionals = newAdditional
            )
        }
        // Price of the selected additionals for a single product unit
        val newAdditionalPrice =
            visibleState.additionals.map { productAdditional ->
                val additional = value.product.additionals.first { it.id == productAdditional.id }
                additional.price * productAdditional.count
            }
                .sum()
        // Example: extras 2 × 15 = 30, product price 100, count 2 gives 30 * 2 + 100 * 2 = 260.
        state.value = value.copy(
            alreadyInCart = checkButtonState(value.count),
            totalPrice = newAdditionalPrice * value.count + (value.product.price * value.count),
            selectedAdditional = visibleState.additionals,
            additionalPrice = newAdditionalPrice,
        )
    }

    fun changeFavourites() {
        val value = state.value!!
        // The flag is flipped locally instead of being read back from the repository.
        productsRepository.changeProductFavourites(value.product.id)
        state.value = value.copy(
            favourite = !value.favourite,
        )
    }

    /**
     * id is looked up among the cart map's keys. A match copies its count and additionals into
     * State and makes visibleState equal to it, so the button reads ALREADY_IN_CART until the user
     * edits something.
     */
    fun setProductId(id: String, internalId: Boolean) {
        val cart = shoppingCartRepository.cartStateFlow.value
        val existingProduct = cart.products[id]
        val value = state.value!!
        useInternalId = internalId
        cartId = id
        if (existingProduct != null) {
            inCartState = existingProduct
            // Here extra prices come from the cart entry itself. Example: one extra at 15 with
            // count 2 gives 30; with count 3 and price 100, the total is 3 * 30 + 300 = 390.
            val additionalPrice = existingProduct.additionals.sumOf { it.price * it.count }
            val totalPrice = existingProduct.count * additionalPrice +
                    (value.product.price * existingProduct.count)
            state.value = value.copy(
                count = existingProduct.count,
                alreadyInCart = ButtonState.ALREADY_IN_CART,
                totalPrice = totalPrice,
                selectedAdditional = existingProduct.additionals,
                additionalPrice = additionalPrice,
            )
            visibleState = existingProduct
        } else {
            state.value = value.copy(alreadyInCart = ButtonState.ADD_TO_CART)
        }
    }

    private fun checkButtonState(count: Int): ButtonState {
        // The checks run in order: an unchanged configuration wins first, then a zero count on a
        // cart entry, then editing by internal id.
        return if (inCartState == visibleState) {
            ButtonState.ALREADY_IN_CART
        } else if (count == 0 && inCartState != null && inCartState != visibleState) {
            ButtonState.REMOVE_FROM_CART
        } else if (useInternalId) {
            ButtonState.SAVE
        } else {
            ButtonState.ADD_TO_CART
        }
    }

    /**
     * Changes other products' cart counts directly in the repository without additionals; the
     * collector started in init reflects the result in cartMap.
     */
    fun changeProductCount(productId: Int, increase: Boolean) {
        if (increase) {
            shoppingCartRepository.increaseProduct(productId, emptyList())
        } else {
            shoppingCartRepository.decreaseProduct(productId, emptyList())
        }
    }

    /**
     * favouritesList is reread from the repository after the toggle, so the lists of similar and
     * suitable goods show the new state.
     */
    fun favouriteChanged(productId: Int) {
        productsRepository.changeProductFavourites(productId)
        state.value = state.value!!.copy(
            favouritesList = productsRepository.getFavourites(),
        )
    }

    /**
     * ShowLoading goes out before the request and HideLoading after it whether it succeeds or
     * fails; a failure is only logged. On success the fetched product becomes the selected
     * product, which a new ProductViewModel reads in init.
     */
    fun productClick(productId: Int) {
        actions.value = Actions.ShowLoading
        viewModelScope.launch {
            val response = runCatching {
                productsApi.getProductById(productId)
            }
            val throwable = response.exceptionOrNull()
            if (throwable == null) {
                val data = response.getOrThrow()
                productsRepository.selectedProduct = data.product
                actions.value = Actions.OpenProduct(data.product)
            } else {
                Timber.e("Error $throwable")
            }
            actions.value = Actions.HideLoading
        }
    }

    /**
     * Example: (100 + 20) * 3 = 360.
     */
    private fun calculateTotalPrice(productPrice: Int, count: Int, additionalPrice: Int): Int {
        return (productPrice + additionalPrice) * count
    }

    enum class ButtonState {
        ADD_TO_CART, ALREADY_IN_CART, REMOVE_FROM_CART, SAVE
    }

    /**
     * Each change produces a copy assigned to state.value; no field is mutated in place.
     */
    data class State(
        val product: SingleProduct,
        val count: Int = 1,
        val alreadyInCart: ButtonState = ButtonState.ADD_TO_CART,
        val totalPrice: Int,
        val selectedAdditional: List<ProductAdditional> = emptyList(),
        val favourite: Boolean = false,
        val additionalPrice: Int = 0,
        val additionalProducts: List<ProductShort> = emptyList(),
        val similarProducts: List<ProductShort> = emptyList(),
        val favouritesList: List<Int>,
        val cartMap: Map<String, CartProduct>,
        val rotates: Boolean = false,
    )

    /**
     * Delivered through SingleLiveEvent as one-off signals rather than as part of State.
     */
    sealed class Actions {
        class OpenProduct(val product: SingleProduct) : Actions()
        object ShowLoading : Actions()
        object HideLoading : Actions()
        object Back : Actions()
    }
}
