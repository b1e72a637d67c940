/*
 * Runs once when the process starts and sets up app-wide state. It stores the Application in a
 * static field, applies the saved night mode, and starts Koin with four modules and its
 * WorkManager factory. It then configures OneSignal push messaging.
 */
package pro.maximus.synergy

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.onesignal.OneSignal
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.KoinExperimentalAPI
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import pro.maximus.synergy.di.appModule
import pro.maximus.synergy.di.networkModule
import pro.maximus.synergy.di.viewModelsModule
import pro.maximus.synergy.di.workerModule

class Synergy : Application() {

    companion object {
        /**
         * Assigned in onCreate, so reading it earlier throws.
         */
        lateinit var instance: Synergy
    }

    @KoinExperimentalAPI
    override fun onCreate() {
        super.onCreate()
        instance = this
        // The theme is read and applied before any activity exists, so the first screen already
        // uses it. If nothing is saved, the app follows the system.
        val sharedPreferences = getSharedPreferences("settings", MODE_PRIVATE)
        AppCompatDelegate.setDefaultNightMode(
            sharedPreferences.getInt("theme", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        )
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@Synergy)
            modules(viewModelsModule, appModule, networkModule, workerModule)
            workManagerFactory()
        }
        // Logs to logcat at verbose level and shows no on-screen alerts for log messages.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this)
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
    }
}
