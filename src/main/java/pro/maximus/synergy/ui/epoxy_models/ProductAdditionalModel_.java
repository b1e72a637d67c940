/*
 * Extends the product-additional list item model with chainable setters for the additional item,
 * its count, its increase and decrease click handlers, and the lifecycle listeners Epoxy calls
 * around binding. Each setter calls onMutation before storing its value, so Epoxy can reject
 * changes once the model is in a controller, and returns this for chaining. Click handlers are
 * held as View.OnClickListener whichever overload set them. equals and hashCode compare the item
 * and count by value but handlers and listeners only by whether they are set, which decides when
 * Epoxy rebinds a row during diffing.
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
import pro.maximus.synergy.data.models.response.Additional;

/**
 * Generated file. Do not modify! 
 */
public class ProductAdditionalModel_ extends ProductAdditionalModel implements GeneratedModel<ProductAdditionalModel.Holder>, ProductAdditionalModelBuilder {
  /**
   * Optional lifecycle callbacks, null until set and cleared by reset; only whether each is set
   * takes part in equals and hashCode.
   */
  private OnModelBoundListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ProductAdditionalModel_() {
    super();
  }

  /**
   * No pre-bind work is done, even though click handlers are wrapped; the wrapping happens in the
   * setters instead.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final ProductAdditionalModel.Holder holder,
      final int position) {
  }

  /**
   * The bound listener fires after the base bind has filled the holder with the item, count and
   * handlers.
   */
  @Override
  public void handlePostBind(final ProductAdditionalModel.Holder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public ProductAdditionalModel_ onBind(
      OnModelBoundListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ProductAdditionalModel.Holder holder) {
    // The base unbind runs first and the listener is told afterwards.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ProductAdditionalModel_ onUnbind(
      OnModelUnboundListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProductAdditionalModel.Holder holder) {
    // The listener hears of the new visibility state before the base model's own handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ProductAdditionalModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleWidth,
      int visibleHeight, ProductAdditionalModel.Holder holder) {
    // Listener first, then the base model, with the same order as the state callback.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleWidth, visibleHeight, holder);
  }

  @Override
  public ProductAdditionalModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ProductAdditionalModel_ additional(Additional additional) {
    // Assigned straight to the inherited field; null is allowed and is handled by equals, hashCode
    // and toString.
    onMutation();
    this.additional = additional;
    return this;
  }

  public Additional additional() {
    return additional;
  }

  @Override
  public ProductAdditionalModel_ count(int count) {
    // Unlike the item, the count goes through the inherited setter, and it is read back through
    // getCount in count(), equals, hashCode and toString.
    onMutation();
    super.setCount(count);
    return this;
  }

  public int count() {
    return super.getCount();
  }

  @Override
  public ProductAdditionalModel_ onIncreaseClick(
      OnModelClickListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onIncreaseClick) {
    onMutation();
    // A null listener clears the handler instead of being wrapped. Otherwise the wrapper turns a
    // view click into a call that also passes this model, its holder, the clicked view and the
    // adapter position, so the callback knows which row was tapped.
    if (onIncreaseClick == null) {
        this.onIncreaseClick = null;
    } else {
        this.onIncreaseClick = new WrappedEpoxyModelClickListener<>(onIncreaseClick);
    }
    return this;
  }

  @Override
  public ProductAdditionalModel_ onIncreaseClick(View.OnClickListener onIncreaseClick) {
    onMutation();
    // Stores the listener as given, replacing any wrapped one set before; the last call of either
    // overload wins.
    this.onIncreaseClick = onIncreaseClick;
    return this;
  }

  /**
   * Returns the stored listener, which is the wrapper when the model-aware overload set it.
   */
  public View.OnClickListener onIncreaseClick() {
    return onIncreaseClick;
  }

  @Override
  public ProductAdditionalModel_ onDecreaseClick(
      OnModelClickListener<ProductAdditionalModel_, ProductAdditionalModel.Holder> onDecreaseClick) {
    onMutation();
    // Same null handling and wrapping as the increase handler.
    if (onDecreaseClick == null) {
        this.onDecreaseClick = null;
    } else {
        this.onDecreaseClick = new WrappedEpoxyModelClickListener<>(onDecreaseClick);
    }
    return this;
  }

  @Override
  public ProductAdditionalModel_ onDecreaseClick(View.OnClickListener onDecreaseClick) {
    onMutation();
    this.onDecreaseClick = onDecreaseClick;
    return this;
  }

  public View.OnClickListener onDecreaseClick() {
    return onDecreaseClick;
  }

  @Override
  public ProductAdditionalModel_ id(long id) {
    // The id overloads pass their keys to the base model, which turns them into one long id, and
    // only narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public ProductAdditionalModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductAdditionalModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductAdditionalModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ProductAdditionalModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProductAdditionalModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductAdditionalModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProductAdditionalModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ProductAdditionalModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductAdditionalModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductAdditionalModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ProductAdditionalModel.Holder createNewHolder(ViewParent parent) {
    return new ProductAdditionalModel.Holder();
  }

  @Override
  public ProductAdditionalModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.additional = null;
    super.setCount(0);
    this.onIncreaseClick = null;
    this.onDecreaseClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Handlers and listeners count only by whether they are set, so rebuilding with a fresh lambda
    // keeps the model equal. A change of count, for example from 2 to 3, makes it unequal and lets
    // Epoxy rebind the row.
    if (this == o) return true;
    if (!(o instanceof ProductAdditionalModel_)) return false;
    if (!super.equals(o)) return false;

    ProductAdditionalModel_ that = (ProductAdditionalModel_) o;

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
    if (additional != null ? !additional.equals(that.additional) : that.additional != null) {
      return false;
    }
    if (getCount() != that.getCount()) {
      return false;
    }
    if ((onIncreaseClick == null) != (that.onIncreaseClick == null)) {
      return false;
    }
    if ((onDecreaseClick == null) != (that.onDecreaseClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Adds each equals field after multiplying by 31, with the count entering as its raw value.
    // With base hash h, no listeners or handlers, a null item and count 2, the result is 31^8
    // times h plus 1922, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (additional != null ? additional.hashCode() : 0);
    result = 31 * result + getCount();
    result = 31 * result + (onIncreaseClick != null ? 1 : 0);
    result = 31 * result + (onDecreaseClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProductAdditionalModel_{" +
        "additional=" + additional +
        ", count=" + getCount() +
        ", onIncreaseClick=" + onIncreaseClick +
        ", onDecreaseClick=" + onDecreaseClick +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the item layout unless layout(int) was called with another resource.
    return R.layout.layout_product_additional;
  }
}
