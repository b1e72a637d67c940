/*
 * Adds listener storage, chainable setters, holder creation, a default layout and value equality
 * on top of MainScreenHealthCourseModel. Setters call onMutation() and then store their value, so
 * a controller can build a model with chained calls such as
 * id(...).name(...).onBannerClicked(...). The base class does the binding work; handlePostBind,
 * unbind and the visibility callbacks then pass the model and its holder to any listener stored
 * here. equals and hashCode use the name and only whether each listener is set, so models whose
 * listener instances differ still count as equal.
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

public class MainScreenHealthCourseModel_ extends MainScreenHealthCourseModel

    implements GeneratedModel<MainScreenHealthCourseModel.Holder>, MainScreenHealthCourseModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; null means no
   * callback.
   */
  private OnModelBoundListener<MainScreenHealthCourseModel_, MainScreenHealthCourseModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after the base unbind has finished with the holder; null means no callback.
   */
  private OnModelUnboundListener<MainScreenHealthCourseModel_, MainScreenHealthCourseModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Receives visibility state changes before the base class handles them.
   */
  private OnModelVisibilityStateChangedListener<MainScreenHealthCourseModel_, MainScreenHealthCourseModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Receives visible percentages and pixel sizes before the base class handles them.
   */
  private OnModelVisibilityChangedListener<MainScreenHealthCourseModel_, MainScreenHealthCourseModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing has to happen before the bind, so the body is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MainScreenHealthCourseModel.Holder object, int position) {
  }

  @Override
  public void handlePostBind(final MainScreenHealthCourseModel.Holder object, int position) {
    // Runs after the base bind, so the listener sees a holder that is already bound.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public MainScreenHealthCourseModel_ onBind(
      OnModelBoundListener<MainScreenHealthCourseModel_, MainScreenHealthCourseModel.Holder> listener) {
    // Records the change before the listener is replaced; the other setters that call onMutation()
    // follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MainScreenHealthCourseModel.Holder object) {
    // The base unbind runs first, so the listener is called only after the base class is done with
    // the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MainScreenHealthCourseModel_ onUnbind(
      OnModelUnboundListener<MainScreenHealthCourseModel_, MainScreenHealthCourseModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final MainScreenHealthCourseModel.Holder object) {
    // The listener fires before the base handler, which is the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MainScreenHealthCourseModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MainScreenHealthCourseModel_, MainScreenHealthCourseModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final MainScreenHealthCourseModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MainScreenHealthCourseModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MainScreenHealthCourseModel_, MainScreenHealthCourseModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * A null listener clears the click handler; any other listener is wrapped so that it fits the
   * View.OnClickListener field.
   */
  @Override
  public MainScreenHealthCourseModel_ onBannerClicked(
      OnModelClickListener<MainScreenHealthCourseModel_, MainScreenHealthCourseModel.Holder> listener) {
    onMutation();
    if (listener == null) {
      this.onBannerClicked = null;
    } else {
      this.onBannerClicked = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * A plain view listener is stored as given and replaces any wrapped listener set through the
   * other overload.
   */
  @Override
  public MainScreenHealthCourseModel_ onBannerClicked(View.OnClickListener onBannerClicked) {
    onMutation();
    this.onBannerClicked = onBannerClicked;
    return this;
  }

  public View.OnClickListener onBannerClicked() {
    return onBannerClicked;
  }

  @Override
  public MainScreenHealthCourseModel_ name(String name) {
    onMutation();
    super.setName(name);
    return this;
  }

  /**
   * Reads the value held by the base class; after reset() this is "" rather than null.
   */
  public String name() {
    return super.getName();
  }

  /**
   * The id overloads pass their keys straight to the base class and only narrow the return type
   * for chaining; none of them calls onMutation() here.
   */
  @Override
  public MainScreenHealthCourseModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MainScreenHealthCourseModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MainScreenHealthCourseModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MainScreenHealthCourseModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MainScreenHealthCourseModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MainScreenHealthCourseModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the layout that getDefaultLayout() would give for this model.
   */
  @Override
  public MainScreenHealthCourseModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MainScreenHealthCourseModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MainScreenHealthCourseModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MainScreenHealthCourseModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MainScreenHealthCourseModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MainScreenHealthCourseModel.Holder createNewHolder(ViewParent parent) {
    return new MainScreenHealthCourseModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) has not been called.
    return R.layout.layout_health_course_header;
  }

  @Override
  public MainScreenHealthCourseModel_ reset() {
    // Clears every listener, the click handler and the name, so a reused instance keeps nothing
    // from its last use; the name becomes "" rather than null.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    onBannerClicked = null;
    super.setName("");
    // The base reset runs last, after the fields of this class are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The exact class is checked first, then the base fields, and only then the fields of this
    // class.
    if (!(o instanceof MainScreenHealthCourseModel_)) return false;
    if (!super.equals(o)) return false;
    MainScreenHealthCourseModel_ that = (MainScreenHealthCourseModel_) o;
    // Listeners count only as set or unset: two models named "x" with different non-null banner
    // handlers L1 and L2 are equal, so swapping a handler alone is not seen as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onBannerClicked == null) != (that.onBannerClicked == null)) return false;
    // Null-safe name comparison: two null names are equal, but null and "" are not.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals; with base hash h and only the
    // click handler set, the result is 31^5·h + 1 before the name step, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onBannerClicked != null ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the click handler and name from this class, then appends the base description.
    return "MainScreenHealthCourseModel_{"
        + "onBannerClicked=" + onBannerClicked
        + ", name=" + getName()
        + "}"
        + super.toString();
  }
}
