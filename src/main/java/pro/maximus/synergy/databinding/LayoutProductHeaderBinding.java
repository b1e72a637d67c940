/*
 * Gives typed access to the twenty child views of the layout_product_header layout, whose root is
 * a ConstraintLayout: three plain dividers, two FrameLayouts, a ConstraintLayout Group, an
 * ImageView and thirteen TextViews. The inflate overloads create the view tree and pass its root
 * to bind. bind resolves every child by id one after another and calls the private constructor
 * only when all are present. Any missing child aborts the lookup and raises a NullPointerException
 * that names it, so an instance never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutProductHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id; the same holds for
   * the other two dividers.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final FrameLayout flNutrition;

  @NonNull
  public final FrameLayout flVideoButton;

  /**
   * A ConstraintLayout Group is a helper view that refers to other views by id rather than
   * containing them as children. Here it is found by id like any other view.
   */
  @NonNull
  public final Group groupNutritionContainer;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesHolder;

  @NonNull
  public final TextView tvCarbs;

  @NonNull
  public final TextView tvCarbsHolder;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvFats;

  @NonNull
  public final TextView tvFatsHolder;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProteins;

  @NonNull
  public final TextView tvProteinsHolder;

  @NonNull
  public final TextView tvWeight;

  /**
   * Receives views only from bind, after each has been checked for null. The arguments follow the
   * same order as the lookups.
   */
  private LayoutProductHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull FrameLayout flNutrition,
      @NonNull FrameLayout flVideoButton, @NonNull Group groupNutritionContainer,
      @NonNull ImageView ivBadge, @NonNull TextView tvCalories,
      @NonNull TextView tvCaloriesHolder, @NonNull TextView tvCarbs,
      @NonNull TextView tvCarbsHolder, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvFats, @NonNull TextView tvFatsHolder, @NonNull TextView tvOldPrice,
      @NonNull TextView tvProductDescription, @NonNull TextView tvProductName,
      @NonNull TextView tvProteins, @NonNull TextView tvProteinsHolder,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.flNutrition = flNutrition;
    this.flVideoButton = flVideoButton;
    this.groupNutritionContainer = groupNutritionContainer;
    this.ivBadge = ivBadge;
    this.tvCalories = tvCalories;
    this.tvCaloriesHolder = tvCaloriesHolder;
    this.tvCarbs = tvCarbs;
    this.tvCarbsHolder = tvCarbsHolder;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvFats = tvFats;
    this.tvFatsHolder = tvFatsHolder;
    this.tvOldPrice = tvOldPrice;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.tvProteins = tvProteins;
    this.tvProteinsHolder = tvProteinsHolder;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root rather than
    // parent, while parent still supplies layout params. addView then attaches the view and needs
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The twenty lookups run in field order. The first null one breaks out with id still set to
    // it, so a layout lacking both tv_fats and tv_weight reports only tv_fats.
    missingId: {
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.fl_nutrition;
      FrameLayout flNutrition = rootView.findViewById(id);
      if (flNutrition == null) {
        break missingId;
      }

      id = R.id.fl_video_button;
      FrameLayout flVideoButton = rootView.findViewById(id);
      if (flVideoButton == null) {
        break missingId;
      }

      id = R.id.group_nutrition_container;
      Group groupNutritionContainer = rootView.findViewById(id);
      if (groupNutritionContainer == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = rootView.findViewById(id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = rootView.findViewById(id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_calories_holder;
      TextView tvCaloriesHolder = rootView.findViewById(id);
      if (tvCaloriesHolder == null) {
        break missingId;
      }

      id = R.id.tv_carbs;
      TextView tvCarbs = rootView.findViewById(id);
      if (tvCarbs == null) {
        break missingId;
      }

      id = R.id.tv_carbs_holder;
      TextView tvCarbsHolder = rootView.findViewById(id);
      if (tvCarbsHolder == null) {
        break missingId;
      }

      // This id is spelled tv_currentPrice, unlike the all-underscore ids around it. The lookup
      // succeeds only if the layout uses exactly that name.
      id = R.id.tv_currentPrice;
      TextView tvCurrentPrice = rootView.findViewById(id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_fats;
      TextView tvFats = rootView.findViewById(id);
      if (tvFats == null) {
        break missingId;
      }

      id = R.id.tv_fats_holder;
      TextView tvFatsHolder = rootView.findViewById(id);
      if (tvFatsHolder == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_description;
      TextView tvProductDescription = rootView.findViewById(id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_proteins;
      TextView tvProteins = rootView.findViewById(id);
      if (tvProteins == null) {
        break missingId;
      }

      id = R.id.tv_proteins_holder;
      TextView tvProteinsHolder = rootView.findViewById(id);
      if (tvProteinsHolder == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed. A wrong root type
      // therefore surfaces as a ClassCastException rather than as the missing-view error.
      return new LayoutProductHeaderBinding((ConstraintLayout) rootView, divider1, divider2,
          divider3, flNutrition, flVideoButton, groupNutritionContainer, ivBadge, tvCalories,
          tvCaloriesHolder, tvCarbs, tvCarbsHolder, tvCurrentPrice, tvFats, tvFatsHolder,
          tvOldPrice, tvProductDescription, tvProductName, tvProteins, tvProteinsHolder, tvWeight);
    }
    // Reached only through a break. getResourceName renders the failed id as a full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
