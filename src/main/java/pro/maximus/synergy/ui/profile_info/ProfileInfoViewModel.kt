/*
 * Backs a profile-edit screen by mirroring the logged-in user from the repository into state.
 * saveData sends the edited fields plus the stored birth date to the API and writes the returned
 * user back to the repository. One-shot events go out through actions, bracketed by ShowLoading
 * and HideLoading.
 */
package pro.maximus.synergy.ui.profile_info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.data.models.response.UserInfo
import timber.log.Timber

class ProfileInfoViewModel(
    private val userRepository: UserRepository,
    private val userApi: UserApi
) : ViewModel() {

    val state = MutableLiveData<UserInfo.User>()
    val actions = SingleLiveEvent<Actions>()
    /**
     * Null until the first Logged emission; if none arrives, SuccessChanged reports false.
     */
    private var nameEmpty: Boolean? = null
    var selectedDateOfBirth: String? = null

    init {

        viewModelScope.launch {
            userRepository.logged.collect { status ->
                when (status) {
                    is UserRepository.UserStatus.Logged -> {
                        state.value = status.user
                        // Re-evaluated on every Logged emission, not only the first.
                        nameEmpty = status.user.firstName.isEmpty()
                    }
                    UserRepository.UserStatus.NotLogged -> {
                    }
                }
            }
        }

    }

    fun setNewDate(selectedDate: String) {
        // Held until saveData and passed as-is; null means no date was chosen.
        selectedDateOfBirth = selectedDate
    }

    fun saveData(name: String, lastName: String, email: String, gender: Int) {
        actions.value = Actions.ShowLoading
        viewModelScope.launch {
            // Only exceptions from the API call are caught here; updateUser below runs outside
            // runCatching.
            val result = runCatching {
                userApi.updateUserData(name, lastName, email, gender, selectedDateOfBirth)
            }
            when {
                result.isSuccess -> {
                    val userApiResult = result.getOrThrow()
                    userRepository.updateUser(userApiResult.user)
                    // True only when the first name was empty before this save; it is reset to
                    // false right after.
                    actions.value = Actions.SuccessChanged(nameEmpty == true)
                    nameEmpty = false
                }
                result.isFailure -> {
                    result.exceptionOrNull()?.let { t ->
                        Timber.e(t)
                        actions.value = Actions.Error(t.message)
                    }
                }
            }
            // Posted after either branch, once the success or error action has been set.
            actions.value = Actions.HideLoading
        }
    }

    sealed class Actions {
        class SuccessChanged(val logRegister: Boolean) : Actions()
        class Error(val text: String?) : Actions()
        object ShowLoading : Actions()
        object HideLoading : Actions()
    }
}
