package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A one-stop-shop to building a model, including settings for generated methods with
 * the default implementation from {@link EpoxyModel}
 */
public interface AdditionalPriceModelBuilder {
  AdditionalPriceModelBuilder id(long id);

  AdditionalPriceModelBuilder id(long id1, long id2);

  AdditionalPriceModelBuilder id(CharSequence key);

  AdditionalPriceModelBuilder id(CharSequence key, long id);

  AdditionalPriceModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AdditionalPriceModelBuilder id(Number... ids);

  /**
   * Price and name are plain ints. They are compared by value, so changing either makes the model
   * unequal to its previous copy.
   */
  AdditionalPriceModelBuilder price(int price);

  /**
   * Zero is the value reset() restores.
   */
  AdditionalPriceModelBuilder name(int name);

  /**Provide an existing layout res file to create a view with */
  AdditionalPriceModelBuilder layout(int layoutRes);

  /**Get a callback when this model is bound to a view */
  AdditionalPriceModelBuilder onBind(
      OnModelBoundListener<AdditionalPriceModel_, AdditionalPriceModel.Holder> listener);

  /**Get a callback when this model is unbound from a view */
  AdditionalPriceModelBuilder onUnbind(
      OnModelUnboundListener<AdditionalPriceModel_, AdditionalPriceModel.Holder> listener);

  /**Get a callback when the model's visibility state changes. The visibility state calculates the extent to which the model is on screen taking into account its actual visibility, height, and width. */
  AdditionalPriceModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdditionalPriceModel_, AdditionalPriceModel.Holder> listener);

  /**Get a callback when the model's visibility changes. This also provides information about how much of the model is visible on screen. */
  AdditionalPriceModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AdditionalPriceModel_, AdditionalPriceModel.Holder> listener);

  /**Override this if you need different span sizes depending on position in the grid */
  AdditionalPriceModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
