/*
 * Concrete Epoxy model for the ingredients row, built on ProductIngredientsModel, which holds the
 * ingredients field. Its setters call onMutation() before each write and return this. Its
 * lifecycle overrides fire whichever of the four optional listeners are set. Its equals and
 * hashCode treat the ingredients text by value and the listeners only by presence, which decides
 * when Epoxy's diff sees a change. reset clears all of this state before the parent's reset runs.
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

public class ProductIngredientsModel_ extends ProductIngredientsModel implements GeneratedModel<ProductIngredientsModel.Holder>, ProductIngredientsModelBuilder {
  /**
   * A null field means no listener for that event, and each one is called only from its matching
   * lifecycle override.
   */
  private OnModelBoundListener<ProductIngredientsModel_, ProductIngredientsModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ProductIngredientsModel_, ProductIngredientsModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ProductIngredientsModel_, ProductIngredientsModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ProductIngredientsModel_, ProductIngredientsModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final ProductIngredientsModel.Holder object, int position) {
    // Called after binding with the model, holder and position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  public ProductIngredientsModel_ onBind(
      OnModelBoundListener<ProductIngredientsModel_, ProductIngredientsModel.Holder> listener) {
    // The mutation check precedes the assignment so that a model Epoxy no longer allows to change
    // is caught before any field moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ProductIngredientsModel.Holder object) {
    // The listener hears about the unbind only after the parent has finished its own.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public ProductIngredientsModel_ onUnbind(
      OnModelUnboundListener<ProductIngredientsModel_, ProductIngredientsModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProductIngredientsModel.Holder object) {
    // The listener is notified before the parent, the reverse of the unbind order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public ProductIngredientsModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductIngredientsModel_, ProductIngredientsModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProductIngredientsModel.Holder object) {
    // Visibility figures are forwarded as received, to the listener first and then to the parent.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public ProductIngredientsModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductIngredientsModel_, ProductIngredientsModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ProductIngredientsModel_ ingredients(String ingredients) {
    // Null clears the text. Both equals and hashCode handle a null value.
    onMutation();
    this.ingredients = ingredients;
    return this;
  }

  public String ingredients() {
    return this.ingredients;
  }

  /**
   * Each new view is given a fresh holder instance.
   */
  @Override
  protected ProductIngredientsModel.Holder createNewHolder(ViewParent parent) {
    return new ProductIngredientsModel.Holder();
  }

  /**
   * Nothing runs before binding for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, ProductIngredientsModel.Holder object,
      final int position) {
  }

  @Override
  protected int getDefaultLayout() {
    // This is the fallback layout, replaced by any resource passed to layout(int).
    return R.layout.layout_product_ingredients;
  }

  /**
   * The id overloads forward to the parent and return this as ProductIngredientsModel_, keeping
   * chains typed to this class.
   */
  @Override
  public ProductIngredientsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ProductIngredientsModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductIngredientsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductIngredientsModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductIngredientsModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ProductIngredientsModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProductIngredientsModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ProductIngredientsModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show and hide variants only narrow the return type for chaining.
   */
  @Override
  public ProductIngredientsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductIngredientsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductIngredientsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ProductIngredientsModel_ reset() {
    // The listeners and the text are cleared here, then the parent clears what it owns.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    ingredients = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProductIngredientsModel_)) return false;
    // The parent comparison runs first and rejects models that already differ there.
    if (!super.equals(o)) return false;

    ProductIngredientsModel_ that = (ProductIngredientsModel_) o;
    // Only set or unset is compared for listeners, so replacing one listener with another leaves
    // two models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The text is compared with String.equals, and null matches only null.
    return ingredients != null ? ingredients.equals(that.ingredients) : that.ingredients == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with a parent hash of 0, no listeners and the text "a" (hash 97), the five steps
    // give 0, 0, 0, 0, 97.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ingredients != null ? ingredients.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the ingredients text is printed before the parent's string. The listeners are omitted.
    return "ProductIngredientsModel_{" +
        "ingredients=" + ingredients +
        "}" + super.toString();
  }
}
