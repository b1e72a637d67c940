/*
 * Wraps IngredientModel as a chainable list model for one ProductComponent. Setters store the
 * component or one of four optional lifecycle listeners and return this, and Epoxy's bind, unbind
 * and visibility callbacks forward to whichever listeners are set. Each setter calls onMutation
 * before changing anything, so Epoxy can flag edits to a model it already holds. equals, hashCode
 * and toString combine the component, the base state and whether each listener is set. reset
 * clears these to null before the base reset runs, and layout_product_ingredient is used unless
 * layout is called.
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
import pro.maximus.synergy.data.models.response.ProductComponent;

public class IngredientModel_ extends IngredientModel implements GeneratedModel<IngredientModel.Holder>, IngredientModelBuilder {
  /**
   * Set through onBind and called from handlePostBind after every bind; null means nothing is
   * called.
   */
  private OnModelBoundListener<IngredientModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set through onUnbind and called from unbind once the base unbind has finished.
   */
  private OnModelUnboundListener<IngredientModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityStateChanged(listener) and told about a state change before the base
   * class handles it.
   */
  private OnModelVisibilityStateChangedListener<IngredientModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<IngredientModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing happens before binding; the bound listener runs only afterwards, in handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
  }

  @Override
  public void handlePostBind(final Holder object, final int position) {
    // The listener receives this model, the freshly bound holder and the position, so it can read
    // component() for the row being shown.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public IngredientModel_ onBind(
      OnModelBoundListener<IngredientModel_, Holder> listener) {
    // onMutation runs before the field is assigned so Epoxy's mutation check sees the edit;
    // component and the other three listener setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final Holder object) {
    // The base unbind runs first, so the unbound listener sees the holder only after the model's
    // own teardown.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public IngredientModel_ onUnbind(
      OnModelUnboundListener<IngredientModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final Holder object) {
    // Unlike unbind, the listener here is told before the base class reacts to the new visibility
    // state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public IngredientModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<IngredientModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public IngredientModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<IngredientModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public IngredientModel_ component(ProductComponent component) {
    onMutation();
    // The component is stored as given. Null is allowed and is also what reset leaves, and equals
    // treats two null components as a match.
    this.component = component;
    return this;
  }

  public ProductComponent component() {
    return component;
  }

  /**
   * Each id, layout, span and show overload defers to the base model and only returns this as
   * IngredientModel_, so a chain can keep calling component and the listener setters.
   */
  @Override
  public IngredientModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public IngredientModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public IngredientModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public IngredientModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public IngredientModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public IngredientModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public IngredientModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public IngredientModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public IngredientModel_ show() {
    super.show();
    return this;
  }

  @Override
  public IngredientModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public IngredientModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent view is not consulted; each new view gets its own fresh Holder.
    return new Holder();
  }

  @Override
  public IngredientModel_ reset() {
    // Listeners and the component are cleared before super.reset, so a reused model carries
    // nothing over from its earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    component = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof IngredientModel_)) {
      return false;
    }
    // Base state such as id and layout is compared first, and any difference there ends the check.
    if (!super.equals(o)) {
      return false;
    }
    IngredientModel_ that = (IngredientModel_) o;
    // Listeners are compared only by whether each is set. Swapping one non-null listener for
    // another therefore leaves two models equal, and a diff based on equals sees no change.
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
    // Two null components match, and one null against one set does not; otherwise
    // ProductComponent.equals decides.
    if (component != null ? !component.equals(that.component) : that.component != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set listener adds 1 at its step, mirroring equals. With only the bound listener set and
    // a base hash h, the steps give (31h+1)*31^4 plus the component hash, and int overflow simply
    // wraps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (component != null ? component.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The component comes first, followed by the base model's own string.
    return "IngredientModel_{" +
        "component=" + component +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used only while layout has not been given a resource on this model.
    return R.layout.layout_product_ingredient;
  }
}
