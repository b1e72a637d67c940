/*
 * Holds shared UI state, which RootFragment gets through sharedViewModel. Every setter uses
 * postValue, so it can be called from any thread and the value arrives later on the main thread.
 * The birthday and rate-visit requests use SingleLiveEvent instead of plain LiveData.
 */
package pro.maximus.synergy.ui.root

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pro.maximus.synergy.SingleLiveEvent

class RootSharedViewModel : ViewModel() {

    /**
     * A plain flag that no observer can watch.
     */
    var isCheckoutTerminated: Boolean = false
    val bottomMenuStatusLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val openHealthMenuLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val openBirthdayFragment: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val openRateVisitFragment: SingleLiveEvent<Int> = SingleLiveEvent()

    fun changeBottomMenuStatus(status: Boolean) {
        bottomMenuStatusLiveData.postValue(status)
    }

    fun openHealthMenu(open: Boolean) {
        openHealthMenuLiveData.postValue(open)
    }

    fun openBirthdayFragment() {
        openBirthdayFragment.postValue(true)
    }

    /**
     * Posts the order id that the rate screen should use.
     */
    fun openRateVisitFragment(orderId: Int) {
        openRateVisitFragment.postValue(orderId)
    }

}
