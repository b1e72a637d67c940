/*
 * Declares the chained setters a controller uses to build the order description model before
 * adding it. Each method returns the builder, so id, order and any listeners fit into one
 * expression, and OrderInfoDescriptionModel_ returns itself from each of them.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.data.models.response.Order;

/**
 * Chainable setters for OrderInfoDescriptionModel_. order is the only value the block shows.
 */
public interface OrderInfoDescriptionModelBuilder {
  /**
   * All six id forms end in the single long id the model keeps; the text and multi-value forms
   * fold their inputs into it.
   */
  OrderInfoDescriptionModelBuilder id(long id);

  OrderInfoDescriptionModelBuilder id(long id1, long id2);

  OrderInfoDescriptionModelBuilder id(CharSequence key);

  OrderInfoDescriptionModelBuilder id(CharSequence key, long id);

  OrderInfoDescriptionModelBuilder id(CharSequence key, CharSequence... keys);

  OrderInfoDescriptionModelBuilder id(Number... ids);

  OrderInfoDescriptionModelBuilder layout(int layoutRes);

  OrderInfoDescriptionModelBuilder onBind(OnModelBoundListener<OrderInfoDescriptionModel_, OrderInfoDescriptionModel.Holder> listener);

  OrderInfoDescriptionModelBuilder onUnbind(OnModelUnboundListener<OrderInfoDescriptionModel_, OrderInfoDescriptionModel.Holder> listener);

  OrderInfoDescriptionModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OrderInfoDescriptionModel_, OrderInfoDescriptionModel.Holder> listener);

  OrderInfoDescriptionModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OrderInfoDescriptionModel_, OrderInfoDescriptionModel.Holder> listener);

  /**
   * The whole order, passed as one object; model equality follows Order.equals.
   */
  OrderInfoDescriptionModelBuilder order(Order order);

  OrderInfoDescriptionModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
