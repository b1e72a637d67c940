/*
 * Binds a list item card whose MaterialCardView root shows an image and three text views named
 * kkal, name and price. inflate inflates the item layout, optionally attaches it and passes the
 * root to bind. bind finds the four children by id in a fixed order and throws at the first one
 * missing. The binding keeps the root and exposes the children as final public fields for a caller
 * to fill.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import pro.maximus.synergy.R;

public final class RvHealthCategoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView kkal;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView price;

  private RvHealthCategoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView kkal,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView price) {
    this.rootView = rootView;
    this.image = image;
    this.kkal = kkal;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHealthCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHealthCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here; a given parent only supplies layout params.
    // Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_health_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHealthCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The lookup order is image, kkal, name, price. When several are missing, only the first in
      // that order is reported.
      id = R.id.kkal;
      AppCompatTextView kkal = rootView.findViewById(id);
      if (kkal == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type fails this cast with
      // ClassCastException.
      return new RvHealthCategoryItemBinding((MaterialCardView) rootView, image, kkal, name, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
