/*
 * Gives typed access to the views of the fragment_cart layout: a toolbar with a close button and a
 * title, two Epoxy lists, a checkout container, a total price text, and several frames and text
 * views. inflate builds the tree and bind resolves twelve children by id in a fixed order, then
 * the private constructor stores them. The first absent id aborts with a NullPointerException
 * naming it. The root must be a ConstraintLayout, and it also serves as motionRoot.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import pro.maximus.synergy.R;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnCheckout;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final EpoxyRecyclerView epoxyCart;

  @NonNull
  public final EpoxyRecyclerView epoxyChanged;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final LinearLayout llFormingOrder;

  /**
   * Same object as rootView, filled by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout motionRoot;

  /**
   * Looked up by the id relLayout, so layout edits must keep that exact spelling.
   */
  @NonNull
  public final FrameLayout relLayout;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvMakeOrderHolder;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * epoxyCart and epoxyChanged share a type, as do several FrameLayout and TextView parameters.
   * Their order in the call from bind alone decides which view each field gets.
   */
  private FragmentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnCheckout, @NonNull ImageButton btnClose,
      @NonNull EpoxyRecyclerView epoxyCart, @NonNull EpoxyRecyclerView epoxyChanged,
      @NonNull FrameLayout flBackground, @NonNull LinearLayout llFormingOrder,
      @NonNull ConstraintLayout motionRoot, @NonNull FrameLayout relLayout,
      @NonNull FrameLayout toolbar, @NonNull TextView tvClear, @NonNull TextView tvMakeOrderHolder,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnClose = btnClose;
    this.epoxyCart = epoxyCart;
    this.epoxyChanged = epoxyChanged;
    this.flBackground = flBackground;
    this.llFormingOrder = llFormingOrder;
    this.motionRoot = motionRoot;
    this.relLayout = relLayout;
    this.toolbar = toolbar;
    this.tvClear = tvClear;
    this.tvMakeOrderHolder = tvMakeOrderHolder;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out leaves it on the failing view. For
    // example, with the first five found and ll_forming_order missing, the message names
    // ll_forming_order.
    missingId: {
      id = R.id.btn_checkout;
      // The generic findViewById casts to FrameLayout here, so a view with this id but another
      // class throws ClassCastException.
      FrameLayout btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.epoxy_cart;
      EpoxyRecyclerView epoxyCart = rootView.findViewById(id);
      if (epoxyCart == null) {
        break missingId;
      }

      id = R.id.epoxy_changed;
      EpoxyRecyclerView epoxyChanged = rootView.findViewById(id);
      if (epoxyChanged == null) {
        break missingId;
      }

      id = R.id.fl_background;
      FrameLayout flBackground = rootView.findViewById(id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.ll_forming_order;
      LinearLayout llFormingOrder = rootView.findViewById(id);
      if (llFormingOrder == null) {
        break missingId;
      }

      // This cast sits mid-sequence: after six lookups succeed, a root that is not a
      // ConstraintLayout throws ClassCastException before relLayout is checked.
      ConstraintLayout motionRoot = (ConstraintLayout) rootView;

      id = R.id.relLayout;
      FrameLayout relLayout = rootView.findViewById(id);
      if (relLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_make_order_holder;
      TextView tvMakeOrderHolder = rootView.findViewById(id);
      if (tvMakeOrderHolder == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The first argument and motionRoot are the same object, cast twice.
      return new FragmentCartBinding((ConstraintLayout) rootView, btnCheckout, btnClose, epoxyCart,
          epoxyChanged, flBackground, llFormingOrder, motionRoot, relLayout, toolbar, tvClear,
          tvMakeOrderHolder, tvToolbarTitle, tvTotalPrice);
    }
    // getResourceName turns the int id into the package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
