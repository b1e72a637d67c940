/*
 * Builds one order-history row for an Epoxy list as a fluent, chainable model on top of
 * OrderHistoryModel. Each data or listener setter calls onMutation() before writing a field and
 * returns this, so calls can be chained in any order before the model is handed to Epoxy. The four
 * lifecycle listeners are stored here and fired from the bind, unbind and visibility callbacks.
 * equals and hashCode compare the order data but only whether each listener is set, so replacing a
 * listener does not make two models differ; reset() returns every field to its default.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.List;

import pro.maximus.synergy.data.models.response.OrderProduct;

/**
 * Implements both GeneratedModel, for the bind hooks, and OrderHistoryModelBuilder, whose setters
 * are overridden here with the narrower return type OrderHistoryModel_.
 */
public class OrderHistoryModel_ extends OrderHistoryModel implements GeneratedModel<OrderHistoryModel.Holder>, OrderHistoryModelBuilder {
  /**
   * The four listener fields stay null until set through onBind, onUnbind,
   * onVisibilityStateChanged or onVisibilityChanged; each hook checks for null before calling.
   */
  private OnModelBoundListener<OrderHistoryModel_, OrderHistoryModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<OrderHistoryModel_, OrderHistoryModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OrderHistoryModel_, OrderHistoryModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<OrderHistoryModel_, OrderHistoryModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public OrderHistoryModel_() {
    super();
  }


  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final OrderHistoryModel.Holder object, final int position) {

  }

  /**
   * Runs after the view has been bound, so the bound listener sees a holder already filled with
   * this model's data.
   */
  @Override
  public void handlePostBind(final OrderHistoryModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public OrderHistoryModel_ onBind(
      OnModelBoundListener<OrderHistoryModel_, OrderHistoryModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * super.unbind runs first, so the unbound listener is called only after the base class has
   * finished its own unbinding.
   */
  @Override
  public void unbind(OrderHistoryModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public OrderHistoryModel_ onUnbind(
      OnModelUnboundListener<OrderHistoryModel_, OrderHistoryModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike unbind, the listener here is notified before super handles the new visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final OrderHistoryModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OrderHistoryModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderHistoryModel_, OrderHistoryModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final OrderHistoryModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OrderHistoryModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderHistoryModel_, OrderHistoryModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Epoxy calls this to get an empty holder for each newly created view.
   */
  @Override
  protected OrderHistoryModel.Holder createNewHolder(ViewParent parent) {
    return new OrderHistoryModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the layout unless layout(int) has set another resource.
    return pro.maximus.synergy.R.layout.layout_order_history;
  }

  /**
   * Stores the list reference that is passed in; equals and hashCode use the list's own equals and
   * hashCode, so a change to the list's contents changes the model's equality.
   */
  @Override
  public OrderHistoryModel_ orderItems(List<OrderProduct> orderItems) {
    onMutation();
    this.orderItems = orderItems;
    return this;
  }

  public List<OrderProduct> orderItems() {
    return this.orderItems;
  }

  /**
   * The id, sum and status setters go through the superclass setters rather than the fields, and
   * the matching getters read them back the same way.
   */
  @Override
  public OrderHistoryModel_ orderId(int orderId) {
    onMutation();
    super.setOrderId(orderId);
    return this;
  }

  public int orderId() {
    return super.getOrderId();
  }

  @Override
  public OrderHistoryModel_ summ(int summ) {
    onMutation();
    super.setSumm(summ);
    return this;
  }

  public int summ() {
    return super.getSumm();
  }

  @Override
  public OrderHistoryModel_ status(int status) {
    onMutation();
    super.setStatus(status);
    return this;
  }

  public int status() {
    return super.getStatus();
  }

  /**
   * A model-aware listener is wrapped in WrappedEpoxyModelClickListener so it can be stored in the
   * same View.OnClickListener field; passing null clears the field instead of wrapping null.
   */
  @Override
  public OrderHistoryModel_ onOrderClick(
      OnModelClickListener<OrderHistoryModel_, OrderHistoryModel.Holder> onOrderClick) {
    onMutation();
    if (onOrderClick == null) {
      this.onOrderClick = null;
    } else {
      this.onOrderClick = new WrappedEpoxyModelClickListener<>(onOrderClick);
    }
    return this;
  }

  /**
   * A plain listener is stored as given and replaces any wrapped listener set earlier.
   */
  @Override
  public OrderHistoryModel_ onOrderClick(android.view.View.OnClickListener onOrderClick) {
    onMutation();
    this.onOrderClick = onOrderClick;
    return this;
  }

  public android.view.View.OnClickListener onOrderClick() {
    return this.onOrderClick;
  }

  /**
   * Each id overload only delegates to EpoxyModel and returns this, keeping the concrete type for
   * chaining.
   */
  @Override
  public OrderHistoryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderHistoryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderHistoryModel_ id(long id, long otherId) {
    super.id(id, otherId);
    return this;
  }

  @Override
  public OrderHistoryModel_ id(CharSequence s) {
    super.id(s);
    return this;
  }

  @Override
  public OrderHistoryModel_ id(CharSequence s, CharSequence... otherIds) {
    super.id(s, otherIds);
    return this;
  }

  @Override
  public OrderHistoryModel_ id(CharSequence s, long otherId) {
    super.id(s, otherId);
    return this;
  }

  @Override
  public OrderHistoryModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OrderHistoryModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show, show(boolean) and hide delegate to EpoxyModel and are overridden only to return
   * OrderHistoryModel_.
   */
  @Override
  public OrderHistoryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderHistoryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderHistoryModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears the listeners to null, the order fields to 0 or null, and the click listener before
   * super.reset(), so a reset model matches a newly constructed one.
   */
  @Override
  public OrderHistoryModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.orderItems = null;
    super.setOrderId(0);
    super.setSumm(0);
    super.setStatus(0);
    this.onOrderClick = null;
    super.reset();
    return this;
  }

  /**
   * Listeners count only by presence: two models with orderId 5, summ 100, status 1 and equal item
   * lists are equal even if their onOrderClick listeners are different objects, as long as both
   * are set.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OrderHistoryModel_)) return false;
    if (!super.equals(o)) return false;
    OrderHistoryModel_ that = (OrderHistoryModel_) o;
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
    // A null list equals only another null list; otherwise List.equals compares the items.
    if (orderItems != null ? !orderItems.equals(that.orderItems) : that.orderItems != null) {
      return false;
    }
    if (getOrderId() != that.getOrderId()) {
      return false;
    }
    if (getSumm() != that.getSumm()) {
      return false;
    }
    if (getStatus() != that.getStatus()) {
      return false;
    }
    if ((onOrderClick == null) != (that.onOrderClick == null)) {
      return false;
    }
    return true;
  }

  /**
   * Follows equals field by field, adding 1 or 0 for each listener. Example: starting from a super
   * hash h with only the bound listener set, the first step gives 31*h + 1, and each later step
   * multiplies the running value by 31 before adding the next field's term.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (orderItems != null ? orderItems.hashCode() : 0);
    result = 31 * result + getOrderId();
    result = 31 * result + getSumm();
    result = 31 * result + getStatus();
    result = 31 * result + (onOrderClick != null ? 1 : 0);
    return result;
  }

  /**
   * Prints the order fields and the click listener, then appends the superclass text; the four
   * lifecycle listeners are left out.
   */
  @Override
  public String toString() {
    return "OrderHistoryModel_{" +
        "orderItems=" + orderItems +
        ", orderId=" + getOrderId() +
        ", summ=" + getSumm() +
        ", status=" + getStatus() +
        ", onOrderClick=" + onOrderClick +
        "}" + super.toString();
  }
}
