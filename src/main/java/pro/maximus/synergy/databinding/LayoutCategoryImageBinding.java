/*
 * Binds a category tile: a FrameLayout root that doubles as the card, with a name TextView and a
 * picture ImageView found by id. The inflate overloads feed bind. bind returns the binding only
 * when both children exist, and otherwise throws a NullPointerException naming the first missing
 * id.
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

/**
 * {@link ViewBinding} для файла layout'а {@link R.layout#layout_category_image}
 */
public final class LayoutCategoryImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * Holds the root view itself, the same object as rootView.
   */
  @NonNull
  public final FrameLayout flCard;

  @NonNull
  public final ImageView ivCategoryPicture;

  private LayoutCategoryImageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView categoryName, @NonNull FrameLayout flCard,
      @NonNull ImageView ivCategoryPicture) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.flCard = flCard;
    this.ivCategoryPicture = ivCategoryPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the tile root; parent only supplies LayoutParams, and
    // attaching below needs it non-null.
    View root = inflater.inflate(R.layout.layout_category_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // category_name is searched first, so when both children are missing, the error names
      // category_name.
      id = R.id.category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // Taken from the root without a lookup. Because the cast sits between the two lookups, a
      // non-FrameLayout root throws ClassCastException after category_name is found but before
      // iv_category_picture is searched.
      FrameLayout flCard = (FrameLayout) rootView;

      id = R.id.iv_category_picture;
      ImageView ivCategoryPicture = rootView.findViewById(id);
      if (ivCategoryPicture == null) {
        break missingId;
      }

      return new LayoutCategoryImageBinding((FrameLayout) rootView, categoryName, flCard,
          ivCategoryPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
