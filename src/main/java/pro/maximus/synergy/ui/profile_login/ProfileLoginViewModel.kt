/*
 * Runs a phone-login screen. The view passes the typed digits and the formatted text through
 * setters, and sendSmsCode then builds the full number, checks it and asks UserApi for an SMS
 * code. On success it emits OpenSmsVerification, and on failure it emits ShowError. From
 * construction, it also watches the repository's login status and emits FillData or
 * NavigateToProfile. The view receives every outcome as a one-shot event on actions.
 */
package pro.maximus.synergy.ui.profile_login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.UserRepository

class ProfileLoginViewModel(
    private val userApi: UserApi,
    private val userRepository: UserRepository,
) : ViewModel() {

    private var enteredPhoneNumber: String = ""
    private var formattedPhoneNumber: String = ""
    private var phoneMaskFilled: Boolean = false

    /**
     * For example, ten typed digits "0501234567" become "380501234567", which is 12 characters.
     */
    private val fullPhoneNumber get() = "38$enteredPhoneNumber"

    val actions = SingleLiveEvent<Actions>()

    fun checkForLogin() {
    }

    init {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, and a NotLogged status emits nothing.
            userRepository.logged.collect { logged ->
                when(logged) {
                    is UserRepository.UserStatus.Logged -> {
                        if(logged.user.firstName.isEmpty()){
                            actions.value = Actions.FillData
                        }
                        else{
                            actions.value = Actions.NavigateToProfile
                        }
                    }
                    UserRepository.UserStatus.NotLogged -> {
                    }
                }
            }
        }
    }

    fun sendSmsCode() {
        // An invalid number returns silently, so no action is emitted.
        if (!validatePhoneNumber(fullPhoneNumber)) {
            return
        }

        viewModelScope.launch {
            // Any exception thrown by the request becomes ShowError. On success, LoginInfo reads
            // the current field values again after the call has finished.
            runCatching {
                userApi.getSmsCode(fullPhoneNumber)
            }.onSuccess {
                actions.value = Actions.OpenSmsVerification(LoginInfo(fullPhoneNumber, formattedPhoneNumber))
            }.onFailure {
                actions.value = Actions.ShowError
            }
        }
    }

    fun setMaskFilled(maskFilled: Boolean) {
        phoneMaskFilled = maskFilled
    }

    fun setPhoneNumber(enteredPhone: String) {
        enteredPhoneNumber = enteredPhone
    }

    private fun validatePhoneNumber(phone: String): Boolean {
        // Only the length is checked, not which characters the number contains.
        return phone.length == 12
    }

    fun setFormattedPhone(formattedPhoneNumber: String) {
        this.formattedPhoneNumber = formattedPhoneNumber
    }

    sealed class Actions {
        class OpenSmsVerification(val loginInfo: LoginInfo) : Actions()
        object NavigateToProfile : Actions()
        object FillData : Actions()
        object ShowError : Actions()
    }

    class LoginInfo(val phoneNumber: String, val formattedPhoneNumber: String)
}
