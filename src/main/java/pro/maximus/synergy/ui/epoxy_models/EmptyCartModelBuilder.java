/*
 * Declares the chainable configuration calls for an empty-cart list item: ids, the four lifecycle
 * listeners, title, text, layout and span size. EmptyCartModel_ implements each one by returning
 * itself, so the calls can be chained in one expression.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! 
 */
public interface EmptyCartModelBuilder {

  /**
   * The six id overloads let the item be keyed by numbers, strings or a mix of both.
   */
  EmptyCartModelBuilder id(long id);

  EmptyCartModelBuilder id(long id1, long id2);

  EmptyCartModelBuilder id(CharSequence key);

  EmptyCartModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EmptyCartModelBuilder id(CharSequence key, long id);

  EmptyCartModelBuilder id(Number... ids);

  EmptyCartModelBuilder onBind(
      OnModelBoundListener<EmptyCartModel_, EmptyCartModel.Holder> listener);

  EmptyCartModelBuilder onUnbind(
      OnModelUnboundListener<EmptyCartModel_, EmptyCartModel.Holder> listener);

  EmptyCartModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyCartModel_, EmptyCartModel.Holder> listener);

  EmptyCartModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyCartModel_, EmptyCartModel.Holder> listener);

  /**
   * title and text take int values, which EmptyCartModel_ stores through the base model's setters.
   */
  EmptyCartModelBuilder title(int titleRes);

  EmptyCartModelBuilder text(int textRes);

  EmptyCartModelBuilder layout(int layoutRes);

  EmptyCartModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
