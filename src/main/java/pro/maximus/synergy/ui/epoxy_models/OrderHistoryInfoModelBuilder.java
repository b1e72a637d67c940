/*
 * Declares the chainable setters for an order-history entry shown through Epoxy, mirroring the
 * news builder. Each method returns the builder so that calls can be chained, and together they
 * set the entry's id, layout, bind, unbind and visibility listeners, click handler, Order data and
 * grid span. The listener types name OrderHistoryInfoModel_ and its Holder, so the implementing
 * model passes itself and its holder to each callback.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.data.models.response.Order;

@SuppressWarnings("unused")
public interface OrderHistoryInfoModelBuilder {
  OrderHistoryInfoModelBuilder id(long id);

  OrderHistoryInfoModelBuilder id(long id1, long id2);

  OrderHistoryInfoModelBuilder id(CharSequence id);

  OrderHistoryInfoModelBuilder id(CharSequence id1, long id2);

  /**
   * Builds one id from several strings, for entries that are keyed by more than one value.
   */
  OrderHistoryInfoModelBuilder id(CharSequence id1, CharSequence... ids);

  OrderHistoryInfoModelBuilder id(Number... ids);

  OrderHistoryInfoModelBuilder layout(int layoutRes);

  OrderHistoryInfoModelBuilder onBind(
      OnModelBoundListener<OrderHistoryInfoModel_, OrderHistoryInfoModel.Holder> listener);

  OrderHistoryInfoModelBuilder onUnbind(
      OnModelUnboundListener<OrderHistoryInfoModel_, OrderHistoryInfoModel.Holder> listener);

  OrderHistoryInfoModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderHistoryInfoModel_, OrderHistoryInfoModel.Holder> listener);

  OrderHistoryInfoModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderHistoryInfoModel_, OrderHistoryInfoModel.Holder> listener);

  /**
   * Two overloads set the same order click: one receives the model, its holder and the view, and
   * the other is a plain View listener.
   */
  OrderHistoryInfoModelBuilder onOrderClick(OnModelClickListener<OrderHistoryInfoModel_, OrderHistoryInfoModel.Holder> listener);

  OrderHistoryInfoModelBuilder onOrderClick(View.OnClickListener listener);

  /**
   * Sets the Order whose details the entry displays.
   */
  OrderHistoryInfoModelBuilder order(Order order);

  /**
   * Lets the entry choose its own span count when the list uses a grid layout.
   */
  OrderHistoryInfoModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
