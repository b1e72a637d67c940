/*
 * Builds and binds the delivery-info row for an Epoxy list. Callers chain setters for the
 * free-delivery flag, delivery time, minimal order sum and price, plus optional lifecycle
 * listeners, and each setter returns this model. The data and listener setters call onMutation
 * first and then store the value in fields inherited from DeliveryInfoModel. Epoxy later creates a
 * DeliveryInfoModel.Holder, binds it, and calls the hooks here, which forward to whichever
 * listeners are set. equals and hashCode cover the data values and whether each listener is
 * present, so the library's diffing can tell when the row must be rebound.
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

public class DeliveryInfoModel_ extends DeliveryInfoModel implements GeneratedModel<DeliveryInfoModel.Holder>, DeliveryInfoModelBuilder {
  /**
   * These listeners are optional, and null means no callback. reset clears them, and equals
   * compares them only by whether they are null.
   */
  private OnModelBoundListener<DeliveryInfoModel_, DeliveryInfoModel.Holder> onBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DeliveryInfoModel_, DeliveryInfoModel.Holder> onUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DeliveryInfoModel_, DeliveryInfoModel.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DeliveryInfoModel_, DeliveryInfoModel.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  public DeliveryInfoModel_() {
    super();
  }

  /**
   * Runs after the view is bound, so the bound listener sees a holder already filled with this
   * model's data. Nothing happens when no listener is set.
   */
  @Override
  public void handlePostBind(final DeliveryInfoModel.Holder object, int position) {
    if (onBoundListener_epoxyGeneratedModel != null) {
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public DeliveryInfoModel_ onBind(
      OnModelBoundListener<DeliveryInfoModel_, DeliveryInfoModel.Holder> listener) {
    // onMutation lets Epoxy check the change before the listener is stored. The other data and
    // listener setters follow the same order.
    onMutation();
    this.onBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DeliveryInfoModel.Holder object) {
    // The base unbind runs first, so the unbound listener is told only after the holder has been
    // cleared of this model's data.
    super.unbind(object);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DeliveryInfoModel_ onUnbind(
      OnModelUnboundListener<DeliveryInfoModel_, DeliveryInfoModel.Holder> listener) {
    onMutation();
    this.onUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DeliveryInfoModel.Holder object) {
    // Here the listener is called before the base implementation, which is the reverse of the
    // order in unbind.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DeliveryInfoModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeliveryInfoModel_, DeliveryInfoModel.Holder> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DeliveryInfoModel.Holder object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DeliveryInfoModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeliveryInfoModel_, DeliveryInfoModel.Holder> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeliveryInfoModel_ freeDelivery(boolean freeDelivery) {
    onMutation();
    // freeDelivery is reached through the base class's accessor pair, while the three strings
    // below are assigned to its fields directly.
    super.setFreeDelivery(freeDelivery);
    return this;
  }

  public boolean freeDelivery() {

    return super.getFreeDelivery();
  }

  @Override
  public DeliveryInfoModel_ deliveryTime(String deliveryTime) {
    onMutation();
    // Null is accepted here. equals, hashCode and reset all handle null as an ordinary value.
    this.deliveryTime = deliveryTime;
    return this;
  }

  public String deliveryTime() {

    return deliveryTime;
  }

  @Override
  public DeliveryInfoModel_ minimalOrderSum(String minimalOrderSum) {
    onMutation();
    this.minimalOrderSum = minimalOrderSum;
    return this;
  }

  public String minimalOrderSum() {

    return minimalOrderSum;
  }

  @Override
  public DeliveryInfoModel_ deliveryPrice(String deliveryPrice) {
    onMutation();
    this.deliveryPrice = deliveryPrice;
    return this;
  }

  public String deliveryPrice() {

    return deliveryPrice;
  }

  @Override
  public DeliveryInfoModel_ id(long id) {
    // The id, layout, span and show/hide overrides only delegate to the base model. They narrow
    // the return type so that chaining keeps this type.
    super.id(id);
    return this;
  }

  @Override
  public DeliveryInfoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeliveryInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeliveryInfoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeliveryInfoModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DeliveryInfoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DeliveryInfoModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DeliveryInfoModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DeliveryInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DeliveryInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeliveryInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DeliveryInfoModel.Holder createNewHolder(ViewParent parent) {
    // The parent view is not used, and each call returns a fresh, empty holder for Epoxy to bind.
    return new DeliveryInfoModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when layout() has not set another one.
    return R.layout.layout_delivery_info;
  }

  @Override
  public DeliveryInfoModel_ reset() {
    // Returns every property to its default, with listeners and strings set to null and
    // freeDelivery set to false, before calling the base reset. A reused instance therefore
    // carries none of this model's values from its previous use.
    onBoundListener_epoxyGeneratedModel = null;
    onUnboundListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setFreeDelivery(false);
    this.deliveryTime = null;
    this.minimalOrderSum = null;
    this.deliveryPrice = null;
    super.reset();
    return this;
  }



  /**
   * No pre-bind work is needed for this model.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      DeliveryInfoModel.Holder dataBindingHolder, int position) {}
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeliveryInfoModel_)) return false;
    if (!super.equals(o)) return false;
    DeliveryInfoModel_ that = (DeliveryInfoModel_) o;
    // Listeners count only by presence. Two models that each hold a different non-null bound
    // listener are still equal, so replacing a listener with a new instance does not by itself
    // make the row differ.
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The string fields below use a null-safe comparison: two nulls are equal, but a null and a
    // non-null value are not.
    if (getFreeDelivery() != that.getFreeDelivery()) {
      return false;
    }
    if (deliveryTime != null ? !deliveryTime.equals(that.deliveryTime) : that.deliveryTime != null) {
      return false;
    }
    if (minimalOrderSum != null ? !minimalOrderSum.equals(that.minimalOrderSum) : that.minimalOrderSum != null) {
      return false;
    }
    if (deliveryPrice != null ? !deliveryPrice.equals(that.deliveryPrice) : that.deliveryPrice != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each value is mixed in with the usual factor of 31, matching equals: a listener adds 1 when
    // set and 0 when not. For example, with a base hash h and only the bound listener set, the
    // next step gives 31*h + 1.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getFreeDelivery() ? 1 : 0);
    result = 31 * result + (deliveryTime != null ? deliveryTime.hashCode() : 0);
    result = 31 * result + (minimalOrderSum != null ? minimalOrderSum.hashCode() : 0);
    result = 31 * result + (deliveryPrice != null ? deliveryPrice.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base model's own text is appended after the
    // closing brace.
    return "DeliveryInfoModel_{" +
        "freeDelivery=" + getFreeDelivery() +
        ", deliveryTime=" + deliveryTime +
        ", minimalOrderSum=" + minimalOrderSum +
        ", deliveryPrice=" + deliveryPrice +
        "}" + super.toString();
  }
}
