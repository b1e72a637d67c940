package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A one-stop-shop to building a model, including settings for generated methods with
 * the default implementation from {@link EpoxyModel}
 */
public interface ActionButtonModelBuilder {
  /**
   * Every id overload returns this builder type so calls keep chaining, and each one sets the
   * model's single id.
   */
  ActionButtonModelBuilder id(long id);

  ActionButtonModelBuilder id(long id1, long id2);

  ActionButtonModelBuilder id(CharSequence key);

  ActionButtonModelBuilder id(CharSequence key, long id);

  ActionButtonModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ActionButtonModelBuilder id(Number... ids);

  /**
   * The model-aware listener is wrapped into a plain View.OnClickListener, and passing null clears
   * the click handler.
   */
  ActionButtonModelBuilder onButtonClick(
      OnModelClickListener<ActionButtonModel_, ActionButtonModel.Holder> listener);

  /**
   * Both click overloads write the same field, so the last call wins over any earlier listener of
   * either kind.
   */
  ActionButtonModelBuilder onButtonClick(View.OnClickListener onButtonClick);

  /**Provide an existing layout res file to create a view with */
  ActionButtonModelBuilder layout(int layoutRes);

  /**Get a callback when this model is bound to a view */
  ActionButtonModelBuilder onBind(
      OnModelBoundListener<ActionButtonModel_, ActionButtonModel.Holder> listener);

  /**Get a callback when this model is unbound from a view */
  ActionButtonModelBuilder onUnbind(
      OnModelUnboundListener<ActionButtonModel_, ActionButtonModel.Holder> listener);

  /**Get a callback when the model's visibility state changes. The visibility state calculates the extent to which the model is on screen taking into account its actual visibility, height, and width. */
  ActionButtonModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ActionButtonModel_, ActionButtonModel.Holder> listener);

  /**Get a callback when the model's visibility changes. This also provides information about how much of the model is visible on screen. */
  ActionButtonModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ActionButtonModel_, ActionButtonModel.Holder> listener);

  /**Override this if you need different span sizes depending on position in the grid */
  ActionButtonModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
