/*
 * Epoxy list model that adds optional bind, unbind and visibility listeners to DeliveryTextModel
 * and supplies its layout and holder. This class keeps no other data of its own: equals, hashCode
 * and reset deal only with the four listeners and leave everything else to the parent. Each
 * listener setter calls onMutation and then stores the listener. Epoxy's bind, unbind and
 * visibility callbacks then forward to that listener when it is non-null.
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

public class DeliveryTextModel_ extends DeliveryTextModel implements GeneratedModel<DeliveryTextModel.Holder>, DeliveryTextModelBuilder {
  /**
   * Each of these listener fields may be null, which means the matching callback is skipped.
   * Comparison and hashing use only whether each field is null.
   */
  private OnModelBoundListener<DeliveryTextModel_, DeliveryTextModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DeliveryTextModel_, DeliveryTextModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DeliveryTextModel_, DeliveryTextModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DeliveryTextModel_, DeliveryTextModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * This method is intentionally empty, so nothing runs before binding. The bound listener is
   * called after binding, from handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DeliveryTextModel.Holder object, final int position) {
  }

  /**
   * Receives the holder once it is bound and passes it, this model and the adapter position to the
   * bound listener.
   */
  @Override
  public void handlePostBind(final DeliveryTextModel.Holder object, int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public DeliveryTextModel_ onBind(
      OnModelBoundListener<DeliveryTextModel_, DeliveryTextModel.Holder> onModelBoundListener) {
    // onMutation is called before the field is written, so Epoxy can check that the model is not
    // altered after it has been added to a controller. The other three listener setters use the
    // same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DeliveryTextModel.Holder object) {
    // The parent's unbind runs first, and the listener is called afterwards.
    super.unbind(object);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DeliveryTextModel_ onUnbind(
      OnModelUnboundListener<DeliveryTextModel_, DeliveryTextModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DeliveryTextModel.Holder object) {
    // The listener is called before the parent's handler, and the full-visibility callback below
    // uses the same order.
    if(onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DeliveryTextModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeliveryTextModel_, DeliveryTextModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DeliveryTextModel.Holder object) {
    if(onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DeliveryTextModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeliveryTextModel_, DeliveryTextModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  /**
   * This id override and the other id, layout, spanSizeOverride, show and hide overrides below
   * only delegate to the parent. They return this with the DeliveryTextModel_ type so chained
   * builder calls keep the subclass type.
   */
  @Override
  public DeliveryTextModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeliveryTextModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeliveryTextModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeliveryTextModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeliveryTextModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public DeliveryTextModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DeliveryTextModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DeliveryTextModel_ spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public DeliveryTextModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DeliveryTextModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeliveryTextModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout when no layout was set through layout(int).
    return R.layout.layout_delivery_text;
  }

  @Override
  protected DeliveryTextModel.Holder createNewHolder(ViewParent parent) {
    // Creates a new empty holder each time and does not use the parent view.
    return new DeliveryTextModel.Holder();
  }

  @Override
  public DeliveryTextModel_ reset() {
    // Only the listeners are cleared here, and the parent's reset handles everything else. A reset
    // model therefore has no listeners and compares like a freshly built one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DeliveryTextModel_)) return false;
    // super.equals compares the parent's state, and the remaining checks compare only whether each
    // listener is present.
    if (!super.equals(o)) return false;

    DeliveryTextModel_ that = (DeliveryTextModel_) o;

    // Two models with different non-null bound listeners still compare equal, so replacing a
    // listener is not seen as a change. Only adding or removing a listener is.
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

    return true;
  }

  /**
   * Follows equals by adding 1 for each listener that is set and 0 otherwise. For example, with a
   * super hash of 0 and only the unbound listener set, the steps give 0, 1, 31 and 961.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are always empty because this class adds no fields beyond its listeners. The
    // parent's text follows them.
    return "DeliveryTextModel_{"
        + "}"
        + super.toString();
  }
}
