/*
 * Runs a checkout form for either a regular cart order or a health course. The mode comes from the
 * navigation arguments. Everything else is rendered from CheckoutViewModel LiveData: the form
 * state, delivery price, totals, promo block, one-shot actions and pick-up points. User input goes
 * the other way: text watchers, tab listeners and click handlers push values into the view model,
 * and the confirm button calls confirmOrder or confirmDietCourse, whose outcome returns through
 * the actions stream as navigation, dialogs or loading toggles. City and address pickers are
 * separate screens that answer through fragment results registered in onCreate, so the typed
 * house, floor and apartment are saved to the view model before each trip there. A promo overlay
 * is reshaped in place for input, checking and each result, and back presses go through an abort
 * dialog while the screen is resumed.
 */
package pro.maximus.synergy.ui.checkout

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.onesignal.OneSignal
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.UserAddress
import pro.maximus.synergy.databinding.FragmentCheckout2Binding
import pro.maximus.synergy.ui.addLink
import pro.maximus.synergy.ui.clearErrorOnEdit
import pro.maximus.synergy.ui.delivery.DeliveryBottomSheetFragment
import pro.maximus.synergy.ui.hideKeyboard
import pro.maximus.synergy.ui.main.MainActivity
import pro.maximus.synergy.ui.notifications.NotificationsScheduler
import pro.maximus.synergy.ui.order_info.ChangedController
import pro.maximus.synergy.ui.root.RootSharedViewModel
import pro.maximus.synergy.ui.showKeyboard
import pro.maximus.synergy.ui.working
import splitties.resources.drawable
import splitties.resources.styledColor
import timber.log.Timber

class CheckOutFragment2 : Fragment(R.layout.fragment_checkout2) {

    /**
     * viewModel is scoped to this fragment, while sharedViewModel is shared at activity level; its
     * isCheckoutTerminated flag is written here on open, on a confirmed abort and on a successful
     * order.
     */
    private val viewModel: CheckoutViewModel by viewModel()
    private val sharedViewModel: RootSharedViewModel by sharedViewModel()

    private val binding by viewBinding(FragmentCheckout2Binding::bind)

    /**
     * Set when the abort dialog opens and cleared only by that dialog's two buttons; the back
     * callback reads it to choose between opening the dialog and closing other overlays or popping
     * the screen.
     */
    private var isAbortDialogVisible: Boolean = false

    /**
     * Assigned asynchronously by getMapAsync in initListeners; until then it is null and
     * configureMapPoint's null-safe calls place no marker.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Both pickers are kept so the back callback can dismiss whichever is on screen;
     * dateTimeDialog picks a planned time for regular orders, dateDialog a course start date.
     */
    private var dateTimeDialog: SingleDateAndTimePickerDialog? = null
    private var dateDialog: SingleDateAndTimePickerDialog? = null

    /**
     * Copied from the arguments in onViewCreated; they decide which sections are visible, which
     * confirm call is made, and how server errors and totals are handled.
     */
    private var isHealthCourse: Boolean = false
    private var isTestDrive: Boolean = false
    /**
     * Balance from the latest state; etUseBonuses rejects any number above it.
     */
    private var userBonuses: Int = 0

    /**
     * Latest total from totalPriceBlock before bonuses are subtracted; used as the base of the
     * half-order bonus limit.
     */
    private var totalOrderPrice: Int = 0

    /**
     * Tapping a saved address passes the chosen item to the view model, which sends the result
     * back through the state observer.
     */
    private val addressesRvAdapter = RVSelectableItemsAdapter {
        Timber.d("addressesRvAdapter onItemClicked, it: $it")
        viewModel.setSelectedAddress(it)
    }

    /**
     * Besides selecting the point, the map is re-centred right away so the marker follows the tap.
     */
    private val selfCareAddressesRvAdapter = RVSelectableItemsAdapter {
        Timber.d("selfCareAddressesRvAdapter onItemClicked, it: $it")
        viewModel.selectSelfCarePoint(it)
        configureMapPoint()
    }

    private val personCntAdapter = RVSelectableItemsAdapter {
        Timber.d("personCntAdapter onItemClicked, it: $it")
        viewModel.setPersonsCnt(it)
    }

    /**
     * The callback undoes what the ShowChangedProducts action shows: the changed-items list and
     * its dim background.
     */
    private val changedController = ChangedController {
        binding.changedBackground.visibility = View.GONE
        binding.epoxyChanged.visibility = View.GONE
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Result listeners are registered in onCreate, not onViewCreated, so they already exist
        // when the city and address pickers return; they are bound to this fragment's lifecycle
        // and fire once it is started again.
        super.onCreate(savedInstanceState)
        // The pickers answer on the activity's fragment manager with "selectedName" and
        // "selectedId"; the name is force-unwrapped, so a result without it throws. Clearing the
        // error flag drops any earlier message on tilAddress.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "selectedAddress",
            this
        ) { requestKey, result ->
            if (requestKey == "selectedAddress") {
                viewModel.setAddress(
                    result.getString("selectedName")!!,
                    result.getInt("selectedId")
                )
                binding.tilAddress.isErrorEnabled = false
            }
        }
        // Same contract for the city picker; the city goes to setCity and the city field's error
        // is cleared.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "selectedCity",
            this
        ) { requestKey, result ->
            if (requestKey == "selectedCity") {
                viewModel.setCity(result.getString("selectedName")!!, result.getInt("selectedId"))
                binding.tilCity.isErrorEnabled = false
            }
        }

        // A "registered" result from the parent fragment manager only tells the view model that
        // sign-in finished; its bundle is ignored.
        parentFragmentManager.setFragmentResultListener("registered", this) { _, _ ->
            viewModel.logged()
        }


    }

    /**
     * Sends a signed-out user to the login step and forwards the same six arguments, so login can
     * continue with the same order mode; when logged is true nothing happens.
     */
    private fun setLoginVisibility(logged: Boolean) {
        Timber.d("setLoginVisibility, logged: $logged")

        if (!logged) {
            var needSticks = false
            var isThereCourse = false
            var healthPrice = 0
            var healthLength = 0
            var healthId = 0
            var isTestDrive = false

            // The defaults above remain when there are no arguments, and getBoolean/getInt also
            // return false and 0 for missing keys.
            arguments?.let {
                needSticks = it.getBoolean("needSticks")
                isThereCourse = it.getBoolean("health_course")
                healthPrice = it.getInt("health_price")
                healthLength = it.getInt("health_length")
                healthId = it.getInt("health_id")
                isTestDrive = it.getBoolean("is_test_drive")
            }

            // For a cart order the back stack is first unwound to cartFragment, dropping this
            // screen; for a health course the checkout stays under the login screen.
            if (!isThereCourse)
                findNavController().popBackStack(R.id.cartFragment, false)

            findNavController().navigate(
                R.id.checkoutLoginFragment,
                bundleOf(
                    "needSticks" to needSticks,
                    "health_course" to isThereCourse,
                    "health_price" to healthPrice,
                    "health_length" to healthLength,
                    "health_id" to healthId,
                    "is_test_drive" to isTestDrive
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTermsSpannable()
        // A zone sheet that the system recreated (after a rotation) gets its callback again.
        (childFragmentManager.findFragmentByTag("choose_zone_bottom_sheet") as? DeliveryBottomSheetFragment)
            ?.onZoneClick = { viewModel.setCustomDeliveryZone(it) }

        // All mode setup reads the arguments; without them the fragment keeps its regular-order
        // defaults.
        arguments?.let {
            isHealthCourse = it.getBoolean("health_course")
            isTestDrive = it.getBoolean("is_test_drive")


            val totalPriceArgs = it.getInt("health_price")
            Timber.d("total price args >>> $totalPriceArgs")

            val healthLength = it.getInt("health_length")
            val healthCourseId = it.getInt("health_id")

            // A health course opens with isCheckoutTerminated false and a regular order with true;
            // OrderSuccessful later resets it to false, and a confirmed abort sets it to true
            // again only for regular orders.
            if (!isHealthCourse) sharedViewModel.isCheckoutTerminated = true
            else sharedViewModel.isCheckoutTerminated = false


            // Health-course mode hides the delivery/pick-up and timing switches, persons, sticks,
            // promo and bonus views. It shows the course info and the start-date picker instead,
            // and writes the price from the arguments as the total, because the totalPriceBlock
            // observer skips health courses.
            if (isHealthCourse) {
                binding.tlDeliveryOrSelfcareSwitcher.visibility = View.GONE
                binding.tlDeliveryTimeSwitcher.visibility = View.GONE
                binding.additionalHeader.visibility = View.GONE
                binding.personsQty.visibility = View.GONE
                binding.rvPersonCnt.visibility = View.GONE
                binding.llSticks.visibility = View.GONE
                binding.doNotCallContainer.visibility = View.GONE
                binding.llPromoCode.visibility = View.GONE
                binding.tvPayWithBonuses.visibility = View.GONE
                binding.flBonusesInfoContainer.visibility = View.GONE
                binding.flUserBonusesContainer.visibility = View.GONE
                binding.flUseBonusContainer.visibility = View.GONE
                binding.tvTimeToDeliveryOrSelfcare.text = getString(R.string.delivery_date)
                binding.deliveryDateSelectContainer.visibility = View.VISIBLE
                binding.courseInfoContainer.visibility = View.VISIBLE
                binding.deliveryContainer.visibility = View.GONE
                binding.orderValueContainer.visibility = View.GONE
                binding.totalOrderHeader.text = getString(R.string.health_course_total)
                viewModel.selectedCourseId = healthCourseId
                binding.tvTotalCheckoutPrice.text =
                    getString(R.string.price_holder, totalPriceArgs)
                viewModel.courseLength = healthLength

                // Picks the wording by length: 1 and 3 have their own strings, and any other value
                // uses the multiple form, including 0 when the argument is absent.
                when (healthLength) {
                    1 -> binding.courseLengthValue.text =
                        getString(R.string.course_length_single_value, healthLength)
                    3 -> binding.courseLengthValue.text =
                        getString(R.string.course_length_three_value, healthLength)
                    else -> binding.courseLengthValue.text =
                        getString(R.string.course_length_multiple_value, healthLength)
                }

                setInitialHealthDeliveryDate()
            }

            // Sticks only appear when the arguments ask for them.
            val needSticks = it.getBoolean("needSticks")

            // The sticks tab listener is attached later, in initListeners, so selecting tab 0 here
            // does not reach the view model; setSticksForOrder(0) is therefore called directly.
            if (needSticks) {
                val tab = binding.tlSticksSwitcher.getTabAt(0)!!
                tab.select()
                viewModel.setSticksForOrder(0)
            }

            binding.llSticks.isVisible = needSticks
        }

        // getDeviceState or its userId may be null; the resulting value, null or not, is passed to
        // the view model unchanged.
        val deviceState = OneSignal.getDeviceState()
        val playerId = deviceState?.userId

        viewModel.setPlayerId(playerId)

        initListeners()

        // The toolbar gets a top margin for the status bar and the scroll view gets bottom padding
        // for the navigation bar. The promo overlay gets a bottom margin computed from the current
        // bottom inset, so it rises above the keyboard.
        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.toolbar)

        binding.scroll.applySystemWindowInsetsToPadding(bottom = true)

        Insetter.builder()
            .setOnApplyInsetsListener { promoView, insets, _ ->
                promoView.movePromoBlockWithKeyboard(insets.systemWindowInsetBottom)
            }
            .applyToView(binding.flPromoLayout)


        // The whole form is re-rendered on every state emission; the first step may navigate away
        // to login, and the rest still runs against this view.
        viewModel.stateLD.observe(viewLifecycleOwner) {
            setLoginVisibility(it.loggedIn)

            if (it.userAddressesList.isNotEmpty()) {
                binding.rvAddresses.visibility = View.VISIBLE
                Timber.d("it.userAddressesList.isNotEmpty(), it: ${it.userAddressesList}")
                // Saved addresses are shown only when the user has at least one; otherwise the
                // list is hidden.
                addressesRvAdapter.setListItems(it.userAddressesList, true)
            } else {
                binding.rvAddresses.visibility = View.GONE
            }

            // Rewrites the city, street, house, floor and apartment fields from the state's
            // address on every emission.
            configureAddressTemplate(it.street)

            it.user?.let { user ->

                Timber.d("it.user?.let user: ${user.firstName}")

                // A blank first name shows the name input, whose watcher fills viewModel.userName;
                // otherwise a greeting and phone replace it and userName comes from the profile,
                // which validateInputs then accepts.
                if (user.firstName.isEmpty()) {
                    binding.llLoginedUser.visibility = View.GONE
                    binding.tilName.visibility = View.VISIBLE
                } else {
                    binding.llLoginedUser.visibility = View.VISIBLE
                    binding.tilName.visibility = View.GONE
                    viewModel.userName = user.firstName
                    binding.tvUserName.text = getString(R.string.hello_user_name, user.firstName)
                    binding.tvUserPhoneNumber.text = "+${user.phone}"
                }
            }


            // The tab matching the state is selected. If it is already selected, TabLayout reports
            // a reselection, which these listeners ignore, so echoing the state back does not call
            // the view model again; only a real change reaches setDeliveryOrSelfCare.
            if (it.delivery) {
                val tab = binding.tlDeliveryOrSelfcareSwitcher.getTabAt(0)
                binding.tlDeliveryOrSelfcareSwitcher.selectTab(tab)
            } else {
                val tab = binding.tlDeliveryOrSelfcareSwitcher.getTabAt(1)
                binding.tlDeliveryOrSelfcareSwitcher.selectTab(tab)
            }
            // The visible delivery or pick-up content follows the state, not the tab listener, so
            // it also updates when the view model changes mode on its own.
            configureDeliveryOrSelfCare(it.delivery)

            // Same reselection rule: only a real change of timing tab reaches the listener, which
            // then calls setDelivery and toggles the planned-date row.
            if (it.fastAsCan) {
                val tab = binding.tlDeliveryTimeSwitcher.getTabAt(0)
                binding.tlDeliveryTimeSwitcher.selectTab(tab)
            } else {
                val tab = binding.tlDeliveryTimeSwitcher.getTabAt(1)
                binding.tlDeliveryTimeSwitcher.selectTab(tab)
            }


            Timber.d("it.userBonuses: ${it.userBonuses}")

            // Bonus views are managed only for regular orders. In both branches the
            // pay-with-bonuses line, info and balance start hidden and the bonus input stays
            // disabled.
            if (!isHealthCourse) {

                if (it.userEmployer) {
                    binding.separPoints.visibility = View.GONE
                    binding.tvPayWithBonuses.visibility = View.GONE
                    binding.flBonusesInfoContainer.visibility = View.GONE
                    binding.flUserBonusesContainer.visibility = View.GONE
                } else {
                    binding.separPoints.visibility = View.GONE
                    binding.tvPayWithBonuses.visibility = View.GONE
                    binding.flBonusesInfoContainer.visibility = View.GONE
                    binding.flUserBonusesContainer.visibility = View.GONE

                    // For a non-employer with a non-zero balance, the balance box reappears and
                    // userBonuses takes the balance; otherwise userBonuses becomes 0, so any typed
                    // bonus exceeds it.
                    if (it.userBonuses != 0) {
                        binding.etUseBonuses.isEnabled = false
                        binding.flUserBonusesContainer.visibility = View.VISIBLE
                        binding.tvUserBonus.text = it.userBonuses.toString()

                        userBonuses = it.userBonuses
                    } else {
                        binding.etUseBonuses.isEnabled = false
                        binding.flUserBonusesContainer.visibility = View.GONE
                        userBonuses = 0

                    }
                }

            }
        }


        binding.etUseBonuses.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            // Empty or non-digit text means no bonuses. A digit string beyond Int range makes
            // toInt throw.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank() || !TextUtils.isDigitsOnly(s)) {
                    viewModel.useBonus(0)
                    return
                }

                val bonusUsing = s.toString().toInt()


                // A value above the balance loses its last character. setText re-enters this
                // watcher with the shorter text: with a balance of 120, "125" becomes "12", and 12
                // is then checked against the order.
                if (bonusUsing > userBonuses) {

                    binding.etUseBonuses.setText(s.subSequence(0, s.length - 1))
                    binding.etUseBonuses.setSelection(s.length - 1)
                    return
                }

                // A value within the balance is sent only if it passes the half-order check;
                // otherwise a dialog appears and the view model keeps its previous bonus.
                if (checkBonusToOrderAmount(bonusUsing, totalOrderPrice))
                    viewModel.useBonus(bonusUsing)
                else
                    showBonusError()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }
        })


        // This frame is shown only in the UnknownAddress price state; tapping it opens the zone
        // sheet when a city id exists.
        binding.frameChooseDeliveryZone.setOnClickListener {
            chooseDeliveryZone()
        }

        // Called directly as well as from the state observer; LiveData delivers only once the view
        // is started, so this redirects a signed-out user from the current state right away.
        setLoginVisibility(viewModel.state.loggedIn)

        viewModel.deliveryPrice.observe(viewLifecycleOwner, {
            when (it) {
                // Unknown means no address yet: the "no address" hint replaces the filled-address
                // block.
                CheckoutViewModel.DeliveryPrice.Unknown -> {
                    Timber.d("DeliveryPrice.Unknown, Choose address of delivery")
                    binding.llAddressFilled.visibility = View.GONE
                    binding.llNoAddress.visibility = View.VISIBLE
                }
                is CheckoutViewModel.DeliveryPrice.Price -> {
                    Timber.d("DeliveryPrice.Price, price: ${it.price}")
                    binding.llNoAddress.visibility = View.GONE
                    binding.llAddressFilled.visibility = View.VISIBLE
                    binding.frameChooseDeliveryZone.visibility = View.GONE

                    if (!isHealthCourse) {
                        binding.tvDeliverySumm.visibility = View.VISIBLE
                        binding.tvDeliverySumm.text =
                            getString(R.string.delive_price_holder, it.price)
                    }

                    binding.tvAddressInDeliveryZone.text =
                        getString(R.string.address_in_delivery_zone)
                    binding.tvAddressInDeliveryZone.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    binding.tvAddressInDeliveryZone.backgroundTintList =
                        ColorStateList.valueOf(requireContext().resources.getColor(R.color.greenish_beige))
                    binding.tvAddressInDeliveryZone.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_address_check,
                        0,
                        0,
                        0
                    )
                    binding.tilHome.isErrorEnabled = false
                }
                // UnknownAddress means no zone matched. A white-on-orange warning badge and the
                // zone picker appear. tilHome is put into error, and that flag blocks the promo
                // button and validateInputs until a later price state clears it.
                CheckoutViewModel.DeliveryPrice.UnknownAddress -> {
                    Timber.d("DeliveryPrice.UnknownAddress")
                    binding.llNoAddress.visibility = View.GONE
                    binding.llAddressFilled.visibility = View.VISIBLE
                    binding.tvDeliverySumm.visibility = View.GONE

                    binding.frameChooseDeliveryZone.visibility = View.VISIBLE
                    binding.tvAddressInDeliveryZone.text = getString(R.string.unknown_address)
                    binding.tvChooseDeliveryZone.visibility = View.VISIBLE
                    binding.llZoneIsChosen.visibility = View.GONE

                    binding.tvAddressInDeliveryZone.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    binding.tvAddressInDeliveryZone.backgroundTintList =
                        ColorStateList.valueOf(requireContext().resources.getColor(R.color.orange_pink))
                    binding.tvAddressInDeliveryZone.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_alert_triangle,
                        0,
                        0,
                        0
                    )

                    binding.tilHome.isErrorEnabled = true
                    binding.tilHome.error = getString(R.string.error)

                }
                // DefineAddress only hides the hint and clears the house error; the rest of the
                // block stays as the previous state left it.
                CheckoutViewModel.DeliveryPrice.DefineAddress -> {
                    Timber.d("DeliveryPrice.DefineAddress")
                    binding.llNoAddress.visibility = View.GONE
                    binding.tilHome.isErrorEnabled = false
                }
                is CheckoutViewModel.DeliveryPrice.CustomDeliveryZone -> {
                    Timber.d("CheckoutViewModel.DeliveryPrice.CustomDeliveryZone")

                    binding.tvChooseDeliveryZone.visibility = View.GONE
                    binding.llZoneIsChosen.visibility = View.VISIBLE
                    binding.ivZoneDot.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(it.zone.color))
                    binding.tvZoneTitle.text = it.zone.name

                    binding.tvZoneDeliveryPrice.text = if (isHealthCourse) {
                        getString(R.string.delive_price_holder, 0)
                    } else {
                        getString(R.string.delive_price_holder, it.price)
                    }


                    binding.llAddressFilled.visibility = View.VISIBLE

                    binding.tvAddressInDeliveryZone.text =
                        getString(R.string.address_in_delivery_zone)
                    binding.tvAddressInDeliveryZone.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black
                        )
                    )
                    binding.tvAddressInDeliveryZone.backgroundTintList =
                        ColorStateList.valueOf(requireContext().resources.getColor(R.color.greenish_beige))
                    binding.tvAddressInDeliveryZone.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_address_check,
                        0,
                        0,
                        0
                    )
                    binding.tilHome.isErrorEnabled = false

                }
            }

        })

        viewModel.totalPriceBlock.observe(viewLifecycleOwner, {
            Timber.d("Total price get ${it.total}")
            // Health courses keep the price taken from the arguments. For a total of 500 with
            // bonuses of 100, the total line shows 400 while totalOrderPrice keeps 500, so the
            // bonus limit is measured before bonuses.
            if (!isHealthCourse) {
                totalOrderPrice = it.total
                binding.tvOrderPrice.text =
                    getString(R.string.price_holder, it.orderPrice)
                binding.tvDeliveryPriceCheckout.text =
                    getString(R.string.price_holder, it.delivery)
                binding.tvTotalCheckoutPrice.text =
                    getString(R.string.price_holder, it.total - it.bonuses)

                // The first-order discount and bonus rows show negated amounts; they are hidden
                // when the discount is null or the bonus is 0.
                if (it.firstPriceDiscount != null) {
                    binding.flDiscountFirst.visibility = View.VISIBLE
                    binding.tvFirstOrderDiscount.text = getString(
                        R.string.price_holder,
                        -it.firstPriceDiscount
                    )
                } else {
                    binding.flDiscountFirst.visibility = View.GONE
                }

                if (it.bonuses != 0) {
                    binding.flUseBonusContainer.visibility = View.VISIBLE
                    binding.tvBonusUse.text =
                        getString(R.string.price_holder, -it.bonuses)
                } else {
                    binding.flUseBonusContainer.visibility = View.GONE
                }
            }
        })

        viewModel.actions.observe(viewLifecycleOwner, {
            when (it) {
                is CheckoutViewModel.Actions.OpenSmsVerification -> {
                    // Opens SMS verification for the entered phone, flagged as coming from the
                    // cart rather than from an order.
                    findNavController().navigate(
                        R.id.smsVerificationFragment, bundleOf(
                            "fromOrder" to false,
                            "phone" to it.phoneNumber,
                            "formattedPhone" to it.formatedPhone,
                            "fromCart" to true
                        )
                    )
                }
                is CheckoutViewModel.Actions.ShowServerError -> {
                    Timber.e("Server error ${it.code}, ${it.message}")

                    // A 404 on a test-drive order gets a fixed explanation. Any other error first
                    // schedules a reminder two minutes out, then offers cancel or dialling the
                    // support number.
                    if (isTestDrive && it.code == 404) {
                        MaterialAlertDialogBuilder(
                            requireContext(),
                            R.style.ThemeOverlay_App_MaterialAlertDialog
                        )
                            .setTitle(getString(R.string.error_checkout_header))
                            .setMessage(getString(R.string.error_test_drive_ordered))
                            .setPositiveButton(getString(R.string.its_clear)) { _, _ ->

                            }
                            .show()
                    } else {
                        cartReminder(2, TimeUnit.MINUTES)

                        MaterialAlertDialogBuilder(
                            requireContext(),
                            R.style.ThemeOverlay_App_MaterialAlertDialog
                        )
                            .setTitle(getString(R.string.error_checkout_header))
                            .setMessage(
                                getString(
                                    R.string.error_checkout_description,
                                    it.code.toString(),
                                    it.message
                                )
                            )
                            .setNegativeButton(getString(R.string.cancel)) { _, _ ->

                            }
                            .setPositiveButton(getString(R.string.call)) { _, _ ->
                                startActivity(
                                    Intent(
                                        Intent.ACTION_DIAL, Uri.fromParts(
                                            "tel", "+380(00)000-00-00", null
                                        )
                                    )
                                )
                            }
                            .show()
                    }


                }
                is CheckoutViewModel.Actions.OrderSuccessful -> {
                    // The terminated flag is cleared before leaving for the thank-you screen with
                    // the user id, order id and health flag.
                    sharedViewModel.isCheckoutTerminated = false
                    findNavController().navigate(
                        R.id.thankfulnessFragment,
                        bundleOf("userId" to it.userId, "orderId" to it.orderId, "is_health" to isHealthCourse)
                    )
                }
                is CheckoutViewModel.Actions.OpenOnlinePayment -> {
                    // The payment page arrives as HTML and is handed to the payment screen under
                    // "code".
                    findNavController().navigate(
                        R.id.onlinePaymentFragment,
                        bundleOf(
                            "code" to it.htmlCode
                        )
                    )
                }
                CheckoutViewModel.Actions.PaymentError -> {
                    findNavController().navigate(
                        R.id.paymentErrorFragment
                    )
                }
                is CheckoutViewModel.Actions.ToSmallPrice -> {
                    // Shows the minimum order sum supplied by the action.
                    MaterialAlertDialogBuilder(
                        requireContext(),
                        R.style.ThemeOverlay_App_MaterialAlertDialog
                    )
                        .setTitle(getString(R.string.error_checkout_minimal_header))
                        .setMessage(getString(R.string.to_low_order_price, it.minOrderSum))
                        .setPositiveButton(getString(R.string.its_clear)) { _, _ ->

                        }
                        .show()
                }
                CheckoutViewModel.Actions.NotWorkingHour -> {
                    showNotWorkingDialog()
                }
                // HideLoading and ShowLoading toggle the confirm button together with the activity
                // overlay, so no second submit can start while a request is running. The host
                // activity must be MainActivity, otherwise the cast throws.
                CheckoutViewModel.Actions.HideLoading -> {
                    binding.btnConfirmOrder.isEnabled = true

                    (requireActivity() as MainActivity).hideLoading()
                }
                CheckoutViewModel.Actions.ShowLoading -> {

                    binding.btnConfirmOrder.isEnabled = false

                    (requireActivity() as MainActivity).showLoading()
                }
                is CheckoutViewModel.Actions.UserEmployer -> {
                    Timber.d("IS EMPLYER: ${it.isEmployer}")
                }
                is CheckoutViewModel.Actions.ShowChangedProducts -> {
                    // The changed products are shown over a dimmed form; the controller's callback
                    // hides both again.
                    binding.epoxyChanged.visibility = View.VISIBLE
                    binding.changedBackground.visibility = View.VISIBLE
                    binding.epoxyChanged.setController(changedController)
                    changedController.setData(it.changed)
                }
                is CheckoutViewModel.Actions.ShowPromoInfo -> {
                    handlePromo(it)
                }
                CheckoutViewModel.Actions.ShowPromoInput -> {
                    // Opens the overlay in input layout, focuses the code field and raises the
                    // keyboard.
                    binding.changedBackground.visibility = View.VISIBLE
                    setPromoInputView()
                    binding.etPromocode.requestFocus()
                    requireContext().showKeyboard(binding.etPromocode)
                }
                CheckoutViewModel.Actions.CannotApplyPromo -> {
                    // The overlay returns to input layout and a fixed toast is shown.
                    setPromoInputView()
                    Toast.makeText(
                        requireContext(),
                        "Должно быть не менее трех товаров в корзине",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                CheckoutViewModel.Actions.ToSmallOrderAmount -> {
                    Toast.makeText(
                        requireContext(),
                        "Сумма минимального заказа 250 гривен. Пожалуйста, дополните ваш заказ.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {}
            }
        })

        // The promo observer is registered only in regular-order mode, so health courses never
        // show promo views even if the view model emits.
        if (!isHealthCourse) {
            viewModel.promoBlockState.observe(
                viewLifecycleOwner, {
                    // The description row depends only on the text, independent of which variant
                    // follows.
                    if (it.description.isNotEmpty()) {
                        binding.flPromoPrice.visibility = View.VISIBLE
                        binding.tvPromocodeDescription.text = it.description
                    } else {
                        binding.flPromoPrice.visibility = View.GONE
                    }

                    when (it) {
                        // Visible offers the enter-promo button and hides any activated message.
                        CheckoutViewModel.PromoBlock.Visible -> {
                            Timber.d("CheckoutViewModel.PromoBlock.Visible")
                            binding.llPromoCode.visibility = View.VISIBLE

                            binding.btnEnterPromo.visibility = View.VISIBLE
                            binding.llPromocodeIsActivated.visibility = View.GONE
                            binding.tvPromoActivated.visibility = View.GONE
                        }
                        CheckoutViewModel.PromoBlock.Gone -> {
                            binding.llPromoCode.visibility = View.GONE
                        }
                        is CheckoutViewModel.PromoBlock.Gift -> {
                            binding.llPromocodeIsActivated.visibility = View.VISIBLE
                            binding.tvPromocodesPerc.visibility = View.GONE
                            binding.tvPromoActivated.visibility = View.VISIBLE
                            binding.btnEnterPromo.visibility = View.GONE
                            val giftMessage =
                                getString(R.string.promo_gift_product_activated)
                            val giftSpannable = SpannableString(giftMessage)
                            val giftBoldStartIndex = giftSpannable.indexOf("товар")
                            val font =
                                ResourcesCompat.getFont(
                                    requireContext(),
                                    R.font.sf_pro_text_heavy
                                )
                            giftSpannable.setSpan(
                                StyleSpan(font!!.style),
                                giftBoldStartIndex,
                                giftMessage.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.tvPromoActivated.text = giftSpannable
                        }
                        is CheckoutViewModel.PromoBlock.Discount -> {

                            binding.llPromocodeIsActivated.visibility = View.VISIBLE
                            binding.tvPromoActivated.visibility = View.VISIBLE
                            binding.tvPromocodesPerc.visibility = View.VISIBLE
                            binding.btnEnterPromo.visibility = View.GONE
                            binding.tvPromocodesPerc.text =
                                "- ${it.percent}%"
                            val discountMessage =
                                getString(R.string.promo_discount_activated, it.percent)
                            val discountSpannable = SpannableString(discountMessage)
                            val discountStartBoldIndex = discountSpannable.indexOf("скидку")
                            Timber.d("startIndex: $discountStartBoldIndex")

                            val font =
                                ResourcesCompat.getFont(
                                    requireContext(),
                                    R.font.sf_pro_text_heavy
                                )
                            discountSpannable.setSpan(
                                StyleSpan(font!!.style),
                                discountStartBoldIndex,
                                discountMessage.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.tvPromoActivated.text = discountSpannable
                        }
                        is CheckoutViewModel.PromoBlock.Free -> {
                            binding.llPromocodeIsActivated.visibility = View.VISIBLE
                            binding.tvPromocodesPerc.visibility = View.GONE
                            binding.tvPromoActivated.visibility = View.VISIBLE
                            binding.btnEnterPromo.visibility = View.GONE
                            binding.tvPromoActivated.text =
                                getString(R.string.promo_free_product_activated)
                        }
                    }
                })
        }




        // Fields lose their error as soon as the user edits them. Adapters are attached here, and
        // the person-count items come straight from the view model.
        binding.tilName.clearErrorOnEdit()
        binding.tilHome.clearErrorOnEdit()
        binding.tilAddress.clearErrorOnEdit()
        binding.rvAddresses.adapter = addressesRvAdapter
        binding.rvPersonCnt.adapter = personCntAdapter
        binding.rvSelfcareAddresses.adapter = selfCareAddressesRvAdapter

        personCntAdapter.setListItems(viewModel.getPersonsCntObjects(), false)

        // Clipping to the outline lets a rounded background shape apply to the map.
        binding.locationMap.clipToOutline = true

        // Pick-up points arrive asynchronously, and null emissions are ignored. Each list
        // refreshes the adapter and re-places the marker for the currently selected point.
        viewModel.fetchedPickUpPointsLiveData.observe(viewLifecycleOwner) {
            it?.let { list ->
                selfCareAddressesRvAdapter.setListItems(list, true)
                configureMapPoint()
            }
        }
    }

    /**
     * The promo animation left playing by animatePromoCheck is stopped and rewound before the
     * overlay is reshaped for the result. FreeProduct shows its old and discounted price, and Gift
     * loads into ivProdGift instead of the main image. The two failure cases reuse
     * setWrongPromoView with fixed messages.
     */
    private fun handlePromo(actionInfo: CheckoutViewModel.Actions.ShowPromoInfo) {
        binding.ivPromoImage.pauseAnimation()
        binding.ivPromoImage.progress = 0f
        when (actionInfo) {
            is CheckoutViewModel.Actions.ShowPromoInfo.FreeProduct -> {
                setFreeProductPromoView()
                Glide.with(binding.ivPromoImage)
                    .load(actionInfo.productImage)
                    .into(binding.ivPromoImage)
                binding.tvPromoTitle.text = actionInfo.productName
                binding.tvPromoDescription.text = getString(
                    R.string.promo_changed_price,
                    actionInfo.productPrice,
                    actionInfo.discountProductPrice
                )
            }

            is CheckoutViewModel.Actions.ShowPromoInfo.Gift ->{
                setFreeProductPromoView()
                Glide.with(binding.ivProdGift)
                    .load(actionInfo.productImage)
                    .into(binding.ivProdGift)
                binding.tvPromoTitle.text = actionInfo.productName
            }
            is CheckoutViewModel.Actions.ShowPromoInfo.Discount -> {
                setDiscountPromoView()
                binding.tvPromoDiscount.text =
                    getString(R.string.promo_discount_size, actionInfo.discountSize)
            }

            CheckoutViewModel.Actions.ShowPromoInfo.WrongPromo -> {
                setWrongPromoView("Не верный промокод")
            }

            CheckoutViewModel.Actions.ShowPromoInfo.NotForThatPlace -> {
                setWrongPromoView("Этот промокод не может быть использован в вашем регионе доставки.")
            }
        }
    }

    /**
     * Only the visible content and the timing label change here; the view model's mode is set by
     * the tab listener.
     */
    private fun configureDeliveryOrSelfCare(isDelivery: Boolean) {
        if (isDelivery) {
            binding.tvTimeToDeliveryOrSelfcare.text = getString(R.string.delivery_time_holder)
            binding.llDeliveryContent.isVisible = true
            binding.llSelfcareContent.isVisible = false
        } else {
            binding.tvTimeToDeliveryOrSelfcare.text = getString(R.string.selfcare_time_holder)
            binding.llDeliveryContent.isVisible = false
            binding.llSelfcareContent.isVisible = true
        }
    }

    /**
     * An id of -1 marks a missing city or street and blanks the related fields.
     */
    private fun configureAddressTemplate(address: UserAddress) {
        Timber.d("configureTemplate, address: $address")

        if (address.cityId != -1) {
            binding.tieCity.setText(address.city)
        } else {
            binding.tieCity.setText("")
        }

        if (address.streetId != -1) {
            binding.tieAddress.setText(address.street)

            // House text is replaced only when it differs, because setText fires the tieHome
            // watcher and would otherwise call checkPrice again on every state emission.
            if (binding.tieHome.text.toString() != address.house) {
                binding.tieHome.setText(address.house)
            }

            binding.tieFloor.setText(address.floor)
            binding.tieApp.setText(address.apartments)
        } else {
            binding.tieAddress.setText("")
            binding.tieHome.setText("")
            binding.tieFloor.setText("")
            binding.tieApp.setText("")
        }
    }


    // Bonuses may cover at most half of the order amount
    private fun checkBonusToOrderAmount(bonus: Int, orderAmount: Int): Boolean {
        // Integer division rounds down: for an order of 501 the limit is 250, so 250 passes and
        // 251 fails; an order of 1 allows only 0.
        val halfAmount = orderAmount / 2
        Timber.d("bonus: $bonus, orderAmount :$orderAmount check >>> $halfAmount is ok ${bonus > halfAmount}")
        return bonus <= halfAmount
    }


    /**
     * Restores the input layout after any result or check. The image goes back to 120dp with its
     * check translation removed, margins are reset, and the code is cleared. Every element faded
     * by animatePromoCheck is made opaque again.
     */
    private fun setPromoInputView() {

        // dp are converted by density and truncated; 120 at density 2.75 gives 330 px. The image's
        // parent must be a LinearLayout for the cast below.
        val size = (120 * requireContext().resources.displayMetrics.density).toInt()

        binding.ivPromoImage.background = null
        binding.ivPromoImage.pauseAnimation()
        binding.etPromocode.setText("")
        binding.flPromoLayout.visibility = View.VISIBLE
        binding.tvPromoDiscount.visibility = View.GONE
        binding.tvPromoDescription.visibility = View.GONE


        binding.ivPromoImage.translationY = 0f
        binding.ivPromoImage.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = (38 * requireContext().resources.displayMetrics.density).toInt()
        }
        binding.ivPromoImage.layoutParams = (binding.ivPromoImage.layoutParams as LinearLayout.LayoutParams)
            .apply {
                height = size
                width = size
            }
        binding.btnApplyPromoCode.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = (0 * requireContext().resources.displayMetrics.density).toInt()
            topMargin = (12 * requireContext().resources.displayMetrics.density).toInt()
        }
        binding.tvPromoTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = (20 * requireContext().resources.displayMetrics.density).toInt()
        }

        binding.ivPromoImage.alpha = 1f
        binding.ivPromoImage.visibility = View.VISIBLE
        binding.tvCancelPromo.visibility = View.VISIBLE
        binding.btnApplyPromoCode.text = "Применить"
        binding.btnApplyPromoCode.alpha = 1f
        binding.etPromocode.alpha = 1f
        binding.etPromocode.visibility = View.VISIBLE
        binding.tvPromoTitle.text = "Промокод"
        binding.tvPromoTitle.alpha = 1f
        binding.tvCancelPromo.alpha = 1f
    }

    /**
     * The free-product layout is a 177dp rounded image with the description, no input, and a
     * single acknowledging button, so the apply button now closes the overlay.
     */
    private fun setFreeProductPromoView() {
        val size = (177 * requireContext().resources.displayMetrics.density).toInt()
        binding.ivProdGift.isVisible = true
        binding.ivPromoImage.translationY = 0f
        binding.ivPromoImage.layoutParams = (binding.ivPromoImage.layoutParams as LinearLayout.LayoutParams)
            .apply {
                height = size
                width = size
            }
        binding.ivPromoImage.background =
            drawable(R.drawable.shape_round_corner_16)
        binding.ivPromoImage.clipToOutline = true
        binding.ivPromoImage.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = (24 * requireContext().resources.displayMetrics.density).toInt()
        }
        binding.btnApplyPromoCode.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = (24 * requireContext().resources.displayMetrics.density).toInt()
            topMargin = (24 * requireContext().resources.displayMetrics.density).toInt()
        }
        binding.tvPromoDescription.visibility = View.VISIBLE
        binding.etPromocode.visibility = View.GONE
        binding.btnApplyPromoCode.text = "Понятно"
        binding.tvCancelPromo.visibility = View.GONE
        binding.tvPromoTitle.alpha = 1f
        binding.btnApplyPromoCode.alpha = 1f
    }

    /**
     * The discount layout hides the image and input, shows the discount size, and pushes the title
     * down and inward.
     */
    private fun setDiscountPromoView() {
        binding.tvCancelPromo.visibility = View.GONE
        binding.ivPromoImage.visibility = View.GONE
        binding.etPromocode.visibility = View.GONE
        binding.tvPromoDiscount.visibility = View.VISIBLE
        binding.btnApplyPromoCode.alpha = 1f
        binding.tvPromoTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = (64 * requireContext().resources.displayMetrics.density).toInt()
            marginStart = (45 * requireContext().resources.displayMetrics.density).toInt()
            marginEnd = (45 * requireContext().resources.displayMetrics.density).toInt()
        }
        binding.btnApplyPromoCode.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = (24 * requireContext().resources.displayMetrics.density).toInt()
            topMargin = (24 * requireContext().resources.displayMetrics.density).toInt()
        }
        binding.tvPromoTitle.text = "Скидка на ваш заказ"
        binding.tvPromoTitle.alpha = 1f
    }

    /**
     * The error layout is the input-sized image swapped for the wrong-promo icon, with the given
     * message as the title. No input is shown, so the apply button now closes the overlay.
     */
    private fun setWrongPromoView(errorText: String) {

        val size = (120 * requireContext().resources.displayMetrics.density).toInt()

        binding.ivPromoImage.background = null
        binding.ivPromoImage.clipToOutline = true
        binding.ivPromoImage.translationY = 0f
        binding.ivPromoImage.layoutParams = (binding.ivPromoImage.layoutParams as LinearLayout.LayoutParams)
            .apply {
                height = size
                width = size
            }
        binding.ivPromoImage.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = (50 * requireContext().resources.displayMetrics.density).toInt()
        }

        binding.ivPromoImage.setImageResource(R.drawable.ic_wrong_promo_icon)
        binding.btnApplyPromoCode.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = (24 * requireContext().resources.displayMetrics.density).toInt()
            topMargin = (24 * requireContext().resources.displayMetrics.density).toInt()
        }
        binding.tvPromoDescription.visibility = View.GONE
        binding.etPromocode.visibility = View.GONE
        binding.btnApplyPromoCode.text = "Понятно"
        binding.tvCancelPromo.visibility = View.GONE
        binding.tvPromoTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = (56 * requireContext().resources.displayMetrics.density).toInt()
            marginStart = (45 * requireContext().resources.displayMetrics.density).toInt()
            marginEnd = (45 * requireContext().resources.displayMetrics.density).toInt()
        }
        binding.tvPromoTitle.alpha = 1f
        binding.tvPromoTitle.text = errorText
        binding.btnApplyPromoCode.alpha = 1f
    }

    private fun initListeners() {
        // The toolbar back button opens the same abort dialog as system back.
        binding.btnBack.setOnClickListener {
            showAbortDialog()
        }

        binding.tlDeliveryOrSelfcareSwitcher.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 is delivery and tab 1 is pick-up.
                if (tab.position == 0) {
                    viewModel.setDeliveryOrSelfCare(true)
                } else {
                    viewModel.setDeliveryOrSelfCare(false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        binding.tlDeliveryTimeSwitcher.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The typed house, floor and apartment are stored before the timing mode changes,
                // since each state emission rewrites those fields through
                // configureAddressTemplate.
                viewModel.saveCurrentFields(
                    binding.tieHome.text.toString(),
                    binding.tieFloor.text.toString(),
                    binding.tieApp.text.toString()
                )

                if (tab.position == 0) {
                    // Tab 0 hides the planned-date row with INVISIBLE, keeping its space; tab 1
                    // shows it.
                    binding.flPlannedDateContainer.visibility = View.INVISIBLE
                    viewModel.setDelivery(true)
                } else {
                    binding.flPlannedDateContainer.visibility = View.VISIBLE
                    viewModel.setDelivery(false)
                }
            }


            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })


        binding.tlSticksSwitcher.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab position itself is the sticks value sent to the view model, and the
                // comment hint changes with it.
                if (tab.position == 0) {
                    binding.tilComments.hint = getString(R.string.your_comment_hint)
                } else {
                    binding.tilComments.hint = getString(R.string.student_sticks_hint)
                }
                viewModel.setSticksForOrder(tab.position)
            }


            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        binding.flPlannedDateContainer.setOnClickListener {

            // The earliest planned time is 45 minutes from now, rounded up to five minutes.
            val todayCalendar = Calendar.getInstance().apply {
                add(Calendar.MINUTE, 45)
            }

            val afterFortyFive = todayCalendar.time

            // Round up to the next five minutes
            todayCalendar.apply {
                // For example, 14:02 becomes 14:47, and 47 % 5 = 2, so 3 is added to reach 14:50.
                // A minute already on a multiple of five still moves: 14:05 becomes 14:50, then
                // 14:55.
                add(Calendar.MINUTE, 5 - (get(Calendar.MINUTE) % 5))
            }

            val earliestDate = todayCalendar.time

            // The picker starts at the rounded time and cannot go earlier. The listener still
            // compares with the unrounded now-plus-45 and silently drops anything earlier.
            fun setupDatePickerTodayDialog() =
                SingleDateAndTimePickerDialog.Builder(requireContext())
                    .bottomSheet()
                    .curved()
                    .mustBeOnFuture()
                    .backgroundColor(requireContext().styledColor(R.attr.card_background_color))
                    .mainColor(requireContext().styledColor(R.attr.product_cart_button_color))
                    .setTimeZone(
                        TimeZone.getDefault()
                    )
                    .minDateRange(earliestDate)
                    .defaultDate(earliestDate)
                    .listener { selectedDate ->
                        if (selectedDate.before(afterFortyFive)
                        ) {
                            return@listener
                        }

                        // Times outside the on-time ordering window are rejected with a dialog; a
                        // missing window bound counts as 0:00.
                        if (!selectedDate.working(
                                viewModel.orderOnTimeBegin?.hour ?: 0,
                                viewModel.orderOnTimeBegin?.minute ?: 0,
                                viewModel.orderOnTimeEnd?.hour ?: 0,
                                viewModel.orderOnTimeEnd?.minute ?: 0
                            )
                        ) {
                            showNotWorkingDialog()
                            return@listener
                        }

                        // An accepted time is stored and shown in the device locale, and the
                        // "select" placeholder is hidden.
                        viewModel.setDate(selectedDate)

                        val sdf =
                            SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault())
                        val formatted = sdf.format(selectedDate)
                        binding.tvSelectedDate.text = formatted
                        binding.tvSelectHolder.visibility = View.GONE
                    }
                    .build()

            // A new dialog is built on each click and kept in dateTimeDialog so the back callback
            // can close it.
            dateTimeDialog = setupDatePickerTodayDialog()

            dateTimeDialog?.display()
        }

        binding.btnEnterPromo.setOnClickListener {

            // For delivery, city, street and house must be filled, checked in that order; only the
            // first missing one is marked and the form scrolls to the top. Pick-up orders skip
            // these checks.
            when (viewModel.isDeliverySelected()) {
                true -> {
                    if (binding.tieCity.text.isNullOrEmpty()) {
                        binding.scroll.fullScroll(View.FOCUS_UP)
                        binding.tilCity.error =
                            getString(R.string.need_to_choose_city)
                        binding.tilCity.isErrorEnabled = true
                        return@setOnClickListener
                    }
                }
                false -> {}
            }

            when (viewModel.isDeliverySelected()) {
                true -> {
                    if (binding.tieAddress.text.isNullOrEmpty()) {
                        binding.scroll.fullScroll(View.FOCUS_UP)
                        binding.tilAddress.error =
                            getString(R.string.need_to_choose_address)
                        binding.tilAddress.isErrorEnabled = true
                        return@setOnClickListener
                    }
                }
                false -> {}
            }

            when (viewModel.isDeliverySelected()) {
                true -> {
                    if (binding.tieHome.text.isNullOrEmpty()) {
                        binding.scroll.fullScroll(View.FOCUS_UP)
                        binding.tilHome.error =
                            getString(R.string.need_to_choose_home)
                        binding.tilHome.isErrorEnabled = true
                        return@setOnClickListener
                    }
                }
                false -> {}
            }

            when (viewModel.isDeliverySelected()) {
                true -> {
                    // A house still flagged by the UnknownAddress state only scrolls up; the promo
                    // input opens only once the flag is cleared.
                    if (binding.tilHome.isErrorEnabled) {
                        binding.scroll.fullScroll(View.FOCUS_UP)
                    } else {
                        viewModel.onAddPromoCodeClick()
                    }
                }
                false -> {
                    viewModel.onAddPromoCodeClick()
                }
            }


        }

        // The fields are saved before leaving for the city picker. The picker's answer returns
        // through the onCreate listener.
        binding.tieCity.setOnClickListener {
            viewModel.saveCurrentFields(
                binding.tieHome.text.toString(),
                binding.tieFloor.text.toString(),
                binding.tieApp.text.toString()
            )

            val navController: NavController = Navigation.findNavController(
                requireActivity(),
                R.id.activity_root__fragment__nav_host
            )

            navController.navigate(R.id.selectCityFragment)
        }

        // The address picker needs a city id, which it receives as CITY_ID; without a city a toast
        // asks for one first.
        binding.tieAddress.setOnClickListener {
            when {
                viewModel.getCityId() == null -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.choose_city_at_first),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {
                    viewModel.saveCurrentFields(
                        binding.tieHome.text.toString(),
                        binding.tieFloor.text.toString(),
                        binding.tieApp.text.toString()
                    )

                    val navController: NavController = Navigation.findNavController(
                        requireActivity(),
                        R.id.activity_root__fragment__nav_host
                    )

                    navController.navigate(
                        R.id.selectAddressFragment,
                        bundleOf("CITY_ID" to viewModel.getCityId())
                    )
                }
            }

        }

        // Floor and apartment reach the view model on every edit; the house goes to checkPrice
        // instead.
        binding.tieFloor.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setFloor(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.tieApp.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setApp(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.btnApplyPromoCode.setOnClickListener {
            // Codes shorter than three characters are ignored.
            if (binding.etPromocode.text.length < 3) return@setOnClickListener

            // While the input is visible and not faded, this button starts the check. In every
            // result layout the input is gone, so the button closes the overlay and reloads the
            // present animation for the next check.
            if (binding.etPromocode.alpha != 0f && binding.etPromocode.visibility != View.GONE) {
                requireContext().hideKeyboard(requireView())
                animatePromoCheck()
            } else {
                binding.flPromoLayout.visibility = View.GONE
                binding.changedBackground.visibility = View.GONE

                binding.ivPromoImage.setImageDrawable(null)
                binding.ivPromoImage.setAnimation(R.raw.present)
            }

        }

        binding.tvCancelPromo.setOnClickListener {
            closePromo()
            requireContext().hideKeyboard(requireView())
        }

        binding.btnConfirmOrder.setOnClickListener {

            // The comment text is stored first, so both confirm paths send it.
            viewModel.comments = binding.tieComments.text.toString()

            // Delivery orders must pass validateInputs; then health courses call confirmDietCourse
            // with the test-drive flag and regular orders call confirmOrder. Pick-up orders go
            // straight to confirmOrder without validation.
            if (viewModel.isDeliverySelected()) {
                if (validateInputs()) {

                    if (isHealthCourse) {
                        Timber.d("is health & button clicked")
                        if (isTestDrive) {
                            Timber.d("is test drive::: $isTestDrive")
                            viewModel.confirmDietCourse(true)
                        } else {
                            Timber.d("is test drive::: $isTestDrive")
                            viewModel.confirmDietCourse(false)
                        }
                    } else {
                        viewModel.confirmOrder()
                    }
                } else {
                    binding.scroll.fullScroll(View.FOCUS_UP)
                }
            } else {
                viewModel.confirmOrder()
            }
        }

        binding.tieName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The typed name replaces any profile name stored in userName; validateInputs
                // checks this value, not the field.
                viewModel.userName = s.toString()
            }
        })


        binding.tieHome.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                Timber.d("checkPrice doAfterTextChanged it: $s")
                // Every house edit triggers checkPrice, including the one made by
                // configureAddressTemplate when the stored house differs.
                viewModel.checkPrice(s.toString())
            }
        })

        binding.etChangeFromSumm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.setChangeFromSumm(s.toString())
            }
        })



        binding.prgGroup.setSelectListener { pos ->
            viewModel.saveCurrentFields(
                binding.tieHome.text.toString(),
                binding.tieFloor.text.toString(),
                binding.tieApp.text.toString()
            )

            // Maps the on-screen position to the payment type id
            val actualPosition = when (pos) {
                // On-screen option 0 sends type 2, option 1 sends 0 and option 2 sends 1; any
                // other position sends -1.
                0 -> 2
                1 -> 0
                2 -> 1
                else -> -1
            }

            viewModel.setPaymentType(actualPosition)


            // Only option 1 reveals the change-from-sum field. Leaving it hides the field while
            // keeping its space, and clears it, which resets the view model's value through its
            // watcher.
            if (pos == 1) {
                binding.llChangeSumm.visibility = View.VISIBLE
            } else {
                binding.llChangeSumm.visibility = View.INVISIBLE
                binding.etChangeFromSumm.setText("")
            }
        }

        // The switch state is forwarded as the call-to-confirm preference.
        binding.smCall.setOnCheckedChangeListener { _, b ->
            viewModel.setCallForConfirm(b)
        }

        binding.btnCall.setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+380000000000", null)))
        }

        // The MapView is created here with no saved state before the map is requested; the map
        // toolbar is switched off once the map is ready.
        binding.locationMap.onCreate(null)
        binding.locationMap.getMapAsync { googleMaps ->
            googleMap = googleMaps
            googleMap?.uiSettings?.isMapToolbarEnabled = false
        }
    }

    /**
     * Coordinates are force-unwrapped, so a point without lat or long throws. Old markers are
     * cleared so only the selected point is shown. Nothing happens with no point or no map yet.
     */
    private fun configureMapPoint() {
        val selPoint = viewModel.getSelfCarePoint()
        Timber.d("selPoint: $selPoint")
        if (selPoint != null) {
            val coords = LatLng(selPoint.lat!!, selPoint.long!!)
            googleMap?.clear()
            googleMap?.addMarker(MarkerOptions().position(coords))
            googleMap?.moveCamera(CameraUpdateFactory.newLatLng(coords))
        }
    }

    private fun chooseDeliveryZone() {
        // Without a city id no sheet opens. The tag matches the lookup in onViewCreated that
        // reconnects the callback after recreation.
        viewModel.getCityId()?.let { cityId ->
            DeliveryBottomSheetFragment.newInstance({
                viewModel.setCustomDeliveryZone(it)
            }, cityId).show(childFragmentManager, "choose_zone_bottom_sheet")
        }
    }

    private fun animatePromoCheck() {
        // The title, input, cancel link and button fade to 0. The zero alpha is what later tells
        // btnApplyPromoCode that it is not in input mode.
        binding.tvPromoTitle.animate().apply {
            alpha(0f)
            start()
        }
        binding.etPromocode.animate().apply {
            alpha(0f)
            start()
        }
        binding.tvCancelPromo.animate().apply {
            alpha(0f)
            start()
        }
        binding.btnApplyPromoCode.animate().apply {
            alpha(0f)
            start()
        }
        // The rect starts from tvPromoDiscount's drawing rect and is then offset by the image's
        // position, so its top is the image's offset inside flPromoLayout plus that view's scroll.
        val rect = Rect()
        binding.tvPromoDiscount.getDrawingRect(rect)
        binding.flPromoLayout.offsetDescendantRectToMyCoords(binding.ivPromoImage, rect)
        val top = rect.top

        // This is the distance that centres the image vertically. For a 1000 px overlay, an image
        // top of 200 and an image height of 240, the result is 500 - (200 + 120) = 180.
        val height = binding.flPromoLayout.height / 2 - (top + (binding.ivPromoImage.height / 2))


        binding.ivPromoImage.animate().apply {
            translationYBy(height.toFloat())
            // The code is sent only after the slide finishes, while the animation plays; the
            // result returns as ShowPromoInfo.
            withEndAction {
                binding.ivPromoImage.playAnimation()
                viewModel.applyPromoCode(binding.etPromocode.text.toString())
            }
            start()
        }

        Timber.d("Top $top, left ")

    }

    private fun closePromo() {
        // Only the overlay and its dim background are hidden; the typed code stays until
        // setPromoInputView clears it.
        binding.changedBackground.visibility = View.GONE
        binding.flPromoLayout.visibility = View.GONE
    }


    /**
     * Enabled from creation, but it only receives presses between onResume and onPause.
     */
    private val callback: OnBackPressedCallback =
        object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                // The first press opens the abort dialog. While the flag is set, presses close an
                // open picker, then the promo overlay, and pop the screen only when none of them
                // is visible.
                if (!isAbortDialogVisible) {
                    showAbortDialog()
                } else {
                    when {
                        dateTimeDialog != null && dateTimeDialog!!.isDisplaying -> {
                            dateTimeDialog?.dismiss()
                        }
                        dateDialog != null && dateDialog!!.isDisplaying -> {
                            dateDialog?.dismiss()
                        }
                        binding.flPromoLayout.isVisible -> {
                            binding.flPromoLayout.visibility = View.GONE
                            binding.changedBackground.visibility = View.GONE
                        }
                        else -> {
                            findNavController().popBackStack()
                        }
                    }

                }
            }
        }


    override fun onResume() {
        super.onResume()


        // Pending work tagged CART is cancelled whenever the screen is shown. ORDER work from
        // cartReminder is left alone.
        WorkManager.getInstance(requireContext().applicationContext)
            .cancelAllWorkByTag("CART")

        // Adding on resume and removing on pause keeps a single registration, and back handling
        // stays active only while the screen is resumed.
        requireActivity().onBackPressedDispatcher.addCallback(callback)

    }

    override fun onPause() {
        super.onPause()
        callback.remove()
    }


    private fun showNotWorkingDialog() {

        // The as-soon-as-possible hours are shown when the state asks for the fastest delivery,
        // and the on-time hours otherwise; a missing bound prints as 0.
        if (viewModel.state.fastAsCan) {

            MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                .setTitle("Oops..")
                .setMessage(
                    getString(
                        R.string.not_working_time_fast,
                        viewModel.orderAsSoonBegin?.hour ?: 0,
                        viewModel.orderAsSoonBegin?.minute ?: 0,
                        viewModel.orderAsSoonEnd?.hour ?: 0,
                        viewModel.orderAsSoonEnd?.minute ?: 0
                    )
                )
                .setPositiveButton(getString(R.string.its_clear)) { _, _ ->

                }
                .show()
        } else {

            MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                .setTitle("Oops..")
                .setMessage(
                    getString(
                        R.string.not_working_time,
                        viewModel.orderOnTimeBegin?.hour ?: 0,
                        viewModel.orderOnTimeBegin?.minute ?: 0,
                        viewModel.orderOnTimeEnd?.hour ?: 0,
                        viewModel.orderOnTimeEnd?.minute ?: 0
                    )
                )
                .setPositiveButton(getString(R.string.its_clear)) { _, _ ->

                }
                .show()

        }


    }

    private fun showAbortDialog() {
        // The flag is set before showing, so a back press while the dialog is up follows the other
        // branch.
        isAbortDialogVisible = true

        MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(getString(R.string.abort_checkout))
            .setMessage(getString(R.string.abort_checkout_content))
            .setNegativeButton(
                getString(R.string.abort_checkout_negative)
            ) { _, _ ->
                isAbortDialogVisible = false

            }
            .setPositiveButton(
                getString(R.string.abort_checkout_positive)
            ) { _, _ ->

                isAbortDialogVisible = false

                // Health courses leave the flag untouched; regular orders mark the checkout as
                // terminated before popping.
                if (!isHealthCourse) {
                    sharedViewModel.isCheckoutTerminated = true
                }
                findNavController().popBackStack()
            }
            .show()

    }

    private fun setInitialHealthDeliveryDate() {

        // The default start is a fixed first working day if today falls before it. Otherwise it is
        // now plus 45 minutes, plus one day when that time is 19:00 or later, plus one more day.
        val todayCalendar = Calendar.getInstance()
        val firstWorkingDay = Calendar.getInstance().apply {
            set(2021, 9, 1)
        }


        if (todayCalendar.time.before(firstWorkingDay.time)) {
            todayCalendar.set(2021, 9, 1)
        } else {
            todayCalendar.apply {
                add(Calendar.MINUTE, 45)
            }

            val afterFortyFive = todayCalendar.time

            // For example, 18:30 becomes 19:15, which gives two days ahead, while 10:00 becomes
            // 10:45, which gives the next day. On the fixed-day branch only the date changes, and
            // the current time of day is kept.
            if (afterFortyFive.hours >= 19) {
                todayCalendar.apply {
                    add(Calendar.DAY_OF_MONTH, 1)
                }
            }

            todayCalendar.apply {
                add(Calendar.DAY_OF_MONTH, 1)
            }
        }

        // The same date goes to the label in a long locale format and to the view model as
        // yyyy-MM-dd.
        val startDate = todayCalendar.time

        val sdf =
            SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        val deliveryDateFormatted =
            sdf.format(startDate)

        val sdf2 =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val datetimeFormatted =
            sdf2.format(startDate)

        binding.deliveryDateSelectedDate.text = deliveryDateFormatted
        viewModel.setCourseStartDate(datetimeFormatted)


        // The picker listener is attached only in health-course mode, because this method runs
        // only there.
        binding.deliveryDateSelectContainer.setOnClickListener(dateSelectClickListener)
    }


    private val dateSelectClickListener = View.OnClickListener {
        // october 1 2021

        val calendarOctoberFirst = Calendar.getInstance().apply {
            set(2021, 9, 1)
        }


        // The picker's minimum is now plus 45 minutes moved forward one day. If that time falls at
        // 19:00 or later, it moves two more days, and it is never earlier than the fixed first
        // day.
        val todayCalendar = Calendar.getInstance().apply {
            add(Calendar.MINUTE, 45)
        }

        val afterFortyFive = todayCalendar.time

        // One calendar month from now; picks after this are ignored.
        val oneMonthAhead = Calendar.getInstance().apply {
            add(Calendar.MONTH, 1)
        }

        val latestDate = oneMonthAhead.time


        // The hour is read before the day shift; at 20:00 it becomes 20:45, so hours = 20 and the
        // minimum is three days ahead.
        val hours = todayCalendar.get(Calendar.HOUR_OF_DAY)


        todayCalendar.apply {
            add(Calendar.DAY_OF_MONTH, 1)
        }

        if (hours >= 19) {
            todayCalendar.apply {
                add(Calendar.DAY_OF_MONTH, 2)
            }
        }


        val forDateTest = todayCalendar.time

        // The later of the computed day and the fixed first day.
        val actualDate = if (forDateTest >= calendarOctoberFirst.time) {
            todayCalendar.time
        } else {
            calendarOctoberFirst.time
        }

        // This is a date-only picker kept in dateDialog for the back callback. A pick is dropped
        // silently if it is before the fixed day, before now plus 45 minutes, or more than one
        // month ahead; outside the on-time window it is dropped with a dialog.
        dateDialog = SingleDateAndTimePickerDialog.Builder(requireContext())
            .bottomSheet()
            .curved()
            .mustBeOnFuture()
            .backgroundColor(requireContext().styledColor(R.attr.card_background_color))
            .mainColor(requireContext().styledColor(R.attr.product_cart_button_color))
            .setTimeZone(
                TimeZone.getDefault()
            )
            .minDateRange(actualDate)
            .defaultDate(actualDate)
            .displayMinutes(false)
            .displayHours(false)
            .listener { selectedDate ->

                if (selectedDate.before(calendarOctoberFirst.time)) {
                    return@listener
                }


                if (selectedDate.before(afterFortyFive)) {
                    return@listener
                }

                if (selectedDate.after(latestDate)) {
                    return@listener
                }

                if (!selectedDate.working(
                        viewModel.orderOnTimeBegin?.hour ?: 0,
                        viewModel.orderOnTimeBegin?.minute ?: 0,
                        viewModel.orderOnTimeEnd?.hour ?: 0,
                        viewModel.orderOnTimeEnd?.minute ?: 0
                    )
                ) {
                    showNotWorkingDialog()
                    return@listener
                }


                val sdf =
                    SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
                val deliveryDateFormatted =
                    sdf.format(selectedDate)

                val sdf2 =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val datetimeFormatted =
                    sdf2.format(selectedDate)

                binding.deliveryDateSelectedDate.text = deliveryDateFormatted
                // The view model receives the date as yyyy-MM-dd, while the label shows the long
                // locale form.
                viewModel.setCourseStartDate(datetimeFormatted)
            }
            .build()


        dateDialog?.display()
    }

    private fun validateInputs(): Boolean {
        // Only the first failing check acts: it marks its field and the method returns false. It
        // returns true only when name, city, street and house are present, the house carries no
        // error, and a payment option is selected. A house error alone returns false without any
        // new message.
        when {
            viewModel.userName.isEmpty() -> {
                binding.tilName.setError()
            }
            binding.tieCity.text.isNullOrBlank() -> {
                binding.tilCity.setError()
            }
            binding.tieAddress.text.isNullOrBlank() -> {
                binding.tilAddress.setError()
            }
            binding.tieHome.text.isNullOrBlank() -> {
                binding.tilHome.setError()
            }
            !binding.tilHome.isErrorEnabled -> {
                if (binding.prgGroup.selectedPosition != -1) {
                    return true
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.select_payment_type),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        return false
    }

    private fun TextInputLayout.setError() {
        // A no-argument helper that sets the shared "required" message and turns on the error.
        error = getString(R.string.required_to_fill)
        isErrorEnabled = true
    }

    private fun setTermsSpannable() {
        // addLink turns each placeholder phrase into a link. LinkMovementMethod makes the spans
        // tappable, and a transparent highlight hides the tap flash.
        val spanPrivacy = SpannableString(getString(R.string.app_agreement))
        val keyPrivacy = getString(R.string.privacy_policy_holder)
        spanPrivacy.addLink("https://shop.example/privacy-policy", keyPrivacy)

        val keyRules = getString(R.string.rules_holder)
        spanPrivacy.addLink("https://shop.example/terms-of-use", keyRules)
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTerms.setText(spanPrivacy)
        binding.tvTerms.highlightColor = Color.TRANSPARENT
    }


    private fun View.movePromoBlockWithKeyboard(bottomInset: Int) {
        val manager =
            (requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val displayMetrics = DisplayMetrics()
        manager.getMetrics(displayMetrics)

        val localVisibleRect = Rect()
        this.getGlobalVisibleRect(localVisibleRect)
        val offset = 0

        // The overlap between the view's bottom and the top of the keyboard area. For a 2000 px
        // screen, an 800 px inset and a view bottom at 1500, the difference is 300 and becomes the
        // bottom margin; a negative difference gives 0.
        val heightDiff =
            localVisibleRect.bottom - (displayMetrics.heightPixels - bottomInset)


        val trueOffset = if (heightDiff < 0) offset else heightDiff


        // The view's parent must be a FrameLayout for these layout params.
        this.updateLayoutParams<FrameLayout.LayoutParams> {
            bottomMargin = trueOffset
        }
    }


    private fun showBonusError() {

        // Shown when the typed bonus is within the balance but above half the order.
        MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(getString(R.string.error_checkout_minimal_header))
            .setMessage(getString(R.string.error_bonus_amount))
            .setPositiveButton(getString(R.string.its_clear)) { _, _ ->

            }
            .show()
    }


    private fun cartReminder(duration: Long, unit: TimeUnit) {
        // Both CART and ORDER work are cancelled first, so at most one reminder from this screen
        // is pending. The new request runs NotificationsScheduler after the delay, tagged ORDER,
        // which onResume does not cancel.
        WorkManager.getInstance(requireContext().applicationContext).cancelAllWorkByTag("CART")

        WorkManager.getInstance(requireContext().applicationContext).cancelAllWorkByTag("ORDER")

        val cartWorkRequest =
            OneTimeWorkRequest.Builder(NotificationsScheduler::class.java)
                .setInitialDelay(duration, unit)
                .addTag("ORDER")
                .build()

        WorkManager.getInstance(requireContext().applicationContext).enqueue(cartWorkRequest)
    }

}
