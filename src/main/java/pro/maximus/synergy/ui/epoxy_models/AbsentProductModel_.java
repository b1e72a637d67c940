/*
 * Binds one ProductsRepository.ChangedProduct into an Epoxy list item, with optional listeners for
 * binding, unbinding and visibility set through chainable setters. Setters call onMutation()
 * first, so Epoxy can refuse changes after the model has been added to a controller. Bind, unbind
 * and visibility callbacks go through the overrides here, which notify the matching listener when
 * one is set. In equals and hashCode the product is compared by value while listeners count only
 * by presence, so a different product makes the item look changed but a different listener does
 * not.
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
import pro.maximus.synergy.data.ProductsRepository;

/**
 * Epoxy model with listener and attribute setters for {@link AbsentProductModel}.
 */
public class AbsentProductModel_ extends AbsentProductModel implements GeneratedModel<AbsentProductModel.Holder>, AbsentProductModelBuilder {
  /**
   * Optional callbacks stay null until set, and reset() clears all four.
   */
  private OnModelBoundListener<AbsentProductModel_, AbsentProductModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AbsentProductModel_, AbsentProductModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AbsentProductModel_, AbsentProductModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AbsentProductModel_, AbsentProductModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public AbsentProductModel_() {
    super();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AbsentProductModel.Holder boundObject,
      final int position) {
  }

  /**
   * Runs after the holder is bound, so the listener sees the product already applied to the view.
   */
  @Override
  public void handlePostBind(AbsentProductModel.Holder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public AbsentProductModel_ onBind(
      OnModelBoundListener<AbsentProductModel_, AbsentProductModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass's unbind runs first, and the listener is told afterwards.
   */
  @Override
  public void unbind(AbsentProductModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public AbsentProductModel_ onUnbind(
      OnModelUnboundListener<AbsentProductModel_, AbsentProductModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener hears about the state change before the superclass handles it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, AbsentProductModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AbsentProductModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AbsentProductModel_, AbsentProductModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The four measures reach the listener unchanged, and then the superclass receives them too.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AbsentProductModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AbsentProductModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AbsentProductModel_, AbsentProductModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stores the reference as passed. Null is accepted and is also what reset() leaves behind.
   */
  @Override
  public AbsentProductModel_ changedProduct(ProductsRepository.ChangedProduct changedProduct) {
    onMutation();
    this.changedProduct = changedProduct;
    return this;
  }

  public ProductsRepository.ChangedProduct changedProduct() {
    return changedProduct;
  }

  /**
   * The id, layout, span and visibility overrides only call the superclass and return this
   * concrete type, so chained calls keep access to changedProduct().
   */
  @Override
  public AbsentProductModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AbsentProductModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AbsentProductModel_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public AbsentProductModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AbsentProductModel_ id(CharSequence key, CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public AbsentProductModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AbsentProductModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public AbsentProductModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AbsentProductModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AbsentProductModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AbsentProductModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Applies whenever no layout was chosen through layout().
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_absent_product;
  }

  /**
   * The parent is ignored, and every view gets its own new holder.
   */
  @Override
  protected AbsentProductModel.Holder createNewHolder(ViewParent parent) {
    return new AbsentProductModel.Holder();
  }

  /**
   * Clears the product and all listeners before the superclass reset, so a reused model keeps
   * nothing from its previous item.
   */
  @Override
  public AbsentProductModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.changedProduct = null;
    super.reset();
    return this;
  }

  /**
   * The product comparison is null-safe: two null products match, a null and a non-null do not,
   * and otherwise ChangedProduct.equals decides. Example: two models with equal products but
   * different onBind listeners are still equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AbsentProductModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AbsentProductModel_ that = (AbsentProductModel_) o;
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
    if (changedProduct != null ? !changedProduct.equals(that.changedProduct) : that.changedProduct != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: a null product adds 0, and each listener adds 1 only when set, so equal models
   * always hash alike.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (changedProduct != null ? changedProduct.hashCode() : 0);
    return result;
  }

  /**
   * Only the product is printed, followed by the superclass's text; the listeners do not appear.
   */
  @Override
  public String toString() {
    return "AbsentProductModel_{"
        + "changedProduct=" + changedProduct
        + "}"
        + super.toString();
  }
}
