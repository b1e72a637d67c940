/*
 * Holds the image and two TextViews of an inflated news-item view tree under a FrameLayout root.
 * Both inflate overloads inflate the layout, attach it only if requested, and delegate to bind.
 * bind finds each child by ID in a fixed order, stopping at the first absent one, and then casts
 * the root and builds the binding.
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

public final class LayoutNewsModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNewsImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNewsDate;

  /**
   * Private so that every instance comes from bind with all three children already resolved and
   * non-null.
   */
  private LayoutNewsModelBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNewsImage,
      @NonNull TextView tvDescription, @NonNull TextView tvNewsDate) {
    this.rootView = rootView;
    this.ivNewsImage = ivNewsImage;
    this.tvDescription = tvDescription;
    this.tvNewsDate = tvNewsDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, so the root is neither attached nor given parent-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if non-null, only determines the layout parameter type; the inflater returns the
    // FrameLayout root because attachToRoot is false.
    View root = inflater.inflate(R.layout.layout_news_model, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsModelBinding bind(@NonNull View rootView) {
    // Looks up each required child view, stopping at the first one that is missing.
    int id;
    // A null lookup breaks out with id holding that view's ID. With both tv_description and
    // tv_news_date absent, the error names tv_description because it is checked first.
    missingId: {
      id = R.id.iv_news_image;
      ImageView ivNewsImage = rootView.findViewById(id);
      if (ivNewsImage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_news_date;
      TextView tvNewsDate = rootView.findViewById(id);
      if (tvNewsDate == null) {
        break missingId;
      }

      // The FrameLayout cast is last, so a root of the wrong type throws ClassCastException only
      // once all children are found.
      return new LayoutNewsModelBinding((FrameLayout) rootView, ivNewsImage, tvDescription,
          tvNewsDate);
    }
    // Converts the absent ID into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
