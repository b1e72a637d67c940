/*
 * Concrete Epoxy model for a news item, built on the Holder and the onNewsClick and news fields
 * inherited from NewsCatalogModel. Its chainable setters store the News data, a click handler and
 * up to four optional lifecycle listeners, and Epoxy's bind, unbind and visibility callbacks pass
 * events on to those listeners. Every setter calls onMutation() before writing, so Epoxy can check
 * that a model is not changed after it was added to a controller. equals and hashCode compare News
 * by value, but compare listeners only by whether they are set.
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
import pro.maximus.synergy.data.models.response.News;

public class NewsCatalogModel_ extends NewsCatalogModel
    implements GeneratedModel<NewsCatalogModel.Holder>, NewsCatalogModelBuilder {
  /**
   * Null unless onBind is called; handlePostBind invokes it once the holder has been bound.
   */
  private OnModelBoundListener<NewsCatalogModel_, NewsCatalogModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NewsCatalogModel_, NewsCatalogModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<NewsCatalogModel_, NewsCatalogModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<NewsCatalogModel_, NewsCatalogModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing needs to run before binding, so the pre-bind hook is left empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, NewsCatalogModel.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final NewsCatalogModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public NewsCatalogModel_ onBind(
      OnModelBoundListener<NewsCatalogModel_, NewsCatalogModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * super.unbind runs first, so NewsCatalogModel's own unbind work is done before the external
   * listener sees the holder.
   */
  @Override
  public void unbind(NewsCatalogModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NewsCatalogModel_ onUnbind(
      OnModelUnboundListener<NewsCatalogModel_, NewsCatalogModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The external listener is called before the superclass handler, so it sees each visibility
   * state first.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, NewsCatalogModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NewsCatalogModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NewsCatalogModel_, NewsCatalogModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Like the state callback above, the listener receives the visible fractions and pixel sizes
   * before the superclass handler does.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, NewsCatalogModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NewsCatalogModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NewsCatalogModel_, NewsCatalogModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A model-aware listener is wrapped in WrappedEpoxyModelClickListener, which adapts it to a
   * View.OnClickListener, because onNewsClick holds only that type; passing null clears the
   * handler.
   */
  @Override
  public NewsCatalogModel_ onNewsClick(
      OnModelClickListener<NewsCatalogModel_, NewsCatalogModel.Holder> listener) {
    onMutation();
    if (listener == null) {
      this.onNewsClick = null;
    } else {
      this.onNewsClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public NewsCatalogModel_ onNewsClick(View.OnClickListener onNewsClick) {
    onMutation();
    this.onNewsClick = onNewsClick;
    return this;
  }

  /**
   * The getters read fields without calling onMutation, because they do not change the model.
   */
  public View.OnClickListener onNewsClick() {
    return onNewsClick;
  }

  @Override
  public NewsCatalogModel_ news(News news) {
    onMutation();
    this.news = news;
    return this;
  }

  public News news() {
    return news;
  }

  /**
   * Each id overload passes its arguments to EpoxyModel and only narrows the return type so
   * chaining keeps the NewsCatalogModel_ type.
   */
  @Override
  public NewsCatalogModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NewsCatalogModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NewsCatalogModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NewsCatalogModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewsCatalogModel_ id(CharSequence id1, CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  @Override
  public NewsCatalogModel_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NewsCatalogModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NewsCatalogModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public NewsCatalogModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NewsCatalogModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NewsCatalogModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The parent is not used; a new, empty Holder is created for each view that Epoxy inflates.
   */
  @Override
  protected NewsCatalogModel.Holder createNewHolder(ViewParent parent) {
    return new NewsCatalogModel.Holder();
  }

  /**
   * Epoxy uses this layout when layout() has not been called on the model.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_news_model;
  }

  /**
   * Clears this class's listeners and data before super.reset, so a reused model keeps no handler
   * or News from its previous use.
   */
  @Override
  public NewsCatalogModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onNewsClick = null;
    this.news = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NewsCatalogModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NewsCatalogModel_ that = (NewsCatalogModel_) o;
    // Listeners count only by whether they are set: two models with different non-null click
    // lambdas compare equal, so a new lambda alone does not make Epoxy rebind the item.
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
    if ((onNewsClick == null) != (that.onNewsClick == null)) {
      return false;
    }
    // News is compared with its own equals; two null values count as equal, and null against
    // non-null does not.
    if (news != null ? !news.equals(that.news) : that.news != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and news adds its hashCode, with int overflow
    // wrapping. For example, with super hash h and only onNewsClick set, the result is h·31⁶ + 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onNewsClick != null ? 1 : 0);
    result = 31 * result + (news != null ? news.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the click handler and news are printed, followed by the superclass text; the lifecycle
    // listeners are left out.
    return "NewsCatalogModel_{"
        + "onNewsClick=" + onNewsClick
        + ", news=" + news
        + "}"
        + super.toString();
  }
}
