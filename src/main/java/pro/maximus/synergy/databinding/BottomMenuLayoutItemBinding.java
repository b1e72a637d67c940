/*
 * Binds the bottom_menu_layout_item layout: a FrameLayout root holding an image view and a text
 * view. inflate builds the item and bind resolves the two children by id, while the root serves as
 * both rootView and flEnglish.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class BottomMenuLayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias of rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout flEnglish;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvName;

  private BottomMenuLayoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEnglish, @NonNull ImageView ivChecked, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flEnglish = flEnglish;
    this.ivChecked = ivChecked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_menu_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a FrameLayout throws
      // ClassCastException. id is always set before any break, and the message below relies on
      // that.
      FrameLayout flEnglish = (FrameLayout) rootView;

      id = R.id.iv_checked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new BottomMenuLayoutItemBinding((FrameLayout) rootView, flEnglish, ivChecked, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
