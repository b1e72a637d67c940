/*
 * Binds the layout_bottom_view_item layout into a given parent: inflate adds the views to that
 * ViewGroup and binds against the parent, which then serves as getRoot. bind needs a badge
 * TextView and an iv_icon ImageButton among the parent's descendants.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutBottomViewItemBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageButton ivIcon;

  private LayoutBottomViewItemBinding(@NonNull View rootView, @NonNull TextView badge,
      @NonNull ImageButton ivIcon) {
    this.rootView = rootView;
    this.badge = badge;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nowhere to put the views, so null fails at once with the
    // argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is not used, because bind searches from parent.
    inflater.inflate(R.layout.layout_bottom_view_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBottomViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // badge is searched before iv_icon, so when both are absent the message names badge.
    missingId: {
      id = R.id.badge;
      TextView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageButton ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      return new LayoutBottomViewItemBinding(rootView, badge, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
