/*
 * Binds a recommended-product item: a RelativeLayout root holding an image and two text views, one
 * for the name and one for the price. The inflate overloads create the view and pass it to bind.
 * bind finds the three children by id in order. It either returns a binding holding all of them or
 * throws a NullPointerException naming the first id it could not find.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

/**
 * {@link ViewBinding} для файла layout'а {@link R.layout#layout_cart_recommendation_product}
 */
public final class LayoutCartRecommendationProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private LayoutCartRecommendationProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartRecommendationProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are built from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartRecommendationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent only shapes LayoutParams, and
    // attachToParent true needs it non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_cart_recommendation_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartRecommendationProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Order is iv_image, tv_name, tv_price: if tv_name is missing, the error names tv_name and
    // tv_price is never looked up.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed, so a root of another
      // type throws ClassCastException at this point.
      return new LayoutCartRecommendationProductBinding((RelativeLayout) rootView, ivImage, tvName,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
