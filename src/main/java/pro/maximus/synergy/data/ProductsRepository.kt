/*
 * Keeps an in-memory catalogue of product categories, published through a StateFlow and indexed by
 * product id and by owning category id. setCategories fills the catalogue; removeProducts and
 * changePrices rebuild it from those indexes and publish a new list instead of editing it in
 * place. Setting currentLottery derives productsInDrawing from the categories published at that
 * moment, so categories should be set first. Favourite ids are read from SharedPreferences when
 * the object is built and written back after each toggle.
 */
package pro.maximus.synergy.data

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pro.maximus.synergy.data.models.response.Category
import pro.maximus.synergy.data.models.response.MainScreenData
import pro.maximus.synergy.data.models.response.Order
import pro.maximus.synergy.data.models.response.OrderProduct
import pro.maximus.synergy.data.models.response.ProductShort
import pro.maximus.synergy.data.models.response.ProductsAvailability
import pro.maximus.synergy.data.models.response.SingleProduct
import pro.maximus.synergy.ui.category_news.CategoryNewsViewModel

class ProductsRepository(
    private val sharedPreferences: SharedPreferences
) {
    data class ChangedProduct(
        val id: Int, val name: String, val image: String, val price: Int,
        val exist: Boolean, val changedPrice: Boolean,
    )

    data class ChangedOrder(
        val notExistProducts: List<ChangedProduct> = emptyList(),
        val changedPriceProducts: List<ChangedProduct> = emptyList()
    )

    private val mutableFullCategoriesStateFlow =
        MutableStateFlow<List<CategoryNewsViewModel.Category>>(emptyList())
    /**
     * Read-only view for collectors; only methods of this class assign new values.
     */
    val fullCategoriesStateFlow: StateFlow<List<CategoryNewsViewModel.Category>> = mutableFullCategoriesStateFlow
    /**
     * getFavourites returns this same list object, so outside changes to it are not saved until
     * the next toggle.
     */
    var favouritesItemsId: MutableList<Int>
    /**
     * Refilled only by the currentLottery setter; a later setCategories or removeProducts does not
     * update it.
     */
    val productsInDrawing = mutableSetOf<Int>()
    private val productsMaps = mutableMapOf<Int, ProductShort>()
    /**
     * Maps a product id to the id of the category it was last loaded under; removeProducts and
     * changePrices use it to find the category to rebuild.
     */
    private val productCategoryIds = mutableMapOf<Int, Int>()
    var selectedProduct: SingleProduct? = null
    var userBonuses = 0
    var currentLottery: MainScreenData.Lottery? = null
        set(value) {
            field = value
            // A null lottery leaves the set empty.
            productsInDrawing.clear()
            value?.let { lottery ->
                val inCategories = mutableFullCategoriesStateFlow.value
                    .filter { !lottery.notParticipationCategories.contains(it.id) }
                productsInDrawing.addAll(inCategories.flatMap { category ->
                    category.products.map { product -> product.id }
                })
            }
        }
    var selectedOrder: Order? = null

    init {
        favouritesItemsId = getFavouritesFromShared()
    }

    fun setCategories(categories: List<Category>) {
        // The indexes are not cleared first, so ids from earlier calls stay reachable through
        // getProductById, and a product listed in two categories maps to the later one.
        mutableFullCategoriesStateFlow.value = categories.map { category ->
            category.items.forEach { product ->
                productsMaps[product.id] = product
                productCategoryIds[product.id] = category.id
            }
            CategoryNewsViewModel.Category(
                category.id,
                category.name,
                category.color,
                category.needSticks,
                category.iconPng,
                category.items
            )
        }
    }

    fun removeProducts(products: List<Int>) {
        val newList = mutableFullCategoriesStateFlow.value.toMutableList()

        for (productId in products) {
            // Ids never loaded by setCategories are skipped and keep any productsMaps entry.
            val categoryId = productCategoryIds[productId] ?: continue
            val categoryIndex = newList.indexOfFirst { it.id == categoryId }
            // The category is gone from the published list, so only the lookup entry is dropped.
            if (categoryIndex == -1) {
                productsMaps.remove(productId)
                continue
            }
            val newProductsList = newList[categoryIndex].products.toMutableList()
            val productIndex = newProductsList.indexOfFirst { it.id == productId }
            if (productIndex != -1) {
                newProductsList.removeAt(productIndex)
            }
            productsMaps.remove(productId)

            newList[categoryIndex] = newList[categoryIndex].copy(
                products = newProductsList
            )
        }
        // The new list is emitted once, after all removals.
        mutableFullCategoriesStateFlow.value = newList
    }

    fun changePrices(priceChanged: List<ProductsAvailability.Data.PriceChanged>) {
        val newList = mutableFullCategoriesStateFlow.value.toMutableList()

        for (product in priceChanged) {
            // Products without a known category are skipped entirely, including their productsMaps
            // entry.
            val categoryId = productCategoryIds[product.id] ?: continue
            val categoryIndex = newList.indexOfFirst { it.id == categoryId }
            if (categoryIndex == -1) continue
            val newProductsList = newList[categoryIndex].products.toMutableList()
            val productIndex = newProductsList.indexOfFirst { it.id == product.id }
            if (productIndex != -1) {
                newProductsList[productIndex] = newProductsList[productIndex].copy(
                    price = product.price
                )
            }

            newList[categoryIndex] = newList[categoryIndex].copy(
                products = newProductsList
            )
            // The lookup copy is updated too, so getProductById returns the new price.
            productsMaps[product.id]?.let {
                productsMaps[product.id] = it.copy(
                    price = product.price
                )
            }
            // Emitted inside the loop, so collectors may see one value per changed product.
            mutableFullCategoriesStateFlow.value = newList
        }
    }

    fun getChangedProducts(order: Order): ChangedOrder {

        val notExistProducts = mutableListOf<ChangedProduct>()
        val changedPriceProducts = mutableListOf<ChangedProduct>()

        // Unavailable items go to the first list whatever their price.
        order.items.filter { !it.isAvailable }.forEach { product ->
            val changedProduct = ChangedProduct(
                product.id, product.name, product.image, product.price, false, product.orderGoodsPrice == product.price
            )
            notExistProducts.add(changedProduct)
        }
        // An available item priced 120 now but ordered at 100 lands here with exist set to true.
        order.items.filter { it.isAvailable && it.price != it.orderGoodsPrice }.forEach { product ->
            val changedProduct = ChangedProduct(
                product.id, product.name, product.image, product.price, true, true
            )
            changedPriceProducts.add(changedProduct)
        }
        return ChangedOrder(notExistProducts, changedPriceProducts)
    }

    fun getFavourites() = favouritesItemsId

    fun getProductById(productId: Int) = productsMaps[productId]

    /**
     * Keeps the order of the requested ids and drops ids with no loaded product.
     */
    fun getProductsByIds(productIds: List<Int>) =
        productIds.filter { productsMaps.containsKey(it) }.mapNotNull { productsMaps[it] }

    fun changeProductFavourites(productId: Int) {
        if (favouritesItemsId.contains(productId)) {
            favouritesItemsId.remove(productId)
        } else {
            favouritesItemsId.add(productId)
        }
        // Persisted after every toggle.
        saveFavouritesToShared()
    }

    private fun saveFavouritesToShared() {
        // Saved as a string set, so order is not kept; commit writes synchronously on the calling
        // thread.
        sharedPreferences.edit()
            .putStringSet("favourites", favouritesItemsId.map { it.toString() }.toSet()).commit()
    }

    private fun getFavouritesFromShared(): MutableList<Int> {
        // Each stored string goes through toInt, which throws NumberFormatException on a
        // non-numeric entry.
        return sharedPreferences.getStringSet("favourites", emptySet())?.toList()
            ?.map { it.toInt() }?.toMutableList() ?: mutableListOf()
    }

}
