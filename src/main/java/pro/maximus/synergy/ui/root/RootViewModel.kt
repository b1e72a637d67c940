/*
 * Copies each cart count received from the repository's channel into observable LiveData.
 */
package pro.maximus.synergy.ui.root

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import pro.maximus.synergy.data.ShoppingCartRepository

class RootViewModel(private val shoppingCartRepository: ShoppingCartRepository) : ViewModel() {
    val cartCounter = MutableLiveData<Int>()

    init {
        viewModelScope.launch {
            // Runs on the main dispatcher, so setting value directly is allowed, and consuming
            // stops when viewModelScope is cancelled on clearing.
            shoppingCartRepository.cartCountChannel.consumeEach { newCounter ->
                cartCounter.value = newCounter
            }
        }
    }
}
