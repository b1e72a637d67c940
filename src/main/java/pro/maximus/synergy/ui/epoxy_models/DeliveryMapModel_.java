/*
 * Epoxy list model that adds optional bind, unbind and visibility listeners and a map HTML string
 * on top of DeliveryMapModel, and supplies the layout and holder that Epoxy uses to draw it. Each
 * builder setter calls onMutation and then stores its value, so setters can be chained. Epoxy
 * later calls handlePostBind, unbind and the two visibility callbacks, and each one forwards to
 * the stored listener when that listener is set. The equals and hashCode methods use the map HTML
 * and whether each listener is present.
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

public class DeliveryMapModel_ extends DeliveryMapModel
        implements GeneratedModel<DeliveryMapModel.Holder>, DeliveryMapModelBuilder {
  /**
   * Each of the four listener fields may be null, which means its callback is skipped. Only
   * whether a field is null takes part in equals and hashCode.
   */
  private OnModelBoundListener<DeliveryMapModel_, DeliveryMapModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DeliveryMapModel_, DeliveryMapModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DeliveryMapModel_, DeliveryMapModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DeliveryMapModel_, DeliveryMapModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * This method is intentionally empty, so nothing runs before binding. The bound listener is
   * called later, from handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DeliveryMapModel.Holder object,
      final int position) {
  }

  /**
   * Runs after the holder is bound and passes this model, the holder and its adapter position to
   * the listener.
   */
  @Override
  public void handlePostBind(final DeliveryMapModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public DeliveryMapModel_ onBind(
      OnModelBoundListener<DeliveryMapModel_, DeliveryMapModel.Holder> listener) {
    // onMutation runs before the field changes so Epoxy can check that the model is not altered
    // after it has been added to a controller. The other listener setters and mapHtml follow the
    // same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DeliveryMapModel.Holder object) {
    // The parent's unbind runs before the listener, so the listener sees the holder after the
    // parent's own unbind work is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DeliveryMapModel_ onUnbind(
      OnModelUnboundListener<DeliveryMapModel_, DeliveryMapModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DeliveryMapModel.Holder object) {
    // The listener is called before the parent's handler here, which is the reverse of the order
    // used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DeliveryMapModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DeliveryMapModel_, DeliveryMapModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DeliveryMapModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DeliveryMapModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DeliveryMapModel_, DeliveryMapModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeliveryMapModel_ mapHtml(String mapHtml) {
    onMutation();
    // The value is stored through the parent's setter and then takes part in equals, hashCode and
    // toString.
    super.setMapHtml(mapHtml);
    return this;
  }

  /**
   * This getter has no onMutation call because reading does not change the model.
   */
  public String mapHtml() {
    return super.getMapHtml();
  }

  @Override
  public DeliveryMapModel_ id(long id) {
    // This id override and the id, layout, spanSizeOverride, show and hide overrides below only
    // delegate to the parent. Each returns this with the DeliveryMapModel_ type so builder calls
    // can keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public DeliveryMapModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeliveryMapModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeliveryMapModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeliveryMapModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public DeliveryMapModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DeliveryMapModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DeliveryMapModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DeliveryMapModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DeliveryMapModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeliveryMapModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout when no layout was set through layout(int).
    return R.layout.layout_delivery_map;
  }

  @Override
  protected DeliveryMapModel.Holder createNewHolder(ViewParent parent) {
    // Builds a fresh holder each time and does not use the parent argument.
    return new DeliveryMapModel.Holder();
  }

  @Override
  public DeliveryMapModel_ reset() {
    // Clears all four listeners and sets the map HTML to an empty string, not null, before the
    // parent's reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setMapHtml("");
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeliveryMapModel_)) return false;
    // super.equals compares the base model's state, and the checks below add this class's
    // listeners and map HTML.
    if (!super.equals(o)) return false;
    DeliveryMapModel_ that = (DeliveryMapModel_) o;
    // Listeners are compared only by whether they are present. Two models holding different
    // non-null bound listeners are still equal, so replacing one listener with another does not
    // count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // This comparison handles null: two null values match, and null against non-null does not.
    if (getMapHtml() != null ? !getMapHtml().equals(that.getMapHtml()) : that.getMapHtml() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals: adds 1 or 0 for each listener, then the mapHtml hash. For example, with a
    // super hash of 0 and only the bound listener set, the steps give 1, 31, 961 and 29791. The
    // final result is 31 × 29791 = 923521, plus the mapHtml hash, which is 0 for null.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getMapHtml() != null ? getMapHtml().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only mapHtml and leaves the listeners out, then appends the parent's own text.
    return "DeliveryMapModel_{"
        + "mapHtml=" + getMapHtml()
        + "}"
        + super.toString();
  }
}
