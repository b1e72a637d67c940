/*
 * Wraps the layout_action_button layout, whose only bound view is its RelativeLayout root. inflate
 * creates the view and hands it to bind, which checks for null and casts; there are no child
 * lookups, so no missing-ID error can arise.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutActionButtonBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relLayout;

  private LayoutActionButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relLayout) {
    this.rootView = rootView;
    this.relLayout = relLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionButtonBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored without any
    // error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // relLayout is the root itself, so it and getRoot() return the same object; any other root
    // type throws ClassCastException.
    RelativeLayout relLayout = (RelativeLayout) rootView;

    return new LayoutActionButtonBinding((RelativeLayout) rootView, relLayout);
  }
}
