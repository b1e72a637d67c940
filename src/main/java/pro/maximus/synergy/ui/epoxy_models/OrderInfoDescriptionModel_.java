/*
 * Holds one Order and up to four optional lifecycle listeners for the order description block, and
 * hooks those listeners into the bind, unbind and visibility callbacks of EpoxyModel. A controller
 * sets values through the chained setters, each of which calls onMutation before writing, and then
 * adds the model. When the block binds, handlePreBind runs, then the base bind, then
 * handlePostBind, which passes the model and holder to the bound listener. equals and hashCode
 * compare order by value and each listener only by whether it is set, and that decides whether a
 * rebuilt block counts as changed.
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
import pro.maximus.synergy.data.models.response.Order;

/**
 * The description block of the order screen: status, contacts, payment and the price rows of one
 * order.
 */
public class OrderInfoDescriptionModel_ extends OrderInfoDescriptionModel implements GeneratedModel<OrderInfoDescriptionModel.Holder>, OrderInfoDescriptionModelBuilder {
  /**
   * Null until onBind sets it, and reset clears it; handlePostBind passes it the bound position.
   */
  private OnModelBoundListener<OrderInfoDescriptionModel_, OrderInfoDescriptionModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind once the base unbind is done.
   */
  private OnModelUnboundListener<OrderInfoDescriptionModel_, OrderInfoDescriptionModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Gets the new visibility state before the base class handles it.
   */
  private OnModelVisibilityStateChangedListener<OrderInfoDescriptionModel_, OrderInfoDescriptionModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Gets the visible size as percentages and as pixels before the base class.
   */
  private OnModelVisibilityChangedListener<OrderInfoDescriptionModel_, OrderInfoDescriptionModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Does nothing, so binding goes straight on to the base bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel, final OrderInfoDescriptionModel.Holder object,
      final int position) {
  }

  /**
   * Runs after bind, so the listener sees the holder with this model's values already set.
   */
  @Override
  public void handlePostBind(final OrderInfoDescriptionModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public OrderInfoDescriptionModel_ onBind(OnModelBoundListener<OrderInfoDescriptionModel_, OrderInfoDescriptionModel.Holder> listener) {
    // onMutation runs before the write, so a model already added to a controller rejects the
    // change. Every setter below follows this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OrderInfoDescriptionModel.Holder object) {
    // The base unbind runs first, so the listener sees the holder after the base cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public OrderInfoDescriptionModel_ onUnbind(OnModelUnboundListener<OrderInfoDescriptionModel_, OrderInfoDescriptionModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderInfoDescriptionModel.Holder object) {
    // The listener runs before the base handler; when none is set, only the base handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OrderInfoDescriptionModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderInfoDescriptionModel_, OrderInfoDescriptionModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderInfoDescriptionModel.Holder object) {
    // As in the state callback: the listener runs first, then the base handler.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OrderInfoDescriptionModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderInfoDescriptionModel_, OrderInfoDescriptionModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderInfoDescriptionModel_ order(Order order) {
    // A null order is accepted; equals then matches it only against another model whose order is
    // also null.
    onMutation();
    this.order = order;
    return this;
  }

  /**
   * Returns the stored Order itself, so changes a caller makes to it show up in this model.
   */
  public Order order() {
    return order;
  }

  @Override
  public OrderInfoDescriptionModel_ id(long id) {
    // Each id, layout and span override hands the value to EpoxyModel and returns this as
    // OrderInfoDescriptionModel_, so order and the listener setters can still follow in the chain.
    super.id(id);
    return this;
  }

  @Override
  public OrderInfoDescriptionModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderInfoDescriptionModel_ id(long id1, long id2) {
    // Folds both longs into the one long id the model keeps.
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderInfoDescriptionModel_ id(CharSequence key) {
    // A text key becomes a long id, and equal keys always give equal ids, so two blocks keyed
    // alike in one build share an id and clash.
    super.id(key);
    return this;
  }

  @Override
  public OrderInfoDescriptionModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public OrderInfoDescriptionModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderInfoDescriptionModel_ layout(int layoutRes) {
    // A nonzero layoutRes overrides layout_order_info_description; passing 0 falls back to it
    // again.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OrderInfoDescriptionModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OrderInfoDescriptionModel_ show() {
    // Showing and hiding only change whether the block is drawn; the model stays in the list, and
    // show(false) acts like hide().
    super.show();
    return this;
  }

  @Override
  public OrderInfoDescriptionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderInfoDescriptionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected OrderInfoDescriptionModel.Holder createNewHolder(ViewParent parent) {
    // A new, empty Holder on each call; the parent is not used here.
    return new OrderInfoDescriptionModel.Holder();
  }

  /**
   * Used unless layout() sets a different resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_order_info_description;
  }

  @Override
  public OrderInfoDescriptionModel_ reset() {
    // Listeners and order are cleared before the base reset, so a reused model carries nothing
    // over from its last use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.order = null;
    super.reset();
    return this;
  }

  /**
   * Listeners count only by whether they are set, so a new lambda alone does
   * not make the models differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderInfoDescriptionModel_)) return false;
    // The type check above keeps the cast safe; the base fields are compared before this class's
    // fields.
    if (!super.equals(o)) return false;
    OrderInfoDescriptionModel_ that = (OrderInfoDescriptionModel_) o;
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
    // order is compared with Order.equals, so rebuilding with an equal Order leaves the model
    // unchanged and the block is not rebound.
    if (order != null ? !order.equals(that.order) : that.order != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not, and order adds its own hash. With
    // base hash h, no listeners and order null, the result is h·28629151 (h·31^5), wrapping on int
    // overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (order != null ? order.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only order before the base text; the listeners are left out.
    return "OrderInfoDescriptionModel_{"
        + "order=" + order
        + "}" + super.toString();
  }
}
