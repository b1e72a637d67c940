/*
 * Holds the views of an inflated delivery-info tree: a ConstraintLayout root with three ImageViews
 * and seven TextViews, each stored in a final field. Either inflate overload inflates the layout,
 * optionally attaches it, and passes the root to bind. bind checks each required ID in a fixed
 * order and stops at the first one that is absent. If none is absent, it builds the binding
 * through the private constructor.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final TextView tvFreeDelivery;

  @NonNull
  public final TextView tvLocationDescription;

  @NonNull
  public final TextView tvLocationHolder;

  @NonNull
  public final TextView tvPriceDescription;

  @NonNull
  public final TextView tvPriceHolder;

  @NonNull
  public final TextView tvTimeDescription;

  @NonNull
  public final TextView tvTimeHolder;

  /**
   * Reachable only from bind, so every field is known to be non-null once an instance exists.
   */
  private LayoutDeliveryInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClock,
      @NonNull ImageView ivLocation, @NonNull ImageView ivPrice, @NonNull TextView tvFreeDelivery,
      @NonNull TextView tvLocationDescription, @NonNull TextView tvLocationHolder,
      @NonNull TextView tvPriceDescription, @NonNull TextView tvPriceHolder,
      @NonNull TextView tvTimeDescription, @NonNull TextView tvTimeHolder) {
    this.rootView = rootView;
    this.ivClock = ivClock;
    this.ivLocation = ivLocation;
    this.ivPrice = ivPrice;
    this.tvFreeDelivery = tvFreeDelivery;
    this.tvLocationDescription = tvLocationDescription;
    this.tvLocationHolder = tvLocationHolder;
    this.tvPriceDescription = tvPriceDescription;
    this.tvPriceHolder = tvPriceHolder;
    this.tvTimeDescription = tvTimeDescription;
    this.tvTimeHolder = tvTimeHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root carries default layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the inflated root; attaching, when
    // asked, is done separately on the next lines.
    View root = inflater.inflate(R.layout.layout_delivery_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view, stopping at the first one that is missing.
    int id;
    // Ten lookups guard the single return. Any null result jumps to the code after the block with
    // id naming the absent view, so only the first gap in the order below is reported.
    missingId: {
      id = R.id.iv_clock;
      ImageView ivClock = rootView.findViewById(id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = rootView.findViewById(id);
      if (ivPrice == null) {
        break missingId;
      }

      // Resource IDs are shared by name across layouts, so this is the same R.id value other
      // bindings use for tv_free_delivery; the search covers only this root's tree.
      id = R.id.tv_free_delivery;
      TextView tvFreeDelivery = rootView.findViewById(id);
      if (tvFreeDelivery == null) {
        break missingId;
      }

      id = R.id.tv_location_description;
      TextView tvLocationDescription = rootView.findViewById(id);
      if (tvLocationDescription == null) {
        break missingId;
      }

      id = R.id.tv_location_holder;
      TextView tvLocationHolder = rootView.findViewById(id);
      if (tvLocationHolder == null) {
        break missingId;
      }

      id = R.id.tv_price_description;
      TextView tvPriceDescription = rootView.findViewById(id);
      if (tvPriceDescription == null) {
        break missingId;
      }

      id = R.id.tv_price_holder;
      TextView tvPriceHolder = rootView.findViewById(id);
      if (tvPriceHolder == null) {
        break missingId;
      }

      id = R.id.tv_time_description;
      TextView tvTimeDescription = rootView.findViewById(id);
      if (tvTimeDescription == null) {
        break missingId;
      }

      id = R.id.tv_time_holder;
      TextView tvTimeHolder = rootView.findViewById(id);
      if (tvTimeHolder == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type surfaces as
      // ClassCastException only after all children are found.
      return new LayoutDeliveryInfoBinding((ConstraintLayout) rootView, ivClock, ivLocation, ivPrice,
          tvFreeDelivery, tvLocationDescription, tvLocationHolder, tvPriceDescription,
          tvPriceHolder, tvTimeDescription, tvTimeHolder);
    }
    // getResourceName yields the full package:type/entry form of the absent ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
