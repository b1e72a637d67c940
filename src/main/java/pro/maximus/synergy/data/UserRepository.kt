/*
 * Keeps the signed-in session: a token held by TokenManager plus the user, stored as Moshi JSON
 * under "user" in SharedPreferences, with the result published as a StateFlow of UserStatus. The
 * init block restores Logged only when both stored values are present. userLogged and updateUser
 * save the user and publish Logged. logout and resetToken blank the token, wipe the preferences
 * and publish NotLogged. saveToken stores only the token, so the state stays NotLogged until
 * userLogged is called.
 */
package pro.maximus.synergy.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pro.maximus.synergy.TokenManager
import pro.maximus.synergy.data.models.response.UserInfo

class UserRepository(
    private val tokenManager: TokenManager,
    private val moshi: Moshi,
    private val sharedPreferences: SharedPreferences,
) {
    /**
     * Starts as NotLogged and is changed only by init, userLogged and logout.
     */
    private val loggedState = MutableStateFlow<UserStatus>(UserStatus.NotLogged)
    val logged: StateFlow<UserStatus> = loggedState

    init {
        val token = tokenManager.getToken()
        // An empty token means logged out, which is why logout stores "". A stored token counts as
        // logged in only when a saved user JSON is also present.
        if (token.isNotEmpty() && !sharedPreferences.getString(USER_PREF, "").isNullOrEmpty()) {
            with(getPrefUser()) {
                // filledName is true only when the stored first name is non-empty, so a saved user
                // with firstName "" restores as Logged with filledName false.
                loggedState.value = UserStatus.Logged(getPrefUser(), firstName.isNotEmpty())
            }
        }
    }

    fun resetToken() {
        logout()
    }

    fun saveToken(token: String) {
        tokenManager.setToken(token)
    }

    fun userEmployee(): Boolean {
        // Returns true while "was_orders" is false or absent, which includes every state right
        // after logout because logout clears the preferences.
        return !sharedPreferences.getBoolean("was_orders", false)
    }

    fun setWasOrders(wasOrders: Boolean) {
        // commit = true writes synchronously, so the flag is on disk before this returns.
        sharedPreferences.edit(commit = true) {
            putBoolean("was_orders", wasOrders)
        }
    }

    fun userLogged(user: UserInfo.User) {
        val jsonUser = moshi.adapter(UserInfo.User::class.java).toJson(user)

        sharedPreferences.edit(commit = true) {
            putString(USER_PREF, jsonUser)
        }

        loggedState.value = UserStatus.Logged(user, user.firstName.isNotEmpty())
    }

    fun logout() {
        tokenManager.setToken("")

        sharedPreferences.edit(commit = true) {
            // clear() removes every key in this preferences object, including the user JSON and
            // "was_orders", not only the user.
            clear()
        }

        loggedState.value = UserStatus.NotLogged
    }

    private fun getPrefUser(): UserInfo.User {
        // The !! on both lines rely on init or userLogged having stored a non-empty user string,
        // and they throw if the stored JSON parses to null.
        val jsonUser = sharedPreferences.getString(USER_PREF, "")!!
        return moshi.adapter(UserInfo.User::class.java).fromJson(jsonUser)!!
    }

    fun updateUser(user: UserInfo.User) {
        userLogged(user)
    }

    sealed class UserStatus {
        object NotLogged : UserStatus()
        class Logged(val user: UserInfo.User, val filledName: Boolean) : UserStatus()
    }

    companion object {
        private const val USER_PREF = "user"
    }
}
