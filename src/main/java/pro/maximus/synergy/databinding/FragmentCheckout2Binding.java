/*
 * Holds typed references to the views of the fragment_checkout2 layout, so callers reach them as
 * fields instead of looking each one up. Construction runs one way: an inflate overload turns the
 * layout resource into a view tree and passes its root to bind. bind finds 98 views by ID beneath
 * that root and hands them, with the root, to the private constructor. The root is stored twice,
 * as the private rootView returned by getRoot and as the public llRoot. If any of the 98 IDs is
 * absent, bind throws before any instance exists, so a returned binding never holds a null field.
 */
package pro.maximus.synergy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pro.maximus.synergy.R;
import pro.maximus.synergy.ui.view.BaseCustomRadioButton;
import pro.maximus.synergy.ui.view.PaymentRadioGroup;

/**
 * Instances cannot be changed after construction, because every field is final and set once by the
 * constructor. The views they point to stay mutable and belong to the tree under getRoot(). A
 * binding keeps every referenced view reachable for as long as the binding itself is referenced.
 */
public final class FragmentCheckout2Binding implements ViewBinding {
  /**
   * Same object as llRoot. It is kept private and exposed through getRoot(), which satisfies the
   * ViewBinding interface; ViewBinding declares getRoot() as returning a View, and the override
   * here narrows that to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from R.id.additional_header, the first ID bind checks. A layout that lacks this view and
   * several others reports this one before the rest.
   */
  @NonNull
  public final TextView additionalHeader;

  /**
   * The three BaseCustomRadioButton fields are looked up independently of prgGroup. bind does not
   * check whether they sit inside that PaymentRadioGroup, only that each ID exists somewhere under
   * the root.
   */
  @NonNull
  public final BaseCustomRadioButton bcrbPayCard;

  @NonNull
  public final BaseCustomRadioButton bcrbPayCash;

  @NonNull
  public final BaseCustomRadioButton bcrbPayOnline;

  /**
   * Declared as MaterialButton. If the view under R.id.btn_apply_promo_code is some other class at
   * run time, the cast in bind throws ClassCastException rather than the NullPointerException used
   * for missing IDs. The same holds for every typed field here.
   */
  @NonNull
  public final MaterialButton btnApplyPromoCode;

  /**
   * Needs an ImageButton or a subclass under R.id.btn_back at run time. The binding only stores
   * the reference and attaches no click handling.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final MaterialButton btnConfirmOrder;

  @NonNull
  public final MaterialButton btnEnterPromo;

  @NonNull
  public final FrameLayout changedBackground;

  @NonNull
  public final FrameLayout courseInfoContainer;

  @NonNull
  public final TextView courseLengthValue;

  @NonNull
  public final FrameLayout deliveryContainer;

  /**
   * Typed as AppCompatTextView rather than TextView, which narrows what may sit under this ID. A
   * view that is not an AppCompatTextView at run time fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView deliveryDateSelectBtn;

  @NonNull
  public final LinearLayoutCompat deliveryDateSelectContainer;

  @NonNull
  public final AppCompatTextView deliveryDateSelectedDate;

  @NonNull
  public final FrameLayout doNotCallContainer;

  /**
   * Typed as EpoxyRecyclerView, a RecyclerView subclass from the Epoxy library, whereas
   * rvAddresses, rvPersonCnt and rvSelfcareAddresses use the plain RecyclerView type.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyChanged;

  @NonNull
  public final EditText etChangeFromSumm;

  @NonNull
  public final EditText etPromocode;

  /**
   * Looked up by the camelCase ID R.id.etUseBonuses, unlike the snake_case IDs used for most
   * fields. The IDs for flBonusesInfoContainer, flEmployeeDiscount, flUseBonusContainer,
   * flUserBonusesContainer, tvBonusUse, tvEmployeeDiscountSum and tvUserBonus follow the same
   * camelCase pattern. Renaming any of these IDs in the layout means changing the matching R.id
   * reference in bind.
   */
  @NonNull
  public final EditText etUseBonuses;

  @NonNull
  public final FrameLayout flBonusesInfoContainer;

  @NonNull
  public final FrameLayout flDiscountFirst;

  @NonNull
  public final FrameLayout flEmployeeDiscount;

  @NonNull
  public final FrameLayout flPlannedDateContainer;

  @NonNull
  public final FrameLayout flPromoLayout;

  @NonNull
  public final FrameLayout flPromoPrice;

  @NonNull
  public final FrameLayout flUseBonusContainer;

  /**
   * Typed as LinearLayoutCompat, while flBonusesInfoContainer and flUseBonusContainer are
   * FrameLayout. The declared type, not the field name, decides which cast bind applies.
   */
  @NonNull
  public final LinearLayoutCompat flUserBonusesContainer;

  @NonNull
  public final FrameLayout frameChooseDeliveryZone;

  @NonNull
  public final ImageView ivProdGift;

  /**
   * A LottieAnimationView, which extends AppCompatImageView, so ImageView methods are usable on
   * this field. The lookup for R.id.iv_promo_image succeeds only if the view there is that class
   * or a subclass.
   */
  @NonNull
  public final LottieAnimationView ivPromoImage;

  @NonNull
  public final ImageView ivZoneDot;

  @NonNull
  public final LinearLayout llAddressFilled;

  @NonNull
  public final LinearLayout llChangeSumm;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llDeliveryContent;

  @NonNull
  public final LinearLayout llLoginedUser;

  @NonNull
  public final LinearLayout llNoAddress;

  @NonNull
  public final LinearLayout llPromoCode;

  @NonNull
  public final LinearLayout llPromocodeIsActivated;

  /**
   * Not looked up by ID. bind assigns the root view cast to FrameLayout, so for every bound
   * instance llRoot and getRoot() are the same object, and a change made through one is seen
   * through the other.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final LinearLayout llSelfcareContent;

  @NonNull
  public final LinearLayout llSticks;

  @NonNull
  public final LinearLayout llZoneIsChosen;

  /**
   * The binding only holds this MapView reference and makes no lifecycle calls on it. Any
   * lifecycle forwarding the map needs has to come from whoever owns the binding.
   */
  @NonNull
  public final MapView locationMap;

  @NonNull
  public final FrameLayout orderValueContainer;

  @NonNull
  public final TextView personsQty;

  /**
   * Resolved separately from the three payment radio buttons. bind sets no checked state and no
   * listener on it.
   */
  @NonNull
  public final PaymentRadioGroup prgGroup;

  /**
   * The three RecyclerView fields come out of bind with whatever adapter and layout manager the
   * layout gave them; bind attaches none.
   */
  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final RecyclerView rvPersonCnt;

  @NonNull
  public final RecyclerView rvSelfcareAddresses;

  @NonNull
  public final ScrollView scroll;

  /**
   * Typed as plain View, so it accepts any view class and can never fail the cast in bind; only a
   * missing ID fails it.
   */
  @NonNull
  public final View separPoints;

  @NonNull
  public final SwitchMaterial smCall;

  /**
   * The seven TextInputEditText fields and five TextInputLayout fields are bound separately.
   * tieApp and tieFloor have no til field here, and bind does not check that an edit text sits
   * inside the layout of the matching name.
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
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilComments;

  @NonNull
  public final TextInputLayout tilHome;

  @NonNull
  public final TextInputLayout tilName;

  /**
   * The three TabLayout fields are only resolved by bind. No tabs are added and no selection
   * listeners are set here.
   */
  @NonNull
  public final TabLayout tlDeliveryOrSelfcareSwitcher;

  @NonNull
  public final TabLayout tlDeliveryTimeSwitcher;

  @NonNull
  public final TabLayout tlSticksSwitcher;

  /**
   * Typed as FrameLayout, not a toolbar widget, so bind requires the view under R.id.toolbar to be
   * a FrameLayout at run time.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView totalOrderHeader;

  @NonNull
  public final TextView tvAddressInDeliveryZone;

  @NonNull
  public final TextView tvBonusUse;

  @NonNull
  public final TextView tvCancelPromo;

  @NonNull
  public final TextView tvChooseDeliveryZone;

  @NonNull
  public final TextView tvDeliveryPriceCheckout;

  @NonNull
  public final TextView tvDeliverySumm;

  @NonNull
  public final TextView tvEmployeeDiscountSum;

  @NonNull
  public final TextView tvFirstOrderDiscount;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvPayWithBonuses;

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
  public final TextView tvPromocodesPerc;

  @NonNull
  public final TextView tvSelectHolder;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTimeToDeliveryOrSelfcare;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTotalCheckoutPrice;

  @NonNull
  public final TextView tvUserBonus;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhoneNumber;

  @NonNull
  public final TextView tvZoneDeliveryPrice;

  /**
   * Last field declared and last ID looked up in bind. Its check is the final one before the
   * constructor runs.
   */
  @NonNull
  public final TextView tvZoneTitle;

  /**
   * Private, so bind is the only way to create an instance, and that is what guarantees the
   * non-null arguments: bind reaches this call only after every lookup has succeeded. Parameters
   * follow the field declaration order with rootView first, and the call in bind lists them in
   * exactly that order. Many neighbouring parameters share a type, so a swapped pair would still
   * compile and point two fields at each other's views.
   */
  private FragmentCheckout2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView additionalHeader, @NonNull BaseCustomRadioButton bcrbPayCard,
      @NonNull BaseCustomRadioButton bcrbPayCash, @NonNull BaseCustomRadioButton bcrbPayOnline,
      @NonNull MaterialButton btnApplyPromoCode, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnCall, @NonNull MaterialButton btnConfirmOrder,
      @NonNull MaterialButton btnEnterPromo, @NonNull FrameLayout changedBackground,
      @NonNull FrameLayout courseInfoContainer, @NonNull TextView courseLengthValue,
      @NonNull FrameLayout deliveryContainer, @NonNull AppCompatTextView deliveryDateSelectBtn,
      @NonNull LinearLayoutCompat deliveryDateSelectContainer,
      @NonNull AppCompatTextView deliveryDateSelectedDate,
      @NonNull FrameLayout doNotCallContainer, @NonNull EpoxyRecyclerView epoxyChanged,
      @NonNull EditText etChangeFromSumm, @NonNull EditText etPromocode,
      @NonNull EditText etUseBonuses, @NonNull FrameLayout flBonusesInfoContainer,
      @NonNull FrameLayout flDiscountFirst, @NonNull FrameLayout flEmployeeDiscount,
      @NonNull FrameLayout flPlannedDateContainer, @NonNull FrameLayout flPromoLayout,
      @NonNull FrameLayout flPromoPrice, @NonNull FrameLayout flUseBonusContainer,
      @NonNull LinearLayoutCompat flUserBonusesContainer,
      @NonNull FrameLayout frameChooseDeliveryZone, @NonNull ImageView ivProdGift,
      @NonNull LottieAnimationView ivPromoImage, @NonNull ImageView ivZoneDot,
      @NonNull LinearLayout llAddressFilled, @NonNull LinearLayout llChangeSumm,
      @NonNull LinearLayout llDelivery, @NonNull LinearLayout llDeliveryContent,
      @NonNull LinearLayout llLoginedUser, @NonNull LinearLayout llNoAddress,
      @NonNull LinearLayout llPromoCode, @NonNull LinearLayout llPromocodeIsActivated,
      @NonNull FrameLayout llRoot, @NonNull LinearLayout llSelfcareContent,
      @NonNull LinearLayout llSticks, @NonNull LinearLayout llZoneIsChosen,
      @NonNull MapView locationMap, @NonNull FrameLayout orderValueContainer,
      @NonNull TextView personsQty, @NonNull PaymentRadioGroup prgGroup,
      @NonNull RecyclerView rvAddresses, @NonNull RecyclerView rvPersonCnt,
      @NonNull RecyclerView rvSelfcareAddresses, @NonNull ScrollView scroll,
      @NonNull View separPoints, @NonNull SwitchMaterial smCall,
      @NonNull TextInputEditText tieAddress, @NonNull TextInputEditText tieApp,
      @NonNull TextInputEditText tieCity, @NonNull TextInputEditText tieComments,
      @NonNull TextInputEditText tieFloor, @NonNull TextInputEditText tieHome,
      @NonNull TextInputEditText tieName, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilComments,
      @NonNull TextInputLayout tilHome, @NonNull TextInputLayout tilName,
      @NonNull TabLayout tlDeliveryOrSelfcareSwitcher,
      @NonNull TabLayout tlDeliveryTimeSwitcher, @NonNull TabLayout tlSticksSwitcher,
      @NonNull FrameLayout toolbar, @NonNull TextView totalOrderHeader,
      @NonNull TextView tvAddressInDeliveryZone, @NonNull TextView tvBonusUse,
      @NonNull TextView tvCancelPromo, @NonNull TextView tvChooseDeliveryZone,
      @NonNull TextView tvDeliveryPriceCheckout, @NonNull TextView tvDeliverySumm,
      @NonNull TextView tvEmployeeDiscountSum, @NonNull TextView tvFirstOrderDiscount,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvPayWithBonuses,
      @NonNull TextView tvPromoActivated, @NonNull TextView tvPromoDescription,
      @NonNull TextView tvPromoDiscount, @NonNull TextView tvPromoTitle,
      @NonNull TextView tvPromocodeDescription, @NonNull TextView tvPromocodesPerc,
      @NonNull TextView tvSelectHolder, @NonNull TextView tvSelectedDate,
      @NonNull TextView tvTerms, @NonNull TextView tvTimeToDeliveryOrSelfcare,
      @NonNull TextView tvToolbarTitle, @NonNull TextView tvTotalCheckoutPrice,
      @NonNull TextView tvUserBonus, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhoneNumber, @NonNull TextView tvZoneDeliveryPrice,
      @NonNull TextView tvZoneTitle) {
    // Plain assignments with no checks. The NonNull annotations are not enforced at run time, so
    // the absence of nulls rests entirely on bind.
    this.rootView = rootView;
    this.additionalHeader = additionalHeader;
    this.bcrbPayCard = bcrbPayCard;
    this.bcrbPayCash = bcrbPayCash;
    this.bcrbPayOnline = bcrbPayOnline;
    this.btnApplyPromoCode = btnApplyPromoCode;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.btnConfirmOrder = btnConfirmOrder;
    this.btnEnterPromo = btnEnterPromo;
    this.changedBackground = changedBackground;
    this.courseInfoContainer = courseInfoContainer;
    this.courseLengthValue = courseLengthValue;
    this.deliveryContainer = deliveryContainer;
    this.deliveryDateSelectBtn = deliveryDateSelectBtn;
    this.deliveryDateSelectContainer = deliveryDateSelectContainer;
    this.deliveryDateSelectedDate = deliveryDateSelectedDate;
    this.doNotCallContainer = doNotCallContainer;
    this.epoxyChanged = epoxyChanged;
    this.etChangeFromSumm = etChangeFromSumm;
    this.etPromocode = etPromocode;
    this.etUseBonuses = etUseBonuses;
    this.flBonusesInfoContainer = flBonusesInfoContainer;
    this.flDiscountFirst = flDiscountFirst;
    this.flEmployeeDiscount = flEmployeeDiscount;
    this.flPlannedDateContainer = flPlannedDateContainer;
    this.flPromoLayout = flPromoLayout;
    this.flPromoPrice = flPromoPrice;
    this.flUseBonusContainer = flUseBonusContainer;
    this.flUserBonusesContainer = flUserBonusesContainer;
    this.frameChooseDeliveryZone = frameChooseDeliveryZone;
    this.ivProdGift = ivProdGift;
    this.ivPromoImage = ivPromoImage;
    this.ivZoneDot = ivZoneDot;
    this.llAddressFilled = llAddressFilled;
    this.llChangeSumm = llChangeSumm;
    this.llDelivery = llDelivery;
    this.llDeliveryContent = llDeliveryContent;
    this.llLoginedUser = llLoginedUser;
    this.llNoAddress = llNoAddress;
    this.llPromoCode = llPromoCode;
    this.llPromocodeIsActivated = llPromocodeIsActivated;
    // Receives the same object as rootView, because bind passes the root for both parameters.
    this.llRoot = llRoot;
    this.llSelfcareContent = llSelfcareContent;
    this.llSticks = llSticks;
    this.llZoneIsChosen = llZoneIsChosen;
    this.locationMap = locationMap;
    this.orderValueContainer = orderValueContainer;
    this.personsQty = personsQty;
    this.prgGroup = prgGroup;
    this.rvAddresses = rvAddresses;
    this.rvPersonCnt = rvPersonCnt;
    this.rvSelfcareAddresses = rvSelfcareAddresses;
    this.scroll = scroll;
    this.separPoints = separPoints;
    this.smCall = smCall;
    this.tieAddress = tieAddress;
    this.tieApp = tieApp;
    this.tieCity = tieCity;
    this.tieComments = tieComments;
    this.tieFloor = tieFloor;
    this.tieHome = tieHome;
    this.tieName = tieName;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilComments = tilComments;
    this.tilHome = tilHome;
    this.tilName = tilName;
    this.tlDeliveryOrSelfcareSwitcher = tlDeliveryOrSelfcareSwitcher;
    this.tlDeliveryTimeSwitcher = tlDeliveryTimeSwitcher;
    this.tlSticksSwitcher = tlSticksSwitcher;
    this.toolbar = toolbar;
    this.totalOrderHeader = totalOrderHeader;
    this.tvAddressInDeliveryZone = tvAddressInDeliveryZone;
    this.tvBonusUse = tvBonusUse;
    this.tvCancelPromo = tvCancelPromo;
    this.tvChooseDeliveryZone = tvChooseDeliveryZone;
    this.tvDeliveryPriceCheckout = tvDeliveryPriceCheckout;
    this.tvDeliverySumm = tvDeliverySumm;
    this.tvEmployeeDiscountSum = tvEmployeeDiscountSum;
    this.tvFirstOrderDiscount = tvFirstOrderDiscount;
    this.tvOrderPrice = tvOrderPrice;
    this.tvPayWithBonuses = tvPayWithBonuses;
    this.tvPromoActivated = tvPromoActivated;
    this.tvPromoDescription = tvPromoDescription;
    this.tvPromoDiscount = tvPromoDiscount;
    this.tvPromoTitle = tvPromoTitle;
    this.tvPromocodeDescription = tvPromocodeDescription;
    this.tvPromocodesPerc = tvPromocodesPerc;
    this.tvSelectHolder = tvSelectHolder;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTerms = tvTerms;
    this.tvTimeToDeliveryOrSelfcare = tvTimeToDeliveryOrSelfcare;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTotalCheckoutPrice = tvTotalCheckoutPrice;
    this.tvUserBonus = tvUserBonus;
    this.tvUserName = tvUserName;
    this.tvUserPhoneNumber = tvUserPhoneNumber;
    this.tvZoneDeliveryPrice = tvZoneDeliveryPrice;
    this.tvZoneTitle = tvZoneTitle;
  }

  /**
   * A covariant override of the ViewBinding method, which lets callers use FrameLayout methods
   * without a cast. Returns the view bind received; after either inflate overload this is the top
   * of the inflated layout, never the parent passed in.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when no parent is known. It passes null and false, so LayoutInflater ignores the
   * layout_ attributes on the layout's root element, and the root gets layout params only when it
   * is later added to a container.
   */
  @NonNull
  public static FragmentCheckout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and true, the addView
   * call dereferences null. The returned binding's root is the inflated view in both cases.
   */
  @NonNull
  public static FragmentCheckout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, so inflate returns the inflated root itself. With
    // true it would return parent instead, and bind would then search from the parent. A non-null
    // parent still lets LayoutInflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_checkout2, parent, false);
    // Attaching happens after inflation through addView, which uses the params the inflater set.
    // This matches inflating with attach set to true while keeping the root as the value handed to
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing ID therefore throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, as long as its root is a FrameLayout and all 98 IDs
   * resolve under it. findViewById checks the root and then its descendants depth-first, so if an
   * ID appears more than once, the first match in that search wins. Each lookup walks the tree
   * again; storing the results in fields means callers never repeat them.
   */
  @NonNull
  public static FragmentCheckout2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code after it. The
    // success path returns from inside the block, so control passes beyond the block only through
    // a break.
    missingId: {
      // The order of these steps decides which ID the message names. Example: if
      // R.id.additional_header and R.id.tv_terms are both absent, the break fires here and only
      // additional_header is reported. tv_terms shows up only once additional_header is present
      // again.
      id = R.id.additional_header;
      TextView additionalHeader = rootView.findViewById(id);
      if (additionalHeader == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to the local's type happens at this assignment. A
      // view of the wrong class throws ClassCastException here instead of taking the missing-ID
      // path.
      id = R.id.bcrb_pay_card;
      BaseCustomRadioButton bcrbPayCard = rootView.findViewById(id);
      if (bcrbPayCard == null) {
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

      id = R.id.btn_call;
      ImageButton btnCall = rootView.findViewById(id);
      if (btnCall == null) {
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

      id = R.id.changed_background;
      FrameLayout changedBackground = rootView.findViewById(id);
      if (changedBackground == null) {
        break missingId;
      }

      id = R.id.course_info_container;
      FrameLayout courseInfoContainer = rootView.findViewById(id);
      if (courseInfoContainer == null) {
        break missingId;
      }

      id = R.id.course_length_value;
      TextView courseLengthValue = rootView.findViewById(id);
      if (courseLengthValue == null) {
        break missingId;
      }

      id = R.id.delivery_container;
      FrameLayout deliveryContainer = rootView.findViewById(id);
      if (deliveryContainer == null) {
        break missingId;
      }

      id = R.id.delivery_date_select_btn;
      AppCompatTextView deliveryDateSelectBtn = rootView.findViewById(id);
      if (deliveryDateSelectBtn == null) {
        break missingId;
      }

      id = R.id.delivery_date_select_container;
      LinearLayoutCompat deliveryDateSelectContainer = rootView.findViewById(id);
      if (deliveryDateSelectContainer == null) {
        break missingId;
      }

      id = R.id.delivery_date_selected_date;
      AppCompatTextView deliveryDateSelectedDate = rootView.findViewById(id);
      if (deliveryDateSelectedDate == null) {
        break missingId;
      }

      id = R.id.do_not_call_container;
      FrameLayout doNotCallContainer = rootView.findViewById(id);
      if (doNotCallContainer == null) {
        break missingId;
      }

      id = R.id.epoxy_changed;
      EpoxyRecyclerView epoxyChanged = rootView.findViewById(id);
      if (epoxyChanged == null) {
        break missingId;
      }

      id = R.id.et_change_from_summ;
      EditText etChangeFromSumm = rootView.findViewById(id);
      if (etChangeFromSumm == null) {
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
      // The local is declared LinearLayoutCompat, so this is the cast the view under
      // R.id.flUserBonusesContainer must pass.
      LinearLayoutCompat flUserBonusesContainer = rootView.findViewById(id);
      if (flUserBonusesContainer == null) {
        break missingId;
      }

      id = R.id.frame_choose_delivery_zone;
      FrameLayout frameChooseDeliveryZone = rootView.findViewById(id);
      if (frameChooseDeliveryZone == null) {
        break missingId;
      }

      id = R.id.iv_prod_gift;
      ImageView ivProdGift = rootView.findViewById(id);
      if (ivProdGift == null) {
        break missingId;
      }

      id = R.id.iv_promo_image;
      LottieAnimationView ivPromoImage = rootView.findViewById(id);
      if (ivPromoImage == null) {
        break missingId;
      }

      id = R.id.iv_zone_dot;
      ImageView ivZoneDot = rootView.findViewById(id);
      if (ivZoneDot == null) {
        break missingId;
      }

      id = R.id.ll_address_filled;
      LinearLayout llAddressFilled = rootView.findViewById(id);
      if (llAddressFilled == null) {
        break missingId;
      }

      id = R.id.ll_change_summ;
      LinearLayout llChangeSumm = rootView.findViewById(id);
      if (llChangeSumm == null) {
        break missingId;
      }

      id = R.id.ll_delivery;
      LinearLayout llDelivery = rootView.findViewById(id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.ll_delivery_content;
      LinearLayout llDeliveryContent = rootView.findViewById(id);
      if (llDeliveryContent == null) {
        break missingId;
      }

      id = R.id.ll_logined_user;
      LinearLayout llLoginedUser = rootView.findViewById(id);
      if (llLoginedUser == null) {
        break missingId;
      }

      id = R.id.ll_no_address;
      LinearLayout llNoAddress = rootView.findViewById(id);
      if (llNoAddress == null) {
        break missingId;
      }

      id = R.id.ll_promo_code;
      LinearLayout llPromoCode = rootView.findViewById(id);
      if (llPromoCode == null) {
        break missingId;
      }

      id = R.id.ll_promocode_is_activated;
      LinearLayout llPromocodeIsActivated = rootView.findViewById(id);
      if (llPromocodeIsActivated == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root itself. The cast throws
      // ClassCastException when the root is not a FrameLayout. It sits at this point only to
      // follow the field order, so a missing ID earlier in the chain is reported before the cast
      // is reached.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.ll_selfcare_content;
      LinearLayout llSelfcareContent = rootView.findViewById(id);
      if (llSelfcareContent == null) {
        break missingId;
      }

      id = R.id.ll_sticks;
      LinearLayout llSticks = rootView.findViewById(id);
      if (llSticks == null) {
        break missingId;
      }

      id = R.id.ll_zone_is_chosen;
      LinearLayout llZoneIsChosen = rootView.findViewById(id);
      if (llZoneIsChosen == null) {
        break missingId;
      }

      id = R.id.location_map;
      // Succeeds only if the view under R.id.location_map is a MapView. Nothing here starts or
      // configures the map.
      MapView locationMap = rootView.findViewById(id);
      if (locationMap == null) {
        break missingId;
      }

      id = R.id.order_value_container;
      FrameLayout orderValueContainer = rootView.findViewById(id);
      if (orderValueContainer == null) {
        break missingId;
      }

      id = R.id.persons_qty;
      TextView personsQty = rootView.findViewById(id);
      if (personsQty == null) {
        break missingId;
      }

      id = R.id.prg_group;
      PaymentRadioGroup prgGroup = rootView.findViewById(id);
      if (prgGroup == null) {
        break missingId;
      }

      id = R.id.rv_addresses;
      RecyclerView rvAddresses = rootView.findViewById(id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.rv_person_cnt;
      RecyclerView rvPersonCnt = rootView.findViewById(id);
      if (rvPersonCnt == null) {
        break missingId;
      }

      id = R.id.rv_selfcare_addresses;
      RecyclerView rvSelfcareAddresses = rootView.findViewById(id);
      if (rvSelfcareAddresses == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.separ_points;
      // The local is plain View, so any class passes and only absence leads to the break.
      View separPoints = rootView.findViewById(id);
      if (separPoints == null) {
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

      id = R.id.til_comments;
      TextInputLayout tilComments = rootView.findViewById(id);
      if (tilComments == null) {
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

      id = R.id.tl_delivery_or_selfcare_switcher;
      TabLayout tlDeliveryOrSelfcareSwitcher = rootView.findViewById(id);
      if (tlDeliveryOrSelfcareSwitcher == null) {
        break missingId;
      }

      id = R.id.tl_delivery_time_switcher;
      TabLayout tlDeliveryTimeSwitcher = rootView.findViewById(id);
      if (tlDeliveryTimeSwitcher == null) {
        break missingId;
      }

      id = R.id.tl_sticks_switcher;
      TabLayout tlSticksSwitcher = rootView.findViewById(id);
      if (tlSticksSwitcher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_order_header;
      TextView totalOrderHeader = rootView.findViewById(id);
      if (totalOrderHeader == null) {
        break missingId;
      }

      id = R.id.tv_address_in_delivery_zone;
      TextView tvAddressInDeliveryZone = rootView.findViewById(id);
      if (tvAddressInDeliveryZone == null) {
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

      id = R.id.tv_choose_delivery_zone;
      TextView tvChooseDeliveryZone = rootView.findViewById(id);
      if (tvChooseDeliveryZone == null) {
        break missingId;
      }

      id = R.id.tv_delivery_price_checkout;
      TextView tvDeliveryPriceCheckout = rootView.findViewById(id);
      if (tvDeliveryPriceCheckout == null) {
        break missingId;
      }

      id = R.id.tv_delivery_summ;
      TextView tvDeliverySumm = rootView.findViewById(id);
      if (tvDeliverySumm == null) {
        break missingId;
      }

      id = R.id.tvEmployeeDiscountSum;
      TextView tvEmployeeDiscountSum = rootView.findViewById(id);
      if (tvEmployeeDiscountSum == null) {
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

      id = R.id.tv_pay_with_bonuses;
      TextView tvPayWithBonuses = rootView.findViewById(id);
      if (tvPayWithBonuses == null) {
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

      id = R.id.tv_promocodes_perc;
      TextView tvPromocodesPerc = rootView.findViewById(id);
      if (tvPromocodesPerc == null) {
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

      id = R.id.tv_time_to_delivery_or_selfcare;
      TextView tvTimeToDeliveryOrSelfcare = rootView.findViewById(id);
      if (tvTimeToDeliveryOrSelfcare == null) {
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

      id = R.id.tvUserBonus;
      TextView tvUserBonus = rootView.findViewById(id);
      if (tvUserBonus == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone_number;
      TextView tvUserPhoneNumber = rootView.findViewById(id);
      if (tvUserPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_zone_delivery_price;
      TextView tvZoneDeliveryPrice = rootView.findViewById(id);
      if (tvZoneDeliveryPrice == null) {
        break missingId;
      }

      // Final lookup; once it passes, all 98 IDs have been found.
      id = R.id.tv_zone_title;
      TextView tvZoneTitle = rootView.findViewById(id);
      if (tvZoneTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast to FrameLayout again
      // here, and the earlier cast for llRoot already proved this succeeds. Arguments follow the
      // constructor's parameter order exactly.
      return new FragmentCheckout2Binding((FrameLayout) rootView, additionalHeader, bcrbPayCard,
          bcrbPayCash, bcrbPayOnline, btnApplyPromoCode, btnBack, btnCall, btnConfirmOrder,
          btnEnterPromo, changedBackground, courseInfoContainer, courseLengthValue, deliveryContainer,
          deliveryDateSelectBtn, deliveryDateSelectContainer, deliveryDateSelectedDate,
          doNotCallContainer, epoxyChanged, etChangeFromSumm, etPromocode, etUseBonuses,
          flBonusesInfoContainer, flDiscountFirst, flEmployeeDiscount, flPlannedDateContainer,
          flPromoLayout, flPromoPrice, flUseBonusContainer, flUserBonusesContainer,
          frameChooseDeliveryZone, ivProdGift, ivPromoImage, ivZoneDot, llAddressFilled, llChangeSumm,
          llDelivery, llDeliveryContent, llLoginedUser, llNoAddress, llPromoCode, llPromocodeIsActivated,
          llRoot, llSelfcareContent, llSticks, llZoneIsChosen, locationMap, orderValueContainer,
          personsQty, prgGroup, rvAddresses, rvPersonCnt, rvSelfcareAddresses, scroll, separPoints,
          smCall, tieAddress, tieApp, tieCity, tieComments, tieFloor, tieHome, tieName, tilAddress,
          tilCity, tilComments, tilHome, tilName, tlDeliveryOrSelfcareSwitcher, tlDeliveryTimeSwitcher,
          tlSticksSwitcher, toolbar, totalOrderHeader, tvAddressInDeliveryZone, tvBonusUse, tvCancelPromo,
          tvChooseDeliveryZone, tvDeliveryPriceCheckout, tvDeliverySumm, tvEmployeeDiscountSum,
          tvFirstOrderDiscount, tvOrderPrice, tvPayWithBonuses, tvPromoActivated, tvPromoDescription,
          tvPromoDiscount, tvPromoTitle, tvPromocodeDescription, tvPromocodesPerc, tvSelectHolder,
          tvSelectedDate, tvTerms, tvTimeToDeliveryOrSelfcare, tvToolbarTitle, tvTotalCheckoutPrice,
          tvUserBonus, tvUserName, tvUserPhoneNumber, tvZoneDeliveryPrice, tvZoneTitle);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full name in
    // package:type/entry form, so the message reads like "Missing required view with ID:
    // <package>:id/tv_terms" and points to the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is what callers see for a missing view, as distinct from the
    // ClassCastException raised when a view exists with the wrong class. Neither is caught, so
    // both propagate out of bind and out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
