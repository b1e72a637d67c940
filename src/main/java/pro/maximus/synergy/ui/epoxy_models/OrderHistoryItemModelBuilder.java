/*
 * Declares the chained setters a controller uses to build one order-history product model before
 * adding it. Every method returns the builder, so id, item and any listeners can be set in one
 * expression, and OrderHistoryItemModel_ returns itself from each of them.
 */
package pro.maximus.synergy.ui.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.data.models.response.OrderProduct;

/**
 * Chainable setters for OrderHistoryItemModel_. Each returns the builder, so calls can be strung
 * together inside a controller.
 */
public interface OrderHistoryItemModelBuilder {
  /**
   * All six id forms end in the single long id the model keeps; the text and multi-value forms
   * fold their inputs into that long.
   */
  OrderHistoryItemModelBuilder id(long id);

  OrderHistoryItemModelBuilder id(long id1, long id2);

  OrderHistoryItemModelBuilder id(CharSequence key);

  OrderHistoryItemModelBuilder id(CharSequence key, long id);

  OrderHistoryItemModelBuilder id(CharSequence key, CharSequence... keys);

  OrderHistoryItemModelBuilder id(Number... ids);

  OrderHistoryItemModelBuilder layout(int layoutRes);

  OrderHistoryItemModelBuilder onBind(OnModelBoundListener<OrderHistoryItemModel_, OrderHistoryItemModel.Holder> listener);

  OrderHistoryItemModelBuilder onUnbind(OnModelUnboundListener<OrderHistoryItemModel_, OrderHistoryItemModel.Holder> listener);

  OrderHistoryItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<OrderHistoryItemModel_, OrderHistoryItemModel.Holder> listener);

  OrderHistoryItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<OrderHistoryItemModel_, OrderHistoryItemModel.Holder> listener);

  /**
   * The product to show; whether two built models count as equal follows this value.
   */
  OrderHistoryItemModelBuilder item(OrderProduct item);

  OrderHistoryItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
