/*
 * Epoxy list-row model for one voice order, holding a VoiceOrderViewModel.Record, trash and play
 * click listeners, and four optional lifecycle listeners. Each builder-style setter calls
 * onMutation, stores its value and returns this, so calls can be chained. Epoxy's bind, unbind and
 * visibility callbacks pass through this class to whichever listeners are set. equals and hashCode
 * compare the record by value but listeners only by whether they are set, which governs when two
 * models count as the same during diffing. reset clears every one of these fields.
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
import pro.maximus.synergy.ui.voice_orders.VoiceOrderViewModel;

public class VoiceOrderModel_ extends VoiceOrderModel implements GeneratedModel<VoiceOrderModel.Holder>, VoiceOrderModelBuilder {
  /**
   * Optional callbacks where null means no callback; each is set by the builder method of the
   * matching name and cleared by reset.
   */
  private OnModelBoundListener<VoiceOrderModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<VoiceOrderModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<VoiceOrderModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<VoiceOrderModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public VoiceOrderModel_ onBind(
      OnModelBoundListener<VoiceOrderModel_, Holder> onModelBoundListener) {
    // onMutation runs before the field changes so Epoxy can reject edits to a model already added
    // to a controller; every setter here follows this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The base unbind runs first, so the listener sees the holder after the base class has
    // finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public VoiceOrderModel_ onUnbind(
      OnModelUnboundListener<VoiceOrderModel_, Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // The listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VoiceOrderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VoiceOrderModel_, Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    // Same order as the state callback: listener first, then the base handler with the same four
    // measurements.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public VoiceOrderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VoiceOrderModel_, Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public VoiceOrderModel_ record(VoiceOrderViewModel.Record record) {
    onMutation();
    // Stored as given; equals and hashCode use this record's own equals and hashCode.
    this.record = record;
    return this;
  }

  public VoiceOrderViewModel.Record record() {
    return record;
  }

  @Override
  public VoiceOrderModel_ onTrashClick(OnModelClickListener<VoiceOrderModel_, Holder> onTrashClick) {
    onMutation();
    // A null argument clears the listener instead of being wrapped. A non-null one is wrapped into
    // a View.OnClickListener that forwards to the model-aware callback.
    if (onTrashClick == null) {
      super.setOnTrashClick(null);
    } else {
      super.setOnTrashClick(new WrappedEpoxyModelClickListener<>(onTrashClick));
    }
    return this;
  }

  @Override
  public VoiceOrderModel_ onTrashClick(View.OnClickListener onTrashClick) {
    onMutation();
    super.setOnTrashClick(onTrashClick);
    return this;
  }

  /**
   * Returns the stored View.OnClickListener, which is the wrapper if one was set through the
   * OnModelClickListener overload.
   */
  public View.OnClickListener onTrashClick() {
    return super.getOnTrashClick();
  }

  @Override
  public VoiceOrderModel_ onPlayClick(OnModelClickListener<VoiceOrderModel_, Holder> onPlayClick) {
    onMutation();
    // Same null handling as onTrashClick: null clears the play listener, anything else is wrapped.
    if (onPlayClick == null) {
      super.setOnPlayClick(null);
    } else {
      super.setOnPlayClick(new WrappedEpoxyModelClickListener<>(onPlayClick));
    }
    return this;
  }

  @Override
  public VoiceOrderModel_ onPlayClick(View.OnClickListener onPlayClick) {
    onMutation();
    super.setOnPlayClick(onPlayClick);
    return this;
  }

  public View.OnClickListener onPlayClick() {
    return super.getOnPlayClick();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used unless layout(int) sets another.
    return R.layout.layout_voice_order;
  }

  @Override
  public VoiceOrderModel_ id(long id) {
    // Each id and display overload defers to the base class and only narrows the return type for
    // chaining.
    super.id(id);
    return this;
  }

  @Override
  public VoiceOrderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VoiceOrderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public VoiceOrderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VoiceOrderModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public VoiceOrderModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public VoiceOrderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VoiceOrderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public VoiceOrderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public VoiceOrderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VoiceOrderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent is not used; the Holder's views come from the base class's binding.
    return new Holder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object,
      final int position) {
  }

  @Override
  public VoiceOrderModel_ reset() {
    // Clears this class's listeners, record and click handlers before the base reset, leaving the
    // model as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    record = null;
    super.setOnTrashClick(null);
    super.setOnPlayClick(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VoiceOrderModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VoiceOrderModel_ that = (VoiceOrderModel_) o;
    // Listeners are compared only by being set or not, so two models with the same record and
    // different non-null trash listeners are equal.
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
    // Null-safe record comparison: two null records match, and one null with one non-null does
    // not.
    if (record != null ? !record.equals(that.record) : that.record != null) {
      return false;
    }
    if ((getOnTrashClick() == null) != (that.getOnTrashClick() == null)) {
      return false;
    }
    if ((getOnPlayClick() == null) != (that.getOnPlayClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, so equal models always hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (record != null ? record.hashCode() : 0);
    result = 31 * result + (getOnTrashClick() != null ? 1 : 0);
    result = 31 * result + (getOnPlayClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners print through their own toString, and the base description is appended after the
    // closing brace.
    return "VoiceOrderModel_{"
        + "record=" + record
        + ", onTrashClick=" + getOnTrashClick()
        + ", onPlayClick=" + getOnPlayClick()
        + "}"
        + super.toString();
  }

}
