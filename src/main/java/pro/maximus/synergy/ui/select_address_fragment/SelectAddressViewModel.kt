/*
 * Loads street suggestions, keeps them in memory, and publishes at most 20 of them through state
 * for the list to show. getStreets picks a loader based on whether a city id was given, and search
 * filters the loaded streets. selectAddress records the chosen id, and onSaveClick turns that id
 * back into a street name and sends it out as a one-time AddressSelected action.
 */
package pro.maximus.synergy.ui.select_address_fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.data.models.response.StreetSuggestion
import timber.log.Timber

class SelectAddressViewModel(
    private val userRepository: UserRepository,
    private val userApi: UserApi
) : ViewModel() {

    /**
     * Each update replaces the whole list shown, and no list is ever longer than 20 entries.
     */
    val state = MutableLiveData<State>()
    val actions = SingleLiveEvent<Actions>()
    /**
     * Holds every street loaded so far, and both search and onSaveClick read from it.
     */
    private val allStreets = mutableListOf<StreetSuggestion>()
    /**
     * A value of -1 means no address has been picked yet.
     */
    private var selectedAddress: Int = -1


    fun getStreets(cityId: Int?) {
        Timber.d("getStreets: $cityId")
        if (cityId == null)
            getStreetsWithoutId()
        else {
            getStreetsId(cityId)
        }
    }

    private fun getStreetsId(cityId: Int) {
        viewModelScope.launch {
            // If the request fails, runCatching drops the error, so state keeps its previous
            // value.
            runCatching { userApi.getAllStreets(cityId) }.onSuccess {
                // Loaded streets are appended to the list rather than replacing what it already
                // holds.
                allStreets.addAll(it.data)
                state.value = State(allStreets.take(20))
            }
        }
    }

    private fun getStreetsWithoutId() {
        viewModelScope.launch {
            runCatching { userApi.getAllStreetsWithoutCityId() }.onSuccess {
                allStreets.addAll(it.data)
                state.value = State(allStreets.take(20))
            }
        }
    }

    fun search(text: String) {
        // Clearing the query brings back the first 20 loaded streets.
        if (text.isEmpty()) {
            state.value = State(allStreets.take(20))
        } else {
            // Matches any part of the street name, ignoring case, so "len" matches "Lenina"; only
            // the first 20 matches are kept.
            val list = allStreets.filter {
                it.streetName.contains(text, ignoreCase = true)
            }.take(20)
            state.value = State(list)
        }
    }

    fun onSaveClick() {
        if (selectedAddress != -1) {
            // first throws if the id is not among the loaded streets.
            val suggestion = allStreets.first { that -> that.id == selectedAddress }
            actions.value = Actions.AddressSelected(selectedAddress, suggestion.streetName)
        }
    }

    fun selectAddress(name: String, addressId: Int) {
        selectedAddress = addressId
    }


    data class State(
        val address: List<StreetSuggestion> = listOf(),
    )

    sealed class Actions {
        class AddressSelected(
            val addressId: Int,
            val addressName: String
        ) : Actions()
    }
}
