/*
 * Binds an absent-product button item into an Epoxy list and forwards its lifecycle and click
 * events to optional listeners set through chainable setters. Each setter calls onMutation()
 * before storing a value, so Epoxy can refuse changes to a model that is already in a controller.
 * Binding ends in handlePostBind, and unbinding and visibility changes go through the overrides
 * here; each notifies its listener when one is set and also defers to the superclass. equals and
 * hashCode count listeners only by whether they are set, so swapping one listener for another does
 * not make the model look changed.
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
 * Epoxy model with listener and attribute setters for {@link AbsentProductButtonModel}.
 */
public class AbsentProductButtonModel_ extends AbsentProductButtonModel implements GeneratedModel<AbsentProductButtonModel.Holder>, AbsentProductButtonModelBuilder {
  /**
   * Optional callbacks stay null until a setter stores one, and reset() clears all four.
   */
  private OnModelBoundListener<AbsentProductButtonModel_, AbsentProductButtonModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AbsentProductButtonModel_, AbsentProductButtonModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AbsentProductButtonModel_, AbsentProductButtonModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AbsentProductButtonModel_, AbsentProductButtonModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public AbsentProductButtonModel_() {
    super();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AbsentProductButtonModel.Holder boundObject,
      final int position) {
  }

  /**
   * Runs after the holder is bound, so the listener sees the view with the model's data already
   * applied; with no listener set nothing happens.
   */
  @Override
  public void handlePostBind(AbsentProductButtonModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public AbsentProductButtonModel_ onBind(
      OnModelBoundListener<AbsentProductButtonModel_, AbsentProductButtonModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass's unbind runs before the listener is notified.
   */
  @Override
  public void unbind(AbsentProductButtonModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AbsentProductButtonModel_ onUnbind(
      OnModelUnboundListener<AbsentProductButtonModel_, AbsentProductButtonModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is notified before the superclass handles the state change, which is the reverse
   * of the order in unbind.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, AbsentProductButtonModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AbsentProductButtonModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AbsentProductButtonModel_, AbsentProductButtonModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener gets the four visibility measures unchanged, followed by the superclass call.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AbsentProductButtonModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AbsentProductButtonModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AbsentProductButtonModel_, AbsentProductButtonModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Wraps the model-aware listener in a WrappedEpoxyModelClickListener so it fits the same
   * View.OnClickListener field as the plain overload. Passing null clears the field rather than
   * wrapping null.
   */
  @Override
  public AbsentProductButtonModel_ onButtonClick(
      OnModelClickListener<AbsentProductButtonModel_, AbsentProductButtonModel.Holder> onButtonClick) {
    onMutation();
    if (onButtonClick == null) {
        this.onButtonClick = null;
    } else {
        this.onButtonClick = new WrappedEpoxyModelClickListener<>(onButtonClick);
    }
    return this;
  }

  /**
   * Both overloads write the same field, so whichever is called last wins.
   */
  @Override
  public AbsentProductButtonModel_ onButtonClick(View.OnClickListener onButtonClick) {
    onMutation();
    this.onButtonClick = onButtonClick;
    return this;
  }

  /**
   * Returns the stored value, which is the wrapper object when the model-aware overload was used,
   * not the listener originally passed.
   */
  public View.OnClickListener onButtonClick() {
    return onButtonClick;
  }

  /**
   * These overrides only call the superclass and narrow the return type, so chained calls keep the
   * concrete model type.
   */
  @Override
  public AbsentProductButtonModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AbsentProductButtonModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AbsentProductButtonModel_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public AbsentProductButtonModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AbsentProductButtonModel_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public AbsentProductButtonModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AbsentProductButtonModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AbsentProductButtonModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AbsentProductButtonModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AbsentProductButtonModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AbsentProductButtonModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Used when no layout was set through layout().
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_absent_product_button;
  }

  /**
   * The parent is ignored, and each view gets a fresh, empty holder.
   */
  @Override
  protected AbsentProductButtonModel.Holder createNewHolder(ViewParent parent) {
    return new AbsentProductButtonModel.Holder();
  }

  /**
   * Clears every listener and the click handler before the superclass reset, so a reused model
   * carries no callbacks from its last setup.
   */
  @Override
  public AbsentProductButtonModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onButtonClick = null;
    super.reset();
    return this;
  }

  /**
   * Epoxy compares models with equals to decide whether an item must be rebound. Listeners count
   * only by presence: two models with different non-null click handlers are equal, so changing
   * only a handler does not trigger a rebind.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AbsentProductButtonModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AbsentProductButtonModel_ that = (AbsentProductButtonModel_) o;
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
    if ((onButtonClick == null) != (that.onButtonClick == null)) {
      return false;
    }
    return true;
  }

  /**
   * Kept consistent with equals by hashing each listener as 1 when set and 0 when absent. Example:
   * with base hash h and only the click handler set, the result is h × 28629151 (that is, 31^5) +
   * 1, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onButtonClick != null ? 1 : 0);
    return result;
  }

  /**
   * Only the click handler is printed, followed by the superclass's text; the four lifecycle
   * listeners are left out.
   */
  @Override
  public String toString() {
    return "AbsentProductButtonModel_{"
        + "onButtonClick=" + onButtonClick
        + "}"
        + super.toString();
  }
}
