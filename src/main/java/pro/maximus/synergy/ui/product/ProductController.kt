/*
 * Builds the product screen's Epoxy models from a ProductViewModel.State: a header, then the
 * composition, the additional ingredients, the products bought with this one and similar products,
 * each shown only when its list is non-empty. The controller holds no state of its own;
 * TypedEpoxyController calls buildModels with the current State, and Epoxy diffs the new models
 * against the old ones by id. Every click inside the models becomes a ProductAction passed to the
 * productActions callback, so the owner decides how the State changes and then supplies new data.
 */
package pro.maximus.synergy.ui.product

import android.view.ViewGroup
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.carousel
import com.airbnb.paris.extensions.layoutHeight
import com.airbnb.paris.extensions.layoutMarginBottomDp
import com.airbnb.paris.extensions.layoutMarginEndDp
import com.airbnb.paris.extensions.layoutMarginStartDp
import com.airbnb.paris.extensions.layoutMarginTopDp
import com.airbnb.paris.extensions.layoutWidthDp
import com.airbnb.paris.extensions.style
import com.airbnb.paris.extensions.textAppearanceRes
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.epoxy_models.CatalogProductModel_
import pro.maximus.synergy.ui.epoxy_models.ProductAdditionalModel_
import pro.maximus.synergy.ui.epoxy_models.additionalPrice
import pro.maximus.synergy.ui.epoxy_models.productHeader
import pro.maximus.synergy.ui.epoxy_models.productIngredients
import pro.maximus.synergy.ui.epoxy_models.sectionName
import pro.maximus.synergy.ui.view.withoutSnapCarousel

@Suppress("MemberVisibilityCanBePrivate")
class ProductController(val productActions: (ProductAction) -> Unit) :
  TypedEpoxyController<ProductViewModel.State>() {

  /**
   * Events sent out through productActions. The ingredient events carry the name and price as well
   * as the id, so the receiver can act on them without looking the ingredient up.
   */
  sealed class ProductAction {
    class AddIngredient(val ingredientId: Int, val ingredientName: String, val ingredientPrice: Int) :
      ProductAction()

    class DecreaseIngredient(val ingredientId: Int, val ingredientName: String, val ingredientPrice: Int) :
      ProductAction()

    /**
     * Sent both by the add-to-cart click and by the increase click on a carousel card, so the
     * receiver cannot tell the two apart.
     */
    class AddAdditionalProduct(val productId: Int) : ProductAction()
    class DecreaseAdditionalProduct(val productId: Int) : ProductAction()
    class ProductFavouriteChanged(val productId: Int, val inFavourites: Boolean) : ProductAction()
    class OnVideoPlayClick(val videoPath: String) : ProductAction()
    class OnProductClick(val productId: Int) : ProductAction()
  }

  /**
   * Models are added in screen order. Each top-level model overrides its span size to a constant
   * 2, whatever the grid's total span count or the item's position.
   */
  override fun buildModels(data: ProductViewModel.State) {
    productHeader {
      // Keyed by the product id so the header keeps its identity across rebuilds of the same
      // product, and Epoxy updates it in place.
      id(data.product.id)
      product(data.product)
      spanSizeOverride { _, _, _ -> 2 }
      // The video path is read from the bound model, so the click sends the path of the product
      // that model currently holds.
      onVideoClick { model, _, _, _ ->
        productActions(ProductAction.OnVideoPlayClick(model.product().video))
      }
    }
    if (data.product.components.isNotEmpty()) {
      sectionName {
        // Ids pair a section key with the product id. Each section header uses a different key,
        // because Epoxy requires ids to be unique among the controller's models.
        id("composition", data.product.id.toLong())
        name(R.string.composition)
        spanSizeOverride { _, _, _ -> 2 }
        // The style is applied again on every bind because recycled views are shared by all
        // section headers, and the three headers use different bottom margins (12 here, 0 below).
        onBind { _, holder, _ ->
          holder.sectionName.style {
            textAppearanceRes(R.style.Widget_Synergy_SectionName)
            layoutMarginTopDp(32)
            layoutMarginStartDp(16)
            layoutMarginBottomDp(12)
          }
        }
      }
      productIngredients {
        id("ingredients ${data.product.id}")
        // Builds one string from the component names, for example "Rice" and "Salmon" become
        // "Rice, Salmon.".
        ingredients(data.product.components.joinToString(separator = ", ", postfix = ".") {
          it.name
        })
        spanSizeOverride { _, _, _ -> 2 }
      }
    }
    if (data.product.additionals.isNotEmpty()) {
      additionalPrice {
        id("additional_price", data.product.id.toLong())
        // The total comes straight from the State; this controller does not compute it.
        price(data.additionalPrice)
        name(R.string.add_ingredients)
        spanSizeOverride { _, _, _ -> 2 }
        onBind { _, holder, _ ->
          holder.rootView.style {
            layoutMarginTopDp(32)
            layoutMarginEndDp(16)
            layoutMarginStartDp(16)
          }
        }
      }
      carousel {
        id("product ${data.product.id} additionals")
        // Each additional's count is the count of the first selected entry with the same id, or 0
        // if none matches. Decrease and increase clicks emit DecreaseIngredient and AddIngredient
        // with that additional's id, name and price.
        models(data.product.additionals.map { additional ->
          ProductAdditionalModel_()
            .id("product_additional", additional.id.toLong())
            .additional(additional)
            .count(data.selectedAdditional.find { selectedAdditional ->
              selectedAdditional.id == additional.id
            }?.count ?: 0)
            .onDecreaseClick { model, _, _, _ ->
              this@ProductController.productActions(
                ProductAction.DecreaseIngredient(
                  model.additional().id,
                  model.additional().name,
                  model.additional().price
                )
              )
            }
            .onIncreaseClick { model, _, _, _ ->
              this@ProductController.productActions(
                ProductAction.AddIngredient(
                  model.additional().id,
                  model.additional().name,
                  model.additional().price
                )
              )
            }
        })
        // Left, top and right padding of 16 dp, no bottom padding and 8 dp between items.
        padding(Carousel.Padding.dp(16, 16, 16, 0, 8))
        spanSizeOverride { _, _, _ -> 2 }
      }
    }
    if (data.additionalProducts.isNotEmpty()) {
      sectionName {
        id("bought_with_product", data.product.id.toLong())
        name(R.string.bouth_with_this_product)
        spanSizeOverride { _, _, _ -> 2 }
        onBind { _, holder, _ ->
          holder.sectionName.style {
            textAppearanceRes(R.style.Widget_Synergy_SectionName)
            layoutMarginTopDp(32)
            layoutMarginStartDp(16)
            // The bottom margin is 0 because the carousel below adds 16 dp of top padding.
            layoutMarginBottomDp(0)
          }
        }
      }
      withoutSnapCarousel {
        id("product ${data.product.id} bought with")
        // For each card, the favourite flag is whether favouritesList contains the product id. The
        // quantity is looked up in cartMap under the id converted to a string, and defaults to 0
        // when the product is not in the cart.
        models(data.additionalProducts.map { product ->
          CatalogProductModel_()
            .id("bought_with_product ${data.product.id}", product.id.toLong())
            .categoryId(product.id)
            .cartProduct(product)
            .favourites(data.favouritesList.contains(product.id))
            .count(data.cartMap[product.id.toString()]?.count ?: 0)
            .onAddToCartClick { model, _, _, _ ->
              this@ProductController.productActions(ProductAction.AddAdditionalProduct(model.cartProduct().id))
            }
            .onIncreaseClick { model, _, _, _ ->
              this@ProductController.productActions(ProductAction.AddAdditionalProduct(model.cartProduct().id))
            }
            .onDecreaseClick { model, _, _, _ ->
              this@ProductController.productActions(ProductAction.DecreaseAdditionalProduct(model.cartProduct().id))
            }
            .onProductClick { model, _, _, _ ->
              this@ProductController.productActions(ProductAction.OnProductClick(model.cartProduct().id))
            }
            .onLikeChanged { productId, inFavourites ->
              this@ProductController.productActions(ProductAction.ProductFavouriteChanged(productId, inFavourites))
            }
            .onLikeClicked {}
            .onBind { _, holder, _ ->
              holder.rootView.style {
                // A fixed width of 168 dp gives every card in the horizontal carousel the same
                // width, whatever its content.
                layoutWidthDp(168)
                layoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
              }
            }
        })
        // Unlike the ingredients carousel, this one keeps 10 dp of bottom padding below the cards.
        padding(Carousel.Padding.dp(16, 16, 16, 10, 8))
        spanSizeOverride { _, _, _ -> 2 }
      }
    }
    // Built like the bought-with section, using similarProducts and its own header, carousel and
    // card ids.
    if (data.similarProducts.isNotEmpty()) {
      sectionName {
        id("similar_with_this_product", data.product.id.toLong())
        name(R.string.similar_products)
        spanSizeOverride { _, _, _ -> 2 }
        onBind { _, holder, _ ->
          holder.sectionName.style {
            textAppearanceRes(R.style.Widget_Synergy_SectionName)
            layoutMarginTopDp(32)
            layoutMarginStartDp(16)
            layoutMarginBottomDp(0)
          }
        }
      }
      withoutSnapCarousel {
        id("product ${data.product.id} similar")
        // Cards are built the same way and send the same AddAdditionalProduct,
        // DecreaseAdditionalProduct, OnProductClick and ProductFavouriteChanged actions as the
        // bought-with cards.
        models(data.similarProducts.map { product ->
          CatalogProductModel_()
            .id("bought_similar_product ${data.product.id}", product.id.toLong())
            .categoryId(product.id)
            .cartProduct(product)
            .favourites(data.favouritesList.contains(product.id))
            .count(data.cartMap[product.id.toString()]?.count ?: 0)
            .onAddToCartClick { model, _, _, _ ->
              this@ProductController.productActions(ProductAction.AddAdditionalProduct(model.cartProduct().id))
            }
            .onIncreaseClick { model, _, _, _ ->
              this@ProductController.productActions(ProductAction.AddAdditionalProduct(model.cartProduct().id))
            }
            .onDecreaseClick { model, _, _, _ ->
              this@ProductController.productActions(ProductAction.DecreaseAdditionalProduct(model.cartProduct().id))
            }
            .onProductClick { model, _, _, _ ->
              this@ProductController.productActions(ProductAction.OnProductClick(model.cartProduct().id))
            }
            .onLikeChanged { productId, inFavourites ->
              this@ProductController.productActions(ProductAction.ProductFavouriteChanged(productId, inFavourites))
            }
            .onLikeClicked {}
            .onBind { _, holder, _ ->
              holder.rootView.style {
                // The same 168 dp width keeps these cards the same size as the bought-with cards.
                layoutWidthDp(168)
                layoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
              }
            }
        })
        padding(Carousel.Padding.dp(16, 16, 16, 10, 8))
        spanSizeOverride { _, _, _ -> 2 }
      }
    }
  }

}
