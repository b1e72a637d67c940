/*
 * Wraps one inflated cart-product row and exposes its thirteen child views as final fields, so
 * callers read them without repeated lookups. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves every child by id in a fixed order. It either builds the binding or fails on
 * the first absent view, so a returned instance never holds a null view.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import pro.maximus.synergy.R;

/**
 * {@link ViewBinding} для файла layout'а {@link R.layout#layout_cart_product}
 */
public final class LayoutCartProductBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and handed out through getRoot; bind casts the
   * supplied root to ConstraintLayout, so a root of any other type cannot produce an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDecreaseCount;

  @NonNull
  public final MaterialButton btnIncreaseCount;

  @NonNull
  public final MaterialButton btnRemoveProduct;

  /**
   * ConstraintLayout Group: setting its visibility applies to every view it references, so callers
   * can toggle this one view instead of each member.
   */
  @NonNull
  public final Group groupAdditionals;

  @NonNull
  public final ShapeableImageView ivProduct;

  @NonNull
  public final LinearLayout llAdditionalsList;

  @NonNull
  public final TextView tvAdditionalHolder;

  @NonNull
  public final TextView tvOnePieceOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvShortDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeight;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what keeps all
   * the fields non-null.
   */
  private LayoutCartProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDecreaseCount, @NonNull MaterialButton btnIncreaseCount,
      @NonNull MaterialButton btnRemoveProduct, @NonNull Group groupAdditionals,
      @NonNull ShapeableImageView ivProduct, @NonNull LinearLayout llAdditionalsList,
      @NonNull TextView tvAdditionalHolder, @NonNull TextView tvOnePieceOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvProductCount,
      @NonNull TextView tvShortDescription, @NonNull TextView tvTitle, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.btnDecreaseCount = btnDecreaseCount;
    this.btnIncreaseCount = btnIncreaseCount;
    this.btnRemoveProduct = btnRemoveProduct;
    this.groupAdditionals = groupAdditionals;
    this.ivProduct = ivProduct;
    this.llAdditionalsList = llAdditionalsList;
    this.tvAdditionalHolder = tvAdditionalHolder;
    this.tvOnePieceOldPrice = tvOnePieceOldPrice;
    this.tvPrice = tvPrice;
    this.tvProductCount = tvProductCount;
    this.tvShortDescription = tvShortDescription;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, so adding or removing this view places or drops the
    // whole row.
    return rootView;
  }

  @NonNull
  public static LayoutCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams; use the
    // three-argument form when the row will live inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root rather than parent;
    // parent, if given, only supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_cart_product, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup uses findViewById on rootView, so each id is searched in the root and its
   * descendants. If tv_price, the ninth lookup, is absent, the eight views already found are
   * dropped and the four later ids are never searched.
   */
  @NonNull
  public static LayoutCartProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_decrease_count;
      MaterialButton btnDecreaseCount = rootView.findViewById(id);
      if (btnDecreaseCount == null) {
        break missingId;
      }

      id = R.id.btn_increase_count;
      MaterialButton btnIncreaseCount = rootView.findViewById(id);
      if (btnIncreaseCount == null) {
        break missingId;
      }

      id = R.id.btn_remove_product;
      MaterialButton btnRemoveProduct = rootView.findViewById(id);
      if (btnRemoveProduct == null) {
        break missingId;
      }

      id = R.id.group_additionals;
      Group groupAdditionals = rootView.findViewById(id);
      if (groupAdditionals == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ShapeableImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_additionals_list;
      LinearLayout llAdditionalsList = rootView.findViewById(id);
      if (llAdditionalsList == null) {
        break missingId;
      }

      id = R.id.tv_additional_holder;
      TextView tvAdditionalHolder = rootView.findViewById(id);
      if (tvAdditionalHolder == null) {
        break missingId;
      }

      id = R.id.tv_one_piece_old_price;
      TextView tvOnePieceOldPrice = rootView.findViewById(id);
      if (tvOnePieceOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = rootView.findViewById(id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_short_description;
      TextView tvShortDescription = rootView.findViewById(id);
      if (tvShortDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast comes only after all thirteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new LayoutCartProductBinding((ConstraintLayout) rootView, btnDecreaseCount,
          btnIncreaseCount, btnRemoveProduct, groupAdditionals, ivProduct, llAdditionalsList,
          tvAdditionalHolder, tvOnePieceOldPrice, tvPrice, tvProductCount, tvShortDescription,
          tvTitle, tvWeight);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view is absent instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
