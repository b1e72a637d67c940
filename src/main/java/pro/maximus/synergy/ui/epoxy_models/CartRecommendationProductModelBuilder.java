/*
 * Lets a controller configure one recommendation card in a single chained expression;
 * CartRecommendationProductModel_ implements each method and returns itself.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable setters for CartRecommendationProductModel_: ids, layout, span size and the lifecycle
 * listeners.
 */
public interface CartRecommendationProductModelBuilder {
  /**
   * There are six id overloads; each call sets the id, so when several are chained the last one
   * counts.
   */
  CartRecommendationProductModelBuilder id(long id);

  CartRecommendationProductModelBuilder id(long id1, long id2);

  CartRecommendationProductModelBuilder id(CharSequence key);

  CartRecommendationProductModelBuilder id(CharSequence key, long id);

  CartRecommendationProductModelBuilder id(CharSequence key, CharSequence... keys);

  CartRecommendationProductModelBuilder id(Number... ids);

  /**
   * Replaces the card's default layout resource.
   */
  CartRecommendationProductModelBuilder layout(int layoutRes);

  /**
   * The listener types name the concrete model and holder, so callbacks get both without casts.
   */
  CartRecommendationProductModelBuilder onBind(OnModelBoundListener<CartRecommendationProductModel_, CartRecommendationProductModel.Holder> listener);

  CartRecommendationProductModelBuilder onUnbind(OnModelUnboundListener<CartRecommendationProductModel_, CartRecommendationProductModel.Holder> listener);

  CartRecommendationProductModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CartRecommendationProductModel_, CartRecommendationProductModel.Holder> listener);

  CartRecommendationProductModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CartRecommendationProductModel_, CartRecommendationProductModel.Holder> listener);

  /**
   * Decides how many grid columns this card spans.
   */
  CartRecommendationProductModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
