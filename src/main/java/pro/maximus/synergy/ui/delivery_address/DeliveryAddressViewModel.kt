/*
 * Manages the user's delivery addresses: it loads them from userApi, lets the screen pick one or
 * start a new one, edit city, street and house details, and then create, update or delete it.
 * State in LiveData holds the selectable list plus two addresses: the one being edited and the
 * original it was taken from. saveAddress compares these two to choose between creating, updating
 * or doing nothing. Progress and outcomes reach the view as one-shot Actions: ShowLoading goes out
 * before each request, and HideLoading or a result action follows it.
 */
package pro.maximus.synergy.ui.delivery_address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pro.maximus.synergy.R
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.Synergy
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.data.models.response.SelectableItem
import pro.maximus.synergy.data.models.response.UserAddress
import timber.log.Timber

class DeliveryAddressViewModel(
    private val userRepository: UserRepository,
    private val userApi: UserApi
) :
    ViewModel() {

    /**
     * Marks "new address". saveAddress treats an originalAddress equal to this as a new address.
     * The leading list entry and the empty-list case both carry it.
     */
    val emptyAddress = UserAddress(-1, -1, "", -1, "", "", "", "",)

    /**
     * One-shot events for the view. Each network call starts with ShowLoading and ends with
     * HideLoading on failure or a result action on success.
     */
    sealed class Actions {
        object Saved : Actions()
        object ShowLoading : Actions()
        object HideLoading : Actions()
        object EditedSaved : Actions()
        object NothingSave : Actions()
        object AddressDeleted : Actions()
    }

    /**
     * Starts with a default State, so the many state.value!! reads find a value as long as nothing
     * assigns null.
     */
    val state = MutableLiveData(State())
    val actions = SingleLiveEvent<Actions>()

    data class State(
        val userAddressesList: List<SelectableItem> = emptyList(),
        val address: UserAddress = UserAddress(-1, -1, "", -1, "", "", "", ""),
        val originalAddress: UserAddress = UserAddress(-1, -1, "", -1, "", "", "", "")
    )

    /**
     * Loading starts on construction, so the list fills without the view asking for it.
     */
    init {
        Timber.d("Init viewmodel")
        getAddresses()
        Timber.d("View model state is ${state.value}")
    }

    /**
     * On success, null entries are dropped and getAddressesObjects rebuilds state. On failure,
     * only loading is hidden and the previous state stays.
     */
    fun getAddresses() {
        actions.value = Actions.ShowLoading

        viewModelScope.launch {
            runCatching {
                userApi.getUserAddresses()
            }.onSuccess {
                actions.value = Actions.HideLoading
                getAddressesObjects(it.data.filterNotNull())
            }.onFailure {
                actions.value = Actions.HideLoading
                Timber.d("ERROR")
            }
        }
    }

    /**
     * -1 is the no-city mark, so it comes back as null.
     */
    fun getCityId(): Int? {
        Timber.d("getCityId, state.street.cityId: ${state.value!!.address.cityId}")
        return if (state.value!!.address.cityId == -1) {
            null
        } else {
            state.value!!.address.cityId
        }
    }

    fun setCity(cityName: String, cityId: Int) {
        Timber.d("setCity, cityName: $cityName, cityId: $cityId, currAddress: ${state.value!!.address}")
        // Switching to a different city clears the street (streetId -1, empty name), because the
        // old street belongs to the old city. Re-picking the same city keeps the street.
        if (state.value!!.address.cityId != cityId) {
            Timber.d("oldCityId != cityId")
            val address = state.value!!.address.copy(
                cityId = cityId,
                city = cityName,
                streetId = -1,
                street = "",
            )

            // The mirror copy gets the same reset and is marked userFilled and unchecked.
            userFilledAddress = userFilledAddress.copy(address = userFilledAddress.address.copy(
                cityId = cityId,
                city = cityName,
                streetId = -1,
                street = "",
            ), userFilled = true, checked = false)

            Timber.d("address: $address")
            state.value = state.value!!.copy(address = address)
        }
    }

    /**
     * Writes the chosen street into both state.address and userFilledAddress, and unchecks the
     * mirror.
     */
    fun setAddress(addressName: String, addressId: Int) {
            val address = state.value!!.address.copy(
                streetId = addressId,
                street = addressName
            )

        userFilledAddress = userFilledAddress.copy(address = userFilledAddress.address.copy(
                streetId = addressId,
                street = addressName
            ), userFilled = true, checked = false)

        state.value = state.value!!.copy(address = address)
    }

    /**
     * Example: picking the "new address" entry makes originalAddress equal emptyAddress, so this
     * creates. Reopening an existing address and saving the same house, floor and apartments gives
     * NothingSave.
     */
    fun saveAddress(home: String, floor: String, app: String) {
        Timber.d("saveAddress,  state.value.address: ${state.value!!.address}")
        val originalAddress = state.value!!.originalAddress
        val stateAddress = state.value!!.address
        // House, floor and apartments are taken from the arguments and replace whatever
        // state.address holds for them.
        val currentAddress = stateAddress.copy(house = home, floor = floor, apartments = app,)
        Timber.d("originalAddress: $originalAddress" + "\n\n" + "stateAddress: $stateAddress" + "\n\n" + "currentAddress: $currentAddress")
        if (originalAddress == emptyAddress) {
            Timber.d("originalAddress == emptyAddress NEW ADDRESS")
            saveNewAddress(currentAddress)
        } else {
            Timber.d("EDIT current")
            if (originalAddress == currentAddress) {
                Timber.d("NO NEED TO UPDATE ADDRESS ARE THE SAME")
                actions.value = Actions.NothingSave
            } else {
                editAddress(currentAddress)
            }
        }
    }

    /**
     * house must be non-null. Empty floor or apartments are sent as null. Success emits Saved and
     * reloads, which moves the selection back to entry 0.
     */
    private fun saveNewAddress(currentAddress: UserAddress) {
        Timber.d("saveNewAddress, currentAddress: $currentAddress")
        actions.value = Actions.ShowLoading

        viewModelScope.launch {
            runCatching {
                userApi.changeAddress(
                    currentAddress.cityId,
                    currentAddress.streetId,
                    currentAddress.house!!,
                    if (currentAddress.floor.isNullOrEmpty()) null else currentAddress.floor,
                    if (currentAddress.apartments.isNullOrEmpty()) null else currentAddress.apartments,
                )
            }.onSuccess {
                if (it.user.address != null) {
                    Timber.d("it.user.address: ${it.user.address}")
                }
                actions.value = Actions.Saved
                getAddresses()
            }.onFailure {
                actions.value = Actions.HideLoading
                Timber.e("Error $it")
            }
        }
    }

    /**
     * Sends the id of the address being edited. On success it patches the local list instead of
     * reloading.
     */
    private fun editAddress(currentAddress: UserAddress) {
        Timber.d("editAddress, currentAddress: $currentAddress")
        actions.value = Actions.ShowLoading

        viewModelScope.launch {
            runCatching {
                userApi.editAddressById(
                    currentAddress.id,
                    currentAddress.cityId,
                    currentAddress.streetId,
                    currentAddress.house!!,
                    if (currentAddress.floor.isNullOrEmpty()) null else currentAddress.floor,
                    if (currentAddress.apartments.isNullOrEmpty()) null else currentAddress.apartments,
                )
            }.onSuccess {
                actions.value = Actions.EditedSaved
                updateEditedAddress(currentAddress)
            }.onFailure {
                actions.value = Actions.HideLoading
                Timber.e("Error $it")
            }
        }
    }

    /**
     * The edited id must already be in userAddressesList, because indexOfFirst returns -1 when it
     * is absent.
     */
    private fun updateEditedAddress(address: UserAddress) {
        Timber.d("updateEditedAddress, address: $address")

        val allAddresses = state.value!!.userAddressesList.toMutableList()
        val index = allAddresses.indexOfFirst { it.id == address.id }
        Timber.d("INDEX: $index, allAddresses.size: ${allAddresses.size}")
        allAddresses[index] = SelectableItem(
            id = address.id,
            title = address.getAddressTitle(),
            address = address
        )

        Timber.d("allAddresses.size: ${allAddresses.size}, new AllAddresses[index] : ${allAddresses[index].address}")

        // Setting both address and originalAddress to the new value makes an immediate second save
        // yield NothingSave.
        state.value = state.value!!.copy(
            userAddressesList = allAddresses,
            address = allAddresses[index].address!!,
            originalAddress = allAddresses[index].address!!
        )
    }

    /**
     * Deletes whatever address is current in state, then reloads the list on success.
     */
    fun deleteAddress() {
        val addressId = state.value!!.address.id
        Timber.d("deleteAddress, addressId: $addressId")
        actions.value = Actions.ShowLoading

        viewModelScope.launch {
            runCatching {
                userApi.deleteAddressById(addressId)
            }.onSuccess {
                actions.value = Actions.AddressDeleted
                getAddresses()
            }.onFailure {
                actions.value = Actions.HideLoading
                Timber.e("Error $it")
            }
        }
    }

    /**
     * saveAddress takes these three fields from its own arguments, so they only change what
     * state exposes.
     */
    fun saveCurrentFields(home: String, floor: String, app: String) {
        // Only address changes and originalAddress stays, so saveAddress still sees the
        // difference.
        val address = state.value!!.address
        state.value = state.value!!.copy(address = address.copy(house = home, floor = floor, apartments = app))
    }

    /**
     * setApp and setFloor touch only userFilledAddress. They mark it userFilled and leave checked
     * as it is.
     */
    fun setApp(app: String) {
        userFilledAddress = userFilledAddress.copy(address = userFilledAddress.address.copy(
            apartments = app
        ), userFilled = true)
    }

    fun setHome(home: String) {
        // Nothing to do when the address is already checked and the house did not change
        val oldId = userFilledAddress.address.house.hashCode() + userFilledAddress.address.id
        if (userFilledAddress.checked && home.hashCode() + userFilledAddress.address.id == oldId) {
            return
        } else {
            // Unlike the other setters, this leaves userFilled and checked unchanged.
            userFilledAddress = userFilledAddress.copy(address = userFilledAddress.address.copy(
                    house = home,
                ))
        }
    }

    fun setFloor(floor: String) {
        userFilledAddress = userFilledAddress.copy(address = userFilledAddress.address.copy(
            floor = floor
        ), userFilled = true)
    }

    /**
     * Entry 0 is the "new address" item with id 0 holding emptyAddress. Each loaded address
     * follows it, titled by getAddressTitle. Entry 0 becomes the selection, so the editor opens as
     * a new address.
     */
    fun getAddressesObjects(list: List<UserAddress>) {
        Timber.d("getAddressesObjects, list: $list")

        if (list.isNotEmpty()) {
            Timber.d("list.isNotEmpty()")
            val addresses = arrayListOf<SelectableItem>()
            addresses.add(SelectableItem(0, Synergy.instance.getString(R.string.new_address), address = emptyAddress))

            // map is used only for its side effect of filling addresses.
            list.map { userAddress ->
                Timber.d("userAddress: $userAddress")
                val address = SelectableItem(userAddress.id, userAddress.getAddressTitle(), address = userAddress)
                addresses.add(address)
            }

            state.value = state.value!!.copy(
                userAddressesList = addresses,
                address = addresses[0].address!!,
                originalAddress = addresses[0].address!!
            )
        } else {
            Timber.d("list.isEmpty()")
            // With no addresses, the list has no "new address" entry. state is still reset to
            // emptyAddress, so saving creates.
            state.value = state.value!!.copy(userAddressesList = emptyList(), address = emptyAddress, originalAddress = emptyAddress)
        }
    }

    /**
     * pos counts entry 0, so pos 1 is the first loaded address. Setting both fields means an
     * unchanged save gives NothingSave for a loaded address and a create for entry 0.
     */
    fun setSelectedAddress(pos: Int) {
        val addressForRequest = state.value!!.userAddressesList[pos].address

        // An entry with a null address leaves state untouched.
        addressForRequest?.let {
            state.value = state.value!!.copy(address = addressForRequest, originalAddress = addressForRequest)
        }
    }

    /**
     * userFilled is set by the setters. checked is reset to false when the city or street changes.
     */
    data class UserFilledAddress(val address: UserAddress, val userFilled: Boolean = false, val checked: Boolean = false)

    /**
     * Kept apart from state: the setters write here, and saveAddress reads only state.
     */
    var userFilledAddress: UserFilledAddress = UserFilledAddress(UserAddress(-1, 0, "", -1, "", "", ""))
}
