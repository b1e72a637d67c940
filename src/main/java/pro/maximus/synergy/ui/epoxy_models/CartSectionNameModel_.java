/*
 * Describes one row of the cart section list for the Epoxy library: the row's layout, its holder,
 * two int values (name and minimalAmount) and up to four optional lifecycle listeners. Callers
 * chain the setters, each returning this same subclass type. Setters that change data or listeners
 * call onMutation() before writing. The bind, unbind and visibility callbacks pass this model to
 * whichever listeners are set. equals and hashCode cover both ints and whether each listener is
 * present, so the diff that compares models only notices a listener when it is added or removed.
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

public class CartSectionNameModel_ extends CartSectionNameModel implements GeneratedModel<CartSectionNameModel.Holder>, CartSectionNameModelBuilder {
  /**
   * Set through onBind(...); a null value means handlePostBind skips the callback.
   */
  private OnModelBoundListener<CartSectionNameModel_, CartSectionNameModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CartSectionNameModel_, CartSectionNameModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CartSectionNameModel_, CartSectionNameModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CartSectionNameModel_, CartSectionNameModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Field initializers run after the superclass constructor, so this keeps the name value the
   * superclass starts with, and reset() restores it.
   */
  private final int defaultName_epoxyGeneratedModel = super.getName();

  private final int defaultMinimalAmount_epoxyGeneratedModel = super.getMinimalAmount();

  /**
   * Left empty, so no work happens before the view is bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
          final CartSectionNameModel.Holder object, final int position) {
  }

  /**
   * Runs after the bind, so the listener sees the holder already filled by the superclass.
   */
  @Override
  public void handlePostBind(final CartSectionNameModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public CartSectionNameModel_ onBind(
      OnModelBoundListener<CartSectionNameModel_, CartSectionNameModel.Holder> listener) {
    // Called before the write so Epoxy can block changes to a model it already manages; setting
    // null clears the listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CartSectionNameModel.Holder object) {
    // The superclass releases the holder first, and only then does the listener get the unbound
    // holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CartSectionNameModel_ onUnbind(
      OnModelUnboundListener<CartSectionNameModel_, CartSectionNameModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CartSectionNameModel.Holder object) {
    // The listener runs before the superclass handler and gets the same state value.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CartSectionNameModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CartSectionNameModel_, CartSectionNameModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CartSectionNameModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CartSectionNameModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CartSectionNameModel_, CartSectionNameModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) sets a different resource.
    return R.layout.layout_section_cart_name;
  }

  @Override
  public CartSectionNameModel_ name(int name) {
    onMutation();
    super.setName(name);
    return this;
  }

  /**
   * Getter with no "get" prefix, paired with the setter above, so a chained call and a read use
   * the same name.
   */
  public int name() {
    return super.getName();
  }

  /**
   * Same pattern as name(int): onMutation(), write through the superclass, return this.
   */
  @Override
  public CartSectionNameModel_ minimalAmount(int minimalAmount) {
    onMutation();
    super.setMinimalAmount(minimalAmount);
    return this;
  }

  public int minimalAmount() {
    return super.getMinimalAmount();
  }

  /**
   * The id overloads pass straight to EpoxyModel and only narrow the return type, so a chain keeps
   * this subclass type.
   */
  @Override
  public CartSectionNameModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CartSectionNameModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CartSectionNameModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CartSectionNameModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CartSectionNameModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public CartSectionNameModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CartSectionNameModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CartSectionNameModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CartSectionNameModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CartSectionNameModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CartSectionNameModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CartSectionNameModel.Holder createNewHolder(ViewParent parent) {
    // A new empty holder is made for each view holder Epoxy creates; filling it is left to the
    // superclass.
    return new CartSectionNameModel.Holder();
  }

  @Override
  public CartSectionNameModel_ reset() {
    // Restores every field to its default before super.reset(). Listeners become null and both
    // ints return to the values the superclass held after construction, so a reused model holds
    // no earlier values.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setName(defaultName_epoxyGeneratedModel);
    super.setMinimalAmount(defaultMinimalAmount_epoxyGeneratedModel);
    // super.reset() runs last, after this class has cleared its own state.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CartSectionNameModel_)) return false;
    // super.equals compares the base model state before this class compares its own fields.
    if (!super.equals(o)) return false;
    CartSectionNameModel_ that = (CartSectionNameModel_) o;
    // Listeners are compared only by whether they are null. Two models holding different non-null
    // lambdas are still equal, so swapping one lambda for another does not count as a change.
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
    if (getName() != that.getName()) {
      return false;
    }
    if (getMinimalAmount() != that.getMinimalAmount()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals by adding 1 or 0 for each listener's presence. Example: with a base hash h,
    // all listeners null, name 7 and minimalAmount 0, the result is ((h·31⁴)·31 + 7)·31 + 0, with
    // int overflow wrapping silently.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getName();
    result = 31 * result + getMinimalAmount();
    return result;
  }

  @Override
  public String toString() {
    // Only the two ints are printed; the listeners are left out, and the superclass text follows.
    return "CartSectionNameModel_{"
        + "name=" + getName()
        + ", minimalAmount=" + getMinimalAmount()
        + "}" + super.toString();
  }
}
