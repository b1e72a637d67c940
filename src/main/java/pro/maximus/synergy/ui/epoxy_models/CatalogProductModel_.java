/*
 * Describes one catalog product row in an Epoxy list. It inflates R.layout.layout_catalog_product
 * with a new CatalogProductModel.Holder, carries the product, category id, count, favourite flag
 * and click callbacks, and forwards bind, unbind and visibility events to optional listeners. Each
 * chained setter calls onMutation() before writing its field and returns this, so a model is
 * configured in one call chain. equals and hashCode compare data fields by value but callbacks
 * only by whether they are set, and this decides when Epoxy's diffing treats a row as changed.
 * reset returns every such field to its empty value.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pro.maximus.synergy.R;
import pro.maximus.synergy.data.models.response.ProductShort;

public class CatalogProductModel_ extends CatalogProductModel implements GeneratedModel<CatalogProductModel.Holder>, CatalogProductModelBuilder {
  /**
   * Optional event hooks set through onBind, onUnbind and the two onVisibility setters. Null means
   * no callback. All four are cleared by reset and, in equals and hashCode, count only by whether
   * they are set.
   */
  private OnModelBoundListener<CatalogProductModel_, CatalogProductModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CatalogProductModel_, CatalogProductModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CatalogProductModel_, CatalogProductModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CatalogProductModel_, CatalogProductModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Each call returns a new, empty Holder, and the parent is not used.
   */
  @Override
  protected CatalogProductModel.Holder createNewHolder(ViewParent parent) {
    return new CatalogProductModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_catalog_product;
  }

  /**
   * Nothing runs before binding. The bound listener fires only afterwards, in handlePostBind, and
   * gets the adapter position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final CatalogProductModel.Holder holder, final int position) {
  }

  @Override
  public void handlePostBind(final CatalogProductModel.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null)  {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public CatalogProductModel_ onBind(
      OnModelBoundListener<CatalogProductModel_, CatalogProductModel.Holder> listener) {
    // onMutation() runs before the write so the base model can check whether it may still be
    // changed. Every setter in this class that writes a field keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CatalogProductModel.Holder holder) {
    // The base unbind runs first, so the listener is called only after the base model's own unbind
    // has finished.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null)  {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public CatalogProductModel_ onUnbind(
      OnModelUnboundListener<CatalogProductModel_, CatalogProductModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CatalogProductModel.Holder holder) {
    // Unlike unbind, the listener here runs before the base class handles the change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null)  {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public CatalogProductModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CatalogProductModel_, CatalogProductModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CatalogProductModel.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null)  {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public CatalogProductModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CatalogProductModel_, CatalogProductModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CatalogProductModel_ cartProduct(ProductShort cartProduct) {
    onMutation();
    this.cartProduct = cartProduct;
    return this;
  }

  /**
   * This getter has the same name as its setter and only reads the value back. It does not call
   * onMutation because it changes nothing.
   */
  public ProductShort cartProduct() {
    return this.cartProduct;
  }

  @Override
  public CatalogProductModel_ categoryId(int categoryId) {
    onMutation();
    super.setCategoryId(categoryId);
    return this;
  }

  public int categoryId() {
    return super.getCategoryId();
  }

  @Override
  public CatalogProductModel_ count(int count) {
    onMutation();
    super.setCount(count);
    return this;
  }

  public int count() {
    return super.getCount();
  }

  @Override
  public CatalogProductModel_ favourites(boolean favourites) {
    onMutation();
    super.setFavourites(favourites);
    return this;
  }

  public boolean favourites() {
    return super.getFavourites();
  }

  /**
   * Wraps a model-aware listener into a plain View.OnClickListener and stores it in the same field
   * the next overload sets. Passing null clears the field instead of wrapping null. The increase,
   * decrease and product click setters below follow the same pattern.
   */
  @Override
  public CatalogProductModel_ onAddToCartClick(OnModelClickListener<CatalogProductModel_, CatalogProductModel.Holder> listener) {
    onMutation();
    if (listener == null) {
      onAddToCartClick = null;
    } else {
      onAddToCartClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Stores the listener exactly as given, null included.
   */
  @Override
  public CatalogProductModel_ onAddToCartClick(View.OnClickListener onAddToCartClick) {
    onMutation();
    this.onAddToCartClick = onAddToCartClick;
    return this;
  }

  public View.OnClickListener onAddToCartClick() {
    return this.onAddToCartClick;
  }

  @Override
  public CatalogProductModel_ onIncreaseClick(OnModelClickListener<CatalogProductModel_, CatalogProductModel.Holder> listener) {
    onMutation();
    if (listener == null) {
      onIncreaseClick = null;
    } else {
      onIncreaseClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public CatalogProductModel_ onIncreaseClick(View.OnClickListener onIncreaseClick) {
    onMutation();
    this.onIncreaseClick = onIncreaseClick;
    return this;
  }

  public View.OnClickListener onIncreaseClick() {
    return this.onIncreaseClick;
  }

  @Override
  public CatalogProductModel_ onDecreaseClick(OnModelClickListener<CatalogProductModel_, CatalogProductModel.Holder> listener) {
    onMutation();
    if (listener == null) {
      onDecreaseClick = null;
    } else {
      onDecreaseClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public CatalogProductModel_ onDecreaseClick(View.OnClickListener onDecreaseClick) {
    onMutation();
    this.onDecreaseClick = onDecreaseClick;
    return this;
  }

  public View.OnClickListener onDecreaseClick() {
    return this.onDecreaseClick;
  }

  @Override
  public CatalogProductModel_ onProductClick(OnModelClickListener<CatalogProductModel_, CatalogProductModel.Holder> listener) {
    onMutation();
    if (listener == null) {
      onProductClick = null;
    } else {
      onProductClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public CatalogProductModel_ onProductClick(View.OnClickListener onProductClick) {
    onMutation();
    this.onProductClick = onProductClick;
    return this;
  }

  public View.OnClickListener onProductClick() {
    return this.onProductClick;
  }

  /**
   * onLikeChanged and onLikeClicked are Kotlin function types. They are stored without wrapping
   * and are left out of toString.
   */
  @Override
  public CatalogProductModel_ onLikeChanged(
      Function2<? super Integer, ? super Boolean, Unit> onLikeChanged) {

    onMutation();
    this.onLikeChanged = onLikeChanged;
    return this;
  }

  public Function2<? super Integer, ? super Boolean, Unit> onLikeChanged() {
    return this.onLikeChanged;
  }

  @Override
  public CatalogProductModel_ onLikeClicked(Function0<Unit> onLikeClicked) {

    onMutation();
    this.onLikeClicked = onLikeClicked;
    return this;
  }

  public Function0<Unit> onLikeClicked() {
    return this.onLikeClicked;
  }

  /**
   * These id, layout, span and visibility overloads only forward to the base model. They narrow
   * the return type to CatalogProductModel_ so a chain keeps access to this class's setters.
   */
  @Override
  public CatalogProductModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CatalogProductModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CatalogProductModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CatalogProductModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CatalogProductModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public CatalogProductModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CatalogProductModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CatalogProductModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CatalogProductModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CatalogProductModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CatalogProductModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Sets the four event listeners, the product and all callbacks to null, and the numbers and flag
   * to 0 and false, before the base reset runs. Any field added to this class must also be added
   * here and in equals and hashCode. Otherwise a reset model keeps its old value, or diffing
   * misses a change.
   */
  @Override
  public CatalogProductModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.cartProduct = null;
    super.setCategoryId(0);
    super.setCount(0);
    super.setFavourites(false);
    this.onAddToCartClick = null;
    this.onIncreaseClick = null;
    this.onDecreaseClick = null;
    this.onProductClick = null;
    this.onLikeChanged = null;
    this.onLikeClicked = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CatalogProductModel_)) return false;
    // Base model fields are compared first, so models that differ there are unequal before any
    // field of this class is read.
    if (!super.equals(o)) return false;
    CatalogProductModel_ that = (CatalogProductModel_) o;
    // Listeners and callbacks count only by whether they are set. Replacing one set listener with
    // another, such as a new lambda on each rebuild, leaves the models equal, so that change alone
    // does not mark the row as changed.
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
    // The product is compared with its own equals, and two null products count as equal.
    if (cartProduct != null ? !cartProduct.equals(that.cartProduct) : that.cartProduct != null) {
      return false;
    }
    if (getCategoryId() != that.getCategoryId()) {
      return false;
    }
    if (getCount() != that.getCount()) {
      return false;
    }
    if (getFavourites() != that.getFavourites()) {
      return false;
    }
    if ((onAddToCartClick == null) != (that.onAddToCartClick == null)) {
      return false;
    }
    if ((onIncreaseClick == null) != (that.onIncreaseClick == null)) {
      return false;
    }
    if ((onDecreaseClick == null) != (that.onDecreaseClick == null)) {
      return false;
    }
    if ((onProductClick == null) != (that.onProductClick == null)) {
      return false;
    }
    if ((onLikeChanged == null) != (that.onLikeChanged == null)) {
      return false;
    }
    if ((onLikeClicked == null) != (that.onLikeClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the same fields as equals, in the same order. Each step computes 31 * result plus that
    // field's part, and int overflow simply wraps. For example, if result is 5 before the count
    // step and count is 2, result becomes 31 * 5 + 2 = 157. Callbacks add 1 when set and 0 when
    // not, matching their presence-only check in equals.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (cartProduct != null ? cartProduct.hashCode() : 0);
    result = 31 * result + getCategoryId();
    result = 31 * result + getCount();
    result = 31 * result + (getFavourites() ? 1 : 0);
    result = 31 * result + (onAddToCartClick != null ? 1 : 0);
    result = 31 * result + (onIncreaseClick != null ? 1 : 0);
    result = 31 * result + (onDecreaseClick != null ? 1 : 0);
    result = 31 * result + (onProductClick != null ? 1 : 0);
    result = 31 * result + (onLikeChanged != null ? 1 : 0);
    result = 31 * result + (onLikeClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the product, the numbers, the flag and the four click listeners, followed by the base
    // model's text. The two Kotlin callbacks and the four event listeners are not printed.
    return "CatalogProductModel_{" +
        "cartProduct=" + cartProduct +
        ", categoryId=" + getCategoryId() +
        ", count=" + getCount() +
        ", favourites=" + getFavourites() +
        ", onAddToCartClick=" + onAddToCartClick +
        ", onIncreaseClick=" + onIncreaseClick +
        ", onDecreaseClick=" + onDecreaseClick +
        ", onProductClick=" + onProductClick +
        "}" + super.toString();
  }
}
