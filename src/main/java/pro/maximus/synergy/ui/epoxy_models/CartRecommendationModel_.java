/*
 * Extends the cart recommendation row with four optional lifecycle listeners, and with overrides
 * that return this class so a controller can set ids, layout and listeners in one chained
 * expression. Each listener setter calls onMutation and then stores the listener. The bind, unbind
 * and visibility callbacks later call whichever listener is non-null, around the parent's own
 * handling. Epoxy compares models with equals and hashCode to decide whether a row needs
 * rebinding, and both methods add one presence flag per listener on top of the parent's result.
 * reset nulls every listener before the parent resets its own fields.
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

/**
 * The recommendation row of the cart: a carousel whose items the model builds itself, so only
 * lifecycle listeners, ids and the layout are set here.
 */
public class CartRecommendationModel_ extends CartRecommendationModel implements GeneratedModel<CartRecommendationModel.Holder>, CartRecommendationModelBuilder {
  /**
   * Null until onBind is given a listener; handlePostBind checks for null before calling it.
   */
  private OnModelBoundListener<CartRecommendationModel_, CartRecommendationModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the parent's unbind; null means no call.
   */
  private OnModelUnboundListener<CartRecommendationModel_, CartRecommendationModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives visibility state changes; equals sees it only as set or unset.
   */
  private OnModelVisibilityStateChangedListener<CartRecommendationModel_, CartRecommendationModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible percentages and pixel sizes whenever visibility tracking reports them.
   */
  private OnModelVisibilityChangedListener<CartRecommendationModel_, CartRecommendationModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Empty, so nothing runs between holder creation and the parent's bind for this row.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel, final CartRecommendationModel.Holder object,
      final int position) {
  }

  /**
   * Runs after bind, so the listener sees the holder with this model's values already set.
   */
  @Override
  public void handlePostBind(final CartRecommendationModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * Passing null removes the listener, and equals then counts this model as having none.
   */
  @Override
  public CartRecommendationModel_ onBind(OnModelBoundListener<CartRecommendationModel_, CartRecommendationModel.Holder> listener) {
    // onMutation runs before the write, so a model already added to a controller rejects the
    // change. Every setter below follows this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The parent's unbind runs first, so the listener is called only after the model's own unbind
   * work on the holder has finished.
   */
  @Override
  public void unbind(CartRecommendationModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CartRecommendationModel_ onUnbind(OnModelUnboundListener<CartRecommendationModel_, CartRecommendationModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The order here is the reverse of unbind: the listener hears the new state before the parent
   * handles it. visibilityState holds one of Epoxy's VisibilityState constants.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, CartRecommendationModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * A null listener turns this callback off, and visibility state changes then go straight to the
   * parent.
   */
  @Override
  public CartRecommendationModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CartRecommendationModel_, CartRecommendationModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The percentages and pixel sizes go unchanged first to the listener, then to the parent.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CartRecommendationModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CartRecommendationModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CartRecommendationModel_, CartRecommendationModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload only calls the parent and narrows the return type to this class, so a chain
   * that starts with id can go on to this model's own setters.
   */
  @Override
  public CartRecommendationModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * All the numbers go to the parent, which derives one id from them.
   */
  @Override
  public CartRecommendationModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CartRecommendationModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * A string key, which the parent turns into a numeric id.
   */
  @Override
  public CartRecommendationModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CartRecommendationModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CartRecommendationModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces getDefaultLayout for this instance only.
   */
  @Override
  public CartRecommendationModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CartRecommendationModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CartRecommendationModel_ show() {
    super.show();
    return this;
  }

  /**
   * show(boolean) lets a condition choose between show() and hide() without breaking the chain.
   */
  @Override
  public CartRecommendationModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CartRecommendationModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent view is not used; the holder starts empty and gets its views once the row's layout
   * is inflated.
   */
  @Override
  protected CartRecommendationModel.Holder createNewHolder(ViewParent parent) {
    return new CartRecommendationModel.Holder();
  }

  /**
   * Used unless layout() sets a different resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_cart_recommendation;
  }

  /**
   * Listeners are cleared first and the parent then resets its own fields, so a reused model
   * carries none of the old callbacks.
   */
  @Override
  public CartRecommendationModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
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
    if (!(o instanceof CartRecommendationModel_)) return false;
    // The parent's fields must match before the listener flags are looked at.
    if (!super.equals(o)) return false;
    CartRecommendationModel_ that = (CartRecommendationModel_) o;
    // Example: a model with an onBind listener and one without are unequal, while two models with
    // different onBind lambdas are equal.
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
   * Adds a 0 or 1 per listener so that equal models hash alike. Example: if the parent gives 0 and
   * only the bound listener is set, the four steps give 1, 31, 961 and 29791.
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
    // Listeners are not printed, so the braces stay empty and the parent's text follows.
    return "CartRecommendationModel_{" + "}" + super.toString();
  }
}
