/*
 * Binds the checkout layout's view tree to typed, final fields, so callers can reach each widget
 * without repeated lookups. An instance comes from one of the two inflate methods, which inflate
 * R.layout.fragment_checkout and pass its root to bind, or from calling bind directly on a view
 * tree the caller already has. bind looks up every required id under the root in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Otherwise it
 * passes all the found views to the private constructor, and the object that results only holds
 * references to them.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pro.maximus.synergy.R;
import pro.maximus.synergy.ui.view.BaseCustomRadioButton;
import pro.maximus.synergy.ui.view.PaymentRadioGroup;

/**
 * Instances are built only through the static inflate and bind methods, because the constructor is
 * private. A finished instance therefore always has every field set to a view that bind actually
 * found, or to the root itself.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as the public llRoot field,
   * because bind casts the root once for each of the two.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three BaseCustomRadioButton fields share one type and differ only by the id bind used to
   * find them. Code that handles the payment choice must tell them apart by field, not by class.
   */
  @NonNull
  public final BaseCustomRadioButton bcrbPayCard;

  @NonNull
  public final BaseCustomRadioButton bcrbPayCash;

  @NonNull
  public final BaseCustomRadioButton bcrbPayOnline;

  @NonNull
  public final MaterialButton btnApplyPromoCode;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnConfirmOrder;

  @NonNull
  public final MaterialButton btnEnterPromo;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final FrameLayout changedBackground;

  /**
   * An EpoxyRecyclerView found under the root. The binding only holds the reference; any adapter
   * or controller for it has to be attached by the caller.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyChanged;

  @NonNull
  public final EditText etPersonsCount;

  @NonNull
  public final EditText etPromocode;

  @NonNull
  public final EditText etUseBonuses;

  @NonNull
  public final FrameLayout flBonusesInfoContainer;

  @NonNull
  public final FrameLayout flDiscountFirst;

  @NonNull
  public final FrameLayout flEmployeeDiscount;

  @NonNull
  public final FrameLayout flEnterContainer;

  @NonNull
  public final FrameLayout flPayWithBonuses;

  @NonNull
  public final FrameLayout flPlannedDateContainer;

  @NonNull
  public final FrameLayout flPromoLayout;

  @NonNull
  public final FrameLayout flPromoPrice;

  @NonNull
  public final FrameLayout flUseBonusContainer;

  @NonNull
  public final FrameLayout flUserBonusesContainer;

  /**
   * Declared as a LottieAnimationView, not an ImageView. Code that sets its content must use that
   * class's API.
   */
  @NonNull
  public final LottieAnimationView ivPromoImage;

  @NonNull
  public final FrameLayout llDeliveryContainer;

  @NonNull
  public final LinearLayout llPromoCode;

  /**
   * Not looked up by id: bind fills it by casting the root view itself. It is therefore identical
   * to getRoot(), and setting visibility or layout on it affects the whole screen.
   */
  @NonNull
  public final FrameLayout llRoot;

  /**
   * PaymentRadioGroup is this program's own view class. bind only checks that a view with
   * R.id.prg_group exists under the root and can be assigned to this type.
   */
  @NonNull
  public final PaymentRadioGroup prgGroup;

  /**
   * The ScrollView whose id is R.id.scroll. When the layout changes, check that the field's type
   * still matches the view type the layout declares, since bind assigns the lookup result directly
   * to this type.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final SwitchMaterial smCall;

  /**
   * The TextInputEditText fields hold the editable children. The matching TextInputLayout fields
   * further down are separate references to the wrappers, found under their own ids.
   */
  @NonNull
  public final TextInputEditText tieAddress;

  @NonNull
  public final TextInputEditText tieApp;

  @NonNull
  public final TextInputEditText tieCity;

  @NonNull
  public final TextInputEditText tieComments;

  @NonNull
  public final TextInputEditText tieFloor;

  @NonNull
  public final TextInputEditText tieHome;

  @NonNull
  public final TextInputEditText tieName;

  @NonNull
  public final TextInputEditText tiePhoneNumber;

  /**
   * The TextInputLayout wrappers are found under their own ids rather than derived from the edit
   * texts. Five are bound here, while eight TextInputEditText fields are bound above.
   */
  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilHome;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * The TabLayout is only referenced here. Tab creation and selection listeners have to be set up
   * by the code that owns the binding.
   */
  @NonNull
  public final TabLayout tlDeliveryTimeSwitcher;

  /**
   * Declared as a FrameLayout, not as a toolbar widget class. Any toolbar behaviour must come from
   * its child views, such as btnBack and tvToolbarTitle.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvBonusUse;

  @NonNull
  public final TextView tvCancelPromo;

  @NonNull
  public final TextView tvDeliveryPrice;

  @NonNull
  public final TextView tvDeliveryPriceCheckout;

  @NonNull
  public final TextView tvEmployeeDiscountSum;

  @NonNull
  public final TextView tvErrorCall;

  @NonNull
  public final TextView tvFirstOrderDiscount;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvPromoActivated;

  @NonNull
  public final TextView tvPromoDescription;

  @NonNull
  public final TextView tvPromoDiscount;

  @NonNull
  public final TextView tvPromoTitle;

  @NonNull
  public final TextView tvPromocodeDescription;

  @NonNull
  public final TextView tvSelectHolder;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTotalCheckoutPrice;

  @NonNull
  public final TextView tvUserBonus;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null. The
   * argument order must match the field order used at the call in bind exactly, because many
   * parameters share a type and a swap would still compile.
   */
  private FragmentCheckoutBinding(@NonNull FrameLayout rootView,
      @NonNull BaseCustomRadioButton bcrbPayCard, @NonNull BaseCustomRadioButton bcrbPayCash,
      @NonNull BaseCustomRadioButton bcrbPayOnline, @NonNull MaterialButton btnApplyPromoCode,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnConfirmOrder,
      @NonNull MaterialButton btnEnterPromo, @NonNull MaterialButton btnLogin,
      @NonNull FrameLayout changedBackground, @NonNull EpoxyRecyclerView epoxyChanged,
      @NonNull EditText etPersonsCount, @NonNull EditText etPromocode,
      @NonNull EditText etUseBonuses, @NonNull FrameLayout flBonusesInfoContainer,
      @NonNull FrameLayout flDiscountFirst, @NonNull FrameLayout flEmployeeDiscount,
      @NonNull FrameLayout flEnterContainer, @NonNull FrameLayout flPayWithBonuses,
      @NonNull FrameLayout flPlannedDateContainer, @NonNull FrameLayout flPromoLayout,
      @NonNull FrameLayout flPromoPrice, @NonNull FrameLayout flUseBonusContainer,
      @NonNull FrameLayout flUserBonusesContainer, @NonNull LottieAnimationView ivPromoImage,
      @NonNull FrameLayout llDeliveryContainer, @NonNull LinearLayout llPromoCode,
      @NonNull FrameLayout llRoot, @NonNull PaymentRadioGroup prgGroup,
      @NonNull ScrollView scroll, @NonNull SwitchMaterial smCall,
      @NonNull TextInputEditText tieAddress, @NonNull TextInputEditText tieApp,
      @NonNull TextInputEditText tieCity, @NonNull TextInputEditText tieComments,
      @NonNull TextInputEditText tieFloor, @NonNull TextInputEditText tieHome,
      @NonNull TextInputEditText tieName, @NonNull TextInputEditText tiePhoneNumber,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilHome, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPhone, @NonNull TabLayout tlDeliveryTimeSwitcher,
      @NonNull FrameLayout toolbar, @NonNull TextView tvBonusUse, @NonNull TextView tvCancelPromo,
      @NonNull TextView tvDeliveryPrice, @NonNull TextView tvDeliveryPriceCheckout,
      @NonNull TextView tvEmployeeDiscountSum, @NonNull TextView tvErrorCall,
      @NonNull TextView tvFirstOrderDiscount, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvPromoActivated, @NonNull TextView tvPromoDescription,
      @NonNull TextView tvPromoDiscount, @NonNull TextView tvPromoTitle,
      @NonNull TextView tvPromocodeDescription, @NonNull TextView tvSelectHolder,
      @NonNull TextView tvSelectedDate, @NonNull TextView tvTerms,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvTotalCheckoutPrice,
      @NonNull TextView tvUserBonus) {
    // Each assignment stores a reference only; no view is measured, inflated or changed during
    // construction.
    this.rootView = rootView;
    this.bcrbPayCard = bcrbPayCard;
    this.bcrbPayCash = bcrbPayCash;
    this.bcrbPayOnline = bcrbPayOnline;
    this.btnApplyPromoCode = btnApplyPromoCode;
    this.btnBack = btnBack;
    this.btnConfirmOrder = btnConfirmOrder;
    this.btnEnterPromo = btnEnterPromo;
    this.btnLogin = btnLogin;
    this.changedBackground = changedBackground;
    this.epoxyChanged = epoxyChanged;
    this.etPersonsCount = etPersonsCount;
    this.etPromocode = etPromocode;
    this.etUseBonuses = etUseBonuses;
    this.flBonusesInfoContainer = flBonusesInfoContainer;
    this.flDiscountFirst = flDiscountFirst;
    this.flEmployeeDiscount = flEmployeeDiscount;
    this.flEnterContainer = flEnterContainer;
    this.flPayWithBonuses = flPayWithBonuses;
    this.flPlannedDateContainer = flPlannedDateContainer;
    this.flPromoLayout = flPromoLayout;
    this.flPromoPrice = flPromoPrice;
    this.flUseBonusContainer = flUseBonusContainer;
    this.flUserBonusesContainer = flUserBonusesContainer;
    this.ivPromoImage = ivPromoImage;
    this.llDeliveryContainer = llDeliveryContainer;
    this.llPromoCode = llPromoCode;
    this.llRoot = llRoot;
    this.prgGroup = prgGroup;
    this.scroll = scroll;
    this.smCall = smCall;
    this.tieAddress = tieAddress;
    this.tieApp = tieApp;
    this.tieCity = tieCity;
    this.tieComments = tieComments;
    this.tieFloor = tieFloor;
    this.tieHome = tieHome;
    this.tieName = tieName;
    this.tiePhoneNumber = tiePhoneNumber;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilHome = tilHome;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tlDeliveryTimeSwitcher = tlDeliveryTimeSwitcher;
    this.toolbar = toolbar;
    this.tvBonusUse = tvBonusUse;
    this.tvCancelPromo = tvCancelPromo;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvDeliveryPriceCheckout = tvDeliveryPriceCheckout;
    this.tvEmployeeDiscountSum = tvEmployeeDiscountSum;
    this.tvErrorCall = tvErrorCall;
    this.tvFirstOrderDiscount = tvFirstOrderDiscount;
    this.tvOrderPrice = tvOrderPrice;
    this.tvPromoActivated = tvPromoActivated;
    this.tvPromoDescription = tvPromoDescription;
    this.tvPromoDiscount = tvPromoDiscount;
    this.tvPromoTitle = tvPromoTitle;
    this.tvPromocodeDescription = tvPromocodeDescription;
    this.tvSelectHolder = tvSelectHolder;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTerms = tvTerms;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotalCheckoutPrice = tvTotalCheckoutPrice;
    this.tvUserBonus = tvUserBonus;
  }

  /**
   * Satisfies ViewBinding by returning the root FrameLayout that bind received. The narrower
   * return type lets callers use it as a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same view that was passed to bind, so adding it to a container or removing it
    // moves the whole bound tree.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and attachToParent set to false. The root's layout
   * params are then not resolved against any container, and the caller must add the root somewhere
   * itself, for example by returning it from a fragment's view creation.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null here is safe because attachToParent is false, so the parent is never used to
    // add the view.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the method calls parent.addView on
   * it. When parent is given and attachToParent is false, the parent is used only during
   * inflation, to build the root's layout params.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot set to false, even when the caller asked to
    // attach. That way LayoutInflater returns the layout's own root rather than the parent, which
    // bind needs as its lookup root and as the FrameLayout it casts.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    // Attaching is done by hand after inflation, so the returned root is the inflated FrameLayout
    // in both cases. It is also added before bind runs, so the view is already in the parent even
    // if bind then throws.
    if (attachToParent) {
      // addView appends the root as the last child of parent.
      parent.addView(root);
    }
    // bind does all the id checking. A layout that lacks any required id makes inflate throw
    // instead of returning a partial binding.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout and that contains all 63 ids looked up
   * below, wherever they sit under the root. findViewById searches the root and all of its
   * descendants, so nesting depth does not matter.
   */
  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from anywhere inside this labeled block skips the return and reaches the throw
    // below, with id still holding the lookup that failed. That is why id is assigned just before
    // each findViewById call, and never afterwards.
    missingId: {
      // Lookups run in a fixed order, and the first absent view ends the search. For example, if
      // both R.id.bcrb_pay_cash and R.id.tv_terms are missing, only bcrb_pay_cash is reported,
      // because it is checked first.
      id = R.id.bcrb_pay_card;
      BaseCustomRadioButton bcrbPayCard = rootView.findViewById(id);
      if (bcrbPayCard == null) {
        // Leaves the block with id still equal to R.id.bcrb_pay_card. The message below will then
        // name that resource.
        break missingId;
      }

      id = R.id.bcrb_pay_cash;
      BaseCustomRadioButton bcrbPayCash = rootView.findViewById(id);
      if (bcrbPayCash == null) {
        break missingId;
      }

      id = R.id.bcrb_pay_online;
      BaseCustomRadioButton bcrbPayOnline = rootView.findViewById(id);
      if (bcrbPayOnline == null) {
        break missingId;
      }

      id = R.id.btn_apply_promo_code;
      MaterialButton btnApplyPromoCode = rootView.findViewById(id);
      if (btnApplyPromoCode == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm_order;
      MaterialButton btnConfirmOrder = rootView.findViewById(id);
      if (btnConfirmOrder == null) {
        break missingId;
      }

      id = R.id.btn_enter_promo;
      MaterialButton btnEnterPromo = rootView.findViewById(id);
      if (btnEnterPromo == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.changed_background;
      FrameLayout changedBackground = rootView.findViewById(id);
      if (changedBackground == null) {
        break missingId;
      }

      id = R.id.epoxy_changed;
      EpoxyRecyclerView epoxyChanged = rootView.findViewById(id);
      if (epoxyChanged == null) {
        break missingId;
      }

      id = R.id.et_persons_count;
      EditText etPersonsCount = rootView.findViewById(id);
      if (etPersonsCount == null) {
        break missingId;
      }

      id = R.id.et_promocode;
      EditText etPromocode = rootView.findViewById(id);
      if (etPromocode == null) {
        break missingId;
      }

      id = R.id.etUseBonuses;
      EditText etUseBonuses = rootView.findViewById(id);
      if (etUseBonuses == null) {
        break missingId;
      }

      id = R.id.flBonusesInfoContainer;
      FrameLayout flBonusesInfoContainer = rootView.findViewById(id);
      if (flBonusesInfoContainer == null) {
        break missingId;
      }

      id = R.id.fl_discount_first;
      FrameLayout flDiscountFirst = rootView.findViewById(id);
      if (flDiscountFirst == null) {
        break missingId;
      }

      id = R.id.flEmployeeDiscount;
      FrameLayout flEmployeeDiscount = rootView.findViewById(id);
      if (flEmployeeDiscount == null) {
        break missingId;
      }

      id = R.id.fl_enter_container;
      FrameLayout flEnterContainer = rootView.findViewById(id);
      if (flEnterContainer == null) {
        break missingId;
      }

      id = R.id.flPayWithBonuses;
      FrameLayout flPayWithBonuses = rootView.findViewById(id);
      if (flPayWithBonuses == null) {
        break missingId;
      }

      id = R.id.fl_planned_date_container;
      FrameLayout flPlannedDateContainer = rootView.findViewById(id);
      if (flPlannedDateContainer == null) {
        break missingId;
      }

      id = R.id.fl_promo_layout;
      FrameLayout flPromoLayout = rootView.findViewById(id);
      if (flPromoLayout == null) {
        break missingId;
      }

      id = R.id.fl_promo_price;
      FrameLayout flPromoPrice = rootView.findViewById(id);
      if (flPromoPrice == null) {
        break missingId;
      }

      id = R.id.flUseBonusContainer;
      FrameLayout flUseBonusContainer = rootView.findViewById(id);
      if (flUseBonusContainer == null) {
        break missingId;
      }

      id = R.id.flUserBonusesContainer;
      FrameLayout flUserBonusesContainer = rootView.findViewById(id);
      if (flUserBonusesContainer == null) {
        break missingId;
      }

      id = R.id.iv_promo_image;
      LottieAnimationView ivPromoImage = rootView.findViewById(id);
      if (ivPromoImage == null) {
        break missingId;
      }

      id = R.id.ll_delivery_container;
      FrameLayout llDeliveryContainer = rootView.findViewById(id);
      if (llDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.ll_promo_code;
      LinearLayout llPromoCode = rootView.findViewById(id);
      if (llPromoCode == null) {
        break missingId;
      }

      // The root is cast here without a lookup. If the root is not a FrameLayout, this throws
      // ClassCastException rather than the missing-view exception. That happens only once the 26
      // lookups above have all succeeded, because a missing view earlier breaks out first.
      FrameLayout llRoot = (FrameLayout) rootView;

      // Lookups resume after the cast, and each one still sets id first so that a later failure
      // names the right resource.
      id = R.id.prg_group;
      PaymentRadioGroup prgGroup = rootView.findViewById(id);
      if (prgGroup == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sm_call;
      SwitchMaterial smCall = rootView.findViewById(id);
      if (smCall == null) {
        break missingId;
      }

      id = R.id.tie_address;
      TextInputEditText tieAddress = rootView.findViewById(id);
      if (tieAddress == null) {
        break missingId;
      }

      id = R.id.tie_app;
      TextInputEditText tieApp = rootView.findViewById(id);
      if (tieApp == null) {
        break missingId;
      }

      id = R.id.tie_city;
      TextInputEditText tieCity = rootView.findViewById(id);
      if (tieCity == null) {
        break missingId;
      }

      id = R.id.tie_comments;
      TextInputEditText tieComments = rootView.findViewById(id);
      if (tieComments == null) {
        break missingId;
      }

      id = R.id.tie_floor;
      TextInputEditText tieFloor = rootView.findViewById(id);
      if (tieFloor == null) {
        break missingId;
      }

      id = R.id.tie_home;
      TextInputEditText tieHome = rootView.findViewById(id);
      if (tieHome == null) {
        break missingId;
      }

      id = R.id.tie_name;
      TextInputEditText tieName = rootView.findViewById(id);
      if (tieName == null) {
        break missingId;
      }

      id = R.id.tie_phone_number;
      TextInputEditText tiePhoneNumber = rootView.findViewById(id);
      if (tiePhoneNumber == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = rootView.findViewById(id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = rootView.findViewById(id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_home;
      TextInputLayout tilHome = rootView.findViewById(id);
      if (tilHome == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = rootView.findViewById(id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tl_delivery_time_switcher;
      TabLayout tlDeliveryTimeSwitcher = rootView.findViewById(id);
      if (tlDeliveryTimeSwitcher == null) {
        break missingId;
      }

      // toolbar is looked up by id like the other views, not taken from the root. It must be a
      // FrameLayout somewhere under the root.
      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBonusUse;
      TextView tvBonusUse = rootView.findViewById(id);
      if (tvBonusUse == null) {
        break missingId;
      }

      id = R.id.tv_cancel_promo;
      TextView tvCancelPromo = rootView.findViewById(id);
      if (tvCancelPromo == null) {
        break missingId;
      }

      id = R.id.tv_delivery_price;
      TextView tvDeliveryPrice = rootView.findViewById(id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tv_delivery_price_checkout;
      TextView tvDeliveryPriceCheckout = rootView.findViewById(id);
      if (tvDeliveryPriceCheckout == null) {
        break missingId;
      }

      id = R.id.tvEmployeeDiscountSum;
      TextView tvEmployeeDiscountSum = rootView.findViewById(id);
      if (tvEmployeeDiscountSum == null) {
        break missingId;
      }

      id = R.id.tv_error_call;
      TextView tvErrorCall = rootView.findViewById(id);
      if (tvErrorCall == null) {
        break missingId;
      }

      id = R.id.tv_first_order_discount;
      TextView tvFirstOrderDiscount = rootView.findViewById(id);
      if (tvFirstOrderDiscount == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_promo_activated;
      TextView tvPromoActivated = rootView.findViewById(id);
      if (tvPromoActivated == null) {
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

      id = R.id.tv_promocode_description;
      TextView tvPromocodeDescription = rootView.findViewById(id);
      if (tvPromocodeDescription == null) {
        break missingId;
      }

      id = R.id.tv_select_holder;
      TextView tvSelectHolder = rootView.findViewById(id);
      if (tvSelectHolder == null) {
        break missingId;
      }

      id = R.id.tv_selected_date;
      TextView tvSelectedDate = rootView.findViewById(id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_checkout_price;
      TextView tvTotalCheckoutPrice = rootView.findViewById(id);
      if (tvTotalCheckoutPrice == null) {
        break missingId;
      }

      // Last lookup in the block. Reaching the line after its check means all 63 lookups returned
      // non-null and the root cast succeeded.
      id = R.id.tvUserBonus;
      TextView tvUserBonus = rootView.findViewById(id);
      if (tvUserBonus == null) {
        break missingId;
      }

      // The argument list repeats the constructor's parameter order. The root is cast again here,
      // which cannot fail at this point, because the same cast already succeeded when llRoot was
      // set.
      return new FragmentCheckoutBinding((FrameLayout) rootView, bcrbPayCard, bcrbPayCash,
          bcrbPayOnline, btnApplyPromoCode, btnBack, btnConfirmOrder, btnEnterPromo, btnLogin,
          changedBackground, epoxyChanged, etPersonsCount, etPromocode, etUseBonuses,
          flBonusesInfoContainer, flDiscountFirst, flEmployeeDiscount, flEnterContainer,
          flPayWithBonuses, flPlannedDateContainer, flPromoLayout, flPromoPrice, flUseBonusContainer,
          flUserBonusesContainer, ivPromoImage, llDeliveryContainer, llPromoCode, llRoot, prgGroup,
          scroll, smCall, tieAddress, tieApp, tieCity, tieComments, tieFloor, tieHome, tieName,
          tiePhoneNumber, tilAddress, tilCity, tilHome, tilName, tilPhone, tlDeliveryTimeSwitcher,
          toolbar, tvBonusUse, tvCancelPromo, tvDeliveryPrice, tvDeliveryPriceCheckout,
          tvEmployeeDiscountSum, tvErrorCall, tvFirstOrderDiscount, tvOrderPrice, tvPromoActivated,
          tvPromoDescription, tvPromoDiscount, tvPromoTitle, tvPromocodeDescription, tvSelectHolder,
          tvSelectedDate, tvTerms, tvToolbarTitle, tvTotalCheckoutPrice, tvUserBonus);
    }
    // Reached only through a break, so id is the first required id that findViewById could not
    // find. getResourceName turns that integer into its full resource name, which makes the
    // message readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException instead of returning a binding with a null field. This keeps
    // the rule that every public field is non-null, and callers may rely on that without null
    // checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
