/*
 * Handles the SMS code screen. It signs the user in with the entered code, loads their profile and
 * registers the OneSignal push id, then tells the UI where to go through Actions values. The
 * setters store the routing flags and phone number, which codeEntered and sendAgain read later, so
 * call them first. The sendAgain flag is shared by sendAgain and the countdown, so only one resend
 * can run at a time.
 */
package pro.maximus.synergy.ui.sms_verification

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.onesignal.OSDeviceState
import com.onesignal.OneSignal

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.UserRepository

import retrofit2.HttpException

import timber.log.Timber

class SmsVerificationViewModel(
    private val userApi: UserApi,
    private val userRepository: UserRepository,
) : ViewModel() {

    val actions = SingleLiveEvent<Actions>()
    /**
     * With these defaults, a user with no first name goes to the fill screen and anyone else goes
     * back to checkout, unless loginForOrder set forOrder.
     */
    private var needName: Boolean = true
    private var fromOrder: Boolean = true
    private var forOrder: Boolean = false
    private var phoneNumber: String = ""
    /**
     * True while a resend request or its countdown is running.
     */
    private var sendAgain: Boolean = false


    fun codeEntered(otpCode: String, phoneNumber: String) {
        actions.value = Actions.ShowLoading
        viewModelScope.launch {
            // The login token is saved before the profile is loaded. If either call fails, the
            // token is reset to an empty string.
            val auth = try {
                userApi.login(phoneNumber, otpCode).also {
                    userRepository.saveToken(it.token)
                }
                userApi.getUserInfo()
            } catch (e: Throwable) {
                actions.value = Actions.HideLoading
                userRepository.saveToken("")
                // Only HTTP errors are shown to the user. Any other failure just hides the loader.
                if (e is HttpException) {
                    actions.value = Actions.ShowServerError(e.code(), e.message())
                }
                return@launch
            }
            actions.value = Actions.HideLoading
            userRepository.userLogged(auth.user)

            // Registering the push id is best-effort: a failure is logged and sign-in still goes
            // on. Cancellation is rethrown so the coroutine still stops.
            try {
                val oneSignalId = getOneSignalId()
                userApi.updateOneSignalId(oneSignalId)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Timber.e(e)
            }
            // forOrder is checked first. Next, a missing first name opens the fill screen if
            // needName is set. Last, fromOrder chooses checkout over a plain dismiss. Example:
            // forOrder false, needName true and firstName "" gives OpenFillFragment.
            if (forOrder) {
                actions.value = Actions.DismissOrder
            } else {
                Timber.d("needName: $needName, user.firstName: ${auth.user.firstName}, fromOrder: $fromOrder")
                if (needName && auth.user.firstName.isEmpty()) {
                    actions.value = Actions.OpenFillFragment
                } else {
                    if (fromOrder) {
                        actions.value = Actions.BackToCheckOut
                    } else {
                        actions.value = Actions.Dismiss
                    }
                }
            }
        }
    }

    fun setNeedName(needName: Boolean) {
        this.needName = needName
    }

    fun setFromOrder(fromOrder: Boolean) {
        this.fromOrder = fromOrder
    }

    fun loginForOrder(forOrder: Boolean) {
        this.forOrder = forOrder
    }

    fun sendAgain() {
        // Resends are ignored while the countdown runs. A failed request is shown and starts no
        // countdown, so the user can retry at once.
        if (sendAgain.not()) {
            sendAgain = true
            viewModelScope.launch {
                val result = try {
                    userApi.getSmsCode(phoneNumber)
                } catch (e: Throwable) {
                    sendAgain = false
                    actions.value = if (e is HttpException) Actions.ShowServerError(e.code(), e.message())
                    else Actions.ShowServerError(-1, e.message ?: "")
                    return@launch
                }
                actions.value = Actions.SmsSendAgain
                startDelayed()
            }
        }
    }

    // Counts down from 60 seconds, blocking a new resend until it ends
    private suspend fun startDelayed() {
        sendAgain = true
        // Emits 60 down to 0 inclusive: 61 ticks, about 61 seconds before a resend is allowed.
        var tillReady = 60
        while (tillReady >= 0) {
            actions.value = Actions.TimeToSendAgain(tillReady)
            delay(1000)
            tillReady--
        }
        sendAgain = false
    }


    fun setPhoneNumber(phone: String) {
        phoneNumber = phone
    }

    private fun getOneSignalId():String{
        val deviceState: OSDeviceState? = OneSignal.getDeviceState()
        if (deviceState?.userId == null) {
            Log.d("PUSH", "token is null")
        } else {
            Log.d("PUSH", "token is ${deviceState?.userId}")
        }
        // If there is no device state, the !! throws, and codeEntered's catch only logs it. A null
        // userId gives "".
        return deviceState!!.userId ?: ""
    }

    /**
     * TimeToSendAgain carries the seconds left. ShowServerError carries the HTTP code, or -1 for a
     * non-HTTP failure in sendAgain.
     */
    sealed class Actions {
        object ShowLoading : Actions()
        object HideLoading : Actions()
        object BackToCheckOut : Actions()
        object Dismiss : Actions()
        object DismissOrder : Actions()
        object OpenFillFragment : Actions()
        object SmsSendAgain : Actions()
        class TimeToSendAgain(val time: Int) : Actions()
        class ShowServerError(val code: Int, val message: String) : Actions()
    }

}
