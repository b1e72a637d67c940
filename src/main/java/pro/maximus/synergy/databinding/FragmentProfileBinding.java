/*
 * Inflates or wraps the fragment_profile layout, whose root is a NestedScrollView. It holds typed
 * references to the call and login buttons, nine divider views, the avatar image, a container
 * frame and the text views of the profile menu. Both inflate overloads pass the inflated root to
 * bind. bind finds each required child by id in a fixed order and throws a NullPointerException
 * naming the first absent id. The root is kept twice: as rootView for getRoot and as the public
 * svRoot field. Every field is final and set once in the private constructor, so a binding keeps
 * the views found when bind ran.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import pro.maximus.synergy.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same NestedScrollView that svRoot refers to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View dividerShare;

  @NonNull
  public final FrameLayout flEnterContainer;

  @NonNull
  public final ShapeableImageView mainImage;

  /**
   * Not looked up by id. bind assigns it by casting the root view, so it can never be a child of
   * the root.
   */
  @NonNull
  public final NestedScrollView svRoot;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvBonusProgram;

  @NonNull
  public final TextView tvDarktheme;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryAndPrice;

  @NonNull
  public final TextView tvExitProfile;

  @NonNull
  public final TextView tvFavourites;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvHotline;

  @NonNull
  public final TextView tvOrderHistory;

  @NonNull
  public final TextView tvProfileInfo;

  @NonNull
  public final TextView tvShareAndGet;

  @NonNull
  public final TextView tvTerms;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCall, @NonNull MaterialButton btnLogin, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull View divider7,
      @NonNull View divider8, @NonNull View dividerShare, @NonNull FrameLayout flEnterContainer,
      @NonNull ShapeableImageView mainImage, @NonNull NestedScrollView svRoot,
      @NonNull TextView tvAppVersion, @NonNull TextView tvBonusProgram,
      @NonNull TextView tvDarktheme, @NonNull TextView tvDeliveryAddress,
      @NonNull TextView tvDeliveryAndPrice, @NonNull TextView tvExitProfile,
      @NonNull TextView tvFavourites, @NonNull TextView tvFullName, @NonNull TextView tvHotline,
      @NonNull TextView tvOrderHistory, @NonNull TextView tvProfileInfo,
      @NonNull TextView tvShareAndGet, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnLogin = btnLogin;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.dividerShare = dividerShare;
    this.flEnterContainer = flEnterContainer;
    this.mainImage = mainImage;
    this.svRoot = svRoot;
    this.tvAppVersion = tvAppVersion;
    this.tvBonusProgram = tvBonusProgram;
    this.tvDarktheme = tvDarktheme;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryAndPrice = tvDeliveryAndPrice;
    this.tvExitProfile = tvExitProfile;
    this.tvFavourites = tvFavourites;
    this.tvFullName = tvFullName;
    this.tvHotline = tvHotline;
    this.tvOrderHistory = tvOrderHistory;
    this.tvProfileInfo = tvProfileInfo;
    this.tvShareAndGet = tvShareAndGet;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without attaching, and
    // addView below attaches only on request. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run top to bottom, so when several views are absent the error names only the first
    // one in this order.
    missingId: {
      id = R.id.btn_call;
      MaterialButton btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider_6;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      // This id is spelled divider7 with no underscore, unlike divider_1 through divider_8 around
      // it. The layout must use this exact name or bind fails here.
      id = R.id.divider7;
      View divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider_8;
      View divider8 = rootView.findViewById(id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.divider_share;
      View dividerShare = rootView.findViewById(id);
      if (dividerShare == null) {
        break missingId;
      }

      id = R.id.fl_enter_container;
      FrameLayout flEnterContainer = rootView.findViewById(id);
      if (flEnterContainer == null) {
        break missingId;
      }

      id = R.id.main_image;
      ShapeableImageView mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView. No lookup
      // happens here, so id stays R.id.main_image.
      NestedScrollView svRoot = (NestedScrollView) rootView;

      id = R.id.tv_app_version;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_bonus_program;
      TextView tvBonusProgram = rootView.findViewById(id);
      if (tvBonusProgram == null) {
        break missingId;
      }

      id = R.id.tv_darktheme;
      TextView tvDarktheme = rootView.findViewById(id);
      if (tvDarktheme == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      TextView tvDeliveryAddress = rootView.findViewById(id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_and_price;
      TextView tvDeliveryAndPrice = rootView.findViewById(id);
      if (tvDeliveryAndPrice == null) {
        break missingId;
      }

      id = R.id.tv_exit_profile;
      TextView tvExitProfile = rootView.findViewById(id);
      if (tvExitProfile == null) {
        break missingId;
      }

      id = R.id.tv_favourites;
      TextView tvFavourites = rootView.findViewById(id);
      if (tvFavourites == null) {
        break missingId;
      }

      // Ids are matched by exact resource name, including the mixed case of tv_fullName here and
      // tvShareAndGet below.
      id = R.id.tv_fullName;
      TextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_hotline;
      TextView tvHotline = rootView.findViewById(id);
      if (tvHotline == null) {
        break missingId;
      }

      id = R.id.tv_order_history;
      TextView tvOrderHistory = rootView.findViewById(id);
      if (tvOrderHistory == null) {
        break missingId;
      }

      id = R.id.tv_profile_info;
      TextView tvProfileInfo = rootView.findViewById(id);
      if (tvProfileInfo == null) {
        break missingId;
      }

      id = R.id.tvShareAndGet;
      TextView tvShareAndGet = rootView.findViewById(id);
      if (tvShareAndGet == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      // rootView is cast again, so the private rootView and the public svRoot hold the same
      // NestedScrollView.
      return new FragmentProfileBinding((NestedScrollView) rootView, btnCall, btnLogin, divider1,
          divider2, divider3, divider4, divider5, divider6, divider7, divider8, dividerShare,
          flEnterContainer, mainImage, svRoot, tvAppVersion, tvBonusProgram, tvDarktheme,
          tvDeliveryAddress, tvDeliveryAndPrice, tvExitProfile, tvFavourites, tvFullName, tvHotline,
          tvOrderHistory, tvProfileInfo, tvShareAndGet, tvTerms);
    }
    // Suppose the lookups pass through tv_hotline but tv_order_history is missing. Then id is
    // R.id.tv_order_history, and the message ends with its full resource name of the form
    // package:id/tv_order_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
