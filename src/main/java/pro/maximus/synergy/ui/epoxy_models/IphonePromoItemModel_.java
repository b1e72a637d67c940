/*
 * Turns IphonePromoItemModel into a chainable list model whose only data is a ticket count, read
 * and written through the base class's getTicketsCount and setTicketsCount rather than a field
 * here. Setters call onMutation, store the value or one of four optional lifecycle listeners, and
 * return this. Epoxy's bind, unbind and visibility callbacks then forward to the listeners that
 * are set. equals and hashCode cover the count, the base state and whether each listener is
 * present, and reset returns the count to 0 and the listeners to null.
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

public class IphonePromoItemModel_ extends IphonePromoItemModel implements GeneratedModel<IphonePromoItemModel.Holder>, IphonePromoItemModelBuilder {
  /**
   * Assigned by onBind and called from handlePostBind; left null when no bind callback is wanted.
   */
  private OnModelBoundListener<IphonePromoItemModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Assigned by onUnbind and called only after the base unbind completes.
   */
  private OnModelUnboundListener<IphonePromoItemModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Assigned by onVisibilityStateChanged(listener); it hears of a state change before the base
   * class does.
   */
  private OnModelVisibilityStateChangedListener<IphonePromoItemModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<IphonePromoItemModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * There is no pre-bind step; any per-bind work for a listener happens in handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
  }

  @Override
  public void handlePostBind(final Holder object, final int position) {
    // The listener gets this model, the bound holder and the position, so it can read
    // ticketsCount() for the row just shown.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public IphonePromoItemModel_ onBind(
      OnModelBoundListener<IphonePromoItemModel_, Holder> listener) {
    // onMutation comes before the assignment so Epoxy can catch a change to a model it already
    // holds; ticketsCount and the other listener setters keep the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final Holder object) {
    // Base teardown runs first, and then the unbound listener is told about the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public IphonePromoItemModel_ onUnbind(
      OnModelUnboundListener<IphonePromoItemModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final Holder object) {
    // The listener is notified before super handles the state, the reverse of the order used in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public IphonePromoItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<IphonePromoItemModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public IphonePromoItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<IphonePromoItemModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public IphonePromoItemModel_ ticketsCount(int ticketsCount) {
    // The value goes through super.setTicketsCount, so whatever the base setter does with it
    // applies here too.
    onMutation();
    super.setTicketsCount(ticketsCount);
    return this;
  }

  /**
   * Reads the count back through the base getter, letting chained code inspect what was set.
   */
  public int ticketsCount() {
    return super.getTicketsCount();
  }

  /**
   * These id, layout, span and show overloads add nothing beyond the base call; they return this
   * as IphonePromoItemModel_, so a chain can continue with ticketsCount or a listener setter.
   */
  @Override
  public IphonePromoItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public IphonePromoItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public IphonePromoItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public IphonePromoItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public IphonePromoItemModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public IphonePromoItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public IphonePromoItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public IphonePromoItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public IphonePromoItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public IphonePromoItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public IphonePromoItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // The parent is ignored; each new view gets a fresh Holder.
    return new Holder();
  }

  @Override
  public IphonePromoItemModel_ reset() {
    // Listeners are dropped before super.reset, so a reused model keeps no callbacks from its
    // earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Zero is the count a reset model reports, so two reset models also match on this field in
    // equals.
    super.setTicketsCount(0);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof IphonePromoItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    IphonePromoItemModel_ that = (IphonePromoItemModel_) o;
    // Only the presence of each listener matters. Two models with different non-null listeners but
    // equal counts and base state compare equal, so a diff based on equals treats them as
    // unchanged.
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
    // A plain int comparison of the two ticket counts.
    if (getTicketsCount() != that.getTicketsCount()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // For example, with a base hash of 0, no listeners and a count of 5, every listener step
    // leaves 0 and the last step gives 5. If only the bound listener is set, the result is 31^4 +
    // 5 = 923526.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getTicketsCount();
    return result;
  }

  @Override
  public String toString() {
    // The ticket count is printed first, then the base model's string.
    return "IphonePromoItemModel_{" +
        "ticketsCount=" + getTicketsCount() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Applies only while no layout resource has been set through layout.
    return R.layout.layout_order_history_iphone_promo;
  }
}
