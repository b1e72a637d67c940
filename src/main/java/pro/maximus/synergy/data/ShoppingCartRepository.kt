/*
 * Keeps a shopping cart in an in-memory map, mirrors it to SharedPreferences as Moshi JSON under
 * the "cart" key, and publishes each change to observers. Every mutation edits the private map
 * first, then pushes a fresh snapshot into cartStateFlow, offers the summed item count to
 * cartCountChannel, and rewrites the whole saved list. Products without additionals share the key
 * of their numeric id, so adding them again merges counts. Products with additionals get a new
 * random key on each increase. The constructor restores the saved products before anything is
 * published.
 */
package pro.maximus.synergy.data

import android.content.SharedPreferences
import android.text.TextUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.MutableStateFlow
import pro.maximus.synergy.data.models.response.Order
import pro.maximus.synergy.data.models.response.OrderProduct
import timber.log.Timber

class ShoppingCartRepository(
    private val sharedPreferences: SharedPreferences,
    private val moshi: Moshi
) {
    /**
     * Source of truth keyed by internalId; observers only receive toMap copies, so later edits
     * here never change a snapshot they already hold.
     */
    private val cart: MutableMap<String, CartProduct> = mutableMapOf()

    /**
     * The holder id stays 0 until changePrices; products is replaced on every mutation.
     */
    val cartStateFlow: MutableStateFlow<CartHolder> = MutableStateFlow(CartHolder(0, emptyMap()))
    /**
     * Conflated, so a new subscriber sees only the latest total.
     */
    val cartCountChannel = ConflatedBroadcastChannel<Int>()

    init {
        // Restored entries keep their stored internalId as key, so saved random keys survive a
        // restart.
        getFromSharedPref().forEach { cart[it.internalId] = it }
        cartStateFlow.value = cartStateFlow.value.copy(products = cart.toMap())
        cartCountChannel.offer(calculateProductsCount())
    }

    fun getProductsIdInCart(): List<Int> {
        // A product added several times with additionals appears once per line, so ids can repeat.
        return cart.map { it.value.id }
    }

    // A new random holder id makes the state flow emit again with the same products
    fun changePrices() {
        val id = Random.nextInt()
        cartStateFlow.value = cartStateFlow.value.copy(id = id)
    }

    fun decreaseProduct(productId: Int, additional: List<ProductAdditional>) {
        // The search runs only for non-empty additionals; with none it falls back to the plain
        // key, e.g. decreaseProduct(7, emptyList()) targets "7". With additionals and no equal
        // list, a fresh random key matches nothing, so the cart is unchanged but still republished
        // and saved.
        val internalId = cart.entries.firstOrNull {
            additional.isNotEmpty() && it.value.id == productId && it.value.additionals == additional
        }?.key ?: generateId(productId, additional)
        if (cart.containsKey(internalId)) {
            val product = cart.getValue(internalId)
            // A count of 1 removes the line rather than leaving a zero entry.
            if (product.count == 1) {
                cart.remove(internalId)
            } else {
                cart[internalId] = product.copy(count = product.count - 1)
            }
        }
        cartStateFlow.value = cartStateFlow.value.copy(products = cart.toMap())
        cartCountChannel.offer(calculateProductsCount())
        saveToShared(cart.values.toList())
    }


    fun removeProducts(productsIds: List<Int>) {
        // Iterating the published snapshot rather than cart lets removeProductByInternalId delete
        // from cart inside the loop.
        cartStateFlow.value.products.filter { productsIds.contains(it.value.id) }.forEach {
            removeProductByInternalId(it.key)
        }
    }

    /**
     * Calling increaseProduct(5, listOf(a)) twice gives two lines of count 1, total 2, because
     * each call gets a new key.
     */
    fun increaseProduct(productId: Int, additional: List<ProductAdditional>, count: Int = 1) {
        val internalId = generateId(productId, additional)
        if (cart.containsKey(internalId)) {
            val product = cart.getValue(internalId)
            cart[internalId] = product.copy(count = product.count + count)
        } else {
            cart[internalId] = CartProduct(productId, internalId, count, additional)
        }
        cartStateFlow.value = cartStateFlow.value.copy(products = cart.toMap())
        cartCountChannel.offer(calculateProductsCount())
        saveToShared(cart.values.toList())
    }

    fun removeProductByInternalId(productInternalId: String) {
        cart.remove(productInternalId)
        cartCountChannel.offer(calculateProductsCount())
        cartStateFlow.value = cartStateFlow.value.copy(products = cart.toMap())
        saveToShared(cart.values.toList())
    }

    fun addProduct(product: CartProduct) {
        Timber.d("")
        // Digits-only ids, such as a bare product id, are rebuilt: plain products map back to the
        // id key, and products with additionals get a new random key. Generated keys contain UUID
        // text, so they are kept and overwrite their existing line.
        val internalId =
            if (TextUtils.isDigitsOnly(product.internalId)) generateId(
                product.id,
                product.additionals
            ) else {
                product.internalId
            }
        // Count 0 deletes the line; any other count replaces the entry rather than adding to it.
        if (product.count == 0) {
            cart.remove(internalId)
        } else {
            cart[internalId] = product.copy(internalId = internalId)
        }
        cartCountChannel.offer(calculateProductsCount())
        cartStateFlow.value = cartStateFlow.value.copy(products = cart.toMap())
        saveToShared(cart.values.toList())
    }

    fun increaseProductByInternalId(internalProductId: String) {
        changeProductCount(internalProductId, true)
    }

    fun decreaseProductByInternalId(internalProductId: String) {
        changeProductCount(internalProductId, false)
    }

    private fun changeProductCount(internalProductId: String, increase: Boolean) {
        // Callers must only pass keys already in the cart; decreasing a count of 1 removes the
        // line.
        val product =
            cart[internalProductId] ?: throw UnsupportedOperationException("Product should be in cart first")
        val count = if (increase) product.count + 1 else product.count - 1
        if (count == 0) {
            cart.remove(internalProductId)
        } else {
            cart[internalProductId] = product.copy(count = count)
        }
        cartCountChannel.offer(calculateProductsCount())
        cartStateFlow.value = cartStateFlow.value.copy(products = cart.toMap())
        saveToShared(cart.values.toList())
    }

    fun repeatOrder(order: Order) {
        // Unavailable items are skipped, and the internalId built here is unused because
        // increaseProduct makes its own key; plain products add to any existing count.
        order.items.filter { it.isAvailable }.map { product ->
            CartProduct(
                product.id,
                product.id.toString(),
                product.orderQtt,
                product.additionals.map {
                    ProductAdditional(it.id, it.qtt, it.name, it.price)
                }
            )
        }.forEach { product ->
            increaseProduct(product.id, product.additionals, product.count)
        }
    }

    @JsonClass(generateAdapter = true)
    data class CartProduct(
        val id: Int,
        val internalId: String,
        val count: Int,
        val additionals: List<ProductAdditional> = emptyList()
    )

    @JsonClass(generateAdapter = true)
    data class ProductAdditional(
        val id: Int,
        val count: Int,
        val name: String,
        val price: Int
    )

    /**
     * StateFlow skips values equal to the current one, which is why changePrices alters id to
     * force an emission.
     */
    data class CartHolder(val id: Int, val products: Map<String, CartProduct>)

    private fun calculateProductsCount(): Int {
        /**
         * Sums units, not lines: "7" with count 2 plus another line with count 3 gives 5.
         */
        return cart.values.map { it.count }.sum()
    }

    // Products with additionals always get a unique id, plain products are keyed by their id
    private fun generateId(productId: Int, additionals: List<ProductAdditional>): String {
        return if (additionals.isNotEmpty()) {
            "$productId${UUID.randomUUID()}}"
        } else {
            "$productId"
        }
    }

    private fun saveToShared(products: List<CartProduct>) {
        // The adapter for List<CartProduct> is built again on every save.
        val json: JsonAdapter<List<CartProduct>> = moshi.adapter(Types.newParameterizedType(List::class.java, CartProduct::class.java))
        val string = json.toJson(products)
        with(sharedPreferences.edit()) {
            putString("cart", string)
            // commit writes synchronously, blocking the caller until the write finishes.
            commit()
        }
    }

    private fun getFromSharedPref(): List<CartProduct> {
        // A missing key or a null parse result both give an empty cart.
        if (!sharedPreferences.contains("cart")) return emptyList()
        val jsonAdapter: JsonAdapter<List<CartProduct>> = moshi.adapter(Types.newParameterizedType(List::class.java, CartProduct::class.java))
        return jsonAdapter.fromJson(sharedPreferences.getString("cart", "")) ?: emptyList()
    }

    fun clearCart() {
        cart.clear()
        cartStateFlow.value = cartStateFlow.value.copy(products = cart.toMap())
        // Removing the key makes the next construction start with an empty cart.
        cartCountChannel.offer(0)
        with(sharedPreferences.edit()) {
            remove("cart")
            commit()
        }
    }
}
