/*
 * Lists the chainable setters for a catalog product row model. Each setter returns the builder, so
 * calls can be chained. Callers can set row data (category id, product, favourites flag, count),
 * Kotlin function callbacks for likes, and click listeners for the product, increase, decrease and
 * add-to-cart actions. Each click listener comes in two forms. The usual Epoxy id, layout, span
 * and lifecycle listener settings are also declared.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pro.maximus.synergy.data.models.response.ProductShort;

public interface CatalogProductModelBuilder {

  CatalogProductModelBuilder categoryId(int categoryId);

  CatalogProductModelBuilder cartProduct(ProductShort cartProduct);

  /**
   * The method is named favourites, while its boolean parameter is named favouritesVisible.
   */
  CatalogProductModelBuilder favourites(boolean favouritesVisible);

  CatalogProductModelBuilder count(int count);

  /**
   * Takes a Kotlin lambda with an Integer and a Boolean argument that returns Unit, so Kotlin
   * callers can pass a plain lambda.
   */
  CatalogProductModelBuilder onLikeChanged(
      Function2<? super Integer, ? super Boolean, Unit> onLikeChanged);

  CatalogProductModelBuilder onLikeClicked(Function0<Unit> onLikeClicked);

  /**
   * One overload takes an OnModelClickListener, which receives the CatalogProductModel_ and its
   * Holder. The other takes a plain View.OnClickListener.
   */
  CatalogProductModelBuilder onProductClick(OnModelClickListener<CatalogProductModel_, CatalogProductModel.Holder> onProductClick);

  CatalogProductModelBuilder onProductClick(View.OnClickListener onProductClick);

  CatalogProductModelBuilder onIncreaseClick(OnModelClickListener<CatalogProductModel_, CatalogProductModel.Holder> onIncrement);

  CatalogProductModelBuilder onIncreaseClick(View.OnClickListener onIncrement);

  CatalogProductModelBuilder onDecreaseClick(OnModelClickListener<CatalogProductModel_, CatalogProductModel.Holder> onDecrement);

  CatalogProductModelBuilder onDecreaseClick(View.OnClickListener onDecrement);

  CatalogProductModelBuilder onAddToCartClick(OnModelClickListener<CatalogProductModel_, CatalogProductModel.Holder> onAddedToCart);

  CatalogProductModelBuilder onAddToCartClick(View.OnClickListener onAddedToCart);

  /**
   * Id overloads taking numbers, char sequences or a mix of both.
   */
  CatalogProductModelBuilder id(long id);

  CatalogProductModelBuilder id(long id1, long id2);

  CatalogProductModelBuilder id(CharSequence key);

  CatalogProductModelBuilder id(CharSequence key, long id);

  CatalogProductModelBuilder id(CharSequence key1, CharSequence... key2);

  CatalogProductModelBuilder id(Number... ids);

  CatalogProductModelBuilder layout(int layoutRes);

  CatalogProductModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Lifecycle listeners are typed to CatalogProductModel_ and its Holder, so callbacks get the
   * concrete model.
   */
  CatalogProductModelBuilder onBind(
      OnModelBoundListener<CatalogProductModel_, CatalogProductModel.Holder> onModelBoundListener);

  CatalogProductModelBuilder onUnbind(
      OnModelUnboundListener<CatalogProductModel_, CatalogProductModel.Holder> onModelUnboundListener);

  CatalogProductModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CatalogProductModel_, CatalogProductModel.Holder> onModelVisibilityStateChangedListener);

  CatalogProductModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CatalogProductModel_, CatalogProductModel.Holder> onModelVisibilityChangedListener);
}
