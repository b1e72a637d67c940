/*
 * Holds the product catalog screen's state: categories shown as tabs above one flat list of
 * category headers and their products, plus favourites and cart contents. The two coroutines
 * started in init keep that state in step with the repositories' category and cart flows. Tab taps
 * and list scrolling become one-shot actions through two maps rebuilt on each category update.
 * Product clicks load the product from the API before the view is told to open it.
 */
package pro.maximus.synergy.ui.products_catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.models.response.SingleProduct
import pro.maximus.synergy.ui.category_news.CategoryNewsViewModel
import timber.log.Timber

class ProductCatalogViewModel(
    private val productsRepository: ProductsRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val productsApi: ProductsApi
) : ViewModel() {

    val state: MutableLiveData<State> = MutableLiveData()
    /**
     * Scroll, tab and navigation commands for the view, kept apart from the lasting screen state
     * above.
     */
    val actions: SingleLiveEvent<Actions> = SingleLiveEvent()

    // While false, scroll events in newScrolledCategory update the selected tab
    var scrolledByMe=true

    /**
     * Tab index last applied, -1 until one is set; selectTab compares against it so a tab change
     * caused by newScrolledCategory does not scroll the list back.
     */
    var settedPositionTabPosition = -1

    /**
     * Category id to a pair of tab index and the index of that category's header in the flat list.
     */
    private val categoriesPosition = mutableMapOf<Int, Pair<Int, Int>>()
    /**
     * Tab index to category id, the reverse lookup used when a tab is tapped.
     */
    private val positionCategoryId = mutableMapOf<Int, Int>()

    init {
        viewModelScope.launch {
            productsRepository.fullCategoriesStateFlow
                .collect { categories ->
                    setCategories(categories)
                }
        }
        viewModelScope.launch {
            shoppingCartRepository.cartStateFlow
                .collect { cart ->
                    state.value = state.value!!.copy(cartMap = cart.products)
                }
        }
    }

    private fun setCategories(categories: List<CategoryNewsViewModel.Category>) {
        // Categories with 3 and 2 products give headers at 0 and 4, so the map holds id to (0,0)
        // and id to (1,4), with products at 1..3 and 5..6.
        var member = -1
        for ((categoryPosition, category) in categories.withIndex()) {
            member += 1 // add 1 for category item container
            categoriesPosition[category.id] = categoryPosition to member
            member += category.products.size // size of container with products
            positionCategoryId[categoryPosition] = category.id
        }
        // The selected tab resets to -1, while the init flag is kept from the previous state.
        state.value = State(
            categories,
            -1,
            state.value?.init ?: false,
            productsRepository.favouritesItemsId,
            shoppingCartRepository.cartStateFlow.value.products
        )
    }

    fun setCategory(categoryId: Int) {
        // Ids not in the current categories are ignored.
        val newPos = categoriesPosition[categoryId]?.first ?: return
        settedPositionTabPosition  = newPos
        state.value = state.value!!.copy(
            selectedTabCategoryPosition = newPos,
            init = true
        )
        // From here on, scroll events may drive the selected tab.
        scrolledByMe = false
    }

    fun getCurrentCategory() {
        val currentCategory = state.value!!.selectedTabCategoryPosition
        Timber.d("getCurrentCategory, selectedTabCategoryPosition: $currentCategory")
    }

    fun newScrolledCategory(lastCategoryId: Int) {
        if (scrolledByMe) {
            return
        }
        // Records the position before emitting, so the resulting selectTab call for the same tab
        // returns early.
        val newPos = categoriesPosition[lastCategoryId]!!.first
        settedPositionTabPosition = newPos
        actions.value = Actions.SelectTab(newPos)
    }

    fun selectTab(position: Int) {
        // Skips tabs already applied, breaking the loop between scroll-driven and tap-driven
        // selection.
        if (settedPositionTabPosition == position) return
        settedPositionTabPosition = position
        val categoryId = positionCategoryId[position]!!
        val categoryPosition = categoriesPosition[categoryId]!!.second
        actions.value = Actions.SmoothScrollToCategory(categoryPosition)
    }

    fun reselectTab(position: Int) {
        val categoryId = positionCategoryId[position]!!
        val categoryPosition = categoriesPosition[categoryId]!!.second
        // Jumps without animation, unlike the smooth scroll in selectTab.
        actions.value = Actions.ScrollCategories(categoryPosition)
    }

    fun changeProductCount(productId: Int, increase: Boolean) {
        // The empty list is passed as the second argument in both directions.
        if (increase) shoppingCartRepository.increaseProduct(productId, listOf())
        else shoppingCartRepository.decreaseProduct(productId, listOf())
    }

    /** Для инициализации после инициализации созданных категорий + списка */
    fun itemInserted(count: Int) {
        // Acts only once more items than categories are present, meaning product rows follow the
        // headers, then jumps to the category chosen through setCategory.
        if (count > state.value!!.categories.size) {
            val categoryId = positionCategoryId[state.value!!.selectedTabCategoryPosition]!!
            val (categoryPos, member) = categoriesPosition[categoryId]!!
            settedPositionTabPosition = categoryPos
            actions.value = Actions.InitSelectTab(categoryPos, member)
        }
    }

    fun productClick(productId: Int, productThumbnail: String) {
        viewModelScope.launch {
            // A failed request is logged and the click is dropped with no action emitted.
            val product = runCatching {
                productsApi.getProductById(productId)
            }.onFailure {e ->
                Timber.e("Error $e")
            }.getOrNull()
            if (product != null) {
                // Stored in the repository so the product screen can read it.
                productsRepository.selectedProduct = product.product
                state.value = state.value!!.copy(init = true)
                actions.value = Actions.OpenProduct(product.product, productThumbnail)
            }
        }
    }

    fun checkSelectedTab() {
        // Reapplies the last set tab, which is still -1 if none was set.
        actions.value = Actions.SelectTab(settedPositionTabPosition)
    }

    /**
     * Matches by display name; the first match wins, and null means no category has that name.
     */
    fun getCategoryColor(tabName: String): Int? = productsRepository.fullCategoriesStateFlow.value.find { it.name == tabName }?.color

    fun favouriteChanged(productId: Int) {
        productsRepository.changeProductFavourites(productId)
        // Refreshes the list from the repository after the toggle rather than editing it locally.
        state.value = state.value!!.copy(favouritesList = productsRepository.getFavourites())
    }

    data class State(
        val categories: List<CategoryNewsViewModel.Category>,
        val selectedTabCategoryPosition: Int,
        val init: Boolean,
        val favouritesList: List<Int>,
        val cartMap : Map<String, ShoppingCartRepository.CartProduct>
    )

    sealed class Actions {
        class SelectTab(val tabPosition : Int) : Actions()
        class ScrollCategories(val categoryPosition: Int) : Actions()
        class SmoothScrollToCategory(val categoryPosition: Int) : Actions()
        class InitSelectTab(val tabPosition: Int, val categoryPosition: Int) : Actions()
        class OpenProduct(val product: SingleProduct, val productThumbnail: String) : Actions()
    }
}
