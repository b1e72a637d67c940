package pro.maximus.synergy

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pro.maximus.synergy.ui.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun launcherOpensHomeWithTheBackendsCategories() {
        val main = launchApp()
        waitForText(main, "Роли")
        assertTrue(texts(main).any { it.contains("Піца") })
    }

    @Test
    fun splashClosesTheAppWhenTheBackendCannotBeReached() {
        backend.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.isFinishing }
        assertTrue(shadowOf(splash).nextStartedActivity == null)
    }
}
