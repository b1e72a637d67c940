/*
 * Sends a visit rating for an order as a multipart form and reports the outcome through LiveData.
 * The screen first fills in the order id, the three ratings, an optional comment and an optional
 * photo, then calls saveRate. saveRate builds the request and sends it in viewModelScope. Success
 * posts true to rateVisitResultLiveData, and a failure posts its exception to
 * rateVisitErrorLiveData.
 */
package pro.maximus.synergy.ui.rate_visit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import pro.maximus.synergy.data.UserApi
import retrofit2.HttpException
import timber.log.Timber
import java.io.File

class RateVisitViewModel(
    private val userApi: UserApi
) : ViewModel() {

    /**
     * Sent as purchase_id and stays 0 until the caller sets it.
     */
    var orderId: Int = 0
    /**
     * Each rating starts at 0, which areAllRatingSelected counts as not chosen; speed, quality and
     * service go out as rate_1, rate_2 and rate_3.
     */
    var orderRateSpeed = 0
    var orderRateQuality = 0
    var orderRateService = 0
    var comment: String? = null
    var selectedPhotoFileLiveData: MutableLiveData<File?> = MutableLiveData()

    val areAllRatingsSelected: MutableLiveData<Boolean> = MutableLiveData()
    val rateVisitResultLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val rateVisitErrorLiveData: MutableLiveData<Exception?> = MutableLiveData()

    fun saveRate() {
        viewModelScope.launch(
        ) {
            val builder = MultipartBody.Builder().also {
                it.setType(MultipartBody.FORM)
                it.addFormDataPart("purchase_id", orderId.toString())
                it.addFormDataPart("rate_1", orderRateSpeed.toString())
                it.addFormDataPart("rate_2", orderRateQuality.toString())
                it.addFormDataPart("rate_3", orderRateService.toString())

                // A comment that is null, empty or only spaces, such as "  ", is left out of the
                // form.
                if (!comment.isNullOrBlank()) {
                    it.addFormDataPart("comment", comment.toString())
                }
            }
            // The photo is read from the LiveData's value when the request is built, and is sent
            // as field "photo" with file name "visit_image".
            if (selectedPhotoFileLiveData.value != null) {
                builder.addFormDataPart(
                    "photo",
                    "visit_image",
                    selectedPhotoFileLiveData.value!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
            }
            // runCatching covers both building the body and the API call, so a failure in either
            // one takes the error branch, and the call's result is discarded.
            val error = runCatching {
                val model = builder.build()
                userApi.rateVisit(model)
            }.exceptionOrNull()
            if (error == null) {
                // Only true is ever posted here, so observers never get false from this class.
                rateVisitResultLiveData.postValue(true)
            } else {
                Timber.e("error...$error")
                // Any Exception reaches rateVisitErrorLiveData; other throwables are only
                // logged.
                when (error) {
                    is HttpException -> rateVisitErrorLiveData.postValue(error)
                    is Exception -> rateVisitErrorLiveData.postValue(error)
                }
            }
        }
    }


    /**
     * Returns true only when all three ratings are above 0; for example 3, 5 and 0 gives false.
     */
    fun areAllRatingSelected(): Boolean {
        return orderRateSpeed > 0 && orderRateQuality > 0 && orderRateService > 0
    }
}
