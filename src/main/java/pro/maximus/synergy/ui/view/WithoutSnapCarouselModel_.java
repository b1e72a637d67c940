/*
 * Describes one WithoutSnapCarousel row for an Epoxy controller. The model builds the view in code
 * and copies its props onto the carousel when RecyclerView binds the row. Setters mark each prop
 * in a bit set, and a setter in one of the two exclusive groups clears and resets its rivals, so
 * only one prop per group is in effect. The single-argument bind pushes every prop. The
 * two-argument bind diffs against the model previously bound to the same view and touches only the
 * changed props. addTo refuses a model without models, and the pre-bind and post-bind hooks detect
 * changes made after the model was added.
 */
package pro.maximus.synergy.ui.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model for WithoutSnapCarousel, a horizontal carousel with no snapping. The view is built
 * in code, so there is no layout resource.
 */
public class WithoutSnapCarouselModel_ extends EpoxyModel<WithoutSnapCarousel> implements GeneratedModel<WithoutSnapCarousel>, WithoutSnapCarouselModelBuilder {
  /**
   * Which props were set: 0 hasFixedSize, 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount,
   * 3 paddingRes, 4 paddingDp, 5 padding, 6 models. Props of one group (1-2 and 3-5) replace each
   * other.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  /**
   * Optional callbacks, null until set. equals and hashCode only check whether each is present, so
   * swapping in a different lambda does not by itself trigger a rebind.
   */
  private OnModelBoundListener<WithoutSnapCarouselModel_, WithoutSnapCarousel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WithoutSnapCarouselModel_, WithoutSnapCarousel> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WithoutSnapCarouselModel_, WithoutSnapCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WithoutSnapCarouselModel_, WithoutSnapCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Each initial value doubles as the value bind sends when its prop was never set, so no setting
   * leaks from an earlier row into a reused view.
   */
  private boolean hasFixedSize_Boolean = false;

  /**
   * Stays 0.0f unless numViewsToShowOnScreen was the last of its group called. This is the value
   * the fallback branches of bind apply.
   */
  private float numViewsToShowOnScreen_Float = 0.0f;

  /**
   * Only applied when bit 2 is set. Otherwise it is 0 and unused by bind.
   */
  private int initialPrefetchItemCount_Int = 0;

  /**
   * Reset to 0 by paddingDp and padding, so it is nonzero only while paddingRes is the active
   * padding.
   */
  private int paddingRes_Int = 0;

  /**
   * NO_VALUE_SET makes the carousel use its default padding.
   */
  private int paddingDp_Int = Carousel.NO_VALUE_SET;

  private Carousel.Padding padding_Padding = (Carousel.Padding) null;

  /**
   * Null until models is called. Because models throws on null, bit 6 being set means this list is
   * non-null.
   */
  private List<? extends EpoxyModel<?>> models_List;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This runs after super.addTo, so the model is already with the controller when the error is
    // raised.
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  /**
   * Programmatic views have no layout resource to derive the view type from.
   */
  @Override
  protected int getViewType() {
    // Returning 0 keeps the inherited version, which resolves through the layout, out of use.
    // getDefaultLayout throws for this class.
    return 0;
  }

  @Override
  public WithoutSnapCarousel buildView(ViewGroup parent) {
    // The carousel fills the parent's width and wraps its content vertically.
    WithoutSnapCarousel v = new WithoutSnapCarousel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WithoutSnapCarousel object, int position) {
    // Uses the state captured by addWithDebugValidation in addTo to detect a prop changed between
    // adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final WithoutSnapCarousel object) {
    super.bind(object);
    // The padding setters clear one another's bits, so exactly one branch of this chain runs,
    // including the fallback.
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setPaddingRes(paddingRes_Int);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setPadding(padding_Padding);
    }
    else {
      // Example: with no padding setter called, paddingDp_Int is NO_VALUE_SET. Sending it clears
      // any padding a previous row left on the recycled view.
      object.setPaddingDp(paddingDp_Int);
    }
    // Always pushed. The setter marks bit 0, but no bind code checks it.
    object.setHasFixedSize(hasFixedSize_Boolean);
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    }
    else {
      // Fallback when neither count prop was set. It sends 0.0f so a recycled carousel drops a
      // count from the row bound before.
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    // Models last, so the padding and item width are in place when the items are laid out.
    object.setModels(models_List);
  }

  /**
   * Binds against the previous model of the same type: only the props that changed are set again.
   */
  @Override
  public void bind(final WithoutSnapCarousel object, EpoxyModel previousModel) {
    // The view's current props are unknown when the previous model is of another class, so this
    // falls back to a full bind.
    if (!(previousModel instanceof WithoutSnapCarouselModel_)) {
      bind(object);
      return;
    }
    WithoutSnapCarouselModel_ that = (WithoutSnapCarouselModel_) previousModel;
    // Each group below compares with that, and ends with an else-if for the case where only the
    // previous model used the group.
    super.bind(object);

    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (paddingRes_Int != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes_Int);
      }
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      // Two nulls count as equal, one null counts as a change, and otherwise Padding.equals
      // decides.
      if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
        object.setPadding(padding_Padding);
      }
    }
    // The previous model had a padding from this group, so the default has to be set again.
    else if (that.assignedAttributes_epoxyGeneratedModel.get(3) || that.assignedAttributes_epoxyGeneratedModel.get(4) || that.assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setPaddingDp(paddingDp_Int);
    }

    // Both models start at false, so the plain value comparison covers the unset case too.
    if ((hasFixedSize_Boolean != that.hasFixedSize_Boolean)) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }

    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      // Float.compare rather than != makes NaN match NaN and tells 0.0f from -0.0f. Example: 1.5f
      // against a previous 1.5f returns 0 and nothing is set.
      if ((Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0)) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if ((initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int)) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    }
    else if (that.assignedAttributes_epoxyGeneratedModel.get(1) || that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }

    // List.equals checks the child models element by element, so only a list whose contents
    // changed is handed to setModels.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      object.setModels(models_List);
    }
  }

  @Override
  public void handlePostBind(final WithoutSnapCarousel object, int position) {
    // The bound listener is called first, so the validation after it also catches changes the
    // listener makes.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WithoutSnapCarouselModel_ onBind(OnModelBoundListener<WithoutSnapCarouselModel_, WithoutSnapCarousel> listener) {
    // A listener is part of the model's state for equals, so setting one goes through onMutation
    // like other setters.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The carousel drops its models when recycled, so a reused view holds no items of this row.
   */
  @Override
  public void unbind(WithoutSnapCarousel object) {
    super.unbind(object);
    // The unbound listener runs while the carousel still shows this row's items. clear follows.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public WithoutSnapCarouselModel_ onUnbind(OnModelUnboundListener<WithoutSnapCarouselModel_, WithoutSnapCarousel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final WithoutSnapCarousel object) {
    // The registered listener is notified before the base class sees the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WithoutSnapCarouselModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WithoutSnapCarouselModel_, WithoutSnapCarousel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final WithoutSnapCarousel object) {
    // Forwards all four visibility measurements to the listener unchanged, then to the base class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WithoutSnapCarouselModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WithoutSnapCarouselModel_, WithoutSnapCarousel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WithoutSnapCarouselModel_ hasFixedSize(boolean hasFixedSize) {
    // The bit is recorded, but bind sends hasFixedSize_Boolean whether it is set or not.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  public boolean hasFixedSize() {
    return hasFixedSize_Boolean;
  }

  /**
   * Replaces initialPrefetchItemCount: only one of the two is applied.
   */
  @Override
  public WithoutSnapCarouselModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
    // Clearing bit 2 and zeroing its field means two models with the same effective count compare
    // equal. Example: initialPrefetchItemCount(4).numViewsToShowOnScreen(3f) equals
    // numViewsToShowOnScreen(3f).
    assignedAttributes_epoxyGeneratedModel.set(1);
    assignedAttributes_epoxyGeneratedModel.clear(2);
    this.initialPrefetchItemCount_Int = 0;
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
    return this;
  }

  public float numViewsToShowOnScreenFloat() {
    return numViewsToShowOnScreen_Float;
  }

  @Override
  public WithoutSnapCarouselModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
    // Counterpart of numViewsToShowOnScreen: bit 1 is cleared and the float returns to 0.0f, so
    // bind takes the initialPrefetchItemCount branch.
    assignedAttributes_epoxyGeneratedModel.set(2);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    this.numViewsToShowOnScreen_Float = 0.0f;
    onMutation();
    this.initialPrefetchItemCount_Int = initialPrefetchItemCount;
    return this;
  }

  public int initialPrefetchItemCountInt() {
    return initialPrefetchItemCount_Int;
  }

  /**
   * paddingRes, paddingDp and padding replace one another: the last one set is applied.
   */
  @Override
  public WithoutSnapCarouselModel_ paddingRes(int paddingRes) {
    // paddingDp_Int goes back to NO_VALUE_SET and padding_Padding to null, their initial values,
    // so only the resource id distinguishes models.
    assignedAttributes_epoxyGeneratedModel.set(3);
    assignedAttributes_epoxyGeneratedModel.clear(4);
    this.paddingDp_Int = Carousel.NO_VALUE_SET;
    assignedAttributes_epoxyGeneratedModel.clear(5);
    this.padding_Padding = null;
    onMutation();
    this.paddingRes_Int = paddingRes;
    return this;
  }

  public int paddingResInt() {
    return paddingRes_Int;
  }

  @Override
  public WithoutSnapCarouselModel_ paddingDp(int paddingDp) {
    // Clears the resource and object forms of padding, leaving only the dp value in effect.
    assignedAttributes_epoxyGeneratedModel.set(4);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    this.paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(5);
    this.padding_Padding = null;
    onMutation();
    this.paddingDp_Int = paddingDp;
    return this;
  }

  public int paddingDpInt() {
    return paddingDp_Int;
  }

  @Override
  public WithoutSnapCarouselModel_ padding(Carousel.Padding padding) {
    // A null Padding is accepted. With bit 5 set, bind then passes null to setPadding.
    assignedAttributes_epoxyGeneratedModel.set(5);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    this.paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(4);
    this.paddingDp_Int = Carousel.NO_VALUE_SET;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  public Carousel.Padding paddingPadding() {
    return padding_Padding;
  }

  /**
   * Required: adding the model to a controller without models throws.
   */
  @Override
  public WithoutSnapCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
    // The null check here is what lets addTo test bit 6 alone.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.models_List = models;
    return this;
  }

  public List<? extends EpoxyModel<?>> models() {
    return models_List;
  }

  /**
   * The id overloads delegate to EpoxyModel and return this typed as WithoutSnapCarouselModel_,
   * keeping the builder chain intact.
   */
  @Override
  public WithoutSnapCarouselModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WithoutSnapCarouselModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WithoutSnapCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WithoutSnapCarouselModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WithoutSnapCarouselModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public WithoutSnapCarouselModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WithoutSnapCarouselModel_ layout(int layoutRes) {
    // Always throws: the carousel is created by buildView, so a layout resource has no use.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WithoutSnapCarouselModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public WithoutSnapCarouselModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WithoutSnapCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WithoutSnapCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public WithoutSnapCarouselModel_ reset() {
    // Restores every field to its declared initial value and clears all bits. After this, models
    // must be set again before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.hasFixedSize_Boolean = false;
    this.numViewsToShowOnScreen_Float = 0.0f;
    this.initialPrefetchItemCount_Int = 0;
    this.paddingRes_Int = 0;
    this.paddingDp_Int = Carousel.NO_VALUE_SET;
    this.padding_Padding = null;
    this.models_List = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // This also returns false for null, since instanceof fails on null.
    if (!(o instanceof WithoutSnapCarouselModel_)) return false;
    if (!super.equals(o)) return false;
    WithoutSnapCarouselModel_ that = (WithoutSnapCarouselModel_) o;
    // Only the presence of each listener is compared, never its identity.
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
    if ((hasFixedSize_Boolean != that.hasFixedSize_Boolean)) {
      return false;
    }
    // Same Float.compare rule as in bind, so equals and the partial bind agree on when the count
    // changed.
    if ((Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0)) {
      return false;
    }
    if ((initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int)) {
      return false;
    }
    if ((paddingRes_Int != that.paddingRes_Int)) {
      return false;
    }
    if ((paddingDp_Int != that.paddingDp_Int)) {
      return false;
    }
    if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
      return false;
    }
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener contributes 1 when set and 0 when not, consistent with the presence check in
    // equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
    // Both zeros compare == to +0.0f and contribute 0. Other values contribute
    // Float.floatToIntBits.
    result = 31 * result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    result = 31 * result + initialPrefetchItemCount_Int;
    result = 31 * result + paddingRes_Int;
    result = 31 * result + paddingDp_Int;
    result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are omitted. The base class's toString is appended after the closing brace.
    return "WithoutSnapCarouselModel_{"
        + "hasFixedSize_Boolean=" + hasFixedSize_Boolean
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
        + ", paddingRes_Int=" + paddingRes_Int
        + ", paddingDp_Int=" + paddingDp_Int
        + ", padding_Padding=" + padding_Padding
        + ", models_List=" + models_List
        + "}" + super.toString();
  }

  /**
   * The carousel keeps its scroll position when it is recycled and bound again.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  /**
   * Without a span override the carousel fills the whole row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Example: with totalSpanCount 2, every position returns 2, so the carousel never shares a
    // row.
    return totalSpanCount;
  }
}
