/*
 * Gives typed access to the layout_product_ingredient layout: an ImageView and a TextView under a
 * LinearLayout root. The inflate overloads create the view tree and hand its root to bind. bind
 * looks up both children by id and builds the holder only if both exist; otherwise it throws a
 * NullPointerException naming the missing one.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutProductIngredientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComponentImage;

  @NonNull
  public final TextView tvIngredientName;

  private LayoutProductIngredientBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComponentImage, @NonNull TextView tvIngredientName) {
    this.rootView = rootView;
    this.ivComponentImage = ivComponentImage;
    this.tvIngredientName = tvIngredientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root. addView attaches the view when
    // asked and fails on a null parent.
    View root = inflater.inflate(R.layout.layout_product_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductIngredientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If iv_component_image is missing, the lookup stops there and tv_ingredient_name is never
    // checked.
    missingId: {
      id = R.id.iv_component_image;
      ImageView ivComponentImage = rootView.findViewById(id);
      if (ivComponentImage == null) {
        break missingId;
      }

      id = R.id.tv_ingredient_name;
      TextView tvIngredientName = rootView.findViewById(id);
      if (tvIngredientName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children were
      // found.
      return new LayoutProductIngredientBinding((LinearLayout) rootView, ivComponentImage,
          tvIngredientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
