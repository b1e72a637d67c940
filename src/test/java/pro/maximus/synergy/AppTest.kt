package pro.maximus.synergy

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import backend.Backend
import com.squareup.moshi.Moshi
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pro.maximus.synergy.ui.main.MainActivity
import pro.maximus.synergy.ui.splash.SplashActivity
import java.net.HttpURLConnection
import java.net.URL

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
        // Synergy initializes WorkManager on every start; a new Application per test needs a new one
        WorkManagerImpl.setDelegate(null)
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

    /**
     * Signs [phone] in before the app starts, as SmsVerificationViewModel leaves it after a login:
     * the backend's token stored where TokenManager reads it. Tests of the sign-in itself drive the
     * screens instead.
     */
    protected fun signIn(phone: String = "380501112233") {
        val base = System.getProperty("synergy.api.url")
        fun call(path: String, form: String? = null, token: String? = null): Map<*, *> {
            val c = URL(base + path).openConnection() as HttpURLConnection
            if (token == null) c.setRequestProperty("No-Auth", "true") else c.setRequestProperty("Authorization", "Bearer $token")
            if (form != null) {
                c.requestMethod = "POST"
                c.doOutput = true
                c.outputStream.use { it.write(form.toByteArray()) }
            }
            return json.fromJson(c.inputStream.bufferedReader().readText())!!
        }
        call("get-smscode?phone=$phone")
        val token = call("login", "phone=$phone&code=${backend.lastCode(phone)}")["token"] as String
        val user = json.toJson(call("user", token = token)["user"] as Map<*, *>)
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
            .edit().putString("token", token).putString("user", user).commit()
    }

    private val json = Moshi.Builder().build().adapter(Map::class.java)

    /** The last MainActivity's controller, for a test that recreates it as a rotation does. */
    protected lateinit var mainController: ActivityController<MainActivity>

    /** Starts the launcher activity and follows it into MainActivity. */
    protected fun launchApp(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        return mainController.get()
    }

    protected fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    protected fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown text views under [view] that read [text], in layout order. */
    protected fun findAll(view: View, text: String): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text.toString() == text -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), text) }
        else -> emptyList()
    }

    protected fun find(view: View, text: String): TextView? = findAll(view, text).firstOrNull()

    /** Waits for the [index]th shown [text], then taps it or its nearest ancestor with a click listener (an Epoxy row). */
    protected fun tap(activity: Activity, text: String, index: Int = 0) {
        var v: View? = null
        waitUntil { v = findAll(activity.window.decorView, text).getOrNull(index); v != null }
        while (!v!!.hasOnClickListeners()) v = v!!.parent as View
        v!!.performClick()
    }

    protected fun waitForText(activity: Activity, text: String) =
        waitUntil { texts(activity).any { it.contains(text) } }
}
