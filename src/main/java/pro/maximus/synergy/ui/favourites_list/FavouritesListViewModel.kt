/*
 * Builds the favourites screen state from the favourite IDs and cached products in the products
 * repository, plus the cart contents. It keeps the cart contents current by collecting the cart
 * state flow. Count and favourite changes go through the repositories, and favourite changes
 * rebuild both lists. A product tap fetches the full product from the API and stores it as the
 * selected product. It then emits loading and navigation actions.
 */
package pro.maximus.synergy.ui.favourites_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.models.response.ProductShort
import pro.maximus.synergy.data.models.response.SingleProduct
import timber.log.Timber

class FavouritesListViewModel(
    private val productsRepository: ProductsRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val productsApi: ProductsApi,
) : ViewModel() {


    val state = MutableLiveData<State>()
    val actions = SingleLiveEvent<Actions>()

    init {
        // State is set synchronously before the collector starts, so the non-null reads of
        // state.value below never see null.
        state.value = State(
            products = productsRepository.getFavourites().mapNotNull { productsRepository.getProductById(it) },
            favouritesList = productsRepository.getFavourites(),
            cartMap = shoppingCartRepository.cartStateFlow.value.products
        )
        viewModelScope.launch {
            shoppingCartRepository.cartStateFlow.collect {
                state.value = state.value!!.copy(cartMap = it.products)
            }
        }
    }

    /**
     * Re-reads everything from the repositories and replaces the whole state, the same way init
     * builds it.
     */
    fun check() {
        state.value = State(
            productsRepository.getFavourites().mapNotNull { productsRepository.getProductById(it) },
            productsRepository.getFavourites(),
            shoppingCartRepository.cartStateFlow.value.products
        )
    }


    fun changeProductCount(productId: Int, increase: Boolean) {
        if (increase) {
            shoppingCartRepository.increaseProduct(productId, listOf())
        } else {
            shoppingCartRepository.decreaseProduct(productId, listOf())
        }
    }


    fun productClick(productId: Int) {
        actions.value = Actions.ShowLoading
        viewModelScope.launch {
            // On failure the error is only logged and loading is hidden, so no navigation happens.
            runCatching { productsApi.getProductById(productId) }
                .onSuccess {
                    actions.value = Actions.HideLoading
                    // The selected product is stored before OpenProduct is emitted, so it is
                    // already set when observers handle that action.
                    productsRepository.selectedProduct = it.product
                    actions.value = Actions.OpenProduct(it.product)
                }
                .onFailure {
                    Timber.e("Error $it")
                    actions.value = Actions.HideLoading
                }
        }
    }




    fun favouriteChanged(productId: Int) {
        productsRepository.changeProductFavourites(productId)
        // Only the two favourite lists are rebuilt here, and cartMap is carried over from the
        // current state.
        state.value = state.value!!.copy(
            products = productsRepository.getFavourites().mapNotNull { productsRepository.getProductById(it) },
            favouritesList = productsRepository.getFavourites()
        )
    }


    sealed class Actions {
        class OpenProduct(val product: SingleProduct) : Actions()
        object ShowLoading : Actions()
        object HideLoading : Actions()
    }

    data class State(
        val products: List<ProductShort> = listOf(),
        val favouritesList: List<Int>,
        val cartMap: Map<String, ShoppingCartRepository.CartProduct>
    )

}
