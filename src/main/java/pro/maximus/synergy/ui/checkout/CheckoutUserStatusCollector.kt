package pro.maximus.synergy.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import pro.maximus.synergy.data.UserRepository.UserStatus
import pro.maximus.synergy.ui.checkout.CheckoutViewModel.DeliveryPrice
import timber.log.Timber

/**
 * Applies each login status to the checkout state. A logged-in user can confirm at once and
 * addresses load. Otherwise confirmation is blocked.
 */
class CheckoutUserStatusCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<UserStatus> {
    override suspend fun emit(value: UserStatus) {
        when (value) {
            is UserStatus.Logged -> {
                viewModel.enteredPhoneNumber = value.user.phone
                Timber.d("enteredPhoneNumber: ${viewModel.enteredPhoneNumber}")
                viewModel.maskFilled = true
                viewModel.state = viewModel.state.copy(
                    readyToConfirm = true,
                    user = value.user,
                    bonuses = viewModel.productsRepository.getUserBonuses()
                )
                viewModel.getAddresses()
            }

            UserStatus.NotLogged -> {
                viewModel.state = viewModel.state.copy(
                    readyToConfirm = false
                )
                // Any earlier delivery price is dropped without a user.
                viewModel.deliveryPrice.value = DeliveryPrice.Unknown
            }
        }
    }
}
