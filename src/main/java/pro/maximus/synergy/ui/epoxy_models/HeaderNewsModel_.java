/*
 * Extends the list-row model for the news header with a chainable builder API, listener hooks and
 * value equality, so a controller can set its fields, bind it to a recycled view holder and
 * compare it between builds. Every setter that changes displayed data or a callback calls
 * onMutation before writing and returns this, so calls can be chained. The four lifecycle
 * listeners live only in this class; the click listeners, news list, action callback and
 * voice-helper flag are stored in the parent model. reset puts all of them back to null or false
 * before the parent resets its own state.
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

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pro.maximus.synergy.ui.category_news.CategoryNewsViewModel;

/**
 * Most of the id, layout, show and spanSizeOverride overrides only call the parent and return this
 * typed as HeaderNewsModel_, so a chain of calls keeps access to the header-specific setters.
 */
public class HeaderNewsModel_ extends HeaderNewsModel implements GeneratedModel<HeaderNewsModel.Holder>, HeaderNewsModelBuilder {
  /**
   * Each listener field stays null until its setter is called, and each hook below does nothing
   * while its field is null.
   */
  private OnModelBoundListener<HeaderNewsModel_, HeaderNewsModel.Holder> boundListener;

  private OnModelUnboundListener<HeaderNewsModel_, HeaderNewsModel.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<HeaderNewsModel_, HeaderNewsModel.Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<HeaderNewsModel_, HeaderNewsModel.Holder> visibilityChangedListener;

  /**
   * Runs after the holder has been bound, so a bound listener sees the view already filled with
   * this model's data.
   */
  @Override
  public void handlePostBind(HeaderNewsModel.Holder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public HeaderNewsModel_ onBind(
      OnModelBoundListener<HeaderNewsModel_, HeaderNewsModel.Holder> boundListener) {
    // onMutation must run before the field changes so that Epoxy can reject edits to a model it
    // already holds.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void unbind(HeaderNewsModel.Holder object) {
    // The parent unbinds the holder first, so the unbound listener runs after the view has been
    // released.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public HeaderNewsModel_ onUnbind(
      OnModelUnboundListener<HeaderNewsModel_, HeaderNewsModel.Holder> unboundListener) {
    onMutation();
    this.unboundListener = unboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HeaderNewsModel.Holder object) {
    // The user listener is called before the parent's own visibility handling, with this model,
    // the holder and the new state.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HeaderNewsModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderNewsModel_, HeaderNewsModel.Holder> visibilityStateChangedListener) {
    onMutation();
    this.visibilityStateChangedListener = visibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HeaderNewsModel.Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HeaderNewsModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderNewsModel_, HeaderNewsModel.Holder> visibilityChangedListener) {
    onMutation();
    this.visibilityChangedListener = visibilityChangedListener;
    return this;
  }

  @Override
  public HeaderNewsModel_ onCallClick(
      OnModelClickListener<HeaderNewsModel_, HeaderNewsModel.Holder> listener) {
    // A null listener clears the click handler; otherwise the model-aware listener is wrapped into
    // a plain View.OnClickListener that the parent can attach to its view.
    onMutation();
    if (listener == null) {
      onCallClick = null;
    } else {
      onCallClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public HeaderNewsModel_ onCallClick(View.OnClickListener onCallClick) {
    // Replaces any handler set by the other onCallClick overload, since both write the same field.
    onMutation();
    this.onCallClick = onCallClick;
    return this;
  }

  public View.OnClickListener onCallClick() {
    return onCallClick;
  }

  @Override
  public HeaderNewsModel_ onVoiceOrderClick(
      OnModelClickListener<HeaderNewsModel_, HeaderNewsModel.Holder> listener) {
    // Mirrors onCallClick: null clears the voice-order handler, anything else is wrapped into a
    // View.OnClickListener.
    onMutation();
    if (listener == null) {
      onVoiceOrderClick = null;
    } else {
      onVoiceOrderClick = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public HeaderNewsModel_ onVoiceOrderClick(View.OnClickListener onVoiceOrderClick) {
    onMutation();
    this.onVoiceOrderClick = onVoiceOrderClick;
    return this;
  }

  public View.OnClickListener onVoiceOrderClick() {
    return onVoiceOrderClick;
  }

  @Override
  public HeaderNewsModel_ onActionClick(
      Function1<? super CategoryNewsViewModel.NewsType, Unit> onActionClick) {
    onMutation();
    // The action callback is kept by the parent through its setter rather than by a field here.
    super.setOnActionClick(onActionClick);
    return this;
  }

  public Function1<? super CategoryNewsViewModel.NewsType, Unit> onActionClick() {
    return super.getOnActionClick();
  }

  @Override
  public HeaderNewsModel_ news(List<? extends CategoryNewsViewModel.NewsType> news) {
    onMutation();
    // The list reference is stored as given, and equals and hashCode later compare it by content.
    this.news = news;
    return this;
  }

  public List<? extends CategoryNewsViewModel.NewsType> news() {
    return news;
  }

  @Override
  public HeaderNewsModel_ showVoiceHelper(boolean showVoiceHelper) {
    onMutation();
    // false is the value that reset restores.
    super.setShowVoiceHelper(showVoiceHelper);
    return this;
  }

  public boolean showVoiceHelper() {
    return super.getShowVoiceHelper();
  }

  @Override
  public HeaderNewsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderNewsModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderNewsModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderNewsModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderNewsModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HeaderNewsModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HeaderNewsModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeaderNewsModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HeaderNewsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderNewsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderNewsModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HeaderNewsModel.Holder createNewHolder(ViewParent parent) {
    // Each new holder starts empty; the view lookups happen when Epoxy attaches it to the inflated
    // layout.
    return new HeaderNewsModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) has not been called.
    return pro.maximus.synergy.R.layout.header_news_layout;
  }

  @Override
  public HeaderNewsModel_ reset() {
    // Every listener, the news list and the action callback go back to null and showVoiceHelper to
    // false before the parent clears id, layout and visibility.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    onCallClick = null;
    onVoiceOrderClick = null;
    super.setOnActionClick(null);
    this.news = null;
    super.setShowVoiceHelper(false);
    super.reset();
    return this;
  }

  /**
   * Has no pre-bind step, since this model has no click listeners that need the holder's position.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final HeaderNewsModel.Holder object, final int position) {
  }

  /**
   * Used by Epoxy's diffing to decide whether a row must be rebound.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HeaderNewsModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HeaderNewsModel_ that = (HeaderNewsModel_) o;
    // Listeners are compared only as present or absent, so swapping one non-null lambda for
    // another counts as no change and does not trigger a rebind.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((onCallClick == null) != (that.onCallClick == null)) {
      return false;
    }
    if ((onVoiceOrderClick == null) != (that.onVoiceOrderClick == null)) {
      return false;
    }
    if ((getOnActionClick() == null) != (that.getOnActionClick() == null)) {
      return false;
    }
    // The news list is the only field compared by content: two lists with equal elements in the
    // same order match, and null matches only null.
    if (news != null ? !news.equals(that.news) : that.news != null) {
      return false;
    }
    if (getShowVoiceHelper() != that.getShowVoiceHelper()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, so two models with different non-null click
    // handlers get the same hash, while news adds its list hash.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onCallClick != null ? 1 : 0);
    result = 31 * result + (onVoiceOrderClick != null ? 1 : 0);
    result = 31 * result + (getOnActionClick() != null ? 1 : 0);
    result = 31 * result + (news != null ? news.hashCode() : 0);
    result = 31 * result + (getShowVoiceHelper() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the click handlers, news and the voice-helper flag, followed by the parent's own
    // text.
    return "HeaderNewsModel_{"
        + "onCallClick=" + onCallClick
        + ", onVoiceOrderClick=" + onVoiceOrderClick
        + ", news=" + news
        + ", showVoiceHelper=" + getShowVoiceHelper()
        + "}"
        + super.toString();
  }
}
