/*
 * Turns a FavouritesListViewModel.State into an Epoxy list in this order: a title row, an
 * empty-state row when there are no products, and then one product card per product. Each card
 * reads its liked flag from favouritesList and its cart count from cartMap, which is keyed by the
 * product id as a string. Every card callback is wrapped in a FavouriteEvents value and passed to
 * favouriteEvent. How much of the title row is visible drives showToolbarTitle, so the toolbar
 * shows the title once the header has mostly scrolled away.
 */
package pro.maximus.synergy.ui.favourites_list

import android.view.View
import android.view.ViewGroup
import android.view.ViewStyleApplier
import android.widget.TextView
import android.widget.TextViewStyleApplier
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.paris.ExtendableStyleBuilder
import com.airbnb.paris.extensions.layoutHeight
import com.airbnb.paris.extensions.layoutMarginBottomDp
import com.airbnb.paris.extensions.layoutMarginStartDp
import com.airbnb.paris.extensions.layoutMarginTopDp
import com.airbnb.paris.extensions.layoutWidth
import com.airbnb.paris.extensions.textAppearanceRes
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.epoxy_models.CatalogProductModel_
import pro.maximus.synergy.ui.epoxy_models.EmptyCartModel_
import pro.maximus.synergy.ui.epoxy_models.SectionNameModel_

class FavouritesListController(
    val showToolbarTitle: (Boolean) -> Unit,
    val favouriteEvent: (FavouriteEvents) -> Unit
) :
    TypedEpoxyController<FavouritesListViewModel.State>() {

    override fun buildModels(data: FavouritesListViewModel.State) {

        // The span override of 2 lets the header take two grid columns, while product cards keep
        // the default span.
        SectionNameModel_()
            .id("favourite_title")
            .name(R.string.favourite)
            .spanSizeOverride { _, _, _ -> 2 }
            .onBind { _, holder, _ ->
                val builder = ExtendableStyleBuilder<TextView>()
                // The style is reapplied on every bind so a recycled TextView always gets this
                // appearance and these margins; the last bottom-margin call, 24 dp, comes after
                // the 0 dp one.
                builder.textAppearanceRes(R.style.Widget_Synergy_SectionName_FavouriteTitle)
                builder.layoutMarginTopDp(0)
                builder.layoutMarginBottomDp(0)
                builder.layoutMarginStartDp(0)
                builder.layoutMarginBottomDp(24)
                TextViewStyleApplier(holder.sectionName).apply(builder.build())
            }
            .onVisibilityChanged { _, _, percentVisibleHeight, _, _, _ ->
                if (percentVisibleHeight < 25f)
                    // For example, a header that is 20% visible shows the toolbar title, and one
                    // that is 25% or more visible hides it.
                    showToolbarTitle(true)
                else
                    showToolbarTitle(false)
            }
            .addTo(this)

            // This row sits between the title and the (empty) product loop, so the header still
            // shows on an empty list.
            if (data.products.isEmpty()) {
                EmptyCartModel_()
                    .id("empty_favourites")
                    .title(R.string.empty_screen_title)
                    .text(R.string.empty_screen_text)
                    .spanSizeOverride { _, _, _ -> 2 }
                    .addTo(this)
            }
        for (ps in data.products) {
            // The id pairs the "favourites" prefix with the product id to keep cards stable across
            // rebuilds; repeated product ids would produce clashing ids.
            CatalogProductModel_()
                .id("favourites", ps.id.toLong())
                .cartProduct(ps)
                .favourites(data.favouritesList.contains(ps.id))
                .count(data.cartMap[ps.id.toString()]?.count ?: 0)
                .onAddToCartClick { model, _, _, _ ->
                    favouriteEvent(FavouriteEvents.AddToCartClick(model.cartProduct().id))
                }
                .onDecreaseClick { model, _, _, _ ->
                    favouriteEvent(FavouriteEvents.OnDecreaseClick(model.cartProduct().id))
                }
                .onIncreaseClick { model, _, view, _ ->
                    favouriteEvent(
                        FavouriteEvents.OnIncreaseClick(
                            model.cartProduct().id,
                            view.parent as ViewGroup
                        )
                    )

                }
                .onProductClick { model, _, _, _ ->
                    favouriteEvent(FavouriteEvents.OnProductClick(model.cartProduct().id))

                }
                .onLikeChanged { productId, inFavourite ->
                    favouriteEvent(FavouriteEvents.ProductFavouriteChanged(productId, inFavourite))
                }
                .onLikeClicked {
                    favouriteEvent(FavouriteEvents.OnLikeClicked)
                }
                .onBind { _, holder, _ ->
                    val builder = ExtendableStyleBuilder<View>()
                    // The root is forced to full width and wrap-content height on each bind,
                    // whatever the model's own layout sets.
                    builder.layoutWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    builder.layoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    ViewStyleApplier(holder.rootView).apply(builder.build())
                }
                .addTo(this)
        }
    }

    /**
     * Because the class is sealed, a when over these events can be exhaustive; OnLikeClicked
     * carries no data, so one shared object serves every click.
     */
    sealed class FavouriteEvents {
        class OnIncreaseClick(val productId: Int, val parentView: View) : FavouriteEvents()
        class OnDecreaseClick(val productId: Int) : FavouriteEvents()
        class AddToCartClick(val productId: Int) : FavouriteEvents()
        class OnProductClick(val productId: Int) : FavouriteEvents()
        class ProductFavouriteChanged(val productId: Int, val inFavourites: Boolean) :
            FavouriteEvents()

        object OnLikeClicked : FavouriteEvents()
    }

}
