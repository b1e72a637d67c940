/*
 * Wraps the fragment_nav_cart layout, whose root is itself a FragmentContainerView, so the binding
 * does no child lookups at all. bind checks rootView for null, then uses that same view both as
 * root and as navHostFragment.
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

public final class FragmentNavCartBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Always the same object as rootView; reading either field gives the one FragmentContainerView.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private FragmentNavCartBinding(@NonNull FragmentContainerView rootView,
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
  public static FragmentNavCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nav_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavCartBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this guard throws with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is any other view type.
    FragmentContainerView navHostFragment = (FragmentContainerView) rootView;

    return new FragmentNavCartBinding((FragmentContainerView) rootView, navHostFragment);
  }
}
