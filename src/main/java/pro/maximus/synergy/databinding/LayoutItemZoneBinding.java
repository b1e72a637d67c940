/*
 * Binds one zone list-item view tree: a LinearLayout root with a title TextView and a plain View.
 * The root is also kept in the public root field, the same object getRoot returns. bind casts the
 * root first, then requires both children, failing on the first absent ID.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutItemZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvZoneTitle;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewZoneDot;

  /**
   * Only bind calls this, with rootView and root being one object.
   */
  private LayoutItemZoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvZoneTitle, @NonNull View viewZoneDot) {
    this.rootView = rootView;
    this.root = root;
    this.tvZoneTitle = tvZoneTitle;
    this.viewZoneDot = viewZoneDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attachment, when asked, happens separately so
    // bind receives the item root.
    View root = inflater.inflate(R.layout.layout_item_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemZoneBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a non-LinearLayout root throws ClassCastException before any
    // child is searched.
    LinearLayout root = (LinearLayout) rootView;

    // Looks up each required child view, stopping at the first one that is missing.
    int id;
    // Checks the title before the dot; if both are absent, the error names tv_zone_title.
    missingId: {
      id = R.id.tv_zone_title;
      TextView tvZoneTitle = rootView.findViewById(id);
      if (tvZoneTitle == null) {
        break missingId;
      }

      id = R.id.view_zone_dot;
      View viewZoneDot = rootView.findViewById(id);
      if (viewZoneDot == null) {
        break missingId;
      }

      return new LayoutItemZoneBinding((LinearLayout) rootView, root, tvZoneTitle, viewZoneDot);
    }
    // Converts the absent ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
