/*
 * Loads a user's bonus balance, bonus rate and paged transaction history for one screen and
 * publishes them through LiveData. Construction starts two independent coroutines: one fetches the
 * first transaction page from offset 0, and the other fetches the loyalty figures. Each merges its
 * result into stateUpd and pushes that to state. needMore then appends further pages until the
 * server's total is reached. Loading and error signals go out as one-shot events through actions
 * and errorCode.
 */
package pro.maximus.synergy.ui.bonuses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.data.models.response.UserBonus
import retrofit2.HttpException
import timber.log.Timber

class BonusesViewModel(
    private val userApi: UserApi,
    private val userRepository: UserRepository
) : ViewModel() {

    val state = MutableLiveData<State>()
    val actions = SingleLiveEvent<Actions>()
    val errorCode = SingleLiveEvent<String>()
    var stateUpd = State()
    /**
     * Stays -1 until the first page arrives, so the check size >= -1 holds and needMore does
     * nothing before then.
     */
    private var totalItems = -1
    private var loadingMore = false
    /**
     * Formats millisecond timestamps using the device locale's month names.
     */
    val dateFormatter = SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault())

    init {
        // Both requests and needMore update the state on the main thread, one after another, so
        // an answer that comes late cannot overwrite a page loaded before it.
        viewModelScope.launch {
            actions.postValue(Actions.ShowLoading)
            runCatching {
                userApi.getBonuses(0)
            }.onFailure {
                checkForError(it)
            }.onSuccess {
                // transaction dates come in seconds
                stateUpd = stateUpd.copy(transactions = it.transactions,
                    transactionDates = it.transactions.map {
                        // Multiplying by 1000 turns seconds into milliseconds, e.g. 1600000000
                        // becomes 1600000000000.
                        dateFormatter.format(it.date * 1000)
                    }
                )
                // Count the server reports across all pages; it is the upper bound for needMore.
                totalItems = it.total
                state.value = stateUpd
                actions.postValue(Actions.HideLoading)
            }
        }
        viewModelScope.launch {
            runCatching {
                userApi.getUserLoyalty()
            }.onFailure {
                checkForError(it)
            }.onSuccess {
                // Each branch copies the latest stateUpd rather than a fresh State, so whichever
                // request finishes second shows both the loyalty figures and the transactions.
                stateUpd = stateUpd.copy(
                    userBonuses = it.bonuses,
                    bonusPercent = it.bonusRate
                )
                state.value = stateUpd
            }
        }
    }

    /**
     * ShowError is posted for every failure. HTTP errors post their status code as text, and a 401
     * also logs the user out first. IOException posts its message, and other errors post no code.
     */
    private fun checkForError(error: Throwable) {
        actions.postValue(Actions.ShowError)
        if (error is HttpException) {
            if (error.code() == 401) {
                userRepository.logout()
            }
            errorCode.postValue(error.code().toString())
        } else if (error is IOException) {
            errorCode.postValue(error.message)
        }
    }

    fun needMore() {
        // State must already hold a value. With 20 loaded and a total of 20 it returns, and it
        // also returns while a page request is in flight.
        if (loadingMore || state.value!!.transactions.size >= totalItems) {
            return
        }
        Timber.d("Need more")
        loadingMore = true
        viewModelScope.launch {
            actions.value = Actions.ShowLoading
            val result = runCatching {
                // The offset is the number of items already loaded, so with 20 loaded it asks from
                // 20.
                userApi.getBonuses(state.value!!.transactions.size)

            }
            // Cleared before the result is handled, so a failed page can be requested again by the
            // next call.
            loadingMore = false
            if (result.exceptionOrNull() == null) {
                val result = result.getOrThrow()

                stateUpd = state.value!!.copy(
                    transactions = state.value!!.transactions + result.transactions,
                    transactionDates = state.value!!.transactionDates + result.transactions.map {
                        dateFormatter.format(
                            it.date * 1000
                        )
                    }
                )
                state.value = stateUpd

                actions.value = Actions.HideLoading
            } else {
                actions.value = Actions.HideLoading
            }
        }
    }

    sealed class Actions {
        object ShowLoading : Actions()
        object HideLoading : Actions()
        object ShowError : Actions()
    }

    /**
     * transactionDates holds one formatted string per entry of transactions, at the same index.
     */
    data class State(
        val userBonuses: Int = 0,
        val bonusPercent: Int = 0,
        val transactions: List<UserBonus> = emptyList(),
        val transactionDates: List<String> = emptyList()
    )
}
