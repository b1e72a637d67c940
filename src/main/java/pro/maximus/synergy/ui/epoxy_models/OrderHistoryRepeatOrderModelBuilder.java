package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A convenience interface to allow building a {@link OrderHistoryRepeatOrderModel_} with the builder pattern
 * if you're chaining calls.
 *
 */
public interface OrderHistoryRepeatOrderModelBuilder {
  /**
   * Called when repeat order clicked by user.
   */
  OrderHistoryRepeatOrderModelBuilder onRepeatClick(
      OnModelClickListener<OrderHistoryRepeatOrderModel_, OrderHistoryRepeatOrderModel.Holder> onRepeatClick);

  /**
   * Called when repeat order clicked by user.
   */
  OrderHistoryRepeatOrderModelBuilder onRepeatClick(View.OnClickListener onRepeatClick);

  /**
   * Add a model to this diff
   *
   * @param id an identifier for this model and its view type
   */
  OrderHistoryRepeatOrderModelBuilder id(long id);

  /**
   * Add a model to this diff
   *
   * @param otherIds identifiers for this model and its view type
   */
  OrderHistoryRepeatOrderModelBuilder id(Number... otherIds);

  /**
   * Add a model to this diff
   *
   * @param id an identifier Id for this model and its view type
   * @param otherId other Id you want to associate with the model which can be later used
   */
  OrderHistoryRepeatOrderModelBuilder id(long id, long otherId);

  /**
   * Add a model to this diff
   *
   * @param s an identifier for this model and its view type
   */
  OrderHistoryRepeatOrderModelBuilder id(CharSequence s);

  /**
   * Add a model to this diff
   *
   * @param s an identifier for this model and its view type
   * @param otherIds other Ids you want to associate with the model
   */
  OrderHistoryRepeatOrderModelBuilder id(CharSequence s, CharSequence... otherIds);

  /**
   * Add a model to this diff
   *
   * @param s an identifier Id for this model and its view type
   * @param otherId other Id you want to associate with the model which can be later used
   */
  OrderHistoryRepeatOrderModelBuilder id(CharSequence s, long otherId);

  /**
   * Set the layout resource for this model.
   */
  OrderHistoryRepeatOrderModelBuilder layout(int layoutRes);

  /**
   * Set a listener that will be notified after this model has been bound to a view.
   */
  OrderHistoryRepeatOrderModelBuilder onBind(
      OnModelBoundListener<OrderHistoryRepeatOrderModel_, OrderHistoryRepeatOrderModel.Holder> onModelBoundListener);

  /**
   * Set a listener that will be notified when this model has been unbound from a view.
   */
  OrderHistoryRepeatOrderModelBuilder onUnbind(
      OnModelUnboundListener<OrderHistoryRepeatOrderModel_, OrderHistoryRepeatOrderModel.Holder> onModelUnboundListener);

  /**
   * Set a listener that will be notified when the model's visibility state to the user has changed.
   *
   */
  OrderHistoryRepeatOrderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderHistoryRepeatOrderModel_, OrderHistoryRepeatOrderModel.Holder> onVisibilityStateChanged);

  /**
   * Set a listener that will be notified when part of this model has changed its visibility to the
   * user.
   *
   */
  OrderHistoryRepeatOrderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderHistoryRepeatOrderModel_, OrderHistoryRepeatOrderModel.Holder> onVisibilityChanged);

  /**
   * Set a callback to determine how many spans this model takes when using a GridLayoutManager with
   * spans. If not set, the default is a single span.
   */
  OrderHistoryRepeatOrderModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
