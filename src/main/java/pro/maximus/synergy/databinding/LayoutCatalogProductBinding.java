/*
 * Binds a catalog product card with a FrameLayout root. The root holds add-to-cart and count
 * buttons, a badge, a heart image, a Lottie favorite animation, the product image, and price,
 * weight, ingredient, name and count texts. inflate creates the view and hands it to bind. bind
 * resolves fourteen children by id, stops at the first absent one with a NullPointerException, and
 * otherwise returns a binding whose fields are all non-null. The card container field is the root
 * itself, not a child.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import pro.maximus.synergy.R;

/**
 * {@link ViewBinding} для файла layout'а {@link R.layout#layout_catalog_product}
 */
public final class LayoutCatalogProductBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; it is the same object as llCardContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddToCart;

  @NonNull
  public final ImageButton btnDecreaseCount;

  @NonNull
  public final ImageButton btnIncreaseCount;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivHeartHolder;

  @NonNull
  public final ImageView ivImage;

  /**
   * Assigned the root itself in bind, so it and rootView are one view and any change through
   * either field affects both.
   */
  @NonNull
  public final FrameLayout llCardContainer;

  /**
   * Holds a Lottie animation view; this class keeps only the reference and starts or loads no
   * animation itself.
   */
  @NonNull
  public final LottieAnimationView lottieFavorite;

  @NonNull
  public final TextView tvOnePieceOldPrice;

  @NonNull
  public final TextView tvOnePiecePrice;

  @NonNull
  public final TextView tvOnePieceWeight;

  @NonNull
  public final TextView tvProductIngredients;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only bind calls this, passing the root twice, once as rootView and once as llCardContainer,
   * after every lookup returned non-null.
   */
  private LayoutCatalogProductBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddToCart, @NonNull ImageButton btnDecreaseCount,
      @NonNull ImageButton btnIncreaseCount, @NonNull ImageView ivBadge,
      @NonNull ImageView ivHeartHolder, @NonNull ImageView ivImage,
      @NonNull FrameLayout llCardContainer, @NonNull LottieAnimationView lottieFavorite,
      @NonNull TextView tvOnePieceOldPrice, @NonNull TextView tvOnePiecePrice,
      @NonNull TextView tvOnePieceWeight, @NonNull TextView tvProductIngredients,
      @NonNull TextView tvProductName, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnDecreaseCount = btnDecreaseCount;
    this.btnIncreaseCount = btnIncreaseCount;
    this.ivBadge = ivBadge;
    this.ivHeartHolder = ivHeartHolder;
    this.ivImage = ivImage;
    this.llCardContainer = llCardContainer;
    this.lottieFavorite = lottieFavorite;
    this.tvOnePieceOldPrice = tvOnePieceOldPrice;
    this.tvOnePiecePrice = tvOnePiecePrice;
    this.tvOnePieceWeight = tvOnePieceWeight;
    this.tvProductIngredients = tvProductIngredients;
    this.tvProductName = tvProductName;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCatalogProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCatalogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the card root rather than parent; attaching is done below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_catalog_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCatalogProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // The fourteen lookups run in this order. If iv_badge is missing, for example, id stays at
    // R.id.iv_badge, the three buttons already found are discarded, and every later lookup is
    // skipped.
    missingId: {
      id = R.id.btn_add_to_cart;
      MaterialButton btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_decrease_count;
      ImageButton btnDecreaseCount = rootView.findViewById(id);
      if (btnDecreaseCount == null) {
        break missingId;
      }

      id = R.id.btn_increase_count;
      ImageButton btnIncreaseCount = rootView.findViewById(id);
      if (btnIncreaseCount == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = rootView.findViewById(id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_heart_holder;
      ImageView ivHeartHolder = rootView.findViewById(id);
      if (ivHeartHolder == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Not a lookup: the root is the card container, so no null check is needed. This cast sits
      // between lookups, so a non-FrameLayout root throws ClassCastException after iv_image is
      // found but before lottie_favorite is searched.
      FrameLayout llCardContainer = (FrameLayout) rootView;

      id = R.id.lottie_favorite;
      LottieAnimationView lottieFavorite = rootView.findViewById(id);
      if (lottieFavorite == null) {
        break missingId;
      }

      id = R.id.tv_one_piece_old_price;
      TextView tvOnePieceOldPrice = rootView.findViewById(id);
      if (tvOnePieceOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_one_piece_price;
      TextView tvOnePiecePrice = rootView.findViewById(id);
      if (tvOnePiecePrice == null) {
        break missingId;
      }

      id = R.id.tv_one_piece_weight;
      TextView tvOnePieceWeight = rootView.findViewById(id);
      if (tvOnePieceWeight == null) {
        break missingId;
      }

      id = R.id.tv_product_ingredients;
      TextView tvProductIngredients = rootView.findViewById(id);
      if (tvProductIngredients == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // This cast is on the same object already cast for llCardContainer, so it cannot fail here.
      return new LayoutCatalogProductBinding((FrameLayout) rootView, btnAddToCart, btnDecreaseCount,
          btnIncreaseCount, ivBadge, ivHeartHolder, ivImage, llCardContainer, lottieFavorite,
          tvOnePieceOldPrice, tvOnePiecePrice, tvOnePieceWeight, tvProductIngredients, tvProductName,
          tvTotalCount, tvTotalPrice);
    }
    // Converts the stored id to its full package:type/entry name for the message, so the failure
    // names the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
