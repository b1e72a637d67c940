package pro.maximus.synergy

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): launches the app from its launcher activity against the backend
 * stand-in and prints the texts the home screen shows. Not part of the test run (its name).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTest() {

    @Test
    fun start() {
        val main = launchApp()
        waitUntil { texts(main).size > 5 }
        println("=== Home screen, from the backend stand-in ===")
        texts(main).filter { it.isNotBlank() }.forEach { println(it) }
    }
}
