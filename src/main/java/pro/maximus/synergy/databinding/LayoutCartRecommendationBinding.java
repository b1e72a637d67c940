/*
 * Binds the cart recommendation layout, whose LinearLayout root must contain one
 * WithoutSnapCarousel found by id. Both inflate overloads end in bind, which either finds the
 * carousel and returns the binding or throws a NullPointerException naming the absent id. A
 * returned instance therefore never holds a null carousel.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;
import pro.maximus.synergy.ui.view.WithoutSnapCarousel;

/**
 * {@link ViewBinding} для файла layout'а {@link R.layout#layout_cart_recommendation}
 */
public final class LayoutCartRecommendationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WithoutSnapCarousel epoxyRecommendationCarousel;

  private LayoutCartRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull WithoutSnapCarousel epoxyRecommendationCarousel) {
    this.rootView = rootView;
    this.epoxyRecommendationCarousel = epoxyRecommendationCarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root rather than parent. Attaching happens by
    // hand below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cart_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartRecommendationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.epoxy_recommendation_carousel;
      WithoutSnapCarousel epoxyRecommendationCarousel = rootView.findViewById(id);
      if (epoxyRecommendationCarousel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the carousel was found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new LayoutCartRecommendationBinding((LinearLayout) rootView,
          epoxyRecommendationCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
