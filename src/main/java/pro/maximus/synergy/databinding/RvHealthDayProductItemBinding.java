/*
 * Binds a card item with a MaterialCardView root holding a description text, a header text and an
 * image. inflate creates the view, and bind finds description, header and image in that order.
 * bind stops at the first miss and throws a NullPointerException carrying its resource name, so a
 * binding always has three non-null children.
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

public final class RvHealthDayProductItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatImageView image;

  private RvHealthDayProductItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView header,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.description = description;
    this.header = header;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHealthDayProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHealthDayProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done in the next step rather than by the inflater. The root gets the parent's
    // layout params either way and is added only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rv_health_day_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHealthDayProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // If both header and image were missing, the block exits at header and image is never looked
      // up.
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root cast requires a MaterialCardView; other root types throw ClassCastException here.
      return new RvHealthDayProductItemBinding((MaterialCardView) rootView, description, header,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
