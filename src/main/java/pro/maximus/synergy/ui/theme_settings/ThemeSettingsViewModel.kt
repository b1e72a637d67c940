/*
 * Saves the chosen night mode as an int under "theme" in the injected preferences, synchronously,
 * via commit.
 */
package pro.maximus.synergy.ui.theme_settings

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel

class ThemeSettingsViewModel(val sharedPreferences: SharedPreferences): ViewModel(){

    fun setTheme(theme: Int){
        sharedPreferences.edit().apply {
            putInt("theme", theme)
        }.commit()
    }

}
