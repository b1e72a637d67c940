/*
 * Wraps a section-name list model with a chained setter API for its name and categoryId, plus
 * slots for four optional lifecycle listeners that are called as Epoxy binds, unbinds and tracks
 * visibility of the row. Every setter defined here calls onMutation before writing, so Epoxy can
 * spot changes made after the model was handed to a controller. Equality and hashing cover the
 * name, the category id and only whether each listener is set, so that diffing can decide whether
 * a row must be rebound.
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
 * Each setter returns this so calls can be chained, and the builder interface lets callers depend
 * on the chain alone.
 */
public class CatalogSectionNameModel_ extends CatalogSectionNameModel
    implements GeneratedModel<CatalogSectionNameModel.Holder>, CatalogSectionNameModelBuilder {
  /**
   * Listener slots default to null, and each callback below checks its slot before calling it;
   * reset puts all four back to null.
   */
  private OnModelBoundListener<CatalogSectionNameModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CatalogSectionNameModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CatalogSectionNameModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CatalogSectionNameModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, Holder object, final int position) {
  }

  @Override
  public void handlePostBind(Holder object, int position) {
    // Runs after Epoxy has bound the holder, so the listener sees views already filled from name
    // and categoryId.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public CatalogSectionNameModel_ onBind(
      OnModelBoundListener<CatalogSectionNameModel_, Holder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The parent unbinds first, so the listener runs after the holder has been released by the
    // base model.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CatalogSectionNameModel_ onUnbind(
      OnModelUnboundListener<CatalogSectionNameModel_, Holder> onModelUnboundListener) {
    // onMutation runs before the field is written, so a change to a model that is already added
    // can be reported before it takes effect.
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    // The listener is told first and the parent second; moving the super call would change which
    // side observes the new state first.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CatalogSectionNameModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CatalogSectionNameModel_, Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    // The percentages and pixel sizes are passed through unchanged, first to the listener and then
    // to the parent.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CatalogSectionNameModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CatalogSectionNameModel_, Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public CatalogSectionNameModel_ name(String name) {
    onMutation();
    // Writes the inherited field directly, while categoryId below goes through the parent's
    // setter.
    this.name = name;
    return this;
  }

  /**
   * Getter with no side effect; unlike the setter it does not call onMutation.
   */
  public String name() {
    return name;
  }

  @Override
  public CatalogSectionNameModel_ categoryId(int categoryId) {
    onMutation();
    // Stored through the parent setter, so categoryId() reads back the same value through
    // getCategoryId.
    super.setCategoryId(categoryId);
    return this;
  }

  public int categoryId() {
    return super.getCategoryId();
  }

  @Override
  public CatalogSectionNameModel_ id(long id) {
    // The id overloads hand the key straight to EpoxyModel and only narrow the return type for
    // chaining.
    super.id(id);
    return this;
  }

  @Override
  public CatalogSectionNameModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CatalogSectionNameModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CatalogSectionNameModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CatalogSectionNameModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CatalogSectionNameModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CatalogSectionNameModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CatalogSectionNameModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CatalogSectionNameModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CatalogSectionNameModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CatalogSectionNameModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(int) has been set; Epoxy inflates this resource for the row.
    return R.layout.layout_catalog_section_name;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The holder is made without the parent view; its views are expected to be bound later from
    // the inflated item.
    return new Holder();
  }

  @Override
  public CatalogSectionNameModel_ reset() {
    // All listeners, the name and the category id go back to their defaults before the parent
    // resets its own state, so a reused model keeps nothing from earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.name = null;
    super.setCategoryId(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CatalogSectionNameModel_)) return false;
    if (!super.equals(o)) return false;
    CatalogSectionNameModel_ that = (CatalogSectionNameModel_) o;
    // Listeners count only by presence: swapping one non-null listener for another leaves two
    // models equal, so diffing will not rebind for that change alone.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // A null name equals only another null name.
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (getCategoryId() != that.getCategoryId()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Adds 1 for each set listener rather than its hash, matching equals; for example, two models
    // that differ only in which bound listener they hold get the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + getCategoryId();
    return result;
  }

  @Override
  public String toString() {
    // The parent's text is appended after the closing brace, so the id and layout follow these
    // fields.
    return "CatalogSectionNameModel_{" +
        "name=" + name +
        ", categoryId=" + getCategoryId() +
        "}" + super.toString();
  }
}
