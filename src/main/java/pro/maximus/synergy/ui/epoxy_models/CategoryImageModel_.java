/*
 * Extends a category image list model with a chained API for its position, its MainScreenCategory
 * and a click handler, plus four optional lifecycle listeners run as Epoxy binds, unbinds and
 * tracks visibility. Each setter defined here calls onMutation before writing. Equality and
 * hashing drive Epoxy's diff: they use the category, whether the click handler is set and whether
 * each listener is set, while position takes no part.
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
import pro.maximus.synergy.data.models.response.MainScreenCategory;

public class CategoryImageModel_ extends CategoryImageModel
    implements GeneratedModel<CategoryImageModel.Holder>, CategoryImageModelBuilder {
  /**
   * Null until a matching setter is called; each callback checks its slot first, and reset clears
   * all four.
   */
  private OnModelBoundListener<CategoryImageModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CategoryImageModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CategoryImageModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CategoryImageModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, Holder object, final int position) {
  }

  @Override
  public void handlePostBind(Holder object, int position) {
    // Runs once binding is done, so the listener sees views already filled from the category.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public CategoryImageModel_ onBind(
      OnModelBoundListener<CategoryImageModel_, Holder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The parent unbinds before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CategoryImageModel_ onUnbind(
      OnModelUnboundListener<CategoryImageModel_, Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // The listener is called before the parent's own handling of the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CategoryImageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryImageModel_, Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CategoryImageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryImageModel_, Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public CategoryImageModel_ position(int position) {
    onMutation();
    // Stored through the parent setter and read back through getPosition. It is left out of equals
    // and hashCode, so changing only the position does not mark the model as changed.
    super.setPosition(position);
    return this;
  }

  public int position() {
    return super.getPosition();
  }

  @Override
  public CategoryImageModel_ category(MainScreenCategory category) {
    onMutation();
    // The category is kept as the same reference passed in; later changes to that object show
    // through this model.
    this.category = category;
    return this;
  }

  public MainScreenCategory category() {
    return category;
  }

  @Override
  public CategoryImageModel_ onCategoryClick(
      OnModelClickListener<CategoryImageModel_, Holder> onCategoryClick) {
    onMutation();
    // Passing null clears the handler; otherwise the model listener is wrapped so it can be stored
    // as a plain View.OnClickListener in the same field as the other overload.
    if (onCategoryClick == null) {
      this.onCategoryClick = null;
    } else {
      this.onCategoryClick = new WrappedEpoxyModelClickListener<>(onCategoryClick);
    }
    return this;
  }

  @Override
  public CategoryImageModel_ onCategoryClick(View.OnClickListener onCategoryClick) {
    onMutation();
    // Replaces any handler set by the other overload, since both share one field.
    this.onCategoryClick = onCategoryClick;
    return this;
  }

  /**
   * Returns the stored listener, which is the wrapper when the model-listener overload was used.
   */
  public View.OnClickListener onCategoryClick() {
    return onCategoryClick;
  }

  @Override
  public CategoryImageModel_ id(long id) {
    // The id overloads pass the key to EpoxyModel and only narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public CategoryImageModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CategoryImageModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CategoryImageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CategoryImageModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CategoryImageModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CategoryImageModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CategoryImageModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CategoryImageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CategoryImageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CategoryImageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(int) has been set on the model.
    return R.layout.layout_category_image;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public CategoryImageModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Position returns to 0 and the category and click handler to null before the parent resets,
    // leaving no state from earlier use.
    super.setPosition(0);
    this.category = null;
    this.onCategoryClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CategoryImageModel_)) return false;
    if (!super.equals(o)) return false;
    CategoryImageModel_ that = (CategoryImageModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Categories are compared with their own equals; a null matches only a null.
    if (category != null ? !category.equals(that.category) : that.category != null) return false;
    // The click handler counts only by presence: replacing one handler with another keeps the
    // models equal, so that change alone does not trigger a rebind.
    if ((onCategoryClick == null) != (that.onCategoryClick == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Adds 1 for a set handler or listener instead of its hash, so the hash agrees with equals; a
    // model with a category and a click handler but no listeners contributes 0 four times, then
    // the category's hash, then 1.
    result = 31 * result + (category != null ? category.hashCode() : 0);
    result = 31 * result + (onCategoryClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Position is printed here though it takes no part in equality; the parent's text follows the
    // closing brace.
    return "CategoryImageModel_{" +
        "position=" + getPosition() +
        ", category=" + category +
        ", onCategoryClick=" + onCategoryClick +
        "}" + super.toString();
  }
}
