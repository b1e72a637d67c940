/*
 * Declares the chainable calls that build a product-additional list item: id, layout and span
 * settings, lifecycle listeners, the additional item and its count, and handlers for the increase
 * and decrease buttons, each returning the builder so calls can be chained.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.data.models.response.Additional;

/**
 * Generated file. Do not modify! 
 */
public interface ProductAdditionalModelBuilder {

  /**
   * The id overloads key the model; the implementing class hands each one to the base model, which
   * turns it into a single long id.
   */
  ProductAdditionalModelBuilder id(long id);

  ProductAdditionalModelBuilder id(long id1, long id2);

  ProductAdditionalModelBuilder id(CharSequence id);

  ProductAdditionalModelBuilder id(CharSequence key1, CharSequence... key2);

  ProductAdditionalModelBuilder id(CharSequence key, long id);

  ProductAdditionalModelBuilder id(Number... ids);

  ProductAdditionalModelBuilder layout(int layoutRes);

  ProductAdditionalModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Listeners are typed to the concrete model and its holder, so a callback receives both without
   * casting.
   */
  ProductAdditionalModelBuilder onBind(
      OnModelBoundListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onModelBoundListener);

  ProductAdditionalModelBuilder onUnbind(
      OnModelUnboundListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onModelUnboundListener);

  ProductAdditionalModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onModelVisibilityStateChangedListener);

  ProductAdditionalModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onModelVisibilityChangedListener);

  ProductAdditionalModelBuilder additional(Additional additional);

  /**
   * Count shown on the item; the implementing class stores it through the base model's setter.
   */
  ProductAdditionalModelBuilder count(int count);

  /**
   * Each button handler can be given either as a model-aware listener, which the implementing
   * class wraps in a view click listener, or directly as a View.OnClickListener.
   */
  ProductAdditionalModelBuilder onIncreaseClick(
      OnModelClickListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onIncreaseClick);

  ProductAdditionalModelBuilder onIncreaseClick(View.OnClickListener onIncreaseClick);

  ProductAdditionalModelBuilder onDecreaseClick(
      OnModelClickListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onDecreaseClick);

  ProductAdditionalModelBuilder onDecreaseClick(View.OnClickListener onDecreaseClick);

}
