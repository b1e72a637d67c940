/*
 * Wraps CarouselNewsModel in a chainable Epoxy model that holds four optional lifecycle listeners,
 * a click handler for the card's action, and a news type taken from CategoryNewsViewModel. The
 * fluent setters call onMutation() before writing a field and return this. Epoxy then invokes the
 * stored listeners from its bind, unbind and visibility callbacks. equals and hashCode compare the
 * click handler and listeners only by presence, but compare the news type by value. reset clears
 * every field before the parent's reset.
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
import pro.maximus.synergy.ui.category_news.CategoryNewsViewModel;

/**
 * Epoxy model for {@link CarouselNewsModel} with listener hooks and chainable property setters.
 */
public class CarouselNewsModel_ extends CarouselNewsModel
    implements GeneratedModel<CarouselNewsModel.Holder>, CarouselNewsModelBuilder {
  /**
   * Every slot starts as null; each callback below checks for null first, so an unset listener
   * costs nothing.
   */
  private OnModelBoundListener<CarouselNewsModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CarouselNewsModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CarouselNewsModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CarouselNewsModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Called after the parent has bound the holder, so the listener sees the populated holder and
   * its adapter position.
   */
  @Override
  public void handlePostBind(Holder holder, int position) {
    OnModelBoundListener<CarouselNewsModel_, Holder> boundListener = onModelBoundListener_epoxyGeneratedModel;
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
  }

  /**
   * onMutation() comes before the assignment so Epoxy can detect a change made after the model was
   * handed over. Passing null clears the listener.
   */
  @Override
  public CarouselNewsModel_ onBind(
      OnModelBoundListener<CarouselNewsModel_, Holder> boundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = boundListener;
    return this;
  }

  /**
   * The parent releases the holder first; the unbound listener is called afterwards.
   */
  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    OnModelUnboundListener<CarouselNewsModel_, Holder> unboundListener = onModelUnboundListener_epoxyGeneratedModel;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public CarouselNewsModel_ onUnbind(
      OnModelUnboundListener<CarouselNewsModel_, Holder> unboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = unboundListener;
    return this;
  }

  /**
   * The listener is notified first, then the parent's handler runs with the same state and holder.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      Holder view) {
    OnModelVisibilityStateChangedListener<CarouselNewsModel_, Holder> l = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (l != null) {
      l.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public CarouselNewsModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselNewsModel_, Holder> visibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = visibilityStateChangedListener;
    return this;
  }

  /**
   * Same order as the state callback: the listener gets the visible fractions and pixel sizes
   * before the parent.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder view) {
    OnModelVisibilityChangedListener<CarouselNewsModel_, Holder> l = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (l != null) {
      l.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public CarouselNewsModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselNewsModel_, Holder> visibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = visibilityChangedListener;
    return this;
  }

  /**
   * A model-aware listener is wrapped in a WrappedEpoxyModelClickListener so it can be stored in
   * the plain View.OnClickListener field; on click, the wrapper passes the model, holder and
   * position to the callback. Null is stored as null rather than wrapped, so clearing the handler
   * still works.
   */
  @Override
  public CarouselNewsModel_ onActionClick(
      OnModelClickListener<CarouselNewsModel_, Holder> onActionClick) {
    onMutation();
    if (onActionClick == null) {
      this.onActionClick = null;
    } else {
      this.onActionClick = new WrappedEpoxyModelClickListener<>(onActionClick);
    }
    return this;
  }

  /**
   * Stores the plain listener as is, replacing any wrapped one set earlier, because both overloads
   * write the same field.
   */
  @Override
  public CarouselNewsModel_ onActionClick(View.OnClickListener onActionClick) {
    onMutation();
    this.onActionClick = onActionClick;
    return this;
  }

  /**
   * May return the wrapper built above rather than the listener originally passed in.
   */
  public View.OnClickListener onActionClick() {
    return onActionClick;
  }

  /**
   * Writes the field directly; equals and hashCode compare this value, so a different news type
   * makes Epoxy treat the row as changed.
   */
  @Override
  public CarouselNewsModel_ newsType(CategoryNewsViewModel.NewsType newsType) {
    onMutation();
    this.newsType = newsType;
    return this;
  }

  public CategoryNewsViewModel.NewsType newsType() {
    return newsType;
  }

  /**
   * Each id overload passes its keys to EpoxyModel's id handling and returns this typed as
   * CarouselNewsModel_, keeping chains on the concrete type.
   */
  @Override
  public CarouselNewsModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselNewsModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselNewsModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CarouselNewsModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselNewsModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CarouselNewsModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Overrides the default card layout below for this instance only.
   */
  @Override
  public CarouselNewsModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CarouselNewsModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CarouselNewsModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselNewsModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselNewsModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns an empty Holder; Epoxy fills in its views after inflating the layout.
   */
  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * Used whenever layout(int) has not supplied another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_news_card;
  }

  /**
   * Kept empty because nothing needs to be prepared before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder boundObject,
      final int position) {
  }

  /**
   * Clears the listeners, the click handler and the news type before the parent resets shared
   * EpoxyModel state, so a reset model matches a freshly built one.
   */
  @Override
  public CarouselNewsModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    onActionClick = null;
    newsType = null;
    super.reset();
    return this;
  }

  /**
   * The click handler and listeners count only by whether they are set. Swapping one non-null
   * click handler for another therefore leaves the models equal and does not trigger a rebind,
   * while a changed newsType does.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CarouselNewsModel_)) return false;
    if (!super.equals(o)) return false;
    CarouselNewsModel_ that = (CarouselNewsModel_) o;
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
    // Presence check only: two different non-null handlers pass this test.
    if ((onActionClick == null) != (that.onActionClick == null)) {
      return false;
    }
    // A null newsType on both sides counts as equal; otherwise NewsType.equals decides.
    if (newsType != null ? !newsType.equals(that.newsType) : that.newsType != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener and the click handler add 1 or 0, and newsType adds its own hash
   * or 0. For example, with only the click handler set and newsType null, the last two steps turn
   * a running value r into 31*(31*r+1).
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onActionClick != null ? 1 : 0);
    result = 31 * result + (newsType != null ? newsType.hashCode() : 0);
    return result;
  }

  /**
   * The click handler appears through its own toString, and the parent's description is appended
   * after the closing brace.
   */
  @Override
  public String toString() {
    return "CarouselNewsModel_{" +
        "onActionClick=" + onActionClick +
        ", newsType=" + newsType +
        "}" + super.toString();
  }
}
