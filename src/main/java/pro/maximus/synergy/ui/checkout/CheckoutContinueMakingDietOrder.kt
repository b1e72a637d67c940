/*
 * Continues checkout once an order is confirmed, branching on the login state captured at
 * construction. A logged-in user gets the diet order placed through the view model, while a guest
 * first gets an SMS code requested for the entered phone number. Both branches run in
 * viewModelScope and report back only by writing Actions to viewModel.actions. Each outcome sets
 * HideLoading before its result action. invoke returns at once, and the result arrives later.
 */
package pro.maximus.synergy.ui.checkout

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pro.maximus.synergy.data.UserRepository.UserStatus
import pro.maximus.synergy.data.models.response.OrderResponse
import pro.maximus.synergy.data.models.response.SuccessStatus
import pro.maximus.synergy.ui.checkout.CheckoutViewModel.Actions
import retrofit2.HttpException
import timber.log.Timber

class CheckoutContinueMakingDietOrder(
    private val currentStatus: UserStatus,
    private val viewModel: CheckoutViewModel,
    private val isTestDrive: Boolean
) {
    operator fun invoke() {
        // The smart cast works because currentStatus is a private val, so the branch can read
        // currentStatus.user directly.
        if (currentStatus is UserStatus.Logged) {
            viewModel.viewModelScope.launch {
                runCatching<OrderResponse> {
                    viewModel.makeDietOrderForUser(
                        currentStatus.user,
                        isTestDrive
                    )
                }
                    .onSuccess {
                        // HideLoading is written first, so the loading state is dismissed before
                        // the outcome action replaces it as the current value.
                        viewModel.actions.value = Actions.HideLoading
                        if (it.onlinePayment) {
                            viewModel.actions.value = Actions.OpenOnlinePayment(it.payHtml)
                        } else {
                            // The cart is cleared only when no online payment follows; on the
                            // online-payment path it stays filled while the payment page opens.
                            viewModel.shoppingCartRepository.clearCart()
                            viewModel.actions.value = Actions.OrderSuccessful(
                                currentStatus.user.id,
                                it.orderId
                            )
                        }
                    }
                    .onFailure {
                        viewModel.actions.value = Actions.HideLoading
                        Timber.e("Error $it")
                        // HTTP failures keep their status code and message; any other error is
                        // reported with code -1 and its message, or an empty string if it has
                        // none.
                        if (it is HttpException) {
                            viewModel.actions.value =
                                Actions.ShowServerError(it.code(), it.message())
                        } else {
                            viewModel.actions.value =
                                Actions.ShowServerError(-1, it.message ?: "")
                        }
                    }
            }
        } else {
            // Not logged in yet: request an SMS code to verify the entered phone number
            viewModel.viewModelScope.launch {
                runCatching<SuccessStatus> {
                    // The request sends the raw entered number, while the verification action
                    // below carries both the formatted and raw forms.
                    viewModel.userApi.getSmsCode(viewModel.enteredPhoneNumber)
                }
                    .onSuccess {
                        viewModel.actions.value = Actions.HideLoading
                        viewModel.actions.value = Actions.OpenSmsVerification(
                            formatedPhone = viewModel.formatedPhoneNumber,
                            phoneNumber = viewModel.enteredPhoneNumber
                        )
                    }
                    .onFailure {
                        viewModel.actions.value = Actions.HideLoading
                        Timber.e("Error $it")
                        if (it is HttpException) {
                            viewModel.actions.value =
                                Actions.ShowServerError(it.code(), it.message())
                        } else {
                            viewModel.actions.value =
                                Actions.ShowServerError(-1, it.message ?: "")
                        }
                    }
            }
        }
    }
}
