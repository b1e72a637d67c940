package pro.maximus.synergy

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import backend.Backend
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pro.maximus.synergy.ui.main.MainActivity
import pro.maximus.synergy.ui.splash.SplashActivity

/**
 * Runs the app as Android would host it, against the backend stand-in in stubs/backend: the
 * manifest's providers are started here because Robolectric does not start them.
 */
abstract class AppTest {

    protected lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend()
        System.setProperty("synergy.api.url", backend.start(0))
        Robolectric.setupContentProvider(InitializationProvider::class.java, "pro.maximus.synergy.androidx-startup")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pro.maximus.synergy.firebaseinitprovider")
    }

    @After
    fun stopBackend() {
        stopKoin()
        backend.stop()
    }

    /** Idles the main looper until [done] holds; network answers arrive on other threads. */
    protected fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Starts the launcher activity and follows it into MainActivity. */
    protected fun launchApp(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    protected fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    protected fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun waitForText(activity: Activity, text: String) =
        waitUntil { texts(activity).any { it.contains(text) } }
}
