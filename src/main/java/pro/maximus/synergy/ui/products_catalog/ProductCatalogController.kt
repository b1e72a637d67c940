/*
 * Builds an Epoxy grid for the product catalog from one State snapshot: each category becomes a
 * section-name header followed by one card per product. Favourite flags and cart counts for the
 * cards come from the same snapshot. Assigning data schedules an asynchronous rebuild, and every
 * user action on a card is mapped to a ProductEvent and handed to onEvent. The controller keeps no
 * state of its own beyond the latest snapshot.
 */
package pro.maximus.synergy.ui.products_catalog

import android.view.View
import android.view.ViewGroup
import android.view.ViewStyleApplier
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.paris.ExtendableStyleBuilder
import com.airbnb.paris.extensions.layoutHeight
import com.airbnb.paris.extensions.layoutWidth
import pro.maximus.synergy.ui.epoxy_models.CatalogProductModel_
import pro.maximus.synergy.ui.epoxy_models.CatalogSectionNameModel_

class ProductCatalogController(
    val onEvent: (ProductEvent) -> Unit
) : AsyncEpoxyController() {

    /**
     * Only reassignment triggers a rebuild, so changing fields inside the current State object
     * does not refresh the list. Assigning null clears every model.
     */
    var data: ProductCatalogViewModel.State? = null
        set(value) {
            field = value
            requestModelBuild()
        }


    override fun buildModels() {
        // A null state or a null category list builds no models at all.
        data?.categories?.forEach { category ->
            CatalogSectionNameModel_()
                .id("categoryName", category.id.toLong())
                .name(category.name)
                .categoryId(category.id)
                .spanSizeOverride(object :
                    EpoxyModel.SpanSizeOverrideCallback {
                    override fun getSpanSize(
                        totalSpanCount: Int,
                        position: Int,
                        itemCount: Int
                    ): Int {
                        // The header always asks for 2 spans, whatever totalSpanCount is: with 2
                        // spans it fills the row, and with 3 it covers two of them.
                        return 2
                    }
                })
                .addTo(this)


                // Each card id pairs the category name with the product id, so the same product
                // listed under two differently named categories still gets distinct ids. Cart
                // counts are looked up by the product id as a String, and a missing entry shows 0.
                // Adding to the cart sends the same OnIncreaseClick event as the plus button.
                category.products.forEach { ps ->
                CatalogProductModel_()
                    .id(category.name,ps.id.toLong())
                    .cartProduct(ps)
                    .categoryId(category.id)
                    .favourites(
                        data?.favouritesList?.contains(ps.id)
                            ?: false)
                    .count(data?.cartMap?.get(ps.id.toString())?.count ?: 0)
                    .onAddToCartClick{ model, parentView, clickedView, position ->
                        onEvent(
                            ProductEvent.OnIncreaseClick(
                                model.cartProduct().id,
                                parentView.rootView
                            )
                        )
                    }
                    .onDecreaseClick{ model, parentView, clickedView, position ->
                        onEvent(
                            ProductEvent.OnDecreaseClick(
                                model.cartProduct().id
                            )
                        )
                    }.onIncreaseClick{ model, parentView, clickedView, position ->
                        onEvent(
                            ProductEvent.OnIncreaseClick(
                                model.cartProduct().id,
                                parentView.rootView
                            )
                        )
                    }.onProductClick{ model, parentView, clickedView, position ->
                        onEvent(
                            ProductEvent.OnProductClick(
                                model.cartProduct().id,
                                model.cartProduct().imagePreview
                            )
                        )
                    }.onLikeChanged{ productId, inFavourites ->
                        onEvent(ProductEvent.ProductFavouriteChanged(productId, inFavourites))
                    }.onLikeClicked {
                        onEvent(ProductEvent.OnLikeClicked)

                    }.onBind { model, view, position ->
                        val builder = ExtendableStyleBuilder<View>()
                        // On every bind, the card's root view is styled to match the parent width
                        // and wrap its content height.
                        builder.layoutWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        builder.layoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        ViewStyleApplier(view.rootView).apply(builder.build())
                    }
                    .addTo(this)
            }
        }
    }

    /**
     * Actions the catalog screen receives through onEvent. OnIncreaseClick also carries the card's
     * root view.
     */
    sealed class ProductEvent{
        class OnIncreaseClick(val productId: Int, val parentView: View): ProductEvent()
        class OnDecreaseClick(val productId: Int): ProductEvent()
        class AddToCartClick(val productId: Int): ProductEvent()
        class OnProductClick(val productId: Int, val productThumbnail: String): ProductEvent()
        class ProductFavouriteChanged(val productId: Int, val inFavourites: Boolean): ProductEvent()
        object OnLikeClicked: ProductEvent()
    }
}
