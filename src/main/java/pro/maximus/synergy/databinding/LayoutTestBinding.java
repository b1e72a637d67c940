/*
 * Binds a promo-code form whose ConstraintLayout root holds an apply button, a text input, a
 * FrameLayout group, an image and four text views. Inflating a new tree and binding an existing
 * root both end in bind. bind searches for the eight children one by one in a fixed order and
 * stops at the first miss, naming it in the exception. A binding object therefore exists only when
 * every child was found, so callers need no null checks on its public fields.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pro.maximus.synergy.R;

public final class LayoutTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApplyPromoCode;

  @NonNull
  public final EditText etPromocode;

  @NonNull
  public final FrameLayout flPromoLayout;

  @NonNull
  public final ImageView ivPromoImage;

  @NonNull
  public final TextView tvCancelPromo;

  @NonNull
  public final TextView tvPromoDescription;

  @NonNull
  public final TextView tvPromoDiscount;

  @NonNull
  public final TextView tvPromoTitle;

  private LayoutTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApplyPromoCode, @NonNull EditText etPromocode,
      @NonNull FrameLayout flPromoLayout, @NonNull ImageView ivPromoImage,
      @NonNull TextView tvCancelPromo, @NonNull TextView tvPromoDescription,
      @NonNull TextView tvPromoDiscount, @NonNull TextView tvPromoTitle) {
    this.rootView = rootView;
    this.btnApplyPromoCode = btnApplyPromoCode;
    this.etPromocode = etPromocode;
    this.flPromoLayout = flPromoLayout;
    this.ivPromoImage = ivPromoImage;
    this.tvCancelPromo = tvCancelPromo;
    this.tvPromoDescription = tvPromoDescription;
    this.tvPromoDiscount = tvPromoDiscount;
    this.tvPromoTitle = tvPromoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. With a non-null parent it still gets that parent's layout
    // params, and the attach step below requires the parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on any break it holds exactly the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_apply_promo_code;
      MaterialButton btnApplyPromoCode = rootView.findViewById(id);
      if (btnApplyPromoCode == null) {
        break missingId;
      }

      id = R.id.et_promocode;
      EditText etPromocode = rootView.findViewById(id);
      if (etPromocode == null) {
        break missingId;
      }

      id = R.id.fl_promo_layout;
      // Lookups run in declaration order and the block exits at the first miss. If fl_promo_layout
      // and a later view were both missing, only fl_promo_layout would be reported.
      FrameLayout flPromoLayout = rootView.findViewById(id);
      if (flPromoLayout == null) {
        break missingId;
      }

      id = R.id.iv_promo_image;
      ImageView ivPromoImage = rootView.findViewById(id);
      if (ivPromoImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel_promo;
      TextView tvCancelPromo = rootView.findViewById(id);
      if (tvCancelPromo == null) {
        break missingId;
      }

      id = R.id.tv_promo_description;
      TextView tvPromoDescription = rootView.findViewById(id);
      if (tvPromoDescription == null) {
        break missingId;
      }

      id = R.id.tv_promo_discount;
      TextView tvPromoDiscount = rootView.findViewById(id);
      if (tvPromoDiscount == null) {
        break missingId;
      }

      id = R.id.tv_promo_title;
      TextView tvPromoTitle = rootView.findViewById(id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      // Reached only once all eight lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new LayoutTestBinding((ConstraintLayout) rootView, btnApplyPromoCode, etPromocode,
          flPromoLayout, ivPromoImage, tvCancelPromo, tvPromoDescription, tvPromoDiscount,
          tvPromoTitle);
    }
    // Resolves the failed id to its resource name and puts it in the NullPointerException message.
    // For example, a missing input gives the et_promocode entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
