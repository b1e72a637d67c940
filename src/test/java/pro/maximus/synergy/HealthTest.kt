/*
 * Covers the health tab: the list of diet programmes, one programme's menus by day, ordering a
 * course of a chosen length, the one-time test drive, and what a signed-out user sees. Tests open
 * the tab from the bottom bar and check that the bar hides on the detail screens and comes back on
 * the list. Both course and test-drive orders go through the same checkout screen in
 * confirmCheckout. The backend's orders are then picked out by their kind, "diet" or "testdrive".
 */
package pro.maximus.synergy

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import pro.maximus.synergy.ui.health.HealthViewModel
import pro.maximus.synergy.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class HealthTest : AppTest() {

    private fun openHealthTab(): MainActivity {
        val main = launchApp()
        // Waiting for the home screen first keeps the bottom-bar click from coming before the bar
        // is ready.
        waitForText(main, "Суші та гункани")
        main.findViewById<View>(R.id.nav_favorite).performClick()
        // A programme's name marks that the diet list has loaded.
        waitForText(main, "Баланс 1600")
        return main
    }

    /**
     * isShown is false if the bar or any of its ancestors is hidden.
     */
    private fun bottomBarShown(main: MainActivity) = main.findViewById<View>(R.id.bottom_nav).isShown

    /** On checkout: the user's saved address, payment by card to the courier, confirm. */
    private fun confirmCheckout(main: MainActivity) {
        tap(main, "вул. Дерибасівська 12")
        waitForText(main, "Адрес в зоне доставки")
        tap(main, "Картой курьеру")
        // Confirms by the button's text through tap, since a text view or its clickable parent
        // will do.
        tap(main, "Подтвердить заказ")
    }

    private fun dietOrders(kind: String) = backend.orders().filter { it["kind"] == kind }

    @Test
    fun healthTabShowsTheDietsAndADietsDayMenus() {
        signIn()
        val main = openHealthTab()
        waitForText(main, "Тест-драйв харчування")
        assertTrue(texts(main).containsAll(listOf("Детокс 1200", "от 450 ₴/день", "1200 ккал", "Баланс 1600",
            "от 520 ₴/день", "1600 ккал", "Спорт 2200", "Тест-драйв харчування", "от 299 ₴/день")))

        tap(main, "Баланс 1600")
        waitForText(main, "Сирники зі сметаною")
        assertTrue(texts(main).containsAll(listOf("Збалансоване харчування для щоденного ритму міста.",
            "от 520 ₴/день", "1600 ккал", "90 г", "55 г", "180 г", "Борщ з пампушкою")))
        // Detail screens hide the bottom bar.
        assertFalse(bottomBarShown(main))

        // the second day's chip shows that day's dishes
        main.findViewById<RecyclerView>(R.id.days_rv).getChildAt(1).performClick()
        waitForText(main, "Омлет з овочами")
        assertFalse(texts(main).contains("Сирники зі сметаною"))

        main.findViewById<View>(R.id.btn_back).performClick()
        waitForText(main, "Выберите программу питания")
        // The bottom bar returns on the programme list.
        assertTrue(bottomBarShown(main))
    }

    @Test
    fun aCourseIsOrderedForTheChosenLengthAndTheAppReturnsToTheHealthTab() {
        signIn()
        val main = openHealthTab()
        tap(main, "Баланс 1600")
        tap(main, "Оформить курс")
        waitForText(main, "Курс «Баланс 1600»")
        val rows = texts(main)
        // 1, 3, 7, 10 and 30 days with course and per-day prices; 7 days is preselected
        assertTrue(rows.containsAll(listOf("520 ₴ за курс", "1490 ₴ за курс", "3340 ₴ за курс", "4590 ₴ за курс",
            "13200 ₴ за курс", "440 ₴ в день", "3340 ₴")))
        // the 30-day row's crossed-out price is the old 30-day price per day (14900 / 30)
        assertEquals("496 ₴", rows[rows.indexOf("13200 ₴ за курс") + 1])
        // The course screen also hides the bottom bar.
        assertFalse(bottomBarShown(main))

        tap(main, "3 дня")
        // Picking 3 days switches the total to that row's course price.
        waitForText(main, "1490 ₴")
        tap(main, "Оформить курс")
        waitForText(main, "Стоимость курса")
        assertTrue(texts(main).containsAll(listOf("3 дня", "1490 ₴")))
        confirmCheckout(main)
        waitForText(main, "Спасибо за заказ!")

        // single() also proves that exactly one diet order was recorded.
        val order = dietOrders("diet").single()
        assertEquals(2, order["diet_id"])
        assertEquals(3, order["duration"])
        assertEquals(1490, order["amount"])
        assertEquals("delivery", order["deliveryType"])
        // The street comes from the saved address chosen in confirmCheckout.
        assertEquals(101, order["street_id"])

        tap(main, "Закрыть")
        waitForText(main, "Выберите программу питания")
        assertTrue(bottomBarShown(main))
    }

    @Test
    fun theTestDriveIsOrderedOnceAndASecondOneIsRefused() {
        signIn()
        val main = openHealthTab()
        tap(main, "Тест-драйв харчування")
        waitForText(main, "Один день будь-якої програми за спеціальною ціною. Доступний один раз.")
        assertTrue(texts(main).containsAll(listOf("Тест-драйв харчування", "от 299 ₴/день")))
        // The test-drive detail shows its image, and the bottom bar hides.
        assertTrue(main.findViewById<View>(R.id.test_drive_first_image).isShown)
        assertFalse(bottomBarShown(main))

        tap(main, "Заказать тест-драйв")
        waitForText(main, "399 ₴ в день")
        // one day of each programme; the third is preselected
        assertTrue(texts(main).containsAll(listOf("Детокс 1200", "299 ₴ в день", "Баланс 1600", "349 ₴ в день",
            "Спорт 2200", "399 ₴")))
        tap(main, "Баланс 1600")
        // Picking the second programme switches the total to its price.
        waitForText(main, "349 ₴")
        tap(main, "Заказать тест-драйв")
        waitForText(main, "Стоимость курса")
        assertTrue(texts(main).containsAll(listOf("1 день", "349 ₴")))
        confirmCheckout(main)
        waitForText(main, "Спасибо за заказ!")
        val order = dietOrders("testdrive").single()
        assertEquals(2, order["diet_id"])
        assertEquals(349, order["amount"])

        // the tab still offers it in this session; the server refuses and the app says so
        tap(main, "Закрыть")
        tap(main, "Тест-драйв харчування")
        waitForText(main, "от 299 ₴/день")
        tap(main, "Заказать тест-драйв")
        waitForText(main, "399 ₴ в день")
        tap(main, "Заказать тест-драйв")
        waitForText(main, "Стоимость курса")
        confirmCheckout(main)
        // The refusal comes as a dialog instead of the thanks screen.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Вы уже заказывали тест-драйв."))
        // The refused second attempt added no order.
        assertEquals(1, dietOrders("testdrive").size)
    }

    @Test
    fun signedOutTheTabListsTheDietsWithoutTheTestDrive() {
        val main = openHealthTab()
        // GET diets/testdrive is the user's own offer: signed out it answers 401 and the card stays hidden
        waitUntil { main.getViewModel<HealthViewModel>().dietsTestDriveResponseLiveData.value?.status == "error" }
        // The programme list still loads without a signed-in user.
        assertTrue(texts(main).containsAll(listOf("Детокс 1200", "Баланс 1600", "Спорт 2200")))
        assertFalse(texts(main).contains("Тест-драйв харчування"))
    }
}
