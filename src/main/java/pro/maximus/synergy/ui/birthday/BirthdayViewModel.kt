/*
 * Publishes the user's first name as LiveData by collecting the repository's logged flow in
 * viewModelScope for the view model's whole lifetime. postValue lets emissions arrive from any
 * thread.
 */
package pro.maximus.synergy.ui.birthday

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pro.maximus.synergy.data.UserRepository

class BirthdayViewModel(private val userRepository: UserRepository) : ViewModel() {
    var userName: MutableLiveData<String> = MutableLiveData()

    init {
        viewModelScope.launch {
            userRepository.logged.collect { state ->
                when (state) {
                    is UserRepository.UserStatus.Logged -> {
                        userName.postValue(state.user.firstName)
                    }
                    UserRepository.UserStatus.NotLogged -> {
                        // A logged-out state posts a fixed placeholder, so observers receive a
                        // name in both states.
                        userName.postValue("Аноним")
                    }
                }
            }
        }
    }
}
