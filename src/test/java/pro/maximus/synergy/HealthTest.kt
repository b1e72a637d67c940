package pro.maximus.synergy

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pro.maximus.synergy.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class HealthTest : AppTest() {

    private fun openHealthTab(): MainActivity {
        val main = launchApp()
        waitForText(main, "Суші та гункани")
        main.findViewById<View>(R.id.nav_favorite).performClick()
        return main
    }

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the visible text's nearest clickable view. */
    private fun tap(main: MainActivity, text: String) {
        waitForText(main, text)
        var v: View? = find(main.window.decorView, text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        checkNotNull(v) { "nothing clickable holds $text" }.performClick()
    }

    private fun idle(ms: Long) { val end = System.currentTimeMillis() + ms; waitUntil(ms + 1000) { System.currentTimeMillis() > end } }

    @Test
    fun healthTabListsDietsAndTestDrive() {
        signIn()
        val main = openHealthTab()
        waitForText(main, "Баланс 1600")
        println(texts(main))
        tap(main, "Баланс 1600")
        waitForText(main, "Сирники зі сметаною")
        println(texts(main))
        tap(main, "Оформить курс")
        waitForText(main, "3 дня")
        println(texts(main))
        tap(main, "3 дня")
        println(texts(main))
        tap(main, "Оформить курс")
        waitForText(main, "Стоимость курса")
        idle(1000)
        println("CHECKOUT " + texts(main))
        tap(main, "вул. Дерибасівська 12")
        idle(1000)
        println("CHECKOUT2 " + texts(main))
        tap(main, "Подтвердить заказ")
        idle(300)
        println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        tap(main, "Картой курьеру")
        tap(main, "Подтвердить заказ")
        idle(2000)
        println("AFTER " + texts(main))
        println(backend.orders().filter { it["kind"] != "goods" })
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { println("DIALOG " + texts(it.window!!.decorView)) }
        println("BOTTOM " + main.findViewById<View>(R.id.bottom_nav)?.isShown)
        tap(main, "Закрыть")
        idle(1000)
        println("BACK " + texts(main))
        println("BOTTOM " + main.findViewById<View>(R.id.bottom_nav)?.isShown)

    }
}
