/*
 * Gives typed access to the six child views of the layout_product_additional layout under a
 * LinearLayout root: two ImageButtons, one ImageView and three TextViews. Either inflate overload
 * creates the tree and passes its root to bind. bind resolves each child by id in a fixed order
 * and builds the holder only once all six are found. Callers get either a holder whose fields are
 * all non-null or a NullPointerException naming the first missing id.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutProductAdditionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibDecreaseIngredient;

  @NonNull
  public final ImageButton ibIncreaseIngredient;

  @NonNull
  public final ImageView ivIngredient;

  @NonNull
  public final TextView tvIngredientCount;

  @NonNull
  public final TextView tvIngredientDescription;

  @NonNull
  public final TextView tvIngredientPrice;

  private LayoutProductAdditionalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibDecreaseIngredient, @NonNull ImageButton ibIncreaseIngredient,
      @NonNull ImageView ivIngredient, @NonNull TextView tvIngredientCount,
      @NonNull TextView tvIngredientDescription, @NonNull TextView tvIngredientPrice) {
    this.rootView = rootView;
    this.ibDecreaseIngredient = ibDecreaseIngredient;
    this.ibIncreaseIngredient = ibIncreaseIngredient;
    this.ivIngredient = ivIngredient;
    this.tvIngredientCount = tvIngredientCount;
    this.tvIngredientDescription = tvIngredientDescription;
    this.tvIngredientPrice = tvIngredientPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductAdditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which therefore returns the inflated root
    // instead of parent. The optional addView below attaches it and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_product_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductAdditionalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first null. So if both buttons are absent,
    // only ib_decrease_ingredient is named in the error.
    missingId: {
      id = R.id.ib_decrease_ingredient;
      ImageButton ibDecreaseIngredient = rootView.findViewById(id);
      if (ibDecreaseIngredient == null) {
        break missingId;
      }

      id = R.id.ib_increase_ingredient;
      ImageButton ibIncreaseIngredient = rootView.findViewById(id);
      if (ibIncreaseIngredient == null) {
        break missingId;
      }

      id = R.id.iv_ingredient;
      ImageView ivIngredient = rootView.findViewById(id);
      if (ivIngredient == null) {
        break missingId;
      }

      id = R.id.tv_ingredient_count;
      TextView tvIngredientCount = rootView.findViewById(id);
      if (tvIngredientCount == null) {
        break missingId;
      }

      id = R.id.tv_ingredient_description;
      TextView tvIngredientDescription = rootView.findViewById(id);
      if (tvIngredientDescription == null) {
        break missingId;
      }

      id = R.id.tv_ingredient_price;
      TextView tvIngredientPrice = rootView.findViewById(id);
      if (tvIngredientPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // six lookups have succeeded.
      return new LayoutProductAdditionalBinding((LinearLayout) rootView, ibDecreaseIngredient,
          ibIncreaseIngredient, ivIngredient, tvIngredientCount, tvIngredientDescription,
          tvIngredientPrice);
    }
    // Only reached through a break, where id still holds the resource id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
