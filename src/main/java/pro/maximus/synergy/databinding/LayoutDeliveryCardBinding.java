/*
 * Wraps one inflated delivery-card view tree, a ConstraintLayout root holding a FrameLayout and
 * nine TextViews, and exposes each child as a final field so callers make no further findViewById
 * calls. Both inflate overloads end in bind, which resolves every child by ID. bind then either
 * builds the instance through the private constructor or throws, naming the first ID it could not
 * find. Instances hold no other state and never change after construction.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pro.maximus.synergy.R;

public final class LayoutDeliveryCardBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; the children are reached through the public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCardShape;

  @NonNull
  public final TextView tvDeliveryPrice;

  @NonNull
  public final TextView tvDeliveryPriceHolder;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDeliveryTimeHolder;

  @NonNull
  public final TextView tvFreeDelivery;

  @NonNull
  public final TextView tvFreeDeliveryHolder;

  @NonNull
  public final TextView tvMinOrder;

  @NonNull
  public final TextView tvMinOrderHolder;

  @NonNull
  public final TextView tvZoneName;

  /**
   * Private so that instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private LayoutDeliveryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCardShape, @NonNull TextView tvDeliveryPrice,
      @NonNull TextView tvDeliveryPriceHolder, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvDeliveryTimeHolder, @NonNull TextView tvFreeDelivery,
      @NonNull TextView tvFreeDeliveryHolder, @NonNull TextView tvMinOrder,
      @NonNull TextView tvMinOrderHolder, @NonNull TextView tvZoneName) {
    this.rootView = rootView;
    this.flCardShape = flCardShape;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvDeliveryPriceHolder = tvDeliveryPriceHolder;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryTimeHolder = tvDeliveryTimeHolder;
    this.tvFreeDelivery = tvFreeDelivery;
    this.tvFreeDeliveryHolder = tvFreeDeliveryHolder;
    this.tvMinOrder = tvMinOrder;
    this.tvMinOrderHolder = tvMinOrderHolder;
    this.tvZoneName = tvZoneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliveryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliveryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToRoot false makes the inflater build layout parameters for the
    // parent's type without adding the view, and the call returns the inflated root itself rather
    // than the parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_delivery_card, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly
      // and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliveryCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view, stopping at the first one that is missing.
    int id;
    // A failed lookup breaks out past the return with id still holding the absent ID. Lookups run
    // in field order, so if both tv_delivery_price and tv_zone_name are absent, the error names
    // tv_delivery_price.
    missingId: {
      id = R.id.fl_card_shape;
      FrameLayout flCardShape = rootView.findViewById(id);
      if (flCardShape == null) {
        break missingId;
      }

      id = R.id.tv_delivery_price;
      TextView tvDeliveryPrice = rootView.findViewById(id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tv_delivery_price_holder;
      TextView tvDeliveryPriceHolder = rootView.findViewById(id);
      if (tvDeliveryPriceHolder == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time_holder;
      TextView tvDeliveryTimeHolder = rootView.findViewById(id);
      if (tvDeliveryTimeHolder == null) {
        break missingId;
      }

      id = R.id.tv_free_delivery;
      TextView tvFreeDelivery = rootView.findViewById(id);
      if (tvFreeDelivery == null) {
        break missingId;
      }

      id = R.id.tv_free_delivery_holder;
      TextView tvFreeDeliveryHolder = rootView.findViewById(id);
      if (tvFreeDeliveryHolder == null) {
        break missingId;
      }

      id = R.id.tv_min_order;
      TextView tvMinOrder = rootView.findViewById(id);
      if (tvMinOrder == null) {
        break missingId;
      }

      id = R.id.tv_min_order_holder;
      TextView tvMinOrderHolder = rootView.findViewById(id);
      if (tvMinOrderHolder == null) {
        break missingId;
      }

      id = R.id.tv_zone_name;
      TextView tvZoneName = rootView.findViewById(id);
      if (tvZoneName == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed; a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      return new LayoutDeliveryCardBinding((ConstraintLayout) rootView, flCardShape,
          tvDeliveryPrice, tvDeliveryPriceHolder, tvDeliveryTime, tvDeliveryTimeHolder,
          tvFreeDelivery, tvFreeDeliveryHolder, tvMinOrder, tvMinOrderHolder, tvZoneName);
    }
    // Converts the numeric ID into its full package:type/entry resource name so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
