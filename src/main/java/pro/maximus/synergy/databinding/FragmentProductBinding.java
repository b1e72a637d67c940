/*
 * Inflates or wraps the fragment_product layout and exposes sixteen typed child views under a
 * FrameLayout root: the Epoxy list, the video container and player, the favourite and back frames,
 * the quantity buttons and count, the cart and total-price texts, and two Lottie animations. Both
 * inflate overloads pass the inflated root to bind. bind checks each required id in a fixed order
 * and throws a NullPointerException that names the first one absent. Callers reach the tree
 * through getRoot and the children through public final fields, which are set once in the private
 * constructor.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import pro.maximus.synergy.R;

public final class FragmentProductBinding implements ViewBinding {
  /**
   * rootView is the outer FrameLayout returned by getRoot. It is a different view from the public
   * root field, which is a MotionLayout found inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView ervProduct;

  @NonNull
  public final FrameLayout flBackButton;

  @NonNull
  public final FrameLayout flFavourite;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageButton ibDecreaseProduct;

  @NonNull
  public final ImageButton ibIncreaseProduct;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llBottomControls;

  @NonNull
  public final LottieAnimationView lottieFavorite;

  @NonNull
  public final LottieAnimationView lottieLoader;

  @NonNull
  public final RelativeLayout relLayout;

  /**
   * This field is looked up by the id root. It is not what getRoot returns.
   */
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvToCart;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final VideoView vvPlayer;

  private FragmentProductBinding(@NonNull FrameLayout rootView,
      @NonNull EpoxyRecyclerView ervProduct, @NonNull FrameLayout flBackButton,
      @NonNull FrameLayout flFavourite, @NonNull FrameLayout flVideoContainer,
      @NonNull ImageButton ibDecreaseProduct, @NonNull ImageButton ibIncreaseProduct,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llBottomControls,
      @NonNull LottieAnimationView lottieFavorite, @NonNull LottieAnimationView lottieLoader,
      @NonNull RelativeLayout relLayout, @NonNull MotionLayout root, @NonNull TextView tvCount,
      @NonNull TextView tvToCart, @NonNull TextView tvTotalPrice, @NonNull VideoView vvPlayer) {
    this.rootView = rootView;
    this.ervProduct = ervProduct;
    this.flBackButton = flBackButton;
    this.flFavourite = flFavourite;
    this.flVideoContainer = flVideoContainer;
    this.ibDecreaseProduct = ibDecreaseProduct;
    this.ibIncreaseProduct = ibIncreaseProduct;
    this.ivProduct = ivProduct;
    this.llBottomControls = llBottomControls;
    this.lottieFavorite = lottieFavorite;
    this.lottieLoader = lottieLoader;
    this.relLayout = relLayout;
    this.root = root;
    this.tvCount = tvCount;
    this.tvToCart = tvToCart;
    this.tvTotalPrice = tvTotalPrice;
    this.vvPlayer = vvPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params, and addView below does the
    // attaching. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // Reaching the return means all sixteen lookups succeeded.
    missingId: {
      id = R.id.erv_product;
      EpoxyRecyclerView ervProduct = rootView.findViewById(id);
      if (ervProduct == null) {
        break missingId;
      }

      id = R.id.fl_back_button;
      FrameLayout flBackButton = rootView.findViewById(id);
      if (flBackButton == null) {
        break missingId;
      }

      id = R.id.fl_favourite;
      FrameLayout flFavourite = rootView.findViewById(id);
      if (flFavourite == null) {
        break missingId;
      }

      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = rootView.findViewById(id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.ib_decrease_product;
      ImageButton ibDecreaseProduct = rootView.findViewById(id);
      if (ibDecreaseProduct == null) {
        break missingId;
      }

      id = R.id.ib_increase_product;
      ImageButton ibIncreaseProduct = rootView.findViewById(id);
      if (ibIncreaseProduct == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_bottom_controls;
      LinearLayout llBottomControls = rootView.findViewById(id);
      if (llBottomControls == null) {
        break missingId;
      }

      id = R.id.lottie_favorite;
      LottieAnimationView lottieFavorite = rootView.findViewById(id);
      if (lottieFavorite == null) {
        break missingId;
      }

      id = R.id.lottie_loader;
      LottieAnimationView lottieLoader = rootView.findViewById(id);
      if (lottieLoader == null) {
        break missingId;
      }

      id = R.id.relLayout;
      RelativeLayout relLayout = rootView.findViewById(id);
      if (relLayout == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on, and this result must be a
      // MotionLayout. So the id root has to sit on a MotionLayout below the FrameLayout root, not
      // on the root itself.
      id = R.id.root;
      MotionLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_to_cart;
      TextView tvToCart = rootView.findViewById(id);
      if (tvToCart == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.vv_player;
      VideoView vvPlayer = rootView.findViewById(id);
      if (vvPlayer == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root. Another root type throws ClassCastException even
      // after every child was found.
      return new FragmentProductBinding((FrameLayout) rootView, ervProduct, flBackButton,
          flFavourite, flVideoContainer, ibDecreaseProduct, ibIncreaseProduct, ivProduct,
          llBottomControls, lottieFavorite, lottieLoader, relLayout, root, tvCount, tvToCart,
          tvTotalPrice, vvPlayer);
    }
    // Suppose erv_product through lottie_loader are all found but relLayout is not. Then id still
    // equals R.id.relLayout, and getResourceName turns it into a name of the form
    // package:id/relLayout for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
