/*
 * Binds the root fragment layout, a FrameLayout that holds a BottomView named bottom_nav and a
 * FragmentContainerView. inflate creates the tree, and bind looks up the two views by id in order.
 * bind throws with the name of the first missing id, or else builds the binding.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;
import pro.maximus.synergy.ui.view.BottomView;

/**
 * Constructed only through bind, so both view fields are non-null once a binding exists.
 */
public final class FragmentRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The layout's bottom_nav element must be a BottomView or a subclass, or the generic assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final BottomView bottomNav;

  @NonNull
  public final FragmentContainerView navHostContainer;

  private FragmentRootBinding(@NonNull FrameLayout rootView, @NonNull BottomView bottomNav,
      @NonNull FragmentContainerView navHostContainer) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.navHostContainer = navHostContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRootBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_nav;
      BottomView bottomNav = rootView.findViewById(id);
      if (bottomNav == null) {
        break missingId;
      }

      // Reached only if bottom_nav was found, so when both views are missing, bottom_nav is the
      // one reported.
      id = R.id.nav_host_container;
      FragmentContainerView navHostContainer = rootView.findViewById(id);
      if (navHostContainer == null) {
        break missingId;
      }

      return new FragmentRootBinding((FrameLayout) rootView, bottomNav, navHostContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
