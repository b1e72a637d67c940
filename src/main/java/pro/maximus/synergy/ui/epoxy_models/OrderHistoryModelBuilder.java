package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

import pro.maximus.synergy.data.models.response.OrderProduct;

/**
 * A convenience interface to allow building a {@link OrderHistoryModel_} with the builder pattern
 * if you're chaining calls.
 *
 */
public interface OrderHistoryModelBuilder {
  /**
   * The list is kept as given and compared by content in equals and hashCode, so changing its
   * elements changes whether this model counts as changed.
   */
  OrderHistoryModelBuilder orderItems(List<OrderProduct> orderItems);

  /**
   * Compared by value in equals and folded into hashCode, so a different id makes the model count
   * as changed. Reset sets it back to 0.
   */
  OrderHistoryModelBuilder orderId(int orderId);

  /**
   * Takes part in equals and hashCode by value. Reset sets it back to 0.
   */
  OrderHistoryModelBuilder summ(int summ);

  /**
   * Takes part in equals and hashCode by value. Reset sets it back to 0.
   */
  OrderHistoryModelBuilder status(int status);

  /**
   * Called when order clicked by user.
   */
  OrderHistoryModelBuilder onOrderClick(OnModelClickListener<OrderHistoryModel_, OrderHistoryModel.Holder> onOrderClick);

  /**
   * Called when order clicked by user.
   */
  OrderHistoryModelBuilder onOrderClick(View.OnClickListener onOrderClick);

  /**
   * Add a model to this diff
   *
   * @param id an identifier for this model and its view type
   */
  OrderHistoryModelBuilder id(long id);

  /**
   * Add a model to this diff
   *
   * @param otherIds identifiers for this model and its view type
   */
  OrderHistoryModelBuilder id(Number... otherIds);

  /**
   * Add a model to this diff
   *
   * @param id an identifier Id for this model and its view type
   * @param otherId other Id you want to associate with the model which can be later used
   */
  OrderHistoryModelBuilder id(long id, long otherId);

  /**
   * Add a model to this diff
   *
   * @param s an identifier for this model and its view type
   */
  OrderHistoryModelBuilder id(CharSequence s);

  /**
   * Add a model to this diff
   *
   * @param s an identifier for this model and its view type
   * @param otherIds other Ids you want to associate with the model
   */
  OrderHistoryModelBuilder id(CharSequence s,CharSequence... otherIds);

  /**
   * Add a model to this diff
   *
   * @param s an identifier Id for this model and its view type
   * @param otherId other Id you want to associate with the model which can be later used
   */
  OrderHistoryModelBuilder id(CharSequence s,long otherId);

  /**
   * Set the layout resource for this model.
   */
  OrderHistoryModelBuilder layout(int layoutRes);

  /**
   * Set a listener that will be notified after this model has been bound to a view.
   */
  OrderHistoryModelBuilder onBind(OnModelBoundListener<OrderHistoryModel_, OrderHistoryModel.Holder> onModelBoundListener);

  /**
   * Set a listener that will be notified when this model has been unbound from a view.
   */
  OrderHistoryModelBuilder onUnbind(OnModelUnboundListener<OrderHistoryModel_, OrderHistoryModel.Holder> onModelUnboundListener);

  /**
   * Set a listener that will be notified when the model's visibility state to the user has changed.
   *
   */
  OrderHistoryModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderHistoryModel_, OrderHistoryModel.Holder> onVisibilityStateChanged);

  /**
   * Set a listener that will be notified when part of this model has changed its visibility to the
   * user.
   *
   */
  OrderHistoryModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OrderHistoryModel_, OrderHistoryModel.Holder> onVisibilityChanged);

  /**
   * Set a callback to determine how many spans this model takes when using a GridLayoutManager with
   * spans. If not set, the default is a single span.
   */
  OrderHistoryModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
