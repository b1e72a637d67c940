/*
 * Turns the user repository's login status into profile screen state and one-off navigation
 * actions. Collection starts in init on viewModelScope, so a new State is posted for each status
 * the flow emits while the ViewModel lives. Logged fills the name and bonuses, and NotLogged
 * blanks both. Clicks read the current status directly instead of the last posted State.
 */
package pro.maximus.synergy.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.DecimalFormat
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.UserRepository

class ProfileViewModel(
    private val userRepository: UserRepository,
    private val cartRepository: ShoppingCartRepository
) : ViewModel() {

    val actions = SingleLiveEvent<Actions>()
    val state = MutableLiveData<State>()
    /**
     * Grouping separators and at most two fraction digits are used, so 90000 is shown as "90,000"
     * in a locale that groups with commas.
     */
    private val decimalFormatter = DecimalFormat("#,###.##")

    sealed class Actions {
        class ShowShareFragment(val userId: Int) : Actions()
        object ExitProfile : Actions()
    }

    data class State(
        val name: String,
        val bonuses: String,
        val logged: Boolean
    )

    init {
        viewModelScope.launch {
            userRepository.logged.collect {
                if (it is UserRepository.UserStatus.Logged) {
                    state.value = State(
                        name = it.user.fullName(),
                        bonuses = decimalFormatter.format(90000),
                        logged = true
                    )
                }
                else if (it == UserRepository.UserStatus.NotLogged) {
                    state.value = State(
                        name = "",
                        bonuses = "",
                        logged = false
                    )
                }
            }
        }
    }

    /**
     * No state is set here; the screen only changes when the collector in init receives a new
     * status.
     */
    fun exitProfile() {
        userRepository.logout()
        cartRepository.clearCart()
    }

    fun onShareClick() {
        // Reads the status at the moment of the click, so a click while not logged in emits no
        // action.
        when (val user = userRepository.logged.value) {
            is UserRepository.UserStatus.Logged -> {
                actions.value = Actions.ShowShareFragment(user.user.id)
            }
            UserRepository.UserStatus.NotLogged -> {
                // Nothing to share without a logged-in user
            }
        }
    }
}
