/*
 * Drives the whole app under Robolectric through the cart, the checkout form, promo codes, online
 * payment and the city and street pickers, then checks both what the screens show and the order
 * request that the stub backend recorded. Most tests call checkout, which signs in, launches
 * MainActivity, fills the cart the way a user would and waits on the confirm screen until the
 * working hours have loaded. Taps find views by their shown text and poll with waitUntil while
 * advancing the main looper's clock, so posted work and animations get to run. confirm records the
 * backend's order count before the click, so a test can tell whether an order was sent. localHour
 * shifts the JVM's default zone so that the app's clock reads a chosen hour, and restoreZone
 * undoes that after every test.
 */
package pro.maximus.synergy

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pro.maximus.synergy.ui.checkout.CheckoutViewModel
import pro.maximus.synergy.ui.main.MainActivity
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.Calendar
import java.util.TimeZone

/** Cart, checkout, online payment and the city / street pickers. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest : AppTest() {

    /**
     * JUnit builds a new instance for each test, so this captures the zone as it was before any
     * localHour call in that test.
     */
    private val zone = TimeZone.getDefault()

    /**
     * Runs after each test, so a zone set by localHour does not leak into the later tests that
     * share the JVM.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** The checkout reads working hours off the local clock: a zone is picked in which it reads [hour] now. */
    private fun localHour(hour: Int) {
        // The current hour in UTC, from which the needed offset is worked out.
        val utc = Instant.now().atZone(ZoneOffset.UTC).hour
        // The +36 keeps the dividend positive, which gives offsets from −12 to +11. For example,
        // for hour 14 with UTC at 9: (14−9+36)%24−12 = 5, so UTC+5 reads 14. For hour 4 with UTC
        // at 20: (4−20+36)%24−12 = 8, and 20+8 wraps to 4.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((hour - utc + 36) % 24 - 12)))
    }

    /**
     * Set by checkout or by the test itself, and reassigned after a recreate, because every helper
     * reads views through it.
     */
    private lateinit var main: MainActivity

    /** Taps the view showing [text] (or its nearest clickable parent), waiting (and letting time pass) for it to appear. */
    private fun tap(text: String, root: View = main.window.decorView) {
        var v: View? = null
        // Each poll advances the Robolectric main looper by 50 ms, so views that appear after a
        // delay or an animation can turn up.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); v = find(root, text); v != null }
        // Climbs from the matched text to the first ancestor that handles clicks, so a label
        // inside a list row or a button clicks that row or button.
        while (!v!!.hasOnClickListeners() && !v!!.isClickable) v = v!!.parent as View
        v!!.performClick()
    }

    private fun click(id: Int) = main.findViewById<View>(id).performClick()
    private fun type(id: Int, text: String) = main.findViewById<EditText>(id).setText(text)
    private fun error(id: Int) = main.findViewById<TextInputLayout>(id).error?.toString()
    private fun shown() = texts(main)
    /**
     * Counts only a dialog that is still showing, so after a dismiss this returns null even though
     * Robolectric still keeps the dialog as the latest one.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    /**
     * Gives an empty list when no dialog is up, so asserts can compare the whole list of texts.
     */
    private fun dialogTexts() = dialog()?.let { texts(it.window!!.decorView) } ?: emptyList()
    /**
     * The body that the app posted for the newest order. The asserts read single fields from it by
     * key.
     */
    private fun request() = backend.orders().last()["request"] as Map<*, *>

    /** The user's way: a home tile, the product in the catalogue, its add button, back. */
    private fun addToCart(category: String, product: String) {
        tap(category)
        tap(product)
        tap("Добавить в корзину")
        // This label appears once the add has taken effect, and waiting for it keeps the back
        // press from racing the add.
        waitForText(main, "Уже в корзине")
        main.onBackPressedDispatcher.onBackPressed()
        // Waits until the product card has closed, so the next tap cannot hit a view that is still
        // on it.
        waitUntil { find(main.window.decorView, "Уже в корзине") == null }
    }

    private fun openCart() {
        click(R.id.btn_cart)
        // The checkout button's text marks that the cart screen is up.
        waitForText(main, "Оформить заказ")
    }

    /** Two rolls from a fresh start (578 ₴, above every zone's minimum but one), then the checkout. */
    private fun checkout(phone: String? = "380501112233", category: String = "Роли", product: String = "Філадельфія класична") {
        // A null phone leaves the user signed out, so checkout leads to the sign-in step instead
        // of the form.
        if (phone != null) signIn(phone)
        main = launchApp()
        addToCart(category, product)
        openCart()
        // Raises the single roll line to a count of two, which gives the 578 ₴ that the tests'
        // totals start from.
        tap("+")
        tap("Оформить заказ")
        // A signed-out user never reaches the confirm screen, so the waits below would only time
        // out.
        if (phone == null) return
        waitForText(main, "Подтвердить заказ")
        // the working hours come with GET mainscreen; until then every hour reads as closed
        waitUntil { ViewModelProvider(cartHost().childFragmentManager.primaryNavigationFragment!!)[CheckoutViewModel::class.java].orderOnTimeEnd != null }
    }

    /**
     * The cart runs in a nav host nested inside the root nav host's current fragment. The !! calls
     * throw if that chain is not on screen.
     */
    private fun cartHost() = main.supportFragmentManager.findFragmentById(R.id.activity_root__fragment__nav_host)!!
        .childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun chooseCity(city: String) {
        click(R.id.tie_city)
        // Tapping a city returns straight to the form, while a street needs btn_save as well.
        tap(city)
        waitForText(main, "Подтвердить заказ")
    }

    private fun chooseStreet(street: String) {
        click(R.id.tie_address)
        tap(street)
        click(R.id.btn_save)
        waitForText(main, "Подтвердить заказ")
    }

    /**
     * Does not wait. Callers assert the toast, dialog or field error, or compare the count it
     * returns with the backend's count afterwards.
     */
    private fun confirm(): Int {
        val before = backend.orders().size
        click(R.id.btn_confirm_order)
        return before
    }

    private fun confirmAndWaitForThanks() {
        val before = confirm()
        waitForText(main, "Спасибо за заказ!")
        // Checks that exactly one order was recorded for the one confirm.
        assertEquals(before + 1, backend.orders().size)
    }

    /** Picks tomorrow at [hour]:00 on the time picker (the SingleDateAndTimePickerDialog stand-in). */
    private fun pickTomorrowAt(hour: Int) {
        click(R.id.fl_planned_date_container)
        val root = dialog()!!.window!!.decorView
        // Collects the NumberPickers depth-first in child order, so their order follows the
        // dialog's layout.
        fun pickers(v: View): List<NumberPicker> = when (v) {
            is NumberPicker -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { pickers(v.getChildAt(it)) }
            else -> emptyList()
        }
        // The destructuring takes the first three pickers as day, hour and minute, and it throws
        // if fewer than three are found.
        val (day, hours, minutes) = pickers(root)
        day.value = 1
        hours.value = hour
        minutes.value = 0
        tap("OK", root)
        // Runs the pending main-thread work, so the picked time has reached the form before the
        // caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    // ---- cart ----

    @Test
    fun cartShowsLinesTotalMinimumAndLotteryAndEditsThem() {
        signIn()
        main = launchApp()
        // A single drink at 45 ₴ stays below the 300 ₴ minimum.
        addToCart("Напої", "Узвар домашній")
        openCart()
        waitForText(main, "Узвар домашній")
        // the minimum is the smallest of the zones' (GET geography); with a draw running, the lottery
        // text tells whether the cart takes part (from 1000 ₴)
        assertTrue(shown().containsAll(listOf("45 ₴", "Минимальная сумма заказа — 300 ₴",
            "Вы пока не участвуете в розыгрыше. Сделайте заказ, чтобы получить билет.")))
        tap("Оформить заказ")
        // Below the minimum, checkout shows this dialog and stays on the cart.
        assertEquals(listOf("Недостаточная сумма", "Минимальная сумма заказа — 300 ₴", "Понятно"), dialogTexts())
        dialog()!!.dismiss()
        click(R.id.btn_close)
        main.onBackPressedDispatcher.onBackPressed() // the catalogue, back to the home tiles
        waitUntil { find(main.window.decorView, "В корзину") == null }

        // The drink at 45 ₴ plus one roll at 289 ₴ makes the 334 ₴ awaited below.
        addToCart("Роли", "Філадельфія класична")
        openCart()
        waitForText(main, "334 ₴")
        // counts, and a tap on a line opens its card to edit it
        tap("+", lineOf("Філадельфія класична"))
        // 45 + 2 × 289 = 623.
        waitForText(main, "623 ₴")
        tap("−", lineOf("Філадельфія класична"))
        waitForText(main, "334 ₴")
        tap("Філадельфія класична")
        waitForText(main, "Уже в корзине")
        // The card's own counter and Сохранить raise the line to two, the same as the row's +
        // button.
        click(R.id.ib_increase_product)
        tap("Сохранить")
        main.onBackPressedDispatcher.onBackPressed()
        waitForText(main, "623 ₴")
        tap("+", lineOf("Філадельфія класична"))
        tap("+", lineOf("Філадельфія класична"))
        // 45 + 4 × 289 = 1201, which is past the 1000 ₴ needed for the draw.
        waitForText(main, "1201 ₴")
        assertTrue(shown().contains("Вы участвуете в розыгрыше! Каждый заказ — ещё один билет."))
        // removing every line leaves the empty cart, whose button closes it
        lineOf("Узвар домашній").findViewById<View>(R.id.btn_remove_product).performClick()
        // With the drink gone, 4 × 289 = 1156 remains.
        waitForText(main, "1156 ₴")
        lineOf("Філадельфія класична").findViewById<View>(R.id.btn_remove_product).performClick()
        waitForText(main, "Здесь пока пусто")
        assertTrue(shown().containsAll(listOf("Добавьте что-нибудь из меню", "Закрыть")))
        tap("Закрыть")
        // The empty cart's Закрыть button leads back to the root destination.
        waitUntil { appDestination() == R.id.rootFragment }
    }

    private fun lineOf(name: String): View {
        var v: View = find(main.window.decorView, name)!!
        // Stops at the RecyclerView's direct child, which is the whole row, so taps and lookups
        // stay within that line.
        while (v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        return v
    }

    /**
     * The destination of the root nav host, whose rootFragment is the screen behind the cart.
     */
    private fun appDestination() = (main.supportFragmentManager.findFragmentById(R.id.activity_root__fragment__nav_host)
            as NavHostFragment).navController.currentDestination?.id

    @Test
    fun theCartLoadsItsLinesWhenTheZonesCannotBeFetched() {
        main = launchApp()
        addToCart("Роли", "Філадельфія класична")
        // The backend stops after the roll is in the cart, so only the zone fetch made while
        // opening the cart can fail.
        backend.stop()
        openCart()
        // The roll's line total alone, with no minimum or zone text to depend on.
        waitForText(main, "289 ₴")
        assertTrue(shown().contains("Філадельфія класична"))
    }

    // ---- checkout ----

    @Test
    fun deliveryToASavedAddressIsSentWithEveryChoiceAndThanked() {
        // Hour 14 falls inside both the ASAP hours and the timed-order hours.
        localHour(14)
        checkout()
        tap("вул. Дерибасівська 12")
        waitForText(main, "Доставка: 50 ₴") // POST geography/geocode of the saved address
        // 578 ₴ for the rolls plus 50 ₴ delivery gives 628.
        assertTrue(shown().containsAll(listOf("Одеса", "вул. Дерибасівська", "12", "3", "7", "Адрес в зоне доставки", "628 ₴")))
        type(R.id.tie_app, "9")
        tap("2 перс.")
        tap("Учебные") // the sticks question: rolls need sticks (POST cart)
        type(R.id.tie_comments, "Без цибулі")
        main.findViewById<SwitchMaterial>(R.id.sm_call).isChecked = true // "don't call me back"
        // no payment type yet
        val before = confirm()
        assertEquals("Выберите способ оплаты", ShadowToast.getTextOfLatestToast())
        assertEquals(before, backend.orders().size)
        tap("Наличными")
        // The cash amount to give change from, which is sent as money_change.
        type(R.id.et_change_from_summ, "1000")
        confirmAndWaitForThanks()

        val r = request()
        // Numbers in the recorded request read back as Double, so the expected values are written
        // as 1.0, 0.0 and so on. Cash goes as pay_type 0, and "Учебные" goes as sticks "educ".
        assertEquals(listOf("Олена", "380501112233", 1.0, 101.0, "12", "3", "9", 0.0, 1000.0, 2.0, "educ", "Без цибулі", true, "delivery"),
            listOf("first_name", "phone", "city_id", "street_id", "house", "floor", "flat", "pay_type", "money_change",
                "num_of_persons", "sticks", "comment", "no_call", "deliveryType").map { r[it] })
        assertEquals(listOf(mapOf("id" to 101.0, "qtt" to 2.0, "additionals" to emptyList<Any>())), r["goods"])
        // An as-soon-as-possible order carries no datetime.
        assertNull(r["datetime"])
        assertEquals(628, backend.orders().last()["amount"])
        // the edited saved address was written back first (PATCH user/address/1)
        assertEquals("9", (backend.users().first()["addresses"] as List<Map<*, *>>).first()["apartments"])

        // thanks closes the cart, which the order emptied
        tap("Закрыть")
        // After the thanks screen, the cart closes back to the root. Reopening it shows the cart
        // empty.
        waitUntil { appDestination() == R.id.rootFragment }
        click(R.id.btn_cart)
        waitForText(main, "Здесь пока пусто")
    }

    @Test
    fun aSignedOutUserIsSentToSignInFirst() {
        checkout(phone = null)
        waitForText(main, "Получить код")
        // The signed-out user ends on the sign-in screen inside the cart's own nav host.
        assertEquals(R.id.checkoutLoginFragment, cartHost().navController.currentDestination?.id)
    }

    @Test
    fun pickupAtAChosenTimeIsPaidByCard() {
        localHour(14)
        checkout(category = "Піца", product = "Маргарита")
        assertFalse(shown().contains("Палочки")) // pizza needs no sticks
        tap("Самовывоз")
        // GET pickuppoints; the MapView has no Google Play services under Robolectric and says so
        waitForText(main, "вул. Армійська, 8")
        assertTrue(shown().containsAll(listOf("вул. Садова, 2Б", "вул. Армійська, 8")))
        assertTrue(texts(main.findViewById<View>(R.id.location_map)).single().contains("Google Play services"))
        tap("вул. Армійська, 8")
        tap("Ко времени")
        pickTomorrowAt(15)
        // The time field's label ends with the picked hour.
        assertTrue(shown().any { it.endsWith(", 15:00") })
        tap("Картой курьеру")
        confirmAndWaitForThanks()

        val r = request()
        // Pickup sends the chosen point's id, card-to-courier payment as pay_type 1, and "no" for
        // sticks because the cart holds pizza.
        assertEquals(listOf("pickup", 2.0, 1.0, "no"), listOf("deliveryType", "pickupPointId", "pay_type", "sticks").map { r[it] })
        // Tomorrow at 15:00 in the shifted default zone, built the same way the app reads local
        // time.
        val tomorrow15 = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 15); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
        }.timeInMillis / 1000
        // Compared in whole minutes, because seconds and milliseconds on the two sides need not
        // match.
        assertEquals(tomorrow15 / 60, (r["datetime"] as Double).toLong() / 60)
        assertEquals(378, backend.orders().last()["amount"])
    }

    /** An Odesa address that no zone holds, and the sheet for picking its zone by hand. */
    private fun openZoneSheet() {
        localHour(14)
        checkout()
        chooseCity("Одеса")
        chooseStreet("вул. Балківська")
        type(R.id.tie_home, "5")
        waitForText(main, "Адрес не найден в зоне доставки") // geocode answers 404
        // The 404 offers this button, which opens the sheet of zones.
        tap("Выберите зону доставки")
        waitUntil { dialog() != null }
    }

    @Test
    fun anAddressOutsideTheZonesTakesAZonePickedByHand() {
        openZoneSheet()
        val sheet = dialog()!!.window!!.decorView
        waitUntil { texts(sheet).containsAll(listOf("Центр", "Фонтан", "Таїрова")) } // GET geography/1
        // Only the chosen city's zones are offered.
        assertFalse(texts(sheet).contains("Чорноморськ"))
        tap("Фонтан", sheet)
        waitForText(main, "Адрес в зоне доставки")
        // The zone picked by hand sets the delivery price.
        assertEquals("Доставка: 70 ₴", main.findViewById<TextView>(R.id.tv_zone_delivery_price).text.toString())
        tap("Наличными")
        confirmAndWaitForThanks()
        // The hand-picked zone goes out as region_id, next to the street and house.
        assertEquals(listOf(2.0, 109.0, "5"), listOf("region_id", "street_id", "house").map { request()[it] })
        // 578 + 70 = 648.
        assertEquals(648, backend.orders().last()["amount"])
    }

    @Test
    fun theZoneSheetOutlivesARotationAndStillSetsTheZone() {
        openZoneSheet()
        // The activity is rebuilt as on a rotation, and main must point at the new one because the
        // helpers read views through it.
        main = mainController.recreate().get()
        // The zone sheet is shown again after the rebuild, and a tap on it still reaches the form.
        waitUntil { dialog() != null }
        tap("Фонтан", dialog()!!.window!!.decorView)
        waitForText(main, "Адрес в зоне доставки")
    }

    /** Enters [code] in the promo field and returns the answer shown, which it then closes. */
    private fun tryCode(code: String): List<String> {
        click(R.id.btn_enter_promo)
        type(R.id.et_promocode, code)
        click(R.id.btn_apply_promo_code)
        // The promo input hides once the answer replaces it, which is what this poll waits for.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the check starts after an animation
            !main.findViewById<View>(R.id.et_promocode).isShown
        }
        // Every text in the promo area, in order, so callers can compare the whole answer.
        val answer = texts(main.findViewById<View>(R.id.fl_promo_layout))
        click(R.id.btn_apply_promo_code) // closes the answer
        return answer
    }

    @Test
    fun promoCodesAreCheckedByTheServerAndTheValidOneIsSent() {
        localHour(14)
        checkout()
        tap("Самовывоз")
        tap("вул. Армійська, 8")
        assertEquals(listOf("Не верный промокод", "Понятно"), tryCode("NOPE"))
        // A code limited to other regions is refused for this order.
        assertEquals(listOf("Этот промокод не может быть использован в вашем регионе доставки.", "Понятно"), tryCode("CENTR10"))
        assertEquals("Моті манго", tryCode("MOTIGIFT").first()) // the gift product, from the catalogue
        waitForText(main, "Промокод активирован! Вы получите подарочный товар")
        // Only the heading and the percentage are compared, not the lines after them.
        assertEquals(listOf("Скидка на ваш заказ", "−15%"), tryCode("LITO15").take(2))
        waitForText(main, "Промокод активирован! Вы получили скидку 15%")
        // 15% of 578 is 86.7, and the total shows as 492. Pickup adds no delivery fee.
        assertTrue(shown().containsAll(listOf("-15%", "492 ₴")))
        tap("Картой курьеру")
        confirmAndWaitForThanks()
        // Only the last code that was accepted is sent.
        assertEquals("LITO15", request()["promocode"])
        assertEquals(492, backend.orders().last()["amount"])
    }

    @Test
    fun aRefusedCodeAfterAnAppliedOneTakesItsDiscountBack() {
        localHour(14)
        checkout()
        tap("Самовывоз")
        tap("вул. Армійська, 8")
        tryCode("LITO15")
        waitForText(main, "492 ₴")
        // A refused code after an accepted one clears the discount.
        assertEquals(listOf("Не верный промокод", "Понятно"), tryCode("NOPE"))
        waitForText(main, "578 ₴")
        assertFalse(shown().contains("492 ₴"))
    }

    @Test
    fun anEmployeeGetsTwentyPercentOffAndNoPromoCode() {
        localHour(14)
        // This phone's user gets the employee discount from the backend.
        checkout("380671234567")
        waitForText(main, "Скидка сотрудника")
        // 20% of 578 is 115.6, shown as −115, and 578 − 115 = 463.
        assertTrue(shown().containsAll(listOf("-115 ₴", "463 ₴")))
        // Employees get no field for entering a promo code.
        assertFalse(shown().contains("Ввести промокод"))
        tap("Самовывоз")
        tap("Картой курьеру")
        confirmAndWaitForThanks()
        assertEquals(463, backend.orders().last()["amount"])
    }

    @Test
    fun aMissingNameStreetOrHouseIsShownOnItsFieldInsteadOfSent() {
        localHour(14)
        checkout("380509998877") // a new user without a name
        tap("Наличными")
        val before = confirm()
        // The required fields are checked in order: name first, then street, then house. Each
        // confirm stops at the first empty one.
        assertEquals("Обязательное поле", error(R.id.til_name))
        type(R.id.tie_name, "Ігор")
        chooseCity("Одеса")
        confirm()
        assertEquals("Обязательное поле", error(R.id.til_address))
        chooseStreet("вул. Садова")
        confirm()
        assertEquals("Обязательное поле", error(R.id.til_home))
        // None of the three failed confirms reached the backend.
        assertEquals(before, backend.orders().size)

        type(R.id.tie_home, "4")
        waitForText(main, "Доставка: 50 ₴")
        tap("Наличными") // a new view after the pickers: the payment is chosen again
        confirmAndWaitForThanks()
        assertEquals("Ігор", request()["first_name"])
        // The entered name is also saved to the user's record on the backend.
        assertEquals("Ігор", backend.users().first { it["phone"] == "380509998877" }["first_name"])
    }

    @Test
    fun ordersOutsideWorkingHoursAreRefused() {
        // Hour 4 lies outside both the ASAP hours and the timed-order hours.
        localHour(4)
        checkout()
        tap("Самовывоз")
        tap("Картой курьеру")
        val before = confirm()
        assertEquals(listOf("Oops..", "Сейчас мы не доставляем «как можно скорее». Такие заказы принимаются с 10:00 до 22:00.", "Понятно"),
            dialogTexts())
        dialog()!!.dismiss()
        tap("Ко времени")
        // 23:00 is past the 21:30 limit for timed orders.
        pickTomorrowAt(23)
        assertEquals("Сейчас мы не принимаем заказы. Заказы ко времени принимаются с 10:30 до 21:30.", dialogTexts()[1])
        dialog()!!.dismiss()
        assertEquals(before, backend.orders().size)
        // 12:00 falls inside the timed hours, so the order goes through with a datetime.
        pickTomorrowAt(12)
        confirmAndWaitForThanks()
        assertTrue(request()["datetime"] is Double)
    }

    // ---- online payment ----

    @Test
    fun onlinePaymentDeclinedThenApprovedEndsInTheHistory() {
        localHour(14)
        checkout()
        tap("Самовывоз")
        tap("Онлайн-оплата")
        /** The server's pay form in the WebView, and a tap on one of its links as the WebView hands it to the app. */
        fun payAndFollow(link: String) {
            confirm()
            var web: WebView? = null
            waitUntil { web = main.findViewById(R.id.webview); web?.isShown == true }
            // The pay form is HTML that was loaded with loadDataWithBaseURL, which the shadow
            // keeps.
            val form = shadowOf(web).lastLoadDataWithBaseURL.data
            assertTrue(form.contains("Оплата замовлення №${backend.orders().last()["id"]}"))
            // Takes the href of the anchor whose id is the given link.
            val url = Regex("id=\"$link\" href=\"([^\"]+)\"").find(form)!!.groupValues[1]
            // Feeds the link to the app's WebViewClient, as a real WebView would do on a tap, so
            // the app's handling of the result URL runs.
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url)
        }
        payAndFollow("decline")
        waitForText(main, "Оплата не прошла")
        tap("Повторить оплату")
        waitForText(main, "Подтвердить заказ")
        payAndFollow("approve")
        waitForText(main, "Спасибо за заказ!")
        val id = backend.orders().last()["id"]
        // Online payment goes as pay_type 2.
        assertEquals(2.0, request()["pay_type"])

        tap("Закрыть")
        waitUntil { appDestination() == R.id.rootFragment }
        click(R.id.nav_profile)
        tap("История заказов")
        // The paid order shows under its backend id in the profile's history.
        waitForText(main, "Заказ №$id")
    }

    // ---- city and street pickers ----

    @Test
    fun cityAndStreetPickersFilterTheServersListsAndHandTheChoiceBack() {
        checkout()
        click(R.id.tie_address)
        // The street field refuses to open until a city is set.
        assertEquals("Сначала выберите город", ShadowToast.getTextOfLatestToast())
        click(R.id.tie_city)
        waitForText(main, "Южне")
        assertTrue(shown().containsAll(listOf("Одеса", "Чорноморськ")))
        tap("Чорноморськ")
        waitForText(main, "Подтвердить заказ")
        assertEquals("Чорноморськ", main.findViewById<TextView>(R.id.tie_city).text.toString())

        click(R.id.tie_address)
        waitForText(main, "вул. Данченка")
        assertTrue(shown().contains("просп. Миру"))
        // The street list holds only the chosen city's streets.
        assertFalse(shown().contains("вул. Садова")) // another city's street
        // Lowercase "дан" still matches "вул. Данченка", so the filter ignores case.
        type(R.id.et_address, "дан")
        waitUntil { !shown().contains("просп. Миру") }
        // An empty filter brings back the full list.
        type(R.id.et_address, "")
        waitForText(main, "просп. Миру")
        tap("вул. Данченка")
        click(R.id.btn_save)
        waitForText(main, "Подтвердить заказ")
        assertEquals("вул. Данченка", main.findViewById<TextView>(R.id.tie_address).text.toString())
        type(R.id.tie_home, "10")
        // The delivery price comes from this city's zone.
        waitForText(main, "Доставка: 120 ₴")

        // another city clears the street and the house
        chooseCity("Одеса")
        assertEquals("", main.findViewById<TextView>(R.id.tie_address).text.toString())
        assertEquals("", main.findViewById<TextView>(R.id.tie_home).text.toString())
    }
}
