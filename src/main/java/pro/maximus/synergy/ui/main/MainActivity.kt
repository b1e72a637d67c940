/*
 * Hosts the app's single window: it inflates the main layout, exposes its navigation controller,
 * toggles a full-screen loading overlay and logs analytics events for other screens to call. On
 * creation it logs an app-open event, reads notification extras and asks the shared view model to
 * open the birthday or rate-visit screen. It also installs the OneSignal notification-opened
 * handler. Pausing while the view model reports an abandoned checkout replaces any pending work
 * tagged "CART" with a new one-shot reminder due two minutes later. Resuming clears the app's
 * notifications and cancels that work, so the reminder fires only if the activity stays unresumed
 * for the whole delay.
 */
package pro.maximus.synergy.ui.main

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.ActivityMainBinding
import pro.maximus.synergy.ui.notification_settings.NotificationOpenHandler
import pro.maximus.synergy.ui.notifications.NotificationsScheduler
import pro.maximus.synergy.ui.root.RootSharedViewModel
import splitties.resources.styledColor
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MainActivity: AppCompatActivity() {

    /**
     * Assigned in onCreate before the first event is logged, so the event methods must not run
     * before onCreate.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Binds the view with id root, so it is usable only after setContentView has run.
     */
    private val binding by viewBinding<ActivityMainBinding>(R.id.root)
    private val sharedViewModel: RootSharedViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        firebaseAnalytics = Firebase.analytics
        appOpenedEvent()

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        // Both extras are checked independently, so one intent can open the birthday screen and
        // the rate-visit screen; a missing or zero "order_id" skips the rating.
        intent.extras?.let {

            val isBirthday = it.getBoolean("is_birthday", false)
            val orderId = it.getInt("order_id", 0)

            if (isBirthday) {
                Log.d("INTRO", "is birthday: $isBirthday from controller")
                sharedViewModel.openBirthdayFragment()
            }

            if (orderId > 0) {
                Timber.d("rate visit = $orderId")
                sharedViewModel.openRateVisitFragment(orderId)
            }
        }

        OneSignal.setNotificationOpenedHandler(NotificationOpenHandler(applicationContext))
    }

    fun showLoading() {
        binding.flLoading.visibility = View.VISIBLE
        // The navigation bar colour comes from a theme attribute so it matches the overlay;
        // hideLoading restores the normal attribute.
        window.navigationBarColor = styledColor(R.attr.nav_bar_color_loading)
    }

    fun hideLoading() {
        binding.flLoading.visibility = View.GONE
        window.navigationBarColor = styledColor(R.attr.nav_bar_color_normal)
    }

    fun userRegisteredEvent() {
        Timber.d("Event user register")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP) {
            param(FirebaseAnalytics.Param.METHOD, "first_time")
        }
    }

    fun orderEvent(orderId: Int, userId: Int) {
        Timber.d("Event user made order userid $userId and order id $orderId")
        firebaseAnalytics.logEvent("user_make_order") {
            param("orderId", orderId.toLong())
            param("userId", userId.toLong())
        }
    }

    fun appNavController(): NavController {
        // Navigation.findNavController throws IllegalStateException if the view with this id has
        // no NavController.
        return Navigation.findNavController(this, R.id.activity_root__fragment__nav_host)
    }

    fun appOpenedEvent() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN) {}
    }

    /**
     * The work is tagged "CART" so onPause and onResume can cancel it by tag without keeping a
     * reference to the request.
     */
    private fun cartReminder(duration: Long, timeUnit: TimeUnit) {
        val notificationWork = OneTimeWorkRequest.Builder(NotificationsScheduler::class.java)
            // Use setInitialDelay to fire the notification after some delay
            .setInitialDelay(duration, timeUnit)
            .addTag("CART")
            .build()

        // Enqueue work so WorkManager will dispatch the notification Worker
        WorkManager.getInstance(applicationContext)
            .enqueue(notificationWork)
    }

    override fun onPause() {
        super.onPause()
        if (sharedViewModel.isCheckoutTerminated) {
            // Cancelling first keeps repeated pauses from stacking several pending reminders.
            WorkManager.getInstance(applicationContext).cancelAllWorkByTag("CART")
            cartReminder(2, TimeUnit.MINUTES)
        }
    }

    override fun onResume() {
        super.onResume()
        // Removes every notification the app is showing, including an earlier cart reminder.
        with(NotificationManagerCompat.from(this)) {
            cancelAll()
        }
        WorkManager.getInstance(applicationContext).cancelAllWorkByTag("CART")
    }
}
