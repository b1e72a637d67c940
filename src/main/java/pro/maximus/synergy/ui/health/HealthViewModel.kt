/*
 * Loads diet data through ProductsApi on viewModelScope and publishes each result in its own
 * MutableLiveData for the UI to observe. The list and test-drive requests start at construction. A
 * single diet is fetched on demand by getDietById. Failures of all three requests are caught and
 * posted as a response carrying "error" instead of being thrown.
 */
package pro.maximus.synergy.ui.health

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.data.models.response.DietFullResponse
import pro.maximus.synergy.data.models.response.DietTestDriveResponse
import pro.maximus.synergy.data.models.response.DietsResponse

class HealthViewModel(
    private val productsApi: ProductsApi
) : ViewModel() {
    val dietsResponseLiveData = MutableLiveData<DietsResponse>()
    val fetchedDietByIdLiveData = MutableLiveData<DietFullResponse?>()
    val dietsTestDriveResponseLiveData = MutableLiveData<DietTestDriveResponse?>()
    /**
     * Both requests run in separate coroutines, so either LiveData may be filled first.
     */
    init {
        getDietsList()
        getTestDrive()
    }

    /**
     * Id of the most recently requested diet. getDietById checks it so that a slower reply for an
     * older id is dropped. For example, if ids 3 and then 5 are requested and the reply for 3
     * arrives last, courseId is 5 and that reply is not posted.
     */
    var courseId = 0

    private fun getDietsList() {
        viewModelScope.launch {
            try {
                dietsResponseLiveData.postValue(productsApi.getDietsList())
            }catch (e: Throwable) {
                // Observers tell a failure from a real result only by the "error" value and the
                // empty list.
                dietsResponseLiveData.postValue(DietsResponse("error", emptyList()))
            }
        }
    }

    private fun getTestDrive() {
        viewModelScope.launch {
            try {
                val response = productsApi.getTestDrive()
                dietsTestDriveResponseLiveData.postValue(response)
            }catch (e: Throwable) {
                e.printStackTrace()
                dietsTestDriveResponseLiveData.postValue(
                    DietTestDriveResponse(
                        "error",
                        null
                    )
                )
            }
        }
    }

    fun getDietById(dietId: Int) {
        // This is set before launching, so any request still in flight for another id fails its
        // check from this point on.
        courseId = dietId
        viewModelScope.launch {
            try {
                val diet = productsApi.getDietById(dietId)
                if (courseId == dietId) fetchedDietByIdLiveData.postValue(diet)
            } catch (e: Throwable) {
                if (courseId == dietId) fetchedDietByIdLiveData.postValue(DietFullResponse("error", null))
            }
        }
    }

    fun clearFetchedDiet() {
        // courseId is left unchanged, so a reply still pending for that id can post after this
        // reset.
        fetchedDietByIdLiveData.postValue(null)
    }
}
