/*
 * Concrete Epoxy model for the product header row, adding chainable setters, lifecycle hooks and
 * value semantics on top of ProductHeader, which holds the product and onVideoClick fields. Each
 * setter calls onMutation() before writing a field and then returns this, so a whole configuration
 * reads as one chain. The four optional listeners stored here are fired from the matching Epoxy
 * callbacks (post-bind, unbind and the two visibility events) only when set. equals and hashCode
 * decide whether Epoxy's diff treats a rebuilt model as changed, and reset returns every field to
 * null.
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
import pro.maximus.synergy.data.models.response.SingleProduct;

public class ProductHeader_ extends ProductHeader implements GeneratedModel<ProductHeader.Holder>, ProductHeaderBuilder {
  /**
   * Optional per-model callbacks. Null means none is registered, and each is invoked only from its
   * matching override below.
   */
  private OnModelBoundListener<ProductHeader_, ProductHeader.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ProductHeader_, ProductHeader.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ProductHeader_, ProductHeader.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ProductHeader_, ProductHeader.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Runs after binding and gives the listener the model, the holder and the adapter position.
   */
  @Override
  public void handlePostBind(final ProductHeader.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  public ProductHeader_ onBind(
      OnModelBoundListener<ProductHeader_, ProductHeader.Holder> listener) {
    // onMutation() comes before the write so that Epoxy can check the model may still be changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ProductHeader.Holder object) {
    // The parent's unbind runs first, so the listener is notified only after that work has
    // finished.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ProductHeader_ onUnbind(
      OnModelUnboundListener<ProductHeader_, ProductHeader.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProductHeader.Holder object) {
    // Unlike unbind, the listener fires here before the parent's own handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public ProductHeader_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductHeader_, ProductHeader.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProductHeader.Holder object) {
    // Both percentages and both pixel sizes pass unchanged to the listener, then to the parent.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public ProductHeader_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductHeader_, ProductHeader.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ProductHeader_ product(SingleProduct product) {
    onMutation();
    // Null is accepted and clears the product. equals and hashCode both treat null.
    this.product = product;
    return this;
  }

  public SingleProduct product() {
    return this.product;
  }

  public ProductHeader_ onVideoClick(OnModelClickListener<ProductHeader_, ProductHeader.Holder> onVideoClick) {
    onMutation();
    // A null listener clears the handler. Otherwise WrappedEpoxyModelClickListener adapts it into
    // the View.OnClickListener the field holds.
    if (onVideoClick == null) {
      this.onVideoClick = null;
    } else {
      this.onVideoClick = new WrappedEpoxyModelClickListener<>(onVideoClick);
    }
    return this;
  }

  public ProductHeader_ onVideoClick(View.OnClickListener onVideoClick) {
    onMutation();
    // Stores the plain listener directly, replacing any wrapped one set through the other
    // overload.
    this.onVideoClick = onVideoClick;
    return this;
  }

  /**
   * Returns whichever listener was stored last, whether it was wrapped or plain.
   */
  public View.OnClickListener onVideoClick() {
    return this.onVideoClick;
  }

  @Override
  protected ProductHeader.Holder createNewHolder(ViewParent parent) {
    // Each created view gets its own new holder.
    return new ProductHeader.Holder();
  }

  /**
   * No work is done before binding. The bound listener is reached only through handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ProductHeader.Holder object,
      final int position) {
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) has set a different resource.
    return R.layout.layout_product_header;
  }

  /**
   * Each id overload delegates to the parent and returns this typed as ProductHeader_, so a chain
   * can go on with this class's setters.
   */
  @Override
  public ProductHeader_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProductHeader_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductHeader_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductHeader_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductHeader_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ProductHeader_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProductHeader_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProductHeader_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show, show(boolean) and hide are overridden only to keep the ProductHeader_ return type in
   * chains.
   */
  @Override
  public ProductHeader_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductHeader_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductHeader_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ProductHeader_ reset() {
    // Every field set through this class goes back to null before the parent resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    product = null;
    onVideoClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProductHeader_)) return false;
    // State held by the parent classes is compared first. Any mismatch there ends the check.
    if (!super.equals(o)) return false;

    ProductHeader_ that = (ProductHeader_) o;
    // Listeners count only by whether they are set. Two models with different non-null listeners
    // are equal, so swapping one handler for another does not by itself make the row differ in a
    // diff.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The product is compared with SingleProduct.equals, and two nulls count as equal.
    if (product != null ? !product.equals(that.product) : that.product != null) return false;
    return (onVideoClick == null) == (that.onVideoClick == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds 1 for a set listener or 0 for an unset one. Example:
    // with a parent hash of 0, only the bound listener set and the product null, the steps give 1,
    // 31, 961, 29791, 923521, 28629151. Int overflow wraps silently.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (product != null ? product.hashCode() : 0);
    result = 31 * result + (onVideoClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the product and the click handler, then appends the parent's string. The four
    // lifecycle listeners are left out.
    return "ProductHeader_{" +
        "product=" + product +
        ", onVideoClick=" + onVideoClick +
        "}" + super.toString();
  }
}
