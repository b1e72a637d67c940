/*
 * Binds the views of the activity_main layout to typed fields so callers skip repeated lookups.
 * Both inflate overloads build the tree and pass it to bind, the only route to the private
 * constructor, and bind fails fast if a required child is absent.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView activityRootFragmentNavHost;

  @NonNull
  public final FrameLayout flLoading;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final FrameLayout root;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView activityRootFragmentNavHost, @NonNull FrameLayout flLoading,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.activityRootFragmentNavHost = activityRootFragmentNavHost;
    this.flLoading = flLoading;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it without attaching. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it naming the absent view. For example, the
    // message names fl_loading if the nav host is found but that lookup returns null.
    missingId: {
      id = R.id.activity_root__fragment__nav_host;
      FragmentContainerView activityRootFragmentNavHost = rootView.findViewById(id);
      if (activityRootFragmentNavHost == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      FrameLayout root = (FrameLayout) rootView;

      return new ActivityMainBinding((FrameLayout) rootView, activityRootFragmentNavHost, flLoading,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
