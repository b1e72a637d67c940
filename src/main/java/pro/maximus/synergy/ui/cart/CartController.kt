/*
 * Builds the cart list from a CartViewModel.State each time new state is set. It adds a title row,
 * then either an empty-cart placeholder or a minimal-amount subtitle, then an optional highlighted
 * text row, then one row per product. Clicks on product rows become CartActions values that are
 * passed to onActions. The title row's visible height drives showToolbarTitle, so the toolbar
 * shows the title once the header has mostly scrolled away.
 */
package pro.maximus.synergy.ui.cart

import android.graphics.Color

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.paris.extensions.layoutMarginBottomDp
import com.airbnb.paris.extensions.layoutMarginStartDp
import com.airbnb.paris.extensions.layoutMarginTopDp
import com.airbnb.paris.extensions.style
import com.airbnb.paris.extensions.textAppearanceRes

import pro.maximus.synergy.R
import pro.maximus.synergy.ui.epoxy_models.cartProduct
import pro.maximus.synergy.ui.epoxy_models.cartSectionName
import pro.maximus.synergy.ui.epoxy_models.emptyCart
import pro.maximus.synergy.ui.epoxy_models.mainScreenText

class CartController(
    val showToolbarTitle: (show: Boolean) -> Unit,
    val onActions: (actions: CartActions) -> Unit
) :
    TypedEpoxyController<CartViewModel.State>() {

    override fun buildModels(data: CartViewModel.State) {

        cartSectionName {
            id("cart")
            name(R.string.cart)

            onBind { _, holder, _ ->
                holder.sectionName.style {
                    textAppearanceRes(R.style.Widget_Synergy_SectionName_FavouriteTitle)
                    layoutMarginTopDp(0)
                    layoutMarginBottomDp(0)
                    layoutMarginStartDp(16)
                }
            }
            onVisibilityChanged { _, _, percentVisibleHeight, _, _, _ ->
                if (percentVisibleHeight < 25F) {
                    this@CartController.showToolbarTitle(true)
                } else {
                    this@CartController.showToolbarTitle(false)
                }
            }
        }

        // Only the placeholder and subtitle depend on emptiness; the product loop below simply
        // adds nothing for an empty list.
        if (data.productsInCart.isEmpty()) {
            emptyCart {
                id("cart_empty")
                title(R.string.empty_screen_title)
                text(R.string.empty_screen_text)
            }
        } else {
            cartSectionName {
                id("minimal_delivery_sum")
                minimalAmount(data.minimalAmount)
                onBind { _, holder, _ ->
                    holder.sectionName.style {
                        textAppearanceRes(R.style.Widget_Synergy_SectionName_CartSubtitle)
                        layoutMarginTopDp(0)
                        layoutMarginBottomDp(0)
                        layoutMarginStartDp(16)
                    }
                }
            }
        }

        // This row is added only when the flag is set and the total is above zero, and totalPrice
        // is also passed to participateCount.
        if (data.showEgyptDrawing && data.totalPrice > 0) {
            mainScreenText {
                id("cart_important_text")
                // Asks for a span of 2 whatever the total span count or position.
                spanSizeOverride { _, _, _ -> 2 }
                color(R.color.greenish_beige)
                participateCount(data.totalPrice)
                participate(true)
                textColor(Color.BLACK)
            }
        }

        val products = data.productsInCart

        for (product in products) {
            cartProduct {
                // internalId is part of the model id, so each cart line needs a distinct
                // internalId for Epoxy to tell the rows apart.
                id("cart_product", product.internalId)
                cartProduct(product)
                // The handlers read the id from the clicked model rather than the loop variable,
                // so they report the product that model is bound to.
                onRemoveClick { model, _, _, _ ->
                    onActions(CartActions.RemoveProduct(model.cartProduct().internalId))
                }
                onIncreaseClick { model, _, _, _ ->
                    onActions(CartActions.IncreaseProduct(model.cartProduct().internalId))
                }
                onDecreaseClick { model, _, _, _ ->
                    onActions(CartActions.DecreaseProduct(model.cartProduct().internalId))
                }
                onProductClick { model, _, _, _ ->
                    onActions(CartActions.OnProductClick(model.cartProduct().internalId, model.cartProduct().productId))
                }
            }
        }
    }

    /**
     * Events sent from product rows to onActions. Each one carries the cart line's internalId, and
     * OnProductClick adds the separate productId.
     */
    sealed class CartActions {
        class RemoveProduct(val internalId: String) : CartActions()
        class IncreaseProduct(val internalId: String) : CartActions()
        class DecreaseProduct(val internalId: String) : CartActions()
        class OnProductClick(val internalId: String, val productId: Int) : CartActions()
    }
}
