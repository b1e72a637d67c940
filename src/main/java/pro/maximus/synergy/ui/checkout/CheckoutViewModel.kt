/*
 * Runs a checkout screen. It keeps the buyer's address, payment, timing, promo and price choices
 * in mutable fields and in a State object published through LiveData, then turns them into order
 * requests sent through UserApi. The address flow runs setCity, then setAddress, then checkPrice,
 * then checkDeliveryPrice, which asks the server for a delivery zone and rewrites deliveryPrice
 * and totalPriceBlock. Promo checks and the employee check started by setMaskFilled also recompute
 * totalPriceBlock, always through calculateBlockPrice. confirmOrder, confirmDietCourse and logged
 * run their checks, may first save an edited address, and then report loading, success, online
 * payment or an error as one-shot Actions.
 */
package pro.maximus.synergy.ui.checkout

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pro.maximus.synergy.R
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.Synergy
import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.data.models.request.CartInfoRequest
import pro.maximus.synergy.data.models.request.DietOrderRequest
import pro.maximus.synergy.data.models.request.OrderRequest
import pro.maximus.synergy.data.models.request.TestDriveOrderRequest
import pro.maximus.synergy.data.models.response.DeliveryLocation
import pro.maximus.synergy.data.models.response.DeliveryZoneInfo
import pro.maximus.synergy.data.models.response.OrderResponse
import pro.maximus.synergy.data.models.response.PromoInfo
import pro.maximus.synergy.data.models.response.PromoInfoState
import pro.maximus.synergy.data.models.response.PromoType
import pro.maximus.synergy.data.models.response.SelectableItem
import pro.maximus.synergy.data.models.response.UserAddress
import pro.maximus.synergy.data.models.response.UserInfo
import pro.maximus.synergy.data.models.response.WorkingTimeData
import pro.maximus.synergy.ui.delivery_address.DeliveryAddressViewModel
import pro.maximus.synergy.ui.working
import retrofit2.HttpException
import timber.log.Timber

/**
 * Most fields are public vars written directly by the screen and read later when a request is
 * formed, so the order of setter calls decides what an order contains. The init block at the end
 * starts four coroutines in viewModelScope that feed login status, cart price, pickup points and
 * working hours into this state.
 */
@OptIn(InternalCoroutinesApi::class) // collect(FlowCollector) in init
class CheckoutViewModel(
    private val userRepository: UserRepository,
    internal val shoppingCartRepository: ShoppingCartRepository,
    internal val productsRepository: ProductsRepository,
    internal val userApi: UserApi,
    private val productsApi: ProductsApi,
    internal val availableCheckUseCase: AvailableCheckUseCase
) : ViewModel() {

    /**
     * An immutable snapshot that is only ever replaced through copy() via the state setter, so
     * stateLD observers see each change. street and originalAddress default to ids of -1, which
     * getCityId and checkIfAddressIsEdited read as "nothing chosen". fastAsCan true means an
     * as-soon order, and false means selectedDate is used. delivery true means courier delivery,
     * and false means pickup.
     */
    data class State(
        val loggedIn: Boolean = false,
        val some: Boolean = true,
        val user: UserInfo.User? = null,
        val paymentType: Int = 0,
        val callForConfirm: Boolean = false,
        val fastAsCan: Boolean = true,
        val street: UserAddress = UserAddress(-1, -1, "", -1, "", "", "", ""),
        val userBonuses: Int = 0,
        val userEmployer: Boolean = false,
        val userAddressesList: List<SelectableItem> = listOf(),
        val originalAddress: UserAddress = UserAddress(-1, -1, "", -1, "", "", "", ""),
        val delivery: Boolean = true
    )

    data class UserFilledAddress(
        val address: UserAddress,
        val userFilled: Boolean = false,
        val checked: Boolean = false
    )

    /**
     * total is derived in calculateBlockPrice as orderPrice + delivery, minus the 20% employee
     * discount held in firstPriceDiscount, minus the promo discount. bonuses is not subtracted and
     * is only carried into the order request. firstPriceDiscount is null when no employee discount
     * applies.
     */
    data class TotalPriceBlock(
        val orderPrice: Int,
        val bonuses: Int,
        val delivery: Int,
        val total: Int,
        val firstPriceDiscount: Int? = null
    )

    /**
     * Posted from the pickup-point fetch in init with the same list that replaces selfCarePoints,
     * so observers get the server list and not the defaults.
     */
    val fetchedPickUpPointsLiveData = MutableLiveData<List<SelectableItem>>()

    /**
     * Working-hour windows filled by the main-screen fetch in init. The AsSoon pair gates as-soon
     * orders and the OnTime pair gates scheduled ones. Until the fetch succeeds they are null, and
     * the checks pass 0 for every hour and minute.
     */
    var orderAsSoonBegin: WorkingTimeData? = null
    var orderAsSoonEnd: WorkingTimeData? = null
    var orderOnTimeBegin: WorkingTimeData? = null
    var orderOnTimeEnd: WorkingTimeData? = null

    /**
     * Defaults used until getPickUpPoints replaces them in init.
     */
    var selfCarePoints: List<SelectableItem> = listOf(
        SelectableItem(1, "Лесная, 1", lat = 46.40505058938496, long = 30.754771977639717),
        SelectableItem(2, "Садовая, 2Б", lat = 46.43545522511677, long = 30.756012084276254)
    )
    /**
     * Holds a SelectableItem id, not a list position. The initial 0 matches neither default item,
     * so getSelfCarePoint returns null until selectSelfCarePoint runs.
     */
    var selfCarePointSelected: Int = 0


    /**
     * Mirrors state for observers. Because the setter below assigns LiveData.value, state must be
     * written on the main thread.
     */
    val stateLD = MutableLiveData(State())

    var state = State()
        set(value) {
            field = value
            stateLD.value = value
        }

    /**
     * Placeholder with id -1. checkIfAddressIsEdited treats id -1 as a new address that is never
     * edited on the server.
     */
    val emptyAddress = UserAddress(-1, -1, "", -1, "", "", "", "")

    /**
     * Unknown is set when house, street or city is missing or a saved address was just picked.
     * DefineAddress is set while a zone lookup runs or after a non-HTTP failure. UnknownAddress is
     * set after an HTTP error. Price comes from a server lookup and CustomDeliveryZone from
     * setCustomDeliveryZone.
     */
    sealed class DeliveryPrice {
        object Unknown : DeliveryPrice()
        class Price(val price: Int) : DeliveryPrice()
        class CustomDeliveryZone(val price: Int, val zone: DeliveryLocation) : DeliveryPrice()
        object UnknownAddress : DeliveryPrice()
        object DefineAddress : DeliveryPrice()
    }

    /**
     * Sent as oneSignalId in formOrderRequest, and set only through setPlayerId.
     */
    private var playerId: String? = null
    val deliveryPrice = MutableLiveData<DeliveryPrice>()

    /**
     * Cleared by setPaymentType for any type other than 0. Both null and 0 reach the request as
     * null.
     */
    var changeFromSumm: Int? = null

    /**
     * Set by setCustomDeliveryZone and cleared by a successful server zone lookup. confirmOrder
     * accepts delivery when this is set or deliveryLat is non-empty.
     */
    var regionId: Int? = null

    /**
     * One-shot events for the screen, emitted through actions. Loading is bracketed by ShowLoading
     * and HideLoading around each network call.
     */
    sealed class Actions {
        class UserEmployer(val isEmployer: Boolean) : Actions()

        class OpenSmsVerification(val formatedPhone: String, val phoneNumber: String) : Actions()

        class ShowServerError(val code: Int, val message: String) : Actions()

        class OrderSuccessful(val userId: Int, val orderId: Int) : Actions()

        class OpenOnlinePayment(val htmlCode: String) : Actions()

        object PaymentError : Actions()

        class ToSmallPrice(val minOrderSum: Int) : Actions()

        object NotWorkingHour : Actions()

        object HideLoading : Actions()

        object ShowLoading : Actions()

        class ShowFirstOrderDiscount(val discount: Int) : Actions()

        object ShowPromoInput : Actions()

        class ShowChangedProducts(val changed: ProductsRepository.ChangedOrder) : Actions()

        object CannotApplyPromo : Actions()

        object ToSmallOrderAmount : Actions()

        sealed class ShowPromoInfo : Actions() {
            class Discount(val discountSize: Int) : ShowPromoInfo()

            class FreeProduct(
                val productImage: String,
                val productName: String,
                val productPrice: Int,
                val discountProductPrice: Int
            ) : ShowPromoInfo()

            class Gift(
                val productImage: String,
                val productName: String
            ) : ShowPromoInfo()

            object WrongPromo : ShowPromoInfo()

            object NotForThatPlace : ShowPromoInfo()
        }
    }

    val actions = SingleLiveEvent<Actions>()

    /**
     * Raw phone value, sent to both promo checks and to the employee check in setMaskFilled.
     */
    var enteredPhoneNumber = ""

    var formatedPhoneNumber = ""

    /**
     * Set only when configurePromoInfo receives a VALID promotion. It is cleared on a failed
     * check, an invalid promo, or a change of delivery zone, and it is sent as promoCode in
     * formOrderRequest.
     */
    var promocode: String? = null

    /**
     * Overwritten with the discount argument on every calculateBlockPrice call, so it always holds
     * the last promo discount applied to the total.
     */
    private var promoDiscount: Int = 0

    /**
     * Saved as the first name when the logged user has a blank one, before an order is made.
     */
    var userName: String = ""

    var comments: String = ""
    /**
     * Set from a successful zone lookup and cleared to empty on an HTTP error. Empty together with
     * a null regionId makes confirmOrder return without any action.
     */
    var deliveryLat: String = ""
    var deliveryLon: String = ""
    var deliveryZone: DeliveryZoneInfo? = null
    /**
     * Epoch milliseconds, read only when fastAsCan is false. A null value makes the code fall back
     * to the current time and to the as-soon window.
     */
    var selectedDate: Long? = null
    var personsCount: Int = 1
    /**
     * The "no" default stays until setSticksForOrder runs, which then writes "pro" for position 0
     * and "educ" for any other position.
     */
    var sticks: String = "no" // or "educ"

    /**
     * The address that order requests are built from. checked turns true after a successful zone
     * lookup, so checkPrice can skip a repeat lookup. userFilled protects typed input from being
     * overwritten when getAddressesObjects loads the saved list later.
     */
    var userFilledAddress = DeliveryAddressViewModel.UserFilledAddress(
        UserAddress(
            -1,
            0,
            "",
            -1,
            "",
            "",
            ""
        ), userFilled = false
    )

    /**
     * On success the non-null addresses go to getAddressesObjects. On failure loading is hidden
     * and state is left unchanged.
     */
    internal fun getAddresses() {
        actions.value = Actions.ShowLoading
        viewModelScope.launch {
            runCatching { userApi.getUserAddresses() }
                .onSuccess {
                    actions.value = Actions.HideLoading
                    getAddressesObjects(it.data.filterNotNull())
                }
                .onFailure {
                    actions.value = Actions.HideLoading
                    Timber.d("ERROR")
                }
        }
    }

    fun setSticksForOrder(pos: Int) {
        Timber.d("setSticksForOrder, pos: $pos")
        sticks = if (pos == 0) "pro" else "educ"
    }

    /**
     * Maps the -1 placeholder to null, so callers get null when no city is chosen.
     */
    fun getCityId(): Int? {
        Timber.d("getCityId, state.street.cityId: ${state.street.cityId}")
        return if (state.street.cityId == -1)
            null
        else
            state.street.cityId
    }

    /**
     * Runs only when the city actually changes. It then clears street, house, floor and apartments
     * in both state.street and userFilledAddress, and sets checked to false so the next checkPrice
     * performs a fresh lookup. Picking the same city again keeps everything as it is.
     */
    fun setCity(cityName: String, cityId: Int) {
        if (state.street.cityId != cityId) {
            val newAddress = state.street.copy(
                cityId = cityId,
                city = cityName,
                streetId = -1,
                street = "",
                house = "",
                floor = "",
                apartments = ""
            )
            val currentUserFilledAddress = userFilledAddress
            userFilledAddress = currentUserFilledAddress.copy(
                address = currentUserFilledAddress.address.copy(
                    cityId = cityId,
                    city = cityName,
                    streetId = -1,
                    street = "",
                    house = "",
                    floor = "",
                    apartments = ""
                ),
                userFilled = true,
                checked = false
            )

            state = state.copy(street = newAddress)
        }
    }


    /**
     * Updates the street in both copies. If a house is already entered, it runs the price check at
     * once; because checked was just set to false, checkPrice cannot skip it.
     */
    fun setAddress(streetName: String, streetId: Int) {
        val newAddress = state.street.copy(streetId = streetId, street = streetName)
        userFilledAddress = userFilledAddress.copy(
            address = userFilledAddress.address.copy(
                streetId = streetId,
                street = streetName
            ),
            userFilled = true,
            checked = false
        )
        state = state.copy(street = newAddress)
        val house = userFilledAddress.address.house
        if (!house.isNullOrEmpty()) {
            Timber.d("checkPrice setAddress")
            checkPrice(house)
        }
    }

    /**
     * pos indexes userAddressesList, where position 0 is the "new address" placeholder. A pos
     * outside the list throws. Making the chosen address the originalAddress lets later field
     * edits be detected, and resetting deliveryPrice to Unknown does not start a lookup.
     */
    fun setSelectedAddress(pos: Int) {
        val selectedAddress = state.userAddressesList[pos].address
        selectedAddress?.let {
            deliveryPrice.value = DeliveryPrice.Unknown
            userFilledAddress = userFilledAddress.copy(
                address = selectedAddress,
                userFilled = true,
                checked = false
            )
            state = state.copy(street = it, originalAddress = selectedAddress)
        }
    }

    /**
     * Converts a list position into the point id that requests and promo checks use.
     */
    fun selectSelfCarePoint(pos: Int) {
        selfCarePointSelected = selfCarePoints[pos].id
    }

    fun getSelfCarePoint(): SelectableItem? {
        Timber.d("getSelfCarePoint, selfCarePointSelected: $selfCarePointSelected")
        return selfCarePoints.firstOrNull { it.id == selfCarePointSelected }
    }

    // A saved address has to be updated on the server when the user changed it
    private fun checkIfAddressIsEdited(): Boolean {
        Timber.d("checkIfAddressIsEdited")
        val filledAddress = userFilledAddress.address
        val currentAddress = state.street
        val originalAddress = state.originalAddress
        Timber.d("userFilledAddress: $filledAddress\n\ncurrentAddress: $currentAddress\n\noriginalAddress: $originalAddress")
        // Data-class equality compares every field. For example, a saved address with id 12 whose
        // house changed from "5" to "7" returns true, while any address with id -1 returns false
        // however much it changed.
        if (filledAddress.id != -1 && filledAddress != originalAddress) {
            Timber.d("NEED TO EDIT")
            return true
        }
        Timber.d("NEW ADDRESS OR SELECTED NOT EDITED")
        return false
    }

    /**
     * Writes only state.street. userFilledAddress, which orders are built from, is not touched
     * here.
     */
    fun saveCurrentFields(home: String, floor: String, app: String) {
        state = state.copy(street = state.street.copy(house = home, floor = floor, apartments = app))
    }

    /**
     * Read only by the diet and test-drive request builders. Each is set directly or through
     * setCourseStartDate.
     */
    var courseLength = 0
    var selectedCourseId = 0
    var courseSelectedStartDate: String = ""

    /**
     * Builds a selectable list with a "new address" placeholder at position 0 with id 0, followed
     * by each saved address under its own id. In both branches, state.street and originalAddress
     * end up as the placeholder, so after loading nothing saved is selected.
     */
    fun getAddressesObjects(list: List<UserAddress>) {
        if (list.isNotEmpty()) {
            val newAddressesList = mutableListOf<SelectableItem>()
            newAddressesList.add(
                SelectableItem(
                    0,
                    Synergy.instance.getString(R.string.new_address),
                    address = emptyAddress
                )
            )

            list.forEach { userAddress ->
                Timber.d("userAddress: $userAddress")
                newAddressesList.add(
                    SelectableItem(
                        userAddress.id,
                        userAddress.getAddressTitle(),
                        address = userAddress
                    )
                )
            }

            // Seeds the order address only if the user has not typed anything yet. Otherwise typed
            // fields would be lost when the list arrives.
            if (!userFilledAddress.userFilled) {
                userFilledAddress = userFilledAddress.copy(
                    address = newAddressesList[0].address!!,
                    userFilled = true,
                    checked = false
                )
            }

            state = state.copy(
                street = newAddressesList[0].address!!,
                userAddressesList = newAddressesList,
                originalAddress = newAddressesList[0].address!!
            )
        } else {
            if (!userFilledAddress.userFilled) {
                userFilledAddress = userFilledAddress.copy(
                    address = emptyAddress,
                    userFilled = true,
                    checked = false
                )
            }
            state = state.copy(street = emptyAddress, originalAddress = emptyAddress)
        }
    }

    /**
     * Returns 15 entries with ids 1 to 15, each labelled through the cnt_person string with its
     * number.
     */
    fun getPersonsCntObjects(): List<SelectableItem> {
        val list = mutableListOf<SelectableItem>()
        for (i in 1..15) {
            val personTxt = Synergy.instance.getString(R.string.cnt_person, i)
            list.add(SelectableItem(i, personTxt, i))
        }
        return list
    }


    /**
     * Switching to a different zone while one is already set drops any promo: the code, the stored
     * discount and the promo block. calculateBlockPrice recomputes firstPriceDiscount from
     * calculateWithDiscount, so the 0 passed here does not remain.
     */
    fun setCustomDeliveryZone(zone: DeliveryLocation) {
        Timber.d("setCustomDeliveryZone, zone: $zone")
        if (deliveryZone != null && zone.id != deliveryZone?.deliveryZoneInfo?.id) {
            Timber.d("deliveryZone != null && zone.id != deliveryZone?.deliveryZoneInfo?.id")
            promocode = null
            promoDiscount = 0
            promoBlockState.value = PromoBlock.Visible
            totalPriceBlock.value = calculateBlockPrice(
                totalPriceBlock.value!!.copy(
                    firstPriceDiscount = 0
                )
            )
        }

        // Wraps the location with empty strings into the same type a server lookup returns, so
        // confirmOrder and checkPromoCodeDelivery can read the zone id and minimum price either
        // way.
        deliveryZone = DeliveryZoneInfo("", "", "", zone)
        regionId = zone.id
        Timber.d("deliveryZone: $deliveryZone")

        // Delivery is free only when the current total is strictly above the threshold. With a
        // threshold of 500, a total of 600 gives 0, while a total of exactly 500 gives
        // zone.deliveryPrice.
        val deliveryPriceLocal = if (totalPriceBlock.value!!.total > zone.priceForFreeDelivery) {
            0
        } else {
            zone.deliveryPrice
        }
        deliveryPrice.value = DeliveryPrice.CustomDeliveryZone(
            deliveryPriceLocal,
            zone
        )
        userFilledAddress =
            userFilledAddress.copy(checked = true)
        Timber.d("Set new delivery zone")
        Timber.d("New delivery id is ${zone.id}")

        // Called with the default discount of 0, so the recomputed total carries no promo
        // discount.
        totalPriceBlock.value = calculateBlockPrice(
            totalPriceBlock.value!!.copy(
                delivery = deliveryPriceLocal
            )
        )
    }

    fun checkPrice(home: String) {
        Timber.d("checkPrice, home: $home, userFilledAddress.checked: ${userFilledAddress.checked}")

        // The address id appears on both sides, so the test reduces to comparing the hash codes of
        // the new and stored house (a null house hashes to 0). For example, checked true with
        // stored house "5" and home "5" returns without a request.
        if (userFilledAddress.checked && home.hashCode() + userFilledAddress.address.id == (userFilledAddress.address.house.hashCode() + userFilledAddress.address.id)) {
            return
        } else {
            userFilledAddress =
                userFilledAddress.copy(
                    address = userFilledAddress.address.copy(house = home)
                )
        }
        val street = state.street

        // An empty house also cancels any lookup still running, so a late answer cannot set a
        // price for the cleared field.
        if (home.isEmpty()) {
            Timber.d("home.isEmpty(), searchJob?.isActive: ${searchJob?.isActive}")
            searchJob?.cancel()
            deliveryPrice.value = DeliveryPrice.Unknown
            return
        } else if (street.streetId == -1) {
            deliveryPrice.value = DeliveryPrice.Unknown
            return
        } else if (street.cityId == -1) {
            deliveryPrice.value = DeliveryPrice.Unknown
            return
        }

        // The ids come from state.street while the house comes from the argument, so setCity and
        // setAddress must have updated state.street first.
        checkDeliveryPrice(
            cityId = street.cityId,
            streetId = street.streetId,
            house = home
        )
    }

    /**
     * Set by the employee check in setMaskFilled. When true, calculateBlockPrice takes 20% off the
     * total.
     */
    var calculateWithDiscount = false

    /**
     * Uses current repository prices, not prices stored in the cart, and fetches each distinct id
     * once. Each entry adds (product price × count) + (sum of additional price × additional count)
     * × count. For example, price 100, count 2 and one additional at 10 × 3 give 200 + 60 = 260.
     * first() throws if the repository has no product for a cart id.
     */
    internal fun calculatePriceInCart(cartHolder: ShoppingCartRepository.CartHolder): Int {
        val productsByIds = productsRepository.getProductsByIds(cartHolder.products.values.distinctBy {
            it.id
        }.map { it.id })

        return cartHolder.products.map { entry ->
            productsByIds.first {
                it.id == entry.value.id
            }.price * entry.value.count +
                    entry.value.additionals.sumOf { it.price * it.count } * entry.value.count
        }.sum()
    }

    /**
     * Unlike confirmOrder, this skips the zone, minimum-price, working-hour and 250 checks. It
     * only saves an edited saved address first when delivering. If that edit fails, loading is
     * hidden and no order is made; a null house also ends there, because the !! runs inside
     * runCatching.
     */
    fun confirmDietCourse(isTestDrive: Boolean) {
        Timber.d(
            "confirmOrder, " +
                    "deliveryLat: $deliveryLat, " +
                    "regionId: $regionId, " +
                    "state.delivery: ${state.delivery}, " +
                    "selfCarePointSelected: $selfCarePointSelected"
        )

        if (state.delivery && checkIfAddressIsEdited()) {
            val addressToEdit = userFilledAddress.address
            actions.value = Actions.ShowLoading
            viewModelScope.launch {
                runCatching {
                    userApi.editAddressById(
                        addressId = addressToEdit.id,
                        cityId = addressToEdit.cityId,
                        streetId = addressToEdit.streetId,
                        house = addressToEdit.house!!,
                        floor = if (addressToEdit.floor.isNullOrEmpty()) null else addressToEdit.floor,
                        app = if (addressToEdit.apartments.isNullOrEmpty()) null else addressToEdit.apartments,
                    )
                }
                    .onSuccess {
                        Timber.d("SUCCESS EDITED ADDRESS, NOW CAN MAKE ORDER")
                        actions.value = Actions.HideLoading
                        continueMakingDietOrder(isTestDrive)
                    }
                    .onFailure {
                        Timber.e("Error $it")
                        actions.value = Actions.HideLoading
                    }
            }
        } else {
            continueMakingDietOrder(isTestDrive)
        }
    }

    /**
     * The gates run in this order: delivery zone and minimum price, then working hours, then the
     * minimum total, then saving an edited address, and finally the order. Each failing gate emits
     * its action and stops.
     */
    fun confirmOrder() {
        Timber.d(
            "confirmOrder, " +
                    "deliveryLat: $deliveryLat, " +
                    "regionId: $regionId, " +
                    "state.delivery: ${state.delivery}, " +
                    "selfCarePointSelected: $selfCarePointSelected"
        )

        if (state.delivery) {
            // With neither server coordinates nor a custom region there is no known zone, and the
            // method returns without emitting anything.
            if (deliveryLat.isEmpty() && regionId == null) {
                return
            } else {
                val deliveryZone = deliveryZone
                Timber.d("zone: $deliveryZone")
                // The zone minimum is compared with orderPrice, the cart sum without delivery or
                // discounts, not with total.
                val deliveryOk =
                    deliveryZone != null && deliveryZone.deliveryZoneInfo.minPrice <= totalPriceBlock.value!!.orderPrice

                if (!deliveryOk) {


                    actions.value =
                        Actions.ToSmallPrice(deliveryZone?.deliveryZoneInfo?.minPrice!!)
                    return
                }
            }
        }

        val ld = selectedDate

        // An as-soon order, or a missing date, is checked against the current time.
        val calendarDate = if (state.fastAsCan || ld == null) {
            Date()
        } else {
            Date(ld)
        }

        // A scheduled order is checked against the OnTime window, and everything else against the
        // AsSoon window. Each bound falls back to 0 if the hours have not loaded.
        if (!state.fastAsCan && ld != null) {

            if (
                !calendarDate.working(
                    orderOnTimeBegin?.hour ?: 0,
                    orderOnTimeBegin?.minute ?: 0,
                    orderOnTimeEnd?.hour ?: 0,
                    orderOnTimeEnd?.minute ?: 0
                )
            ) {
                actions.value = Actions.NotWorkingHour
                return
            }
        } else {
            if (
                !calendarDate.working(
                    orderAsSoonBegin?.hour ?: 0,
                    orderAsSoonBegin?.minute ?: 0,
                    orderAsSoonEnd?.hour ?: 0,
                    orderAsSoonEnd?.minute ?: 0
                )
            ) {
                actions.value = Actions.NotWorkingHour
                return
            }
        }


        // This limit applies to the final total after employee and promo discounts. For example,
        // orderPrice 200 plus delivery 60 gives 260 and passes, but with the employee discount 260
        // - 52 = 208 fails.
        if (totalPriceBlock.value!!.total < 250) {
            actions.value = Actions.ToSmallOrderAmount
            return
        }

        if (state.delivery && checkIfAddressIsEdited()) {
            val addressToEdit = userFilledAddress.address
            actions.value = Actions.ShowLoading
            viewModelScope.launch {
                runCatching {
                    userApi.editAddressById(
                        addressId = addressToEdit.id,
                        cityId = addressToEdit.cityId,
                        streetId = addressToEdit.streetId,
                        house = addressToEdit.house!!,
                        floor = if (addressToEdit.floor.isNullOrEmpty()) null else addressToEdit.floor,
                        app = if (addressToEdit.apartments.isNullOrEmpty()) null else addressToEdit.apartments,
                    )
                }
                    .onSuccess {
                        Timber.d("SUCCESS EDITED ADDRESS, NOW CAN MAKE ORDER")
                        actions.value = Actions.HideLoading
                        continueMakingOrder()
                    }
                    .onFailure {
                        Timber.e("Error $it")
                        actions.value = Actions.HideLoading
                    }
            }
        } else {
            continueMakingOrder()
        }
    }

    /**
     * Returns true for courier delivery and false for pickup.
     */
    fun isDeliverySelected() = state.delivery

    /**
     * A non-Logged status fails the cast inside runCatching and ends as ShowServerError with code
     * -1. Unlike continueMakingOrder, the cart is not cleared on success.
     */
    private fun continueMakingDietOrder(isTestDrive: Boolean) {
        val user = userRepository.logged.value
        actions.value = Actions.ShowLoading
        viewModelScope.launch {
            runCatching {
                makeDietOrderForUser((user as UserRepository.UserStatus.Logged).user, isTestDrive)
            }
                .onSuccess {
                    actions.value = Actions.HideLoading
                    // For online payment the screen gets the HTML from the response. Otherwise it
                    // gets the ids needed to show the created order.
                    if (it.onlinePayment) {
                        actions.value = Actions.OpenOnlinePayment(it.payHtml)
                    } else {
                        actions.value = Actions.OrderSuccessful(
                            (user as UserRepository.UserStatus.Logged).user.id,
                            it.orderId
                        )
                    }
                }
                .onFailure {
                    actions.value = Actions.HideLoading
                    // HTTP failures keep their status code and message, and any other failure is
                    // reported with code -1.
                    if (it is HttpException) {
                        actions.value = Actions.ShowServerError(it.code(), it.message())
                    } else {
                        Timber.e("Error $it")
                        actions.value =
                            Actions.ShowServerError(-1, it.message ?: "")
                    }
                }
        }
    }

    private fun continueMakingOrder() {
        val user = userRepository.logged.value
        actions.value = Actions.ShowLoading
        viewModelScope.launch {
            runCatching {
                // A status other than Logged fails the cast here and ends in ShowServerError with
                // code -1. A user without a first name has the name typed here saved first, as in
                // logged(); otherwise the required name field would never reach the order.
                val loggedUser = (user as UserRepository.UserStatus.Logged).user
                if (loggedUser.firstName.isNullOrBlank()) fillNameAndMakeOrder(userName)
                else makeOrderForUser(loggedUser)
            }
                .onSuccess {
                    actions.value = Actions.HideLoading
                    if (it.onlinePayment) {
                        actions.value = Actions.OpenOnlinePayment(it.payHtml)
                    } else {
                        // The cart is cleared only for orders finished without online payment.
                        // With online payment the cart is kept.
                        shoppingCartRepository.clearCart()
                        actions.value = Actions.OrderSuccessful(
                            (user as UserRepository.UserStatus.Logged).user.id,
                            it.orderId
                        )
                    }
                }
                .onFailure {
                    actions.value = Actions.HideLoading
                    if (it is HttpException) {
                        actions.value = Actions.ShowServerError(it.code(), it.message())
                    } else {
                        Timber.e("Error $it")
                        actions.value =
                            Actions.ShowServerError(-1, it.message ?: "")
                    }
                }
        }
    }

    /**
     * Holds the latest zone lookup, so a new lookup or an empty house can cancel the previous one.
     */
    var searchJob: Job? = null

    /**
     * description is text for the promo block: for example "-15%" for a discount, or the price
     * change for a free product. Visible offers promo entry, and Gone hides it for employees.
     */
    sealed class PromoBlock(val description: String) {
        object Visible : PromoBlock("")
        object Gone : PromoBlock("")
        class Gift(val name: String, description: String) : PromoBlock(description)

        class Discount(val percent: Int, description: String) : PromoBlock(description)

        class Free(val name: String, description: String) : PromoBlock(description)
    }

    val promoBlockState = MutableLiveData<PromoBlock>(PromoBlock.Visible)

    /**
     * Switches between courier delivery and pickup. applyPromoCode and every request builder
     * branch on this flag.
     */
    fun setDeliveryOrSelfCare(delivery: Boolean) {
        state = state.copy(
            delivery = delivery
        )
    }

    /**
     * Returns without any action unless the user is Logged. It applies only the working-hour gate
     * from confirmOrder, with no zone, minimum-price, total or address-edit checks. ShowLoading is
     * emitted inside the coroutine.
     */
    fun logged() {
        val user = userRepository.logged.value

        if (user !is UserRepository.UserStatus.Logged) {
            return
        }

        val ld = selectedDate

        val calendarDate = if (state.fastAsCan || ld == null) {
            Date()
        } else {
            Date(ld)
        }

        if (!state.fastAsCan && ld != null) {

            if (
                !calendarDate.working(
                    orderOnTimeBegin?.hour ?: 0,
                    orderOnTimeBegin?.minute ?: 0,
                    orderOnTimeEnd?.hour ?: 0,
                    orderOnTimeEnd?.minute ?: 0
                )
            ) {
                actions.value = Actions.NotWorkingHour
                return
            }
        } else {
            if (
                !calendarDate.working(
                    orderAsSoonBegin?.hour ?: 0,
                    orderAsSoonBegin?.minute ?: 0,
                    orderAsSoonEnd?.hour ?: 0,
                    orderAsSoonEnd?.minute ?: 0
                )
            ) {
                actions.value = Actions.NotWorkingHour
                return
            }
        }

        viewModelScope.launch {
            runCatching {
                actions.value = Actions.ShowLoading
                // A blank first name is first replaced with userName on the server, since the
                // request sends user.firstName.
                if (user.user.firstName.isNullOrBlank()) {
                    fillNameAndMakeOrder(userName)
                } else {
                    makeOrderForUser(user.user)
                }
            }
                .onSuccess {
                    actions.value = Actions.HideLoading
                    if (it.onlinePayment) {
                        actions.value = Actions.OpenOnlinePayment(it.payHtml)
                    } else {
                        shoppingCartRepository.clearCart()
                        actions.value = Actions.OrderSuccessful(user.user.id, it.orderId)
                    }
                }
                .onFailure {
                    actions.value = Actions.HideLoading
                    if (it is HttpException) {
                        actions.value = Actions.ShowServerError(it.code(), it.message())
                    } else {
                        Timber.e("Error $it")
                        actions.value =
                            Actions.ShowServerError(-1, it.message ?: "")
                    }
                }
        }
    }

    /**
     * Accepts hours 10 through 22 inclusive, so 22:59 passes and 23:00 fails. Minutes are ignored.
     */
    private fun checkDate(date: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        if (hours !in 10..22)
            return false

        return true
    }

    /**
     * Every field except the first name is sent as null. The returned user is stored in the
     * repository and used for the order. If the update fails, it throws before any order is sent.
     */
    private suspend fun fillNameAndMakeOrder(name: String): OrderResponse {
        val updateUserResponse = userApi.updateUserData(
            firstName = name,
            lastName = null,
            email = null,
            gender = null,
            birthday = null
        )

        userRepository.updateUser(updateUserResponse.user)
        return makeOrderForUser(updateUserResponse.user)
    }

    /**
     * Goods come from the current value of the cart flow: each entry's product id, count, and
     * additionals with their counts. For delivery, a null house, floor or apartment is sent as an
     * empty string.
     */
    private fun formOrderRequest(
        user: UserInfo.User,
        address: UserAddress,
        paymentType: Int,
        callForConfirm: Boolean,
        playerId: String?,
        bonuses: Int
    ): OrderRequest {
        // For pickup, all address fields are null and pickupPointId carries the point;
        // coordinates, zone id and promo code are sent either way. The date goes in seconds, so
        // 90000 ms becomes 90, and an as-soon order sends null. A change amount of 0 is sent as
        // null.
        return OrderRequest(
            firstName = user.firstName,
            phone = user.phone,
            cityId = if (state.delivery) address.cityId else null,
            streetId = if (state.delivery) address.streetId else null,
            house = if (state.delivery) address.house ?: "" else null,
            floor = if (state.delivery) address.floor ?: "" else null,
            flat = if (state.delivery) address.apartments ?: "" else null,
            lat = deliveryLat,
            lng = deliveryLon,
            datetime = if (state.fastAsCan || selectedDate == null) null else selectedDate!! / 1000,
            payType = paymentType,
            noCall = callForConfirm,
            goods = shoppingCartRepository.cartStateFlow.value.products.map {
                OrderRequest.Products(
                    it.value.id, it.value.count, it.value.additionals.map {
                        CartInfoRequest.Data.Additional(it.id, it.count)
                    }
                )
            },
            bonuses = bonuses,
            personCount = personsCount,
            oneSignalId = playerId,
            comment = comments,
            promoCode = promocode,
            sticks = sticks,
            moneyChange = if (changeFromSumm == null || changeFromSumm == 0) null else changeFromSumm,
            regionId = regionId,
            deliveryType = if (state.delivery) "delivery" else "pickup",
            pickupPointId = if (!state.delivery) selfCarePointSelected else null
        )
    }

    /**
     * Same address rule as formOrderRequest. courseLength and courseSelectedStartDate fill the
     * positional fields, and there are no coordinates, goods or promo code.
     */
    private fun formDietOrderRequest(
        address: UserAddress,
        paymentType: Int
    ): DietOrderRequest {
        return DietOrderRequest(
            courseLength,
            cityId = if (state.delivery) address.cityId else null,
            streetId = if (state.delivery) address.streetId else null,
            house = if (state.delivery) address.house ?: "" else null,
            floor = if (state.delivery) address.floor ?: "" else null,
            flat = if (state.delivery) address.apartments ?: "" else null,
            courseSelectedStartDate,
            paymentType,
            comment = comments,
            moneyChange = if (changeFromSumm == null || changeFromSumm == 0) null else changeFromSumm,
            regionId = regionId
        )
    }

    /**
     * Differs from formDietOrderRequest only in leading with selectedCourseId instead of
     * courseLength.
     */
    private fun formTestDriveDietOrderRequest(
        address: UserAddress,
        paymentType: Int
    ): TestDriveOrderRequest {
        return TestDriveOrderRequest(
            selectedCourseId,
            cityId = if (state.delivery) address.cityId else null,
            streetId = if (state.delivery) address.streetId else null,
            house = if (state.delivery) address.house ?: "" else null,
            floor = if (state.delivery) address.floor ?: "" else null,
            flat = if (state.delivery) address.apartments ?: "" else null,
            courseSelectedStartDate,
            paymentType,
            comment = comments,
            moneyChange = if (changeFromSumm == null || changeFromSumm == 0) null else changeFromSumm,
            regionId = regionId
        )
    }

    /**
     * Bonuses come from totalPriceBlock, as set by useBonus, or 0. The address is
     * userFilledAddress, not state.street, so edits made only through saveCurrentFields do not
     * reach the order.
     */
    internal suspend fun makeOrderForUser(user: UserInfo.User): OrderResponse {
        Timber.d("makeOrderForUser")

        val value = totalPriceBlock.value?.bonuses ?: 0

        val paymentType = state.paymentType
        val orderRequest = formOrderRequest(
            user,
            userFilledAddress.address,
            paymentType,
            state.callForConfirm,
            playerId,
            value
        )
        Timber.d("orderRequest: $orderRequest")

        return userApi.createOrder(orderRequest)

    }

    /**
     * Both request bodies are built every time, but only the one matching isTestDrive is sent. The
     * regular diet order also passes selectedCourseId as a separate argument.
     */
    internal suspend fun makeDietOrderForUser(
        user: UserInfo.User,
        isTestDrive: Boolean
    ): OrderResponse {
        Timber.d("makeOrderForUser")
        val paymentType = state.paymentType
        val dietOrderRequest = formDietOrderRequest(
            userFilledAddress.address,
            paymentType
        )
        val dietOrderTestDriveRequest = formTestDriveDietOrderRequest(
            address = userFilledAddress.address,
            paymentType = paymentType
        )
        Timber.d("orderRequest: $dietOrderRequest")
        return if (isTestDrive) {
            userApi.createTestDriveOrder(dietOrderTestDriveRequest)
        } else {
            userApi.createDietOrder(selectedCourseId, dietOrderRequest)
        }
    }

    /**
     * Only type 0 keeps a previously entered change amount.
     */
    fun setPaymentType(paymentType: Int) {
        Timber.d("paymentType: $paymentType")
        if (paymentType != 0) {
            changeFromSumm = null
        }
        state = state.copy(paymentType = paymentType)
    }

    /**
     * Also copies the typed address into state.street once the user has filled any field, keeping
     * the displayed address in step with what will be ordered.
     */
    fun setCallForConfirm(call: Boolean) {
        state = if (userFilledAddress.userFilled) {
            state.copy(callForConfirm = call, street = userFilledAddress.address)
        } else {
            state.copy(callForConfirm = call)
        }
    }

    /**
     * Writes fastAsCan, the as-soon flag, and not the delivery flag, which setDeliveryOrSelfCare
     * sets.
     */
    fun setDelivery(delivery: Boolean) {
        state = state.copy(fastAsCan = delivery)
    }

    fun setDate(date: Date) {
        selectedDate = date.time
    }

    fun setCourseStartDate(date: String) {
        courseSelectedStartDate = date
    }

    /**
     * Changes only the order address and leaves checked as it is, so no new lookup starts.
     * checkIfAddressIsEdited will still see the change against originalAddress.
     */
    fun setFloor(floor: String) {
        userFilledAddress = userFilledAddress.copy(
            address = userFilledAddress.address.copy(floor = floor),
            userFilled = true
        )
    }

    fun setApp(app: String) {
        userFilledAddress = userFilledAddress.copy(
            address = userFilledAddress.address.copy(apartments = app),
            userFilled = true
        )
    }

    /**
     * Empty or non-digit input gives null; for example, "500" becomes 500 and "5a" becomes null. A
     * digit string beyond Int range makes toInt throw.
     */
    fun setChangeFromSumm(summ: String?) {
        changeFromSumm = if (summ.isNullOrEmpty() || !TextUtils.isDigitsOnly(summ)) {
            null
        } else {
            summ.toInt()
        }
        Timber.d("setChangeFromSumm, summ: $summ, changeFromSumm: $changeFromSumm")
    }

    /**
     * Empty or non-digit input falls back to 1 person.
     */
    fun setPersonsCount(summ: String) {
        personsCount = if (summ.isEmpty() || !TextUtils.isDigitsOnly(summ)) {
            1
        } else {
            summ.toInt()
        }
    }

    fun setPersonsCnt(cnt: Int) {
        personsCount = cnt
    }

    fun setPlayerId(playerId: String?) {
        this.playerId = playerId
    }

    /**
     * The promo checks send enteredPhoneNumber, so input is offered only after the phone mask is
     * complete.
     */
    fun onAddPromoCodeClick() {
        if (phoneMaskFilled) {
            actions.value = Actions.ShowPromoInput
        }
    }

    /**
     * Delivery promos are checked against the current zone and pickup promos against the selected
     * point.
     */
    fun applyPromoCode(promoCode: String) {
        Timber.d("applyPromoCode")
        if (state.delivery) {
            checkPromoCodeDelivery(promoCode)
        } else {
            checkPromocodePickUp(promoCode)
        }
    }

    private fun checkPromoCodeDelivery(promoCode: String) {
        // With no known zone there is nothing to check against, so the method returns with no
        // request and no event.
        val zoneId = deliveryZone?.deliveryZoneInfo?.id ?: return
        Timber.d("Delivery zone is $zoneId")

        viewModelScope.launch {
            runCatching { userApi.checkPromoCode(promoCode, enteredPhoneNumber, zoneId) }
                .onSuccess {
                    configurePromoInfo(it, promoCode)
                }
                .onFailure {
                    // Any failure drops the code and its discount and recomputes the total without
                    // a promo.
                    promocode = null
                    actions.value = Actions.ShowPromoInfo.WrongPromo
                    promoDiscount = 0
                    totalPriceBlock.value = calculateBlockPrice(totalPriceBlock.value!!, 0)
                }
        }
    }

    private fun checkPromocodePickUp(promoCode: String) {
        Timber.d("checkPromocodePickUp, pointId: $selfCarePointSelected")

        viewModelScope.launch {
            runCatching {
                // selfCarePointSelected is the point id set through selectSelfCarePoint, so it is
                // 0 if no point was ever selected.
                userApi.checkPromoCodePickup(
                    promoCode,
                    enteredPhoneNumber,
                    selfCarePointSelected
                )
            }
                .onSuccess {
                    configurePromoInfo(it, promoCode)
                }
                .onFailure {
                    promocode = null
                    actions.value = Actions.ShowPromoInfo.WrongPromo
                    promoDiscount = 0
                    totalPriceBlock.value = calculateBlockPrice(totalPriceBlock.value!!, 0)
                }
        }
    }

    private fun configurePromoInfo(promoInfo: PromoInfo, promoCode: String) {
        Timber.d("configurePromoInfo")
        // Any state other than VALID is reported as not valid for this place, and the promo is
        // removed from the total.
        if (promoInfo.promotion.state != PromoInfoState.VALID) {
            promocode = null
            actions.value = Actions.ShowPromoInfo.NotForThatPlace
            promoDiscount = 0
            totalPriceBlock.value = calculateBlockPrice(totalPriceBlock.value!!, 0)
            return
        } else {
            // Stored before the type-specific checks, so the code stays set even when FREE_PRODUCT
            // later emits CannotApplyPromo or the type is UNKNOWN.
            promocode = promoCode
        }
        when (promoInfo.promotion.type) {
            PromoType.FREE_PRODUCT -> {
                // Adds up item counts across entries. For example, entries with counts 1 and 2
                // make 3 and pass, while a single entry with count 2 fails.
                val cartCount = shoppingCartRepository.cartStateFlow
                    .value
                    .products
                    .map { it.value.count }
                    .sum()

                if (cartCount < 3) {
                    actions.value = Actions.CannotApplyPromo
                    return
                }

                // Ranks entries by product price plus the plain sum of additional prices, ignoring
                // additional counts, and skips ids the repository does not know. Only the
                // product's base price becomes the discount.
                val cheapest = shoppingCartRepository.cartStateFlow.value.products
                    .map { it.value.id to it.value.additionals.map { a -> a.price }.sum() }
                    .filter {
                        productsRepository.getProductById(it.first) != null
                    }
                    .map { productsRepository.getProductById(it.first)!!.price + it.second to it.first }
                    .minByOrNull { it.first }

                if (cheapest != null) {
                    val productById = productsRepository.getProductById(cheapest.second)!!
                    actions.value = Actions.ShowPromoInfo.FreeProduct(
                        productImage = productById.imagePreview,
                        productName = productById.name,
                        productPrice = productById.price,
                        discountProductPrice = 0
                    )
                    totalPriceBlock.value = calculateBlockPrice(
                        totalPriceBlock.value!!, productById.price
                    )
                    promoBlockState.value =
                        PromoBlock.Free(
                            "",
                            "${productById.price}₴ → 0₴"
                        )
                } else {
                    return
                }
            }
            PromoType.GIFT -> {
                // A gift changes neither total nor promoDiscount. If the gift product is unknown
                // locally, nothing is shown.
                val product = productsRepository.getProductById(promoInfo.promotion.giftId)
                    ?: return
                actions.value = Actions.ShowPromoInfo.Gift(
                    product.imagePreview,
                    product.name
                )
                promoBlockState.value =
                    PromoBlock.Gift("", "Товар в подарок")
            }
            PromoType.DISCOUNT -> {
                actions.value = Actions.ShowPromoInfo.Discount(promoInfo.promotion.pcent)
                // The percent is taken of the current total and truncated. For example, a total of
                // 1000 with pcent 15 gives 150, and because calculateBlockPrice rebuilds the total
                // from orderPrice and delivery, the new total is 850.
                totalPriceBlock.value = calculateBlockPrice(
                    totalPriceBlock.value!!,
                    (totalPriceBlock.value!!.total * (promoInfo.promotion.pcent / 100f)).toInt()
                )

                promoBlockState.value =
                    PromoBlock.Discount(
                        percent = promoInfo.promotion.pcent,
                        description = "-${promoInfo.promotion.pcent}%"
                    )
            }
            // Unknown types leave prices and the promo block unchanged.
            PromoType.UNKNOWN -> {}
        }
    }

    /**
     * Declared before the init block; initializers and init blocks run in textual order, and the
     * collectors started there may read this value.
     */
    val totalPriceBlock = MutableLiveData(
        TotalPriceBlock(
            orderPrice = 0, bonuses = 0, delivery = 0, total = 0
        )
    )

    /**
     * Only the bonus count changes; the total is not recalculated. The count goes to the order as
     * bonuses.
     */
    fun useBonus(count: Int) {
        totalPriceBlock.value = totalPriceBlock.value!!.copy(bonuses = count)
    }

    /**
     * Deliberately excludes bonuses and all discounts, which calculateBlockPrice applies
     * afterwards.
     */
    private fun calculateTotalPrice(orderPrice: Int, deliveryPrice: Int): Int =
        orderPrice + deliveryPrice

    /**
     * Cancelling the previous job makes only the latest house count. DefineAddress is shown until
     * the answer arrives.
     */
    private fun checkDeliveryPrice(cityId: Int, streetId: Int, house: String?) {
        deliveryPrice.value = DeliveryPrice.DefineAddress

        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            runCatching { userApi.deliveryZoneInfo(cityId, streetId, house ?: "") }
                .onSuccess {
                    // A different zone from the one already known invalidates any promo, as in
                    // setCustomDeliveryZone.
                    if (deliveryZone != null && it.deliveryZoneInfo.id != deliveryZone?.deliveryZoneInfo?.id) {
                        promocode = null
                        promoDiscount = 0
                        promoBlockState.value = PromoBlock.Visible
                        totalPriceBlock.value =
                            calculateBlockPrice(totalPriceBlock.value!!.copy(firstPriceDiscount = 0))
                    }
                    val calculatedPrice = totalPriceBlock.value!!.total
                    // The same rule as for custom zones applies: delivery is free only when the
                    // total is strictly above priceForFreeDelivery.
                    val deliveryPriceLocal =
                        if (calculatedPrice > it.deliveryZoneInfo.priceForFreeDelivery) {
                            0
                        } else {
                            it.deliveryZoneInfo.deliveryPrice
                        }
                    deliveryPrice.value =
                        DeliveryPrice.Price(deliveryPriceLocal)

                    deliveryLat = it.lat
                    deliveryLon = it.lng
                    deliveryZone = it
                    // A server-resolved zone replaces any custom region, so regionId is not sent
                    // alongside it.
                    regionId = null
                    userFilledAddress =
                        userFilledAddress.copy(checked = true)
                    Timber.d("Set new delivery zone")
                    Timber.d("New delivery id is ${it.deliveryZoneInfo.id}")
                    totalPriceBlock.value = calculateBlockPrice(
                        totalPriceBlock.value!!.copy(
                            delivery = deliveryPriceLocal
                        )
                    )
                }
                .onFailure {
                    // runCatching also catches the CancellationException of a superseded lookup.
                    // Returning here keeps that old lookup from overwriting the state set by the
                    // newer one.
                    if (it is CancellationException) return@onFailure
                    Timber.d("ERROR it.cause: ${it.cause}, it.message: ${it.message}, searchJob?.isCancelled: ${searchJob?.isCancelled}, house: $house")

                    // An HTTP error means the address could not be resolved, so the coordinates
                    // and the delivery fee are cleared. Other errors leave DefineAddress in place.
                    if (it is HttpException) {
                        Timber.d("HttpException")
                        deliveryPrice.value = DeliveryPrice.UnknownAddress
                        deliveryLat = ""
                        deliveryLon = ""
                        totalPriceBlock.value =
                            calculateBlockPrice(totalPriceBlock.value!!.copy(delivery = 0))
                    } else deliveryPrice.value = DeliveryPrice.DefineAddress
                }
        }
    }

    /**
     * Set through setMaskFilled and read by onAddPromoCodeClick.
     */
    var phoneMaskFilled = false

    /**
     * Any failure of the employee lookup counts as not an employee.
     */
    private suspend fun isCalculateWithDiscount(phone: String): Boolean = runCatching {
        userApi.isEmployeeByPhone(phone).employee
    }.getOrDefault(false)

    /**
     * Acts only on a change of the flag. Unfilling just clears the flag and keeps
     * calculateWithDiscount as it was. Filling checks the phone: employees get the 20% discount,
     * the UserEmployer event and a hidden promo block.
     */
    fun setMaskFilled(filled: Boolean) {
        if (filled == phoneMaskFilled) return
        phoneMaskFilled = filled
        if (filled) {
            viewModelScope.launch {
                runCatching { isCalculateWithDiscount(enteredPhoneNumber) }
                    .onSuccess {
                        calculateWithDiscount = it
                        totalPriceBlock.value = calculateBlockPrice(totalPriceBlock.value!!)
                        if (it) {
                            state = state.copy(userEmployer = true)
                            actions.value = Actions.UserEmployer(true)
                            promoBlockState.value = PromoBlock.Gone
                        } else {
                            promoBlockState.value = PromoBlock.Visible
                        }
                    }
                    .onFailure {
                        Timber.d("Error $it")
                        calculateWithDiscount = false
                        promoBlockState.value = PromoBlock.Visible
                    }
            }
        }
    }

    fun setPhoneNumber(extractedValue: String) {
        enteredPhoneNumber = extractedValue
    }

    fun setFormattedPhone(formattedValue: String) {
        formatedPhoneNumber = formattedValue
    }

    /**
     * For example, orderPrice 1000 and delivery 50 give 1050. An employee gets (1050 × 0.2) = 210
     * off for 840, and a discount of 100 leaves 740. firstPriceDiscount from the input is ignored
     * and recomputed, and promoDiscount is set as a side effect.
     */
    internal fun calculateBlockPrice(
        priceBlock: TotalPriceBlock,
        discount: Int = 0
    ): TotalPriceBlock {

        val orderPrice = priceBlock.orderPrice
        val bonuses = priceBlock.bonuses
        val delivery = priceBlock.delivery

        val total = calculateTotalPrice(orderPrice, delivery)

        val firstPriceDiscount = if (calculateWithDiscount) {
            (total * 0.2).toInt()
        } else {
            null
        }

        val priceAfterFirstPriceDiscount = if (firstPriceDiscount != null) {
            total - firstPriceDiscount
        } else total

        promoDiscount = discount

        return priceBlock.copy(
            orderPrice = orderPrice,
            bonuses = bonuses,
            delivery = delivery,
            total = priceAfterFirstPriceDiscount - discount,
            firstPriceDiscount = firstPriceDiscount
        )
    }

    init {
        viewModelScope.launch {
            // Login status is handed to CheckoutUserStatusCollector together with this ViewModel
            // for the lifetime of viewModelScope.
            userRepository.logged
                .collect(CheckoutUserStatusCollector(this@CheckoutViewModel))

        }

        viewModelScope.launch {
            // Cart changes reach totalPriceBlock through CheckoutCartPriceFlow and
            // CheckoutTotalPriceCollector, both given this ViewModel.
            CheckoutCartPriceFlow(
                upstream = shoppingCartRepository.cartStateFlow,
                viewModel = this@CheckoutViewModel
            ).collect(CheckoutTotalPriceCollector(this@CheckoutViewModel))
        }

        viewModelScope.launch {
            // Server points replace the defaults, and the first one is selected by position, so
            // selfCarePointSelected then holds a real id.
            runCatching { userApi.getPickUpPoints() }
                .onSuccess {
                    selfCarePoints = it.data
                    if (it.data.isNotEmpty()) selectSelfCarePoint(0)
                    fetchedPickUpPointsLiveData.postValue(it.data)
                }
                .onFailure {
                    it.printStackTrace()
                    Timber.d(Unit.toString())
                }
        }

        viewModelScope.launch {
            // Fills the four working-hour windows. If this fails they stay null, and the time
            // checks use 0 for every bound.
            runCatching { productsApi.getMainScreenData() }
                .onSuccess {
                    orderAsSoonBegin = it.getWorkingTime(it.orderAsSoonBegin)
                    orderAsSoonEnd = it.getWorkingTime(it.orderAsSoonEnd)
                    orderOnTimeBegin = it.getWorkingTime(it.orderOnTimeBegin)
                    orderOnTimeEnd = it.getWorkingTime(it.orderOnTimeEnd)
                }
                .onFailure {
                    it.printStackTrace()
                    Timber.d(Unit.toString())
                }
        }


    }

}
