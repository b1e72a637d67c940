/*
 * Binds the fragment_category_news layout: a FrameLayout root holding an Epoxy list. inflate
 * builds the tree and bind looks up the list by id, reusing the root as flRoot. A missing list
 * aborts with a NullPointerException naming epoxy.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import pro.maximus.synergy.R;

public final class FragmentCategoryNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxy;

  /**
   * Same object as rootView, assigned by a cast rather than by a lookup.
   */
  @NonNull
  public final FrameLayout flRoot;

  private FragmentCategoryNewsBinding(@NonNull FrameLayout rootView,
      @NonNull EpoxyRecyclerView epoxy, @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.epoxy = epoxy;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_category_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.epoxy;
      EpoxyRecyclerView epoxy = rootView.findViewById(id);
      if (epoxy == null) {
        break missingId;
      }

      // This runs only after the epoxy lookup succeeds, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view exception.
      FrameLayout flRoot = (FrameLayout) rootView;

      return new FragmentCategoryNewsBinding((FrameLayout) rootView, epoxy, flRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
