/*
 * Loads the city list once when the view model is created, keeps it in allCities, and publishes
 * filtered views of it through state. Choosing a city records its id and emits a one-shot
 * CitySelected action whose name is looked up by id in the full list.
 */
package pro.maximus.synergy.ui.selectCity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.data.models.response.CitySuggestion

class SelectCityVM(
    private val userRepository: UserRepository,
    private val userApi: UserApi
) : ViewModel() {

    val state = MutableLiveData<State>()
    val actions = SingleLiveEvent<Actions>()
    private val allCities = mutableListOf<CitySuggestion>()
    /**
     * -1 means no city has been chosen yet, and onSaveClick emits nothing until selectCity
     * replaces it.
     */
    private var selectedCity = -1

    init {
        viewModelScope.launch {
            // If the request fails, runCatching catches the error, so allCities stays empty and
            // state is never set.
            kotlin.runCatching { userApi.getCities() }.onSuccess {
                allCities.addAll(it.data)
                state.value = State(allCities)
            }
        }
    }

    fun search(text: String) {
        if (text.isEmpty()) {
            state.value = State(allCities)
        } else {
            // Always filters the full list, not the previous result, so "an" keeps any name
            // containing "an", "An" or "AN".
            state.value = State(allCities.filter { it.cityName.contains(text, ignoreCase = true) })
        }
    }

    fun onSaveClick() {
        if (selectedCity != -1) {
            actions.value =
                Actions.CitySelected(selectedCity, allCities.first { it.id == selectedCity }.cityName)
        }
    }

    fun selectCity(name: String, cityId: Int) {
        selectedCity = cityId
        // Emits immediately instead of waiting for onSaveClick. The name argument is ignored; the
        // name comes from allCities by id, and first throws if that id is absent.
        actions.value =
            Actions.CitySelected(cityId, allCities.first { it.id == selectedCity }.cityName)
    }

    data class State(
        val cities: List<CitySuggestion> = emptyList()
    )

    sealed class Actions {
        class CitySelected(val cityId: Int, val cityName: String) : Actions()
    }

}
