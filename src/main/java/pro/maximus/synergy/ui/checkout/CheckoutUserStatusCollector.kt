/*
 * Applies login-state changes to the checkout view model. For a logged-in user it takes the phone
 * number from the account, marks the phone mask as filled, copies the user and bonuses into state
 * and loads addresses. On logout it clears the loggedIn flag and resets the delivery price to
 * Unknown.
 */
package pro.maximus.synergy.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import pro.maximus.synergy.data.UserRepository.UserStatus
import pro.maximus.synergy.ui.checkout.CheckoutViewModel.DeliveryPrice
import timber.log.Timber

class CheckoutUserStatusCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<UserStatus> {
    override suspend fun emit(value: UserStatus) {
        when (value) {
            is UserStatus.Logged -> {
                viewModel.enteredPhoneNumber = value.user.phone
                Timber.d("enteredPhoneNumber: ${viewModel.enteredPhoneNumber}")
                viewModel.setMaskFilled(true)
                viewModel.state = viewModel.state.copy(
                    loggedIn = true,
                    user = value.user,
                    userBonuses = viewModel.productsRepository.userBonuses
                )
                // This call comes last, after state already holds the user.
                viewModel.getAddresses()
            }

            UserStatus.NotLogged -> {
                viewModel.state = viewModel.state.copy(
                    loggedIn = false
                )
                viewModel.deliveryPrice.value = DeliveryPrice.Unknown
            }
        }
    }
}
