/*
 * Binds fragment_nav_news, a layout whose top-level view is a FragmentContainerView. That one view
 * serves as both getRoot and navHostFragment. Inflation follows the shared pattern, and bind does
 * no id lookup.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class FragmentNavNewsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Refers to the root view, not a child; bind assigns both fields from the same reference.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private FragmentNavNewsBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nav_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavNewsBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the parameter name as the message, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById call: the root is cast directly, so a layout whose root is not a
    // FragmentContainerView throws ClassCastException.
    FragmentContainerView navHostFragment = (FragmentContainerView) rootView;

    return new FragmentNavNewsBinding((FragmentContainerView) rootView, navHostFragment);
  }
}
