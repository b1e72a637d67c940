/*
 * Wraps BonusesHeaderModel in a chainable Epoxy model that stores four optional lifecycle
 * listeners and exposes the two integer values, bonuses and bonusesPercent, through fluent setters
 * and plain getters. Epoxy drives each listener from the matching lifecycle callback. Every setter
 * first calls onMutation() and then returns this, so calls can be chained. equals and hashCode
 * decide when Epoxy treats two instances as the same row; reset returns the fields to their
 * starting values before handing off to the parent's reset.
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
 * Epoxy model for {@link BonusesHeaderModel} with listener hooks and chainable property setters.
 */
public class BonusesHeaderModel_ extends BonusesHeaderModel
    implements GeneratedModel<BonusesHeaderModel.Holder>, BonusesHeaderModelBuilder {
  /**
   * Each listener slot starts as null and stays null until its setter is called; every callback
   * below checks for null, so an unset slot is simply skipped.
   */
  private OnModelBoundListener<BonusesHeaderModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BonusesHeaderModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BonusesHeaderModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BonusesHeaderModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Epoxy calls this after the parent has bound the holder, so the bound listener sees a holder
   * that is already populated, along with its adapter position.
   */
  @Override
  public void handlePostBind(Holder holder, int position) {
    OnModelBoundListener<BonusesHeaderModel_, Holder> boundListener = onModelBoundListener_epoxyGeneratedModel;
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
  }

  /**
   * onMutation() runs before the field changes so that Epoxy can object if the model is changed
   * after it was handed over for display. Passing null removes the listener.
   */
  @Override
  public BonusesHeaderModel_ onBind(
      OnModelBoundListener<BonusesHeaderModel_, Holder> boundListener) {
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = boundListener;
    return this;
  }

  /**
   * The parent's unbind runs first, so the unbound listener is notified only after the holder has
   * been released.
   */
  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    OnModelUnboundListener<BonusesHeaderModel_, Holder> unboundListener = onModelUnboundListener_epoxyGeneratedModel;
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public BonusesHeaderModel_ onUnbind(
      OnModelUnboundListener<BonusesHeaderModel_, Holder> unboundListener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = unboundListener;
    return this;
  }

  /**
   * The registered listener is notified before the parent's handler runs. Any work the parent does
   * on a visibility change therefore comes after the listener call.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      Holder view) {
    OnModelVisibilityStateChangedListener<BonusesHeaderModel_, Holder> l = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    if (l != null) {
      l.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public BonusesHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BonusesHeaderModel_, Holder> visibilityStateChangedListener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = visibilityStateChangedListener;
    return this;
  }

  /**
   * Same order as above: the listener receives the visible fractions and pixel sizes before the
   * parent does.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder view) {
    OnModelVisibilityChangedListener<BonusesHeaderModel_, Holder> l = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (l != null) {
      l.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public BonusesHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BonusesHeaderModel_, Holder> visibilityChangedListener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = visibilityChangedListener;
    return this;
  }

  /**
   * Stores the value through the parent's setter, so the parent keeps ownership of the field; the
   * value is used as given, with no range check.
   */
  @Override
  public BonusesHeaderModel_ bonuses(int bonuses) {
    onMutation();
    super.setBonuses(bonuses);
    return this;
  }

  /**
   * Reads through the parent's getter and so returns whatever the last setter or reset stored.
   */
  public int bonuses() {
    return super.getBonuses();
  }

  @Override
  public BonusesHeaderModel_ bonusesPercent(int bonusesPercent) {
    onMutation();
    super.setBonusesPercent(bonusesPercent);
    return this;
  }

  public int bonusesPercent() {
    return super.getBonusesPercent();
  }

  /**
   * Each id overload hands its keys to EpoxyModel's id logic and returns this typed as
   * BonusesHeaderModel_ so chaining keeps the concrete type.
   */
  @Override
  public BonusesHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BonusesHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BonusesHeaderModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BonusesHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BonusesHeaderModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public BonusesHeaderModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BonusesHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BonusesHeaderModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BonusesHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BonusesHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BonusesHeaderModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns a fresh, empty Holder; its views are attached later by Epoxy once the layout is
   * inflated.
   */
  @Override
  protected Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * Used when layout(int) has not been called to choose another resource.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_bonuses_header;
  }

  /**
   * Left empty because this model needs no work before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder boundObject,
      final int position) {
  }

  /**
   * Clears all four listeners and sets both numbers to 0 before the parent resets the shared
   * EpoxyModel state, so a reset model compares equal to a newly built one.
   */
  @Override
  public BonusesHeaderModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setBonuses(0);
    super.setBonusesPercent(0);
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether each one is set, not by identity. Two models with
   * different but non-null bound listeners are therefore equal, and a change of listener alone
   * will not make Epoxy rebind.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BonusesHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    BonusesHeaderModel_ that = (BonusesHeaderModel_) o;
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
    if (getBonuses() != that.getBonuses()) {
      return false;
    }
    if (getBonusesPercent() != that.getBonusesPercent()) {
      return false;
    }
    return true;
  }

  /**
   * Matches equals: each listener adds 1 or 0, and the numbers are folded in last. With all
   * listeners null, bonuses 5 and bonusesPercent 10, a running value r becomes (31*r+5), then
   * 31*(31*r+5)+10.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getBonuses();
    result = 31 * result + getBonusesPercent();
    return result;
  }

  /**
   * Listeners are left out of the text; the parent's own description is appended after the closing
   * brace.
   */
  @Override
  public String toString() {
    return "BonusesHeaderModel_{" +
        "bonuses=" + getBonuses() +
        ", bonusesPercent=" + getBonusesPercent() +
        "}" + super.toString();
  }
}
