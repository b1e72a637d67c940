/*
 * Backs the repeat-order button row with one click handler and up to four lifecycle listeners, and
 * routes the bind, unbind and visibility callbacks of EpoxyModel to those listeners. A controller
 * sets values through the chained setters, each of which calls onMutation before writing, and then
 * adds the model. Both onRepeatClick forms write the same View.OnClickListener field; the
 * model-click form wraps its listener first. equals and hashCode look only at whether each
 * listener and the click handler are set, so only the base fields and that presence decide whether
 * a rebuilt row counts as changed.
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

/**
 * The repeat-order button row under an order in the history list. Only the click handler and the
 * lifecycle listeners are set here.
 */
public class OrderHistoryRepeatOrderModel_ extends OrderHistoryRepeatOrderModel implements GeneratedModel<OrderHistoryRepeatOrderModel.Holder>, OrderHistoryRepeatOrderModelBuilder {
  /**
   * Null until onBind sets it, and reset clears it; handlePostBind hands it this model, the holder
   * and the position.
   */
  private OnModelBoundListener<OrderHistoryRepeatOrderModel_, OrderHistoryRepeatOrderModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the base unbind has finished.
   */
  private OnModelUnboundListener<OrderHistoryRepeatOrderModel_, OrderHistoryRepeatOrderModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Sees the new visibility state before the base class does.
   */
  private OnModelVisibilityStateChangedListener<OrderHistoryRepeatOrderModel_, OrderHistoryRepeatOrderModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the percentages and pixel sizes of the visible area before the base class.
   */
  private OnModelVisibilityChangedListener<OrderHistoryRepeatOrderModel_, OrderHistoryRepeatOrderModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Empty, so binding moves straight on to the base bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel, final OrderHistoryRepeatOrderModel.Holder object,
      final int position) {
  }

  /**
   * Runs after bind, so the listener sees the holder with this model's values already set.
   */
  @Override
  public void handlePostBind(final OrderHistoryRepeatOrderModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public OrderHistoryRepeatOrderModel_ onBind(OnModelBoundListener<OrderHistoryRepeatOrderModel_, OrderHistoryRepeatOrderModel.Holder> listener) {
    // onMutation runs before the write, so a model already added to a controller rejects the
    // change. Every setter below follows this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OrderHistoryRepeatOrderModel.Holder object) {
    // Base cleanup comes first, so the listener sees the holder only after the base unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public OrderHistoryRepeatOrderModel_ onUnbind(OnModelUnboundListener<OrderHistoryRepeatOrderModel_, OrderHistoryRepeatOrderModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderHistoryRepeatOrderModel.Holder object) {
    // The listener runs before the base handler; when it is null, only the base handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OrderHistoryRepeatOrderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderHistoryRepeatOrderModel_, OrderHistoryRepeatOrderModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderHistoryRepeatOrderModel.Holder object) {
    // Listener first, then the base handler, the same order as the state callback.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OrderHistoryRepeatOrderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderHistoryRepeatOrderModel_, OrderHistoryRepeatOrderModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The model-click form is wrapped, so the listener gets this model, the holder, the clicked view
   * and the position. Null stays null, so equals and hashCode see the click as unset.
   */
  @Override
  public OrderHistoryRepeatOrderModel_ onRepeatClick(OnModelClickListener<OrderHistoryRepeatOrderModel_, OrderHistoryRepeatOrderModel.Holder> onRepeatClick) {
    onMutation();
    if (onRepeatClick == null) {
      this.onRepeatClick = null;
    } else {
      this.onRepeatClick = new WrappedEpoxyModelClickListener<>(onRepeatClick);
    }
    return this;
  }

  @Override
  public OrderHistoryRepeatOrderModel_ onRepeatClick(View.OnClickListener onRepeatClick) {
    // Stored as given, with no wrapping, so the listener receives only the clicked view. It
    // overwrites whichever form was set before, since both forms share one field.
    onMutation();
    this.onRepeatClick = onRepeatClick;
    return this;
  }

  /**
   * For the model-click form this returns the wrapper, not the listener that was passed in.
   */
  public View.OnClickListener onRepeatClick() {
    return onRepeatClick;
  }

  @Override
  public OrderHistoryRepeatOrderModel_ id(long id) {
    // Each id, layout and span override hands the value to EpoxyModel and returns this as
    // OrderHistoryRepeatOrderModel_, so onRepeatClick and the listener setters can follow in the
    // same chain.
    super.id(id);
    return this;
  }

  @Override
  public OrderHistoryRepeatOrderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderHistoryRepeatOrderModel_ id(long id1, long id2) {
    // Folds both longs into the single long id the model keeps.
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderHistoryRepeatOrderModel_ id(CharSequence key) {
    // A text key becomes a long id, and equal keys always give equal ids, so two rows keyed alike
    // in one build share an id and clash.
    super.id(key);
    return this;
  }

  @Override
  public OrderHistoryRepeatOrderModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public OrderHistoryRepeatOrderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderHistoryRepeatOrderModel_ layout(int layoutRes) {
    // A nonzero layoutRes overrides getDefaultLayout for this model; passing 0 brings the default
    // back.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OrderHistoryRepeatOrderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OrderHistoryRepeatOrderModel_ show() {
    // Showing and hiding only change whether the button is drawn; the model stays in the list, and
    // show(false) matches hide().
    super.show();
    return this;
  }

  @Override
  public OrderHistoryRepeatOrderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderHistoryRepeatOrderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected OrderHistoryRepeatOrderModel.Holder createNewHolder(ViewParent parent) {
    // A new, empty Holder each time; the parent is not used here.
    return new OrderHistoryRepeatOrderModel.Holder();
  }

  /**
   * Used unless layout() sets a different resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_order_history_repeat_button;
  }

  @Override
  public OrderHistoryRepeatOrderModel_ reset() {
    // The four listeners and the click handler are cleared before the base reset, so a reused
    // model keeps no handler from its last use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onRepeatClick = null;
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
    if (!(o instanceof OrderHistoryRepeatOrderModel_)) return false;
    // The type check above keeps the cast safe; the base fields are compared before any listener.
    if (!super.equals(o)) return false;
    OrderHistoryRepeatOrderModel_ that = (OrderHistoryRepeatOrderModel_) o;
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
    // The click handler counts only by whether it is set. A model whose handler is set differs
    // from one without a handler, and two models with different handlers that are both set are
    // equal.
    if ((onRepeatClick == null) != (that.onRepeatClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and the click handler add 1 if set and 0 if not. With base
    // hash h and only onRepeatClick set, the result is h·28629151 + 1 (h·31^5 + 1), wrapping on
    // int overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onRepeatClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints onRepeatClick, which for the model-click form is the wrapper object, before the base
    // text.
    return "OrderHistoryRepeatOrderModel_{"
        + "onRepeatClick=" + onRepeatClick
        + "}" + super.toString();
  }
}
