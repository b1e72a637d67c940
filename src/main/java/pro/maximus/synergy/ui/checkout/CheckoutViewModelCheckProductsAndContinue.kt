/*
 * Checks the current cart against product availability and then either shows the changed products
 * or goes on to checkout. Every result reaches the screen by assigning the shared actions value,
 * and each path assigns HideLoading before any further action. The availability check runs inside
 * the caller's suspend call. The order request (logged user) or SMS-code request (guest) is
 * launched in viewModelScope, so the caller returns before that request finishes.
 */
package pro.maximus.synergy.ui.checkout

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.ui.checkout.CheckoutViewModel.Actions
import retrofit2.HttpException
import timber.log.Timber

/**
 * Checks that the cart products are still available; if nothing changed, places the order
 * for a logged user or requests an SMS code for a guest.
 */
internal suspend fun CheckoutViewModel.checkProductsAndContinue(currentStatus: UserRepository.UserStatus) {
    val productsForCheckResult = runCatching {
        // Reads the cart state once, so products added or removed after this point are not part of
        // the check.
        availableCheckUseCase(shoppingCartRepository.cartStateFlow.value.products.values.toList())
    }

    // A failed check logs, hides loading and returns, so the order or SMS step below does not
    // run.
    productsForCheckResult.exceptionOrNull()?.let { error ->
        this.actions.value = Actions.HideLoading
        Timber.e("productsForCheck Error $error")
        return
    } ?: run {
        val changedOrder = productsForCheckResult.getOrNull()
        Timber.d("SUCCESS productsForCheck")
        // A non-null result means the check found changes. The user is shown them instead of
        // ordering, and the user's next step decides whether to continue.
        if (changedOrder != null) {
            this.actions.value = Actions.HideLoading
            this.actions.value = Actions.ShowChangedProducts(changedOrder)
            return
        }
    }

    // The `is` check smart-casts the parameter, which is what lets the launched block below read
    // currentStatus.user.
    if (currentStatus is UserRepository.UserStatus.Logged) {
        this.viewModelScope.launch {
            val orderMakingResult = runCatching {
                this@checkProductsAndContinue.makeOrderForUser(currentStatus.user)
            }

            orderMakingResult.exceptionOrNull()?.let { error ->
                this@checkProductsAndContinue.actions.value = Actions.HideLoading
                Timber.e("Error $error")
                // HTTP failures pass on their status code, for example a 500 becomes
                // ShowServerError(500, message). Any other exception uses -1 as the code and an
                // empty message if it has none.
                if (error is HttpException) {
                    this@checkProductsAndContinue.actions.value = Actions.ShowServerError(error.code(), error.message())
                } else {
                    this@checkProductsAndContinue.actions.value = Actions.ShowServerError(-1, error.message ?: "")
                }
            } ?: run {
                this@checkProductsAndContinue.actions.value = Actions.HideLoading

                // Cannot throw here, because this branch only runs when exceptionOrNull() returned
                // null.
                val response = orderMakingResult.getOrThrow()

                // With online payment the cart is kept and the payment HTML is opened. The cart is
                // cleared only for orders that need no online payment.
                if (response.onlinePayment) {
                    this@checkProductsAndContinue.actions.value = Actions.OpenOnlinePayment(response.payHtml)
                } else {
                    this@checkProductsAndContinue.shoppingCartRepository.clearCart()
                    this@checkProductsAndContinue.actions.value = Actions.OrderSuccessful(currentStatus.user.id, response.orderId)
                }
            }
        }
    } else {
        this.viewModelScope.launch {
            // The request is sent with the entered number, while the verification screen below
            // also receives the formatted one.
            val smsCodeRequestResult = runCatching { this@checkProductsAndContinue.userApi.getSmsCode(this@checkProductsAndContinue.enteredPhoneNumber) }
            smsCodeRequestResult.exceptionOrNull()?.let { error ->
                this@checkProductsAndContinue.actions.value = Actions.HideLoading
                Timber.e("Error $error")
                if (error is HttpException) {
                    this@checkProductsAndContinue.actions.value = Actions.ShowServerError(error.code(), error.message())
                } else {
                    this@checkProductsAndContinue.actions.value = Actions.ShowServerError(-1, error.message ?: "")
                }
            } ?: run {
                this@checkProductsAndContinue.actions.value = Actions.HideLoading
                this@checkProductsAndContinue.actions.value =
                    Actions.OpenSmsVerification(this@checkProductsAndContinue.formatedPhoneNumber, this@checkProductsAndContinue.enteredPhoneNumber)
            }
        }
    }
}
