/*
 * Adds listener storage, chainable setters and getters, holder creation, a default layout and
 * value equality on top of MainScreenTextModel. Each setter calls onMutation() and then writes
 * through the base class's setter, and each getter reads through the matching base getter, so the
 * values live in the base class. After the base bind, handlePostBind passes the model, holder and
 * position to any bound listener, and unbind and the visibility callbacks do the same for their
 * own listeners. equals and hashCode cover every data value but only whether each listener is set,
 * so a changed text, colour or count makes models differ while a new listener instance does not.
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

public class MainScreenTextModel_ extends MainScreenTextModel
    implements GeneratedModel<MainScreenTextModel.Holder>, MainScreenTextModelBuilder {
  /**
   * Called after each bind with this model, the holder and the position; null means no callback.
   */
  private OnModelBoundListener<MainScreenTextModel_, MainScreenTextModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called after the base unbind has finished with the holder; null means no callback.
   */
  private OnModelUnboundListener<MainScreenTextModel_, MainScreenTextModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Receives visibility state changes before the base class handles them.
   */
  private OnModelVisibilityStateChangedListener<MainScreenTextModel_, MainScreenTextModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Receives visible percentages and pixel sizes before the base class handles them.
   */
  private OnModelVisibilityChangedListener<MainScreenTextModel_, MainScreenTextModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing has to happen before the bind, so the body is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MainScreenTextModel.Holder object, int position) {
  }

  @Override
  public void handlePostBind(final MainScreenTextModel.Holder object, int position) {
    // Runs after the base bind, so the listener sees a holder that is already bound.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public MainScreenTextModel_ onBind(
      OnModelBoundListener<MainScreenTextModel_, MainScreenTextModel.Holder> listener) {
    // Records the change before the listener is replaced; the data setters below follow the same
    // order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MainScreenTextModel.Holder object) {
    // The base unbind runs first, so the listener is called only after the base class is done with
    // the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MainScreenTextModel_ onUnbind(
      OnModelUnboundListener<MainScreenTextModel_, MainScreenTextModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final MainScreenTextModel.Holder object) {
    // The listener fires before the base handler, which is the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MainScreenTextModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MainScreenTextModel_, MainScreenTextModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final MainScreenTextModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MainScreenTextModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MainScreenTextModel_, MainScreenTextModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MainScreenTextModel_ text(String text) {
    // The text is not checked here, so null is stored, and equals and hashCode handle it
    // null-safely.
    onMutation();
    super.setText(text);
    return this;
  }

  public String text() {
    return super.getText();
  }

  @Override
  public MainScreenTextModel_ color(int color) {
    // The colour int is stored as given; reset() sets it back to 0.
    onMutation();
    super.setColor(color);
    return this;
  }

  public int color() {
    return super.getColor();
  }

  @Override
  public MainScreenTextModel_ textColor(int textColor) {
    // Kept separate from color(int); equals compares both fields on their own.
    onMutation();
    super.setTextColor(textColor);
    return this;
  }

  public int textColor() {
    return super.getTextColor();
  }

  @Override
  public MainScreenTextModel_ participate(boolean participate) {
    // Stored as given; reset() sets it back to false.
    onMutation();
    super.setParticipate(participate);
    return this;
  }

  public boolean participate() {
    return super.getParticipate();
  }

  @Override
  public MainScreenTextModel_ participateCount(int participateCount) {
    // The count is stored unchecked, so any int, including a negative one, is kept.
    onMutation();
    super.setParticipateCount(participateCount);
    return this;
  }

  public int participateCount() {
    return super.getParticipateCount();
  }

  /**
   * The id overloads pass their keys straight to the base class and only narrow the return type
   * for chaining; none of them calls onMutation() here.
   */
  @Override
  public MainScreenTextModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MainScreenTextModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MainScreenTextModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MainScreenTextModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MainScreenTextModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MainScreenTextModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the layout that getDefaultLayout() would give for this model.
   */
  @Override
  public MainScreenTextModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MainScreenTextModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MainScreenTextModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MainScreenTextModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MainScreenTextModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MainScreenTextModel.Holder createNewHolder(ViewParent parent) {
    return new MainScreenTextModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) has not been called.
    return R.layout.layout_main_screen_text;
  }

  /**
   * Drops all listeners and clears each field (the text to "", the colours and the count to 0,
   * participate to false) before the base reset. No data from a previous use survives.
   */
  @Override
  public MainScreenTextModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setText("");
    super.setColor(0);
    super.setTextColor(0);
    super.setParticipate(false);
    super.setParticipateCount(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The exact class is checked first, then the base fields, and only then the fields of this
    // class.
    if (!(o instanceof MainScreenTextModel_)) return false;
    if (!super.equals(o)) return false;
    MainScreenTextModel_ that = (MainScreenTextModel_) o;
    // Listeners count only as set or unset, so two models with the same data and different
    // non-null listeners are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe text comparison: two null texts are equal, but a reset model with text "" is not
    // equal to one whose text was set to null.
    if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) return false;
    // Colours, the flag and the count are compared by value, so any one difference makes the
    // models unequal.
    if (getColor() != that.getColor()) return false;
    if (getTextColor() != that.getTextColor()) return false;
    if (getParticipate() != that.getParticipate()) return false;
    if (getParticipateCount() != that.getParticipateCount()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching the null-only check in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getText() != null ? getText().hashCode() : 0);
    // Colour ints are added directly and the sum may wrap past the int range, which only changes
    // the hash; for example, with r as the result so far, colour 5 gives 31·r + 5.
    result = 31 * result + getColor();
    result = 31 * result + getTextColor();
    // The flag adds 1 for true and 0 for false, and the count is then added as given.
    result = 31 * result + (getParticipate() ? 1 : 0);
    result = 31 * result + getParticipateCount();
    return result;
  }

  @Override
  public String toString() {
    // Lists the data values but not the listeners, then appends the base description.
    return "MainScreenTextModel_{"
        + "text=" + getText()
        + ", color=" + getColor()
        + ", textColor=" + getTextColor()
        + ", participate=" + getParticipate()
        + ", participateCount=" + getParticipateCount()
        + "}"
        + super.toString();
  }
}
