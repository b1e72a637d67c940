/*
 * Declares the chainable setters that configure an absent-product button model before it goes into
 * an Epoxy list. Every method returns the builder, so calls can be strung together.
 */
package pro.maximus.synergy.ui.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder for building {@link AbsentProductButtonModel}
 *
 */
public interface AbsentProductButtonModelBuilder {

  /**
   * The four lifecycle listeners receive the concrete model and its holder, so a callback can read
   * the model's state without a cast.
   */
  AbsentProductButtonModelBuilder onBind(
      OnModelBoundListener<AbsentProductButtonModel_, AbsentProductButtonModel.Holder> listener);

  AbsentProductButtonModelBuilder onUnbind(
      OnModelUnboundListener<AbsentProductButtonModel_, AbsentProductButtonModel.Holder> listener);

  AbsentProductButtonModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AbsentProductButtonModel_, AbsentProductButtonModel.Holder> listener);

  AbsentProductButtonModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AbsentProductButtonModel_, AbsentProductButtonModel.Holder> listener);

  AbsentProductButtonModelBuilder onButtonClick(View.OnClickListener onButtonClick);

  /**
   * Alternative to the plain View listener: this form also hands the model, holder and clicked
   * view to the callback.
   */
  AbsentProductButtonModelBuilder onButtonClick(
      OnModelClickListener<AbsentProductButtonModel_, AbsentProductButtonModel.Holder> clickListener);

  AbsentProductButtonModelBuilder id(long id);

  AbsentProductButtonModelBuilder id(long id1, long id2);

  AbsentProductButtonModelBuilder id(CharSequence key);

  AbsentProductButtonModelBuilder id(CharSequence key, long id);

  /**
   * The id overloads build a stable identity from numbers, strings or a mix, which Epoxy uses to
   * match models across rebuilds.
   */
  AbsentProductButtonModelBuilder id(CharSequence key, CharSequence... others);

  AbsentProductButtonModelBuilder id(Number... ids);

  AbsentProductButtonModelBuilder layout(int layoutRes);

  AbsentProductButtonModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
