/*
 * Extends DeliveryZoneModel with chainable setters for the zone, the zone click handler and four
 * lifecycle listeners, and keeps each value in a field that the bind, unbind and visibility
 * callbacks read later. Every setter calls onMutation() before it changes state and returns this,
 * so a single expression can configure the whole model. equals and hashCode compare the zone by
 * value but the listeners only by whether they are set, and that decides when Epoxy's diff treats
 * two models as the same item. reset() clears all of these values back to null.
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
import pro.maximus.synergy.data.models.response.DeliveryLocation;

/**
 * Generated file. Do not modify! 
 */
public class DeliveryZoneModel_ extends DeliveryZoneModel implements GeneratedModel<DeliveryZoneModel.Holder>, DeliveryZoneModelBuilder {
  /**
   * These optional listeners run after bind, after unbind and on visibility events. A null field
   * means no call is made, and equals compares each field only by whether it is null.
   */
  private OnModelBoundListener<DeliveryZoneModel_, DeliveryZoneModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DeliveryZoneModel_, DeliveryZoneModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DeliveryZoneModel_, DeliveryZoneModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DeliveryZoneModel_, DeliveryZoneModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The body is empty: the holder needs no preparation before the base model binds it.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final DeliveryZoneModel.Holder holder,
      final int position) {
  }

  /**
   * Epoxy calls this after bind(), so the bound listener receives a holder that is already bound,
   * along with the unchanged adapter position.
   */
  @Override
  public void handlePostBind(final DeliveryZoneModel.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * onMutation() runs before the assignment so Epoxy can flag a change to a model it already
   * holds. Passing null removes the listener.
   */
  @Override
  public DeliveryZoneModel_ onBind(
      OnModelBoundListener<DeliveryZoneModel_, DeliveryZoneModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DeliveryZoneModel.Holder holder) {
    // The base unbind runs before the listener is told. The visibility callbacks below use the
    // opposite order and notify the listener first.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public DeliveryZoneModel_ onUnbind(
      OnModelUnboundListener<DeliveryZoneModel_, DeliveryZoneModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DeliveryZoneModel.Holder holder) {
    // The listener learns of the new state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public DeliveryZoneModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeliveryZoneModel_, DeliveryZoneModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DeliveryZoneModel.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public DeliveryZoneModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeliveryZoneModel_, DeliveryZoneModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The zone is stored as given, and null is allowed. A new zone that is not equal to the old one
   * makes equals fail, so the diff rebinds the item.
   */
  @Override
  public DeliveryZoneModel_ zone(DeliveryLocation zone) {
    onMutation();
    this.zone = zone;
    return this;
  }

  public DeliveryLocation zone() {
    return this.zone;
  }

  /**
   * A null listener clears the click handler. Any other listener is wrapped, so a click reaches it
   * with this model and its holder instead of only the View.
   */
  @Override
  public DeliveryZoneModel_ onZoneClicked(OnModelClickListener<DeliveryZoneModel_, DeliveryZoneModel.Holder> listener) {
    onMutation();
    if (listener == null) {
      super.setOnZoneClicked(null);
    } else {
      super.setOnZoneClicked(new WrappedEpoxyModelClickListener<DeliveryZoneModel_, DeliveryZoneModel.Holder>(listener));
    }
    return this;
  }

  /**
   * A plain View listener is stored as it is, without wrapping.
   */
  @Override
  public DeliveryZoneModel_ onZoneClicked(View.OnClickListener listener) {
    onMutation();
    super.setOnZoneClicked(listener);
    return this;
  }

  /**
   * This returns whatever was stored: a wrapper from the other overload, a plain listener, or
   * null.
   */
  public View.OnClickListener onZoneClicked() {
    return super.getOnZoneClicked();
  }

  /**
   * The id, show, hide, layout and spanSizeOverride overrides only delegate to EpoxyModel. They
   * narrow the return type so a chain keeps this class's setters in reach.
   */
  @Override
  public DeliveryZoneModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeliveryZoneModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeliveryZoneModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeliveryZoneModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeliveryZoneModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DeliveryZoneModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DeliveryZoneModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeliveryZoneModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DeliveryZoneModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DeliveryZoneModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DeliveryZoneModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each new view gets a fresh, unbound holder, and the parent is not used.
   */
  @Override
  protected DeliveryZoneModel.Holder createNewHolder(ViewParent parent) {
    return new DeliveryZoneModel.Holder();
  }

  /**
   * Epoxy uses this layout when layout(int) has not set one.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_item_zone;
}

  /**
   * The listeners, the zone and the click handler are cleared first, and then super.reset() resets
   * the state that EpoxyModel keeps.
   */
  @Override
  public DeliveryZoneModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.zone = null;
    super.setOnZoneClicked(null);
    super.reset();
    return this;
  }

  /**
   * Listeners count only by presence, so swapping one click listener for another still leaves two
   * models equal, and a new lambda alone does not cause a rebind. The zone is compared with its
   * own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeliveryZoneModel_)) return false;
    if (!super.equals(o)) return false;
    DeliveryZoneModel_ that = (DeliveryZoneModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (zone != null ? !zone.equals(that.zone) : that.zone != null) return false;
    if ((getOnZoneClicked() == null) != (that.getOnZoneClicked() == null)) return false;
    return true;
  }

  /**
   * This mirrors equals: each listener that is set adds 1, and the zone adds its hash. With base
   * hash h and nothing set, the result is h*31^6, and setting only the bound listener adds 31^5.
   * The arithmetic wraps silently as int.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (zone != null ? zone.hashCode() : 0);
    result = 31 * result + (getOnZoneClicked() != null ? 1 : 0);
    return result;
  }

  /**
   * The output prints the zone through its own toString and the click handler object, then appends
   * EpoxyModel's text.
   */
  @Override
  public String toString() {
    return "DeliveryZoneModel_{" +
        "zone=" + zone +
        ", onZoneClicked=" + getOnZoneClicked() +
        "}" + super.toString();
  }
}
