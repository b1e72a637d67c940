package pro.maximus.synergy

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pro.maximus.synergy.ui.epoxy_models.OrderHistoryInfoModel_
import pro.maximus.synergy.ui.main.MainActivity
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/** Order history, order details, repeating an order, bonuses and delivery zones (profile tab). */
@RunWith(RobolectricTestRunner::class)
class OrdersTest : AppTest() {

    /** Signs [phone] in, runs [setUp], starts the app and taps [item] on the profile tab. */
    private fun openFromProfile(item: Int, phone: String = "380501112233", setUp: () -> Unit = {}): MainActivity {
        signIn(phone)
        setUp()
        val main = launchApp()
        main.findViewById<View>(R.id.nav_profile).performClick()
        waitUntil { main.findViewById<View>(item)?.isShown == true }
        main.findViewById<View>(item).performClick()
        return main
    }

    /** Waits until all of [expected] are shown (parts of a screen may come from separate calls). */
    private fun waitForAll(main: MainActivity, vararg expected: String) {
        runCatching { waitUntil { texts(main).containsAll(expected.toList()) } }
        val shown = texts(main)
        expected.forEach { assertTrue("$it not in $shown", shown.contains(it)) }
    }

    /** Scrolls [list] to its end until [text] is shown; each scroll binds the last rows, which asks for the next page. */
    private fun scrollUntil(main: MainActivity, list: Int, text: String) = waitUntil {
        val rv = main.findViewById<RecyclerView>(list)
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        texts(main).contains(text)
    }

    /** Places [count] pickup orders of one lemonade (55 ₴) for the signed-in user, through the API. */
    private fun placeOrders(count: Int) {
        val token = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
            .getString("token", null)
        repeat(count) {
            val c = URL(System.getProperty("synergy.api.url") + "orders").openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Authorization", "Bearer $token")
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use {
                it.write("""{"deliveryType":"pickup","pickupPointId":1,"pay_type":0,"goods":[{"id":502,"qtt":1}]}""".toByteArray())
            }
            assertEquals(200, c.responseCode)
        }
    }

    // ---- order history and repeat ----

    @Test
    fun historyListsTheUsersOrdersAndRepeatingOneOpensTheCartWithItsProducts() {
        val main = openFromProfile(R.id.tv_order_history)
        waitForAll(main, "Заказ №1002", "Доставлен", "25.05.2024 13:05", "914 ₴",
            "Заказ №1001", "Выполнен", "11.05.2024 19:40", "558 ₴")
        // each order's products in a strip: 1002's set and its two uzvars (count badge "2")
        waitUntil { findAll(main.window.decorView, "2").isNotEmpty() }
        val strip = findAll(main.window.decorView, "2").single().parent.parent as RecyclerView
        assertEquals(2, strip.adapter!!.itemCount)
        // the deleted order 1003 is left out
        assertFalse(texts(main).contains("Заказ №1003"))

        // the second repeat button belongs to order 1001 (newest first)
        tap(main, "Повторить заказ", 1)
        waitForAll(main, "Оформить заказ", "Філадельфія класична", "Соєвий соус x2", "319 ₴", "Маргарита", "189 ₴", "508 ₴")
    }

    @Test
    fun repeatingAnOrderWhoseProductsChangedListsThemBeforeTheCartOpens() {
        val main = openFromProfile(R.id.tv_order_history)
        waitForText(main, "Заказ №1001")
        // while the history is open, the shop stops selling the pizza and raises the roll's price
        backend.changeProduct(401, 189, false)
        backend.changeProduct(101, 299, true)

        tap(main, "Повторить заказ", 1)
        waitForAll(main, "Внимание!", "Данных товаров нет в наличии:", "Маргарита",
            "У этих товаров изменилась цена:", "Філадельфія класична", "299 ₴")
        assertFalse(texts(main).contains("Оформить заказ"))

        tap(main, "Понятно")
        // only the roll goes into the cart, at its new price with its two sauces
        waitForAll(main, "Оформить заказ", "Філадельфія класична", "329 ₴")
        assertFalse(texts(main).contains("Маргарита"))
    }

    @Test
    fun aProductThatWasOutOfStockAndComesBackAtANewPriceIsListedOnTheNextRepeat() {
        val main = openFromProfile(R.id.tv_order_history)
        waitForText(main, "Заказ №1001")
        backend.changeProduct(401, 189, false)
        tap(main, "Повторить заказ", 1)
        tap(main, "Понятно")
        waitForAll(main, "Оформить заказ", "Філадельфія класична")
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { !texts(main).contains("Оформить заказ") }

        backend.changeProduct(401, 199, true)
        tap(main, "Повторить заказ", 1)
        waitForAll(main, "У этих товаров изменилась цена:", "Маргарита", "199 ₴")
    }

    @Test
    fun historyLoadsTheNextPageWhenScrolledToTheEnd() {
        // 15 orders: a page of the 10 newest, then 1005..1001
        val main = openFromProfile(R.id.tv_order_history) { placeOrders(12) }
        waitForText(main, "Заказ №1015")

        scrollUntil(main, R.id.epoxy_orders, "Заказ №1001")
        assertEquals(listOf("1015", "1014", "1013", "1012", "1011", "1010", "1009", "1008", "1007", "1006",
            "1005", "1004", "1002", "1001"),
            (main.findViewById<RecyclerView>(R.id.epoxy_orders).adapter as EpoxyControllerAdapter)
                .copyOfModels.filterIsInstance<OrderHistoryInfoModel_>()
                .map { it.order().id.toString() })
    }

    @Test
    fun aUserWithoutOrdersSeesTheFirstOrderOffer() {
        val main = openFromProfile(R.id.tv_order_history, "380671234567")
        waitForText(main, "Скидка на первый заказ")
    }

    // ---- order details and repeat ----

    @Test
    fun tappingAnOrderShowsItsDetailsAndItCanBeRepeatedFromThere() {
        val main = openFromProfile(R.id.tv_order_history)
        tap(main, "Заказ №1001")
        waitForAll(main, "Состав заказа", "Заказ №1001", "Выполнен", "11.05.2024 19:40", "380501112233",
            "Адрес доставки", "Одеса, вул. Дерибасівська, 12, поверх 3, кв. 7", "Готівкою",
            "508 ₴", "Доставка", "50 ₴", "558 ₴", "Філадельфія класична", "289 ₴", "Маргарита", "189 ₴")

        tap(main, "Повторить заказ")
        waitForAll(main, "Оформить заказ", "Філадельфія класична", "Маргарита", "508 ₴")
    }

    @Test
    fun aPickupOrderShowsItsPickupPointAndDiscountsWithoutADeliveryPrice() {
        val main = openFromProfile(R.id.tv_order_history)
        tap(main, "Заказ №1002")
        waitForAll(main, "Состав заказа", "Адрес самовывоза", "Самовивіз: вул. Садова, 2Б", "Карткою при отриманні", "989 ₴", "-45 ₴", "-30 ₴", "914 ₴",
            "Сет «Одеса»", "Узвар домашній")
        assertFalse(texts(main).contains("Доставка"))
        assertFalse(texts(main).contains("Адрес доставки"))
    }

    // ---- bonuses ----

    @Test
    fun bonusesShowTheBalanceAndTheTransactionsWithTheirOrders() {
        val main = openFromProfile(R.id.tv_bonus_program)
        // 100 welcome + 27 (order 1001) + 45 (order 1002) - 30 spent on order 1002
        waitForAll(main, "+100", "142", "5%", "№ 1002", "+45", "-30", "№ 1001", "+27", "№ 0")
    }

    @Test
    fun bonusesLoadTheNextTransactionsByOffsetWhenScrolledToTheEnd() {
        // 21 transactions: the welcome bonus is the oldest, past the first 20
        val main = openFromProfile(R.id.tv_bonus_program) { placeOrders(17) }
        waitForText(main, "176") // 142 + 17 × 2

        scrollUntil(main, R.id.epoxy_settings, "+100")
        // the header and all 21 transactions, each once
        assertEquals(22, main.findViewById<RecyclerView>(R.id.epoxy_settings).adapter!!.itemCount)
    }

    @Test
    fun aRejectedSessionSignsTheUserOutAndOffersSignIn() {
        signIn()
        val main = launchApp()
        // after the start, the server restarts and no longer knows the session
        val port = URI(System.getProperty("synergy.api.url")).port
        backend.stop()
        backend = Backend().also { it.start(port) }
        main.findViewById<View>(R.id.nav_profile).performClick()
        waitUntil { main.findViewById<View>(R.id.tv_bonus_program)?.isShown == true }
        main.findViewById<View>(R.id.tv_bonus_program).performClick()

        val dialog = { ShadowDialog.getLatestDialog() as? AlertDialog }
        waitUntil { dialog()?.isShowing == true }
        assertTrue(texts(dialog()!!.window!!.decorView).contains("Вы не вошли"))
        assertTrue(RuntimeEnvironment.getApplication()
            .getSharedPreferences("settings", Context.MODE_PRIVATE).getString("token", null).isNullOrEmpty())

        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { main.findViewById<View>(R.id.tet_phone)?.isShown == true }
    }

    // ---- delivery zones ----

    @Test
    fun deliveryZonesShowEachZonesPricesAndTheMap() {
        val main = openFromProfile(R.id.tv_delivery_and_price)
        waitForAll(main, "Центр", "30–50 хв", "50 ₴", "800 ₴", "300 ₴",
            "Таїрова", "90 ₴", "1200 ₴", "500 ₴", "Чорноморськ", "120 ₴", "1500 ₴", "600 ₴")
        val map = shadowOf(main.findViewById<WebView>(R.id.wv_map)).lastLoadDataWithBaseURL
        assertEquals("https://shop.example", map.baseUrl)
        assertTrue(map.data.contains("Фонтан: доставка 70 ₴, мінімальне замовлення 400 ₴"))
    }
}
