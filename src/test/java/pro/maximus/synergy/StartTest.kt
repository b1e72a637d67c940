/*
 * Robolectric tests of how the app starts, using AppTest's helpers and the test backend. They
 * check four cases: a guest sees the backend's categories on the home screen; a signed-in start
 * sends the push id; a stored token without its user still reaches the home screen; and the splash
 * finishes when the backend is stopped.
 */
package pro.maximus.synergy

import android.content.Context
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pro.maximus.synergy.ui.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun launcherOpensHomeWithTheBackendsCategories() {
        val main = launchApp()
        waitForText(main, "Суші та гункани")
        assertTrue(texts(main).containsAll(listOf("Роли", "Піца", "Десерти")))
    }

    @Test
    fun aSignedInStartRegistersThePushIdWithTheUser() {
        signIn("380501112233")
        launchApp()
        // OneSignal has no device id without Google's servers: the app sends an empty one
        assertTrue(backend.users().first { it["phone"] == "380501112233" }["onesignal_player_id"] == "")
    }

    @Test
    fun aTokenStoredWithoutItsUserStillStartsTheApp() {
        // the app stopped between storing the token and storing the user
        signIn()
        // Only the "user" entry of "settings" is removed, and commit() writes it synchronously, so
        // the removal is in place before the launch below.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
            .edit().remove("user").commit()
        waitForText(launchApp(), "Суші та гункани")
    }

    @Test
    fun splashClosesTheAppWhenTheBackendCannotBeReached() {
        backend.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With the server stopped, the splash only finishes; the check below confirms it started
        // no further activity.
        waitUntil { splash.isFinishing }
        assertTrue(shadowOf(splash).nextStartedActivity == null)
    }
}
