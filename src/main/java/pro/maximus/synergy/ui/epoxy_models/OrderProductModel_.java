/*
 * Extends an order-product list item model with chainable setters that Epoxy uses to build, diff
 * and bind one order line. Each setter first calls onMutation, which lets Epoxy reject changes
 * once the model has been added to a controller, then stores its value and returns this so calls
 * can be chained. Bound, unbound and visibility listeners are kept in private fields and called
 * from the matching lifecycle hooks. equals and hashCode combine the product with whether each
 * listener is set, so diffing notices a listener being added or removed but not one being swapped
 * for another.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import pro.maximus.synergy.R;
import pro.maximus.synergy.data.models.response.OrderProduct;

/**
 * Generated file. Do not modify! 
 */
public class OrderProductModel_ extends OrderProductModel
    implements GeneratedModel<OrderProductModel.Holder>, OrderProductModelBuilder {
  /**
   * Optional callbacks, each null until set through its builder method and cleared again by reset;
   * only whether each is set takes part in equals and hashCode.
   */
  private OnModelBoundListener<OrderProductModel_, OrderProductModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<OrderProductModel_, OrderProductModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OrderProductModel_, OrderProductModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<OrderProductModel_, OrderProductModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public OrderProductModel_() {
    super();
  }

  /**
   * Nothing runs before binding, since this model has no click wrappers or other pre-bind work.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final OrderProductModel.Holder holder,
      final int position) {
  }

  /**
   * Epoxy calls this after the base bind, so a bound listener sees the holder already filled with
   * the product.
   */
  @Override
  public void handlePostBind(final OrderProductModel.Holder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public OrderProductModel_ onBind(
      OnModelBoundListener<OrderProductModel_, OrderProductModel.Holder> listener) {
    // Called before the assignment, so a model already added to a controller fails here instead of
    // changing without notice.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OrderProductModel.Holder holder) {
    // The base model unbinds first, so the listener is notified only after the base unbind has run
    // on the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public OrderProductModel_ onUnbind(
      OnModelUnboundListener<OrderProductModel_, OrderProductModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderProductModel.Holder holder) {
    // The listener hears of the new state before the base model handles it; with no listener set,
    // only the base model runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public OrderProductModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderProductModel_, OrderProductModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleWidth,
      int visibleHeight, OrderProductModel.Holder holder) {
    // Same order as the state callback: the listener gets the visible percentages and pixel sizes
    // first, then the base model.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, holder);
  }

  @Override
  public OrderProductModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderProductModel_, OrderProductModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderProductModel_ product(OrderProduct product) {
    // product may be null; equals, hashCode and toString all handle that.
    onMutation();
    this.product = product;
    return this;
  }

  /**
   * Getter with no onMutation call, since reading does not change the model.
   */
  public OrderProduct product() {
    return product;
  }

  @Override
  public OrderProductModel_ id(long id) {
    // Each id overload hands its key to the base model, which turns it into the one long id Epoxy
    // uses to match models between builds; the override only narrows the return type to keep
    // chaining.
    super.id(id);
    return this;
  }

  @Override
  public OrderProductModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderProductModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderProductModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OrderProductModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderProductModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderProductModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OrderProductModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OrderProductModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderProductModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderProductModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns an empty holder; Epoxy fills its views from the inflated layout before bind runs.
   */
  @Override
  protected OrderProductModel.Holder createNewHolder(ViewParent parent) {
    return new OrderProductModel.Holder();
  }

  @Override
  public OrderProductModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.product = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Equal only when the base fields match, each listener is set in both or unset in both, and
    // the products are equal. A model with a bound listener differs from an otherwise identical
    // one without, but two models holding different bound listeners are equal.
    if (this == o) return true;
    if (!(o instanceof OrderProductModel_)) return false;
    if (!super.equals(o)) return false;

    OrderProductModel_ that = (OrderProductModel_) o;

    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (product != null ? !product.equals(that.product) : that.product != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals so that equal models hash alike: each listener adds 1 or 0,
    // the product adds its own hash, and each step first multiplies by 31, with int overflow
    // wrapping. With only the bound listener set and no product, a base hash h becomes 31h+1, then
    // after four more steps 28629151h+923521.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (product != null ? product.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the product is listed; listeners are left out, and the base model's text follows the
    // closing brace.
    return "OrderProductModel_{" +
        "product=" + product +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the item layout unless layout(int) was called with another resource.
    return R.layout.layout_order_product_model;
  }
}
