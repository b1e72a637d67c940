/*
 * Keeps the auth token in shared preferences under one key and holds an in-memory copy, so later
 * reads skip the preferences.
 */
package pro.maximus.synergy

import android.content.SharedPreferences

class TokenManager(private val sharedPreferences: SharedPreferences) {

    private var cachedToken: String = ""

    // Loads the stored token when nothing is cached yet
    fun getToken(): String {
        if (cachedToken.isBlank()) {
            // A blank stored token leaves the cache blank, so the next call reads preferences
            // again.
            cachedToken = sharedPreferences.getString("token", "")!!
        }
        return cachedToken
    }

    fun setToken(value: String) {
        with(sharedPreferences.edit()) {
            putString("token", value)
            // commit writes synchronously, before the cache is updated.
            commit()
        }
        cachedToken = value
    }

    fun logOut() {
        with(sharedPreferences.edit()) {
            remove("token")
            commit()
        }
        cachedToken = ""
    }

}
