/*
 * Extends EmptyCartModel with chainable setters for two int fields, title and text, and for four
 * lifecycle listeners that the bind, unbind and visibility callbacks invoke when set. Each setter
 * calls onMutation() before it changes state and returns this. equals and hashCode compare title
 * and text by value but the listeners only by presence, which decides when Epoxy's diff rebinds
 * the item. reset() clears the listeners and restores title and text before the base reset runs.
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
 * Generated file. Do not modify! 
 */
public class EmptyCartModel_ extends EmptyCartModel implements GeneratedModel<EmptyCartModel.Holder>, EmptyCartModelBuilder {
  /**
   * Each listener is optional, and a null field means the matching callback does nothing extra.
   */
  private OnModelBoundListener<EmptyCartModel_, EmptyCartModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EmptyCartModel_, EmptyCartModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EmptyCartModel_, EmptyCartModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EmptyCartModel_, EmptyCartModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The body is empty, so no work is done on the holder before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final EmptyCartModel.Holder holder,
      final int position) {
  }

  /**
   * Epoxy calls this after bind(), so the listener receives the already-bound holder and its
   * position.
   */
  @Override
  public void handlePostBind(final EmptyCartModel.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public EmptyCartModel_ onBind(
      OnModelBoundListener<EmptyCartModel_, EmptyCartModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind finishes before the listener runs.
   */
  @Override
  public void unbind(EmptyCartModel.Holder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public EmptyCartModel_ onUnbind(
      OnModelUnboundListener<EmptyCartModel_, EmptyCartModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is notified before the base model handles the state change.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, EmptyCartModel.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EmptyCartModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EmptyCartModel_, EmptyCartModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EmptyCartModel.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public EmptyCartModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EmptyCartModel_, EmptyCartModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * onMutation() runs first, and then the value goes through setTitle. title() reads it back
   * through getTitle.
   */
  @Override
  public EmptyCartModel_ title(int title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public int title() {
    return super.getTitle();
  }

  /**
   * This follows the same pattern as title: onMutation(), then setText, with text() reading the
   * value back.
   */
  @Override
  public EmptyCartModel_ text(int text) {
    onMutation();
    super.setText(text);
    return this;
  }

  public int text() {
    return super.getText();
  }

  /**
   * The id, show, hide, layout and spanSizeOverride overrides delegate to EpoxyModel and only
   * narrow the return type for chaining.
   */
  @Override
  public EmptyCartModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyCartModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EmptyCartModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EmptyCartModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EmptyCartModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EmptyCartModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EmptyCartModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EmptyCartModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public EmptyCartModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EmptyCartModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EmptyCartModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * A new holder is created for each view, and the parent is ignored.
   */
  @Override
  protected EmptyCartModel.Holder createNewHolder(ViewParent parent) {
    return new EmptyCartModel.Holder();
  }

  /**
   * This layout is used unless layout(int) has chosen another one.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_empty_cart;
}

  /**
   * The listeners are cleared before the field reset, and super.reset() comes last so EpoxyModel's
   * own state is reset as well.
   */
  @Override
  public EmptyCartModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // After reset, title and text return to their -1 defaults, as after construction.
    super.setTitle(-1);
    super.setText(-1);
    super.reset();
    return this;
  }

  /**
   * title and text are compared as plain ints, while the listeners are compared only by whether
   * they are set. Replacing one bound listener with another therefore keeps two models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyCartModel_)) return false;
    if (!super.equals(o)) return false;
    EmptyCartModel_ that = (EmptyCartModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (getTitle() != that.getTitle()) return false;
    if (getText() != that.getText()) return false;
    return true;
  }

  /**
   * title and text are added directly to the hash. With base hash h, no listeners, title 5 and
   * text 7, the four listener steps give 31^4*h, then 31^5*h+5, and finally 31^6*h+155+7, which is
   * 31^6*h+162.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getTitle();
    result = 31 * result + getText();
    return result;
  }

  /**
   * The output prints the current title and text ints and then appends EpoxyModel's text.
   */
  @Override
  public String toString() {
    return "EmptyCartModel_{" +
        "title=" + getTitle() +
        ", text=" + getText() +
        "}" + super.toString();
  }
}
