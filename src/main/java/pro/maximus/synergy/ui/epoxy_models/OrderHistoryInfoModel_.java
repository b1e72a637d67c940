/*
 * Builds one row of the order history list: a controller sets the order, an optional click handler
 * and optional lifecycle listeners, and each setter calls onMutation before it writes. Bind,
 * unbind and visibility events reach the listeners only when they are non-null. equals and
 * hashCode compare the order by value through Order.equals and Order.hashCode, so a different
 * order makes the row differ. The click handler and the listeners count only by whether they are
 * set. reset clears the order and the click handler together with the listeners, and toString
 * prints the order and the click handler.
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

import pro.maximus.synergy.R;
import pro.maximus.synergy.data.models.response.Order;

/**
 * Adds the four optional lifecycle listeners, the order and its click handler to
 * OrderHistoryInfoModel. Every setter returns this so calls can be chained.
 */
public class OrderHistoryInfoModel_ extends OrderHistoryInfoModel implements GeneratedModel<OrderHistoryInfoModel.Holder>, OrderHistoryInfoModelBuilder {
  /**
   * Called from handlePostBind when set; null skips the call.
   */
  private OnModelBoundListener<OrderHistoryInfoModel_, OrderHistoryInfoModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after the parent's unbind when set.
   */
  private OnModelUnboundListener<OrderHistoryInfoModel_, OrderHistoryInfoModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<OrderHistoryInfoModel_, OrderHistoryInfoModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<OrderHistoryInfoModel_, OrderHistoryInfoModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Empty, so nothing runs between holder creation and the parent's bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel, final OrderHistoryInfoModel.Holder object,
      final int position) {
  }

  /**
   * Runs after bind, so the listener sees the holder with this model's values already set.
   */
  @Override
  public void handlePostBind(final OrderHistoryInfoModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * Null is allowed and turns the bound callback off.
   */
  @Override
  public OrderHistoryInfoModel_ onBind(OnModelBoundListener<OrderHistoryInfoModel_, OrderHistoryInfoModel.Holder> listener) {
    // onMutation runs before the write, so a model already added to a controller rejects the
    // change. Every setter below follows this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The parent's unbind finishes before the listener hears about it.
   */
  @Override
  public void unbind(OrderHistoryInfoModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public OrderHistoryInfoModel_ onUnbind(OnModelUnboundListener<OrderHistoryInfoModel_, OrderHistoryInfoModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told first and the parent second, the opposite of the order in unbind.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderHistoryInfoModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OrderHistoryInfoModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderHistoryInfoModel_, OrderHistoryInfoModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The visible percentages and pixel sizes are passed on unchanged, to the listener first.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderHistoryInfoModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OrderHistoryInfoModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderHistoryInfoModel_, OrderHistoryInfoModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The order is stored as given, and equals later calls Order.equals on it, so whether a changed
   * order triggers a rebind depends on that method. Null is allowed and compares equal only to
   * null.
   */
  @Override
  public OrderHistoryInfoModel_ order(Order order) {
    onMutation();
    this.order = order;
    return this;
  }

  /**
   * Reading does not call onMutation, so the order can still be read after the model is added to a
   * controller.
   */
  public Order order() {
    return order;
  }

  /**
   * The model-click form is wrapped, so the listener gets this model, the holder, the clicked view
   * and the position. Null stays null, so equals and hashCode see the click as unset.
   */
  @Override
  public OrderHistoryInfoModel_ onOrderClick(OnModelClickListener<OrderHistoryInfoModel_, OrderHistoryInfoModel.Holder> onOrderClick) {
    onMutation();
    if (onOrderClick == null) {
      this.onOrderClick = null;
    } else {
      this.onOrderClick = new WrappedEpoxyModelClickListener<>(onOrderClick);
    }
    return this;
  }

  /**
   * The plain form is stored as is: the listener gets only the clicked view, not the model or the
   * position. Whichever onOrderClick setter is called last wins.
   */
  @Override
  public OrderHistoryInfoModel_ onOrderClick(View.OnClickListener onOrderClick) {
    onMutation();
    this.onOrderClick = onOrderClick;
    return this;
  }

  /**
   * Returns the form that was set last; after the model-click setter it is the wrapper, not the
   * listener that was passed in.
   */
  public View.OnClickListener onOrderClick() {
    return onOrderClick;
  }

  /**
   * The id overloads forward to the parent and only narrow the return type, so chaining continues
   * on this class.
   */
  @Override
  public OrderHistoryInfoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderHistoryInfoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderHistoryInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * The parent turns the string key into a numeric id.
   */
  @Override
  public OrderHistoryInfoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderHistoryInfoModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public OrderHistoryInfoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Overrides getDefaultLayout for this row.
   */
  @Override
  public OrderHistoryInfoModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OrderHistoryInfoModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OrderHistoryInfoModel_ show() {
    super.show();
    return this;
  }

  /**
   * show(boolean) lets a condition decide the row's visibility inside the chain.
   */
  @Override
  public OrderHistoryInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderHistoryInfoModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent view is unused; the holder is created empty and gets its views after inflation.
   */
  @Override
  protected OrderHistoryInfoModel.Holder createNewHolder(ViewParent parent) {
    return new OrderHistoryInfoModel.Holder();
  }

  /**
   * Used unless layout() sets a different resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_order_history_info_item;
  }

  @Override
  public OrderHistoryInfoModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // The order and the click handler are cleared with the listeners, so a reset model carries
    // neither into its next use.
    this.order = null;
    this.onOrderClick = null;
    super.reset();
    return this;
  }

  /**
   * Listeners and click handlers count only by whether they are set, so a new lambda alone does
   * not make the models differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderHistoryInfoModel_)) return false;
    if (!super.equals(o)) return false;
    OrderHistoryInfoModel_ that = (OrderHistoryInfoModel_) o;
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
    // Two null orders match; otherwise Order.equals decides.
    if (order != null ? !order.equals(that.order) : that.order != null) {
      return false;
    }
    // Click handlers are compared by presence only, like the listeners.
    if ((onOrderClick == null) != (that.onOrderClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: a parent value of 0 with nothing set and a null order gives 0 at every step;
    // setting only the click handler makes the final step 31*0+1 = 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The order's own hashCode, or 0 for null, keeps this method in agreement with the equals test
    // above.
    result = 31 * result + (order != null ? order.hashCode() : 0);
    result = 31 * result + (onOrderClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The order prints through its own toString and the click handler through its default text;
    // the listeners are not printed.
    return "OrderHistoryInfoModel_{"
        + "order=" + order
        + ", onOrderClick=" + onOrderClick
        + "}" + super.toString();
  }
}
