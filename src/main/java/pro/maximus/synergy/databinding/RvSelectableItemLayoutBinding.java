/*
 * Binds a selectable list item whose FrameLayout root also appears as the parent field, alongside
 * two TextViews, tvTitleAddress and tvTitlePers. inflate builds the tree and defers to bind. bind
 * casts the root, then finds the two text views in order and throws on the first that is missing.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class RvSelectableItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot and this field return the same view.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final TextView tvTitleAddress;

  @NonNull
  public final TextView tvTitlePers;

  private RvSelectableItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout parent,
      @NonNull TextView tvTitleAddress, @NonNull TextView tvTitlePers) {
    this.rootView = rootView;
    this.parent = parent;
    this.tvTitleAddress = tvTitleAddress;
    this.tvTitlePers = tvTitlePers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSelectableItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSelectableItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the inflate argument, a ViewGroup, not the parent field. It only supplies
    // layout params, and a true attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.rv_selectable_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSelectableItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is exposed as "parent".
      FrameLayout parent = (FrameLayout) rootView;
      // The root cast just above runs before any lookup, so a root that is not a FrameLayout
      // throws ClassCastException rather than the missing-view exception. id is first set here, so
      // it is defined on every break.
      id = R.id.tv_title_address;
      TextView tvTitleAddress = rootView.findViewById(id);
      if (tvTitleAddress == null) {
        break missingId;
      }

      id = R.id.tv_title_pers;
      TextView tvTitlePers = rootView.findViewById(id);
      if (tvTitlePers == null) {
        break missingId;
      }

      return new RvSelectableItemLayoutBinding((FrameLayout) rootView, parent, tvTitleAddress,
          tvTitlePers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
