/*
 * Declares the chainable setters for an absent-product model: four lifecycle listeners, the
 * changed product it shows, and Epoxy's id, layout and span options. Each setter returns the
 * builder for chaining.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.data.ProductsRepository;

/**
 * A builder for building {@link AbsentProductModel}
 *
 */
public interface AbsentProductModelBuilder {

  AbsentProductModelBuilder onBind(
      OnModelBoundListener<AbsentProductModel_, AbsentProductModel.Holder> listener);

  AbsentProductModelBuilder onUnbind(
      OnModelUnboundListener<AbsentProductModel_, AbsentProductModel.Holder> listener);

  AbsentProductModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AbsentProductModel_, AbsentProductModel.Holder> listener);

  AbsentProductModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AbsentProductModel_, AbsentProductModel.Holder> listener);

  /**
   * Sets the data item the model renders. Unlike the listeners, it is compared by value, so a new
   * product makes Epoxy treat the item as changed.
   */
  AbsentProductModelBuilder changedProduct(ProductsRepository.ChangedProduct changedProduct);

  AbsentProductModelBuilder id(long id);

  AbsentProductModelBuilder id(long id1, long id2);

  AbsentProductModelBuilder id(CharSequence key);

  AbsentProductModelBuilder id(CharSequence key, long id);

  AbsentProductModelBuilder id(CharSequence key, CharSequence... others);

  AbsentProductModelBuilder id(Number... ids);

  AbsentProductModelBuilder layout(int layoutRes);

  AbsentProductModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
