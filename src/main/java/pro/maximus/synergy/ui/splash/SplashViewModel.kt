/*
 * Starts the launch sequence as soon as it is created: it refreshes the user, then chooses between
 * an update prompt and loading categories, and reports the outcome through actions. A failed user
 * lookup does not stop the sequence, and only a 401 logs the user out. The update decision
 * compares the server's last update timestamp with one kept in shared preferences. A successful
 * category load also drops cart entries whose products appear in no category.
 */
package pro.maximus.synergy.ui.splash

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.onesignal.OSDeviceState
import com.onesignal.OneSignal
import kotlinx.coroutines.launch
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.ProductsApi
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.data.UserRepository
import pro.maximus.synergy.data.models.response.Category
import pro.maximus.synergy.data.models.response.ProductShort
import retrofit2.HttpException
import timber.log.Timber

class SplashViewModel(
    private val productsRepository: ProductsRepository,
    private val productsApi: ProductsApi,
    private val userApi: UserApi,
    private val cartRepository: ShoppingCartRepository,
    private val userRepository: UserRepository,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Carries the outcome of the launch sequence to the splash screen.
     */
    val actions = SingleLiveEvent<Actions>()

    init {
        viewModelScope.launch {
            val result = kotlin.runCatching { userApi.getUserInfo() }
            when (result.exceptionOrNull()) {
                null -> {
                    userRepository.updateUser(result.getOrThrow().user)
                    // This runs in its own coroutine, so the push id upload happens alongside the
                    // update check and its failure is only logged.
                    updateOneSignalId()
                    checkForUpdate()
                }

                is HttpException -> {
                    // Only an unauthorized response clears the session. Other HTTP errors go
                    // straight to the update check.
                    if ((result.exceptionOrNull() as HttpException).code() == 401) {
                        userRepository.logout()
                    }
                    checkForUpdate()
                }

                else -> {
                    checkForUpdate()
                }
            }
        }
    }

    private fun checkForUpdate() {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                val lastUpdate = productsApi.getLastUpdateTime()
                if (shouldUpdate(lastUpdate.updateTimeStamp)) {
                    actions.value = Actions.NeedToUpdateApp
                    // runCatching is inline, so this return leaves the whole coroutine. No
                    // categories are fetched and no other action follows the prompt.
                    return@launch
                } else {
                    productsApi.getAllCategories()
                }
            }

            when (result.exceptionOrNull()) {
                null -> {
                    productsRepository.setCategories(result.getOrThrow().data)
                    clearCartUnreachableItems(result.getOrThrow().data)
                    actions.value = Actions.OpenApp
                }

                else -> {
                    // Any failure in the timestamp request, the preference check or the category
                    // request closes the app.
                    actions.value = Actions.CloseApp
                }
            }
        }
    }

    /**
     * This is the same category load as checkForUpdate but without the timestamp comparison, so
     * the app opens even after an update was offered.
     */
    fun cancelUpdate() {
        viewModelScope.launch {
            val result = kotlin.runCatching {
                productsApi.getAllCategories()
            }

            when (result.exceptionOrNull()) {
                null -> {
                    productsRepository.setCategories(result.getOrThrow().data)
                    clearCartUnreachableItems(result.getOrThrow().data)
                    actions.value = Actions.OpenApp
                }

                else -> {
                    actions.value = Actions.CloseApp
                }
            }
        }
    }

    /**
     * Returns true only when a baseline exists, the stored time is older than the server's, and
     * the stored version equals 14200. Example: stored 100, server 200 and version 14200 give true
     * and store nothing, so the prompt repeats on later launches. Stored 300 and server 200
     * overwrite the baseline with 200 and give false.
     */
    private fun shouldUpdate(updatedTime: Long): Boolean {
        val result = when {
            // On first launch the server time is recorded as the baseline, and no prompt is shown.
            sharedPreferences.contains(VersionKey).not() -> {
                updateVersion(updatedTime)
                false
            }

            else -> {
                val lst = sharedPreferences.getLong(LastUpdateTime, 0)
                val version = sharedPreferences.getInt(VersionKey, 0)
                Timber.d("UPDATE updated time: $updatedTime")
                Timber.d("UPDATE lst time: $lst")
                if (lst == updatedTime) {
                    return false
                } else if (lst < updatedTime && version == 14200) {
                    true
                } else {
                    updateVersion(updatedTime)
                    false
                }
            }
        }

        return result
    }

    private fun updateVersion(updateTime: Long) {
        sharedPreferences.edit(true) {
            putLong(LastUpdateTime, updateTime)
            putInt(VersionKey, 14200)
        }
    }

    /**
     * Example: if the categories hold products 3 and 5 and a cart entry points to product 7, that
     * entry's key is removed. Keys are gathered first so that nothing is removed while the cart
     * map is being iterated.
     */
    private fun clearCartUnreachableItems(categories: List<Category>) {
        val items: MutableList<ProductShort> = mutableListOf()
        categories.forEach { category ->
            items.addAll(category.items)
        }

        val ids = mutableSetOf<Int>().apply {
            items.forEach {
                add(it.id)
            }
        }

        val keysToDelete = mutableSetOf<String>()

        cartRepository.cartStateFlow.value.products.forEach { (key, value) ->
            if (ids.contains(value.id).not()) {
                keysToDelete.add(key)
            }
        }

        keysToDelete.forEach { cartRepository.removeProductByInternalId(it) }
    }

    private fun updateOneSignalId() {
        viewModelScope.launch {
            kotlin.runCatching { userApi.updateOneSignalId(getOneSignalId()) }.exceptionOrNull()
                ?.let { Timber.e(it) }
        }
    }

    private fun getOneSignalId(): String {
        val status: OSDeviceState? = OneSignal.getDeviceState()
        if (status?.userId == null) {
            Log.d("PUSH", "token is null")
        } else {
            Log.d("PUSH", "token is " + status.userId)
        }
        // A missing push user id is sent as an empty string.
        return status!!.userId.orEmpty()
    }

    sealed class Actions {
        object OpenApp : Actions()
        object CloseApp : Actions()
        object NeedToUpdateApp : Actions()
    }

    companion object {
        private const val LastUpdateTime = "last_update_time"
        private const val VersionKey = "last_version"
    }
}
