/*
 * Fetches delivery zones from ProductsApi, either with no city or for one city id, and publishes
 * the map HTML and zone list through state while actions carries loading events. Each fetch sends
 * ShowLoading before its coroutine starts and HideLoading on both success and failure, so every
 * spinner it opens is closed.
 */
package pro.maximus.synergy.ui.delivery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.data.models.response.DeliveryLocation
import timber.log.Timber

class DeliveryViewModel(
    private val productsApi: ProductsApi
) : ViewModel() {

    /**
     * One-shot loading commands for the screen, delivered through SingleLiveEvent.
     */
    sealed class Actions {
        object ShowLoading : Actions()
        object HideLoading : Actions()
    }

    /**
     * Replaced whole on each successful fetch; a failed fetch leaves the previous value untouched.
     */
    data class State(
        val mapHtml: String,
        val zones: List<DeliveryLocation>
    )

    val state = MutableLiveData<State>()
    val actions = SingleLiveEvent<Actions>()

    fun getDeliveryZoneWithoutCity() {
        Timber.d("getDeliveryZoneWithoutCity")
        actions.value = Actions.ShowLoading
        viewModelScope.launch {
            runCatching { productsApi.getDeliveryZone() }
                .onSuccess { zones ->
                    actions.value = Actions.HideLoading
                    // The html and data of one response always land in one State together.
                    state.value = State(mapHtml = zones.html, zones = zones.data)
                }.onFailure {
                    actions.value = Actions.HideLoading
                    Timber.e("Error $it")
                }
        }
    }

    fun getDeliveryZoneWithCity(cityId: Int) {
        Timber.d("getDeliveryZoneWithCity, cityId")
        actions.value = Actions.ShowLoading
        viewModelScope.launch {
            runCatching { productsApi.getDeliveryCityZone(cityId) }
                .onSuccess { zones ->
                    actions.value = Actions.HideLoading
                    state.value = State(mapHtml = zones.html, zones = zones.data)
                }.onFailure {
                    actions.value = Actions.HideLoading
                    Timber.e("Error $it")
                }
        }
    }
}
