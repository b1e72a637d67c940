/*
 * Robolectric tests that drive the profile tab through its screens against the backend object:
 * sign-in with an SMS code, personal data, addresses, theme, referral sharing and logout. Helpers
 * search only the shown view tree, type one character at a time and idle the main looper between
 * steps, so each test plays out like a user session. Results are checked on both sides: the token
 * and theme in the "settings" shared preferences, and the user record the backend keeps.
 */
package pro.maximus.synergy

import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import `in`.aabhasjindal.otptextview.OtpTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pro.maximus.synergy.ui.main.MainActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {

    /**
     * Phone that askCode("0509998877") produces once the "+38 (" prefix is joined to the digits
     * without spaces and brackets; it has no name on the backend, so it takes the new-user path.
     */
    private val newPhone = "380509998877"

    /**
     * Runs every task queued on the main looper without moving the clock, so clicks and posted UI
     * work finish before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first search for the first view that satisfies match; a view that is not shown ends
     * the search of its whole subtree, so views on hidden screens are never returned.
     */
    private fun find(v: View, match: (View) -> Boolean): View? {
        if (!v.isShown) return null
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Waits until a shown view with this id exists and casts it to T; with erased generics a wrong
     * T fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> MainActivity.view(id: Int): T {
        var found: View? = null
        waitUntil { found = find(window.decorView) { it.id == id }; found != null }
        return found as T
    }

    /** Taps the shown text, i.e. the nearest view with a click listener that holds it. */
    private fun MainActivity.tap(text: String) {
        tap(this, text)
        idle()
    }

    /** The list row (RecyclerView child) that shows [text]. */
    private fun MainActivity.row(text: String): View {
        // The text must match the whole TextView text, and the view must sit inside a
        // RecyclerView, because the loop below climbs parents until it reaches a direct child of
        // one.
        var v: View? = null
        waitUntil { v = find(window.decorView) { it is TextView && it.text.toString() == text }; v != null }
        while (v!!.parent !is RecyclerView) v = v!!.parent as View
        return v!!
    }

    /** Types [chars] one by one at the caret, as the keyboard does. */
    private fun type(field: EditText, chars: String) = chars.forEach {
        // selectionEnd is -1 when the field has no selection, so it is raised to 0 and the first
        // character goes to the start; idling after each character lets the UI handle every
        // keystroke before the next one arrives.
        field.text.insert(field.selectionEnd.coerceAtLeast(0), it.toString())
        idle()
    }

    /** The OtpTextView takes the keyboard's input in its own field. */
    private fun MainActivity.typeCode(code: String) {
        // The focused child is the inner EditText that takes input; it is cleared first so that a
        // second code does not get appended to the first.
        val input = view<OtpTextView>(R.id.opt_view).focusedChild as EditText
        input.setText("")
        type(input, code)
    }

    private fun MainActivity.openProfile(): NavController {
        view<View>(R.id.nav_profile).performClick()
        // tv_app_version belongs to the profile screen, so waiting for it both confirms the
        // profile is open and yields a view from which the NavController can be found.
        return Navigation.findNavController(view(R.id.tv_app_version))
    }

    private fun MainActivity.askCode(digits: String) {
        // Typed after the "+38 (" prefix; for example "0509998877" is shown as "+38 (050)
        // 999-88-77".
        type(view(R.id.tet_phone), digits)
        view<View>(R.id.btn_login).performClick()
        // Ends only once the code screen shows the OTP view; it does not wait for the SMS code to
        // arrive on the backend.
        waitUntil { find(window.decorView) { it.id == R.id.opt_view } != null }
    }

    /** Opens the saved address from the profile and changes its flat from 7 to 8. */
    private fun MainActivity.changeSavedFlat() {
        openProfile()
        tap("Адрес доставки")
        tap("вул. Дерибасівська 12")
        val flat = view<EditText>(R.id.tie_app)
        // The form fills in the saved flat asynchronously, so the test waits for "7" before
        // writing "8"; otherwise the loaded value could replace the edit.
        waitUntil { flat.text.toString() == "7" }
        flat.setText("8")
    }

    /**
     * Defaults to "" so that both a missing token and a cleared one compare equal to "".
     */
    private fun token() = settings().getString("token", "")

    private fun settings() = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * first throws if the backend has no user with this phone.
     */
    private fun user(phone: String = "380501112233") = backend.users().first { it["phone"] == phone }

    @Test
    fun newUserSignsInWithTheSmsCodeAndGivesTheName() {
        val main = launchApp()
        main.openProfile()
        main.tap("Войти")
        val phone = main.view<EditText>(R.id.tet_phone)
        assertEquals("+38 (", phone.text.toString())
        main.askCode("0509998877")
        waitForText(main, "+38 (050) 999-88-77")

        main.typeCode(backend.lastCode(newPhone))
        // no name yet: personal data comes first
        val name = main.view<EditText>(R.id.tie_name)
        // The token is stored as soon as the code is accepted, before the name is saved.
        assertTrue(token()!!.isNotEmpty())
        assertTrue(texts(main).contains("+$newPhone"))
        name.setText("Ірина")
        main.tap("Сохранить")
        waitForText(main, "Выйти из профиля")
        assertEquals("Ірина", main.view<TextView>(R.id.tv_fullName).text.toString())
        assertEquals("Ірина", user(newPhone)["first_name"])
    }

    @Test
    fun aWrongCodeShowsTheServersErrorAndTheCodeIsSentAgainAfterTheTimer() {
        val main = launchApp()
        main.openProfile()
        main.tap("Войти")
        main.askCode("0671234567")
        val code = backend.lastCode("380671234567")

        // Chooses a code that cannot equal the one sent, so the server is sure to reject it.
        main.typeCode(if (code == "0000") "1111" else "0000")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("422"))
        assertEquals("", token())
        assertTrue(find(main.window.decorView) { it.id == R.id.opt_view } != null)

        main.tap("Отправить код повторно")
        waitForText(main, "Отправить код повторно через 60 с")
        assertEquals("Код отправлен повторно", ShadowToast.getTextOfLatestToast())
        // One toast for the rejected code and one for the resend.
        assertEquals(2, ShadowToast.shownToastCount())
        // Half of the 60 s countdown has passed, so the label should show a remaining time in the
        // thirties.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val again = main.view<TextView>(R.id.tv_send_again)
        assertTrue(again.text.startsWith("Отправить код повторно через 3"))
        again.performClick()
        idle()
        assertEquals(2, ShadowToast.shownToastCount()) // still waiting: nothing sent
        // the label reads "again" at 0 s, and the lock ends a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32))
        // 30 s plus 32 s exceeds the 60 s countdown and its extra locked second, so this tap
        // actually sends a third code.
        main.tap("Отправить код повторно")
        waitUntil { ShadowToast.shownToastCount() == 3 }

        // a user who has a name goes straight back to the profile
        main.typeCode(backend.lastCode("380671234567"))
        waitForText(main, "Андрій Шевчук")
        assertTrue(token()!!.isNotEmpty())
    }

    @Test
    fun aCodeThatCannotBeSentSaysSo() {
        val main = launchApp()
        main.openProfile()
        main.tap("Войти")
        main.askCode("0509998877")
        backend.stop()
        main.tap("Отправить код повторно")
        // With the backend stopped there is no HTTP response, so the error toast carries -1 in
        // place of a status, and the label stays without a countdown.
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("-1") == true } // no HTTP status
        assertEquals("Отправить код повторно", main.view<TextView>(R.id.tv_send_again).text.toString())

        main.onBackPressedDispatcher.onBackPressed()
        main.view<View>(R.id.btn_login).performClick()
        // The first request for a code fails in the same way, but the toast shows a generic
        // message.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Ошибка" }
    }

    @Test
    fun signingInDuringCheckoutGoesOnWithTheCheckout() {
        val main = launchApp()
        main.tap("Роли")
        main.row("Дракон з вугрем").findViewById<View>(R.id.btn_add_to_cart).performClick()
        main.view<View>(R.id.btn_cart).performClick()
        waitForText(main, "Дракон з вугрем")
        main.tap("Оформить заказ")
        main.askCode("0509998877")
        // Entering the code from the cart resumes the checkout rather than opening the profile.
        main.typeCode(backend.lastCode(newPhone))
        waitForText(main, "Оформление заказа")
        assertTrue(texts(main).containsAll(listOf("339 ₴", "Подтвердить заказ")))
        assertTrue(token()!!.isNotEmpty())
    }

    @Test
    fun profileOpensItsEntriesAndLogoutClearsTokenAndCart() {
        signIn()
        val main = launchApp()
        main.tap("Роли")
        main.row("Дракон з вугрем").findViewById<View>(R.id.btn_add_to_cart).performClick()
        val nav = main.openProfile()
        waitForText(main, "Олена Коваленко")
        val entries = mapOf(
            "История заказов" to R.id.ordersHistoryFragment, "Бонусная программа" to R.id.bonusesFragment,
            "Доставка и оплата" to R.id.deliveryFragment, "Личные данные" to R.id.profileInfoFragment,
            "Адрес доставки" to R.id.deliveryAddressFragment, "Избранное" to R.id.fav_fragment,
            "Поделись и получи" to R.id.shareAndGetFragment, "Тема оформления" to R.id.themeSettingsFragment,
        )
        // Each entry is opened and closed in turn; the map key is the assertion message, so a
        // failure names the entry.
        for ((entry, destination) in entries) {
            main.tap(entry)
            assertEquals(entry, destination, nav.currentDestination!!.id)
            main.onBackPressed()
            idle()
        }
        main.tap("Позвонить")
        // Rebuilt from the scheme-specific part so the whole dialled number is compared at once.
        assertEquals("tel:+380(00)000-00-01", shadowOf(main).nextStartedActivity.data!!.schemeSpecificPart.let { "tel:$it" })
        // The badge is shown because a product was put in the cart at the start of this test;
        // after logout it is gone together with the cart.
        assertTrue(main.view<View>(R.id.badge_cart).isShown)

        main.tap("Выйти из профиля")
        assertEquals("", token())
        assertFalse(find(main.window.decorView) { it.id == R.id.badge_cart } != null)
        assertTrue(texts(main).contains("Войти"))
        assertFalse(texts(main).any { it in listOf("Личные данные", "История заказов", "Выйти из профиля") })
    }

    @Test
    fun personalDataIsSavedAndTheNameIsRequired() {
        signIn()
        val main = launchApp()
        main.openProfile()
        main.tap("Личные данные")
        val name = main.view<EditText>(R.id.tie_name)
        waitUntil { name.text.toString() == "Олена" }
        // An empty name must be caught on the device: the error appears and the backend still
        // holds the old name.
        name.setText("")
        main.tap("Сохранить")
        assertEquals("Введите имя", main.view<TextInputLayout>(R.id.til_name).error)
        assertEquals("Олена", user()["first_name"])

        name.setText("Оля")
        main.view<EditText>(R.id.tie_last_name).setText("Петренко")
        main.view<EditText>(R.id.tie_email).setText("olia@example.com")
        // The test expects the first gender tab to be stored on the backend as 1.
        main.view<TabLayout>(R.id.tl_gender).getTabAt(0)!!.view.performClick()
        val birthday = main.view<EditText>(R.id.tie_birthday)
        // The birthday field opens its picker from a down/up touch pair at (1, 1), not from
        // performClick.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            birthday.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))
        }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months start at zero, so 5 is stored as month 06.
        picker.updateDate(1991, 5, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        main.tap("Сохранить")
        waitForText(main, "Оля Петренко")
        val saved = user()
        assertEquals(listOf("Оля", "Петренко", "olia@example.com", 1, "1991-06-20"),
            listOf(saved["first_name"], saved["last_name"], saved["email"], saved["gender"], saved["birthday"]))
    }

    @Test
    fun addressIsAddedWithTheCityAndStreetPickers() {
        signIn()
        val main = launchApp()
        main.openProfile()
        main.tap("Адрес доставки")
        waitForText(main, "вул. Дерибасівська 12")
        main.view<View>(R.id.tie_city).performClick()
        main.tap("Одеса")
        main.view<View>(R.id.tie_address).performClick()
        main.tap("вул. Садова")
        // Confirms the picked street, which must then show in the address field before the form is
        // submitted.
        main.view<View>(R.id.btn_save).performClick()
        waitUntil { main.view<EditText>(R.id.tie_address).text.toString() == "вул. Садова" }
        main.tap("Сохранить")
        // A missing house number blocks the save with a field error.
        assertEquals("Обязательное поле", main.view<TextInputLayout>(R.id.til_home).error)

        main.view<EditText>(R.id.tie_home).setText("5")
        main.view<EditText>(R.id.tie_floor).setText("2")
        main.view<EditText>(R.id.tie_app).setText("9")
        main.tap("Сохранить")
        waitForText(main, "вул. Садова 5")
        @Suppress("UNCHECKED_CAST")
        val added = (user()["addresses"] as List<Map<String, Any?>>).last()
        // City and street go to the backend as the ids of the picked entries, and the house, floor
        // and flat as the typed strings.
        assertEquals(listOf(1, 105, "5", "2", "9"),
            listOf(added["city_id"], added["street_id"], added["house"], added["floor"], added["apartments"]))
    }

    @Test
    fun addressIsEditedAndDeleted() {
        signIn()
        val main = launchApp()
        main.changeSavedFlat()
        main.tap("Сохранить")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Изменения адреса сохранены" }
        @Suppress("UNCHECKED_CAST")
        fun addresses() = user()["addresses"] as List<Map<String, Any?>>
        assertEquals("8", addresses().single()["apartments"])

        main.view<View>(R.id.btn_delete_address).performClick()
        // Deleting takes a second, confirming tap.
        main.view<View>(R.id.tv_delete).performClick()
        waitUntil { addresses().isEmpty() }
        waitUntil { !texts(main).contains("вул. Дерибасівська 12") }
    }

    @Test
    fun anAddressEditThatFailsTakesTheLoadingOverlayAway() {
        signIn()
        val main = launchApp()
        main.changeSavedFlat()
        backend.stop()
        main.tap("Сохранить")
        // Gives the refused request time to fail before the test waits for the overlay to hide.
        Thread.sleep(500) // the refused call fails at once
        waitUntil { main.findViewById<View>(R.id.fl_loading).visibility == View.GONE }
    }

    @Test
    fun themeIsAppliedAndKeptForTheNextStart() {
        signIn()
        val main = launchApp()
        main.openProfile()
        main.tap("Тема оформления")
        main.tap("Тёмная")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, settings().getInt("theme", -1))

        // the next start: the application reads the kept theme before any activity
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopKoin()
        WorkManagerImpl.setDelegate(null)
        (RuntimeEnvironment.getApplication() as Synergy).onCreate()
        // onCreate alone must restore the dark mode from the "theme" preference, before any
        // activity is created.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val next = launchApp()
        next.openProfile()
        next.tap("Тема оформления")
        // The theme list must mark the stored choice and no longer mark the default one.
        assertTrue(next.row("Тёмная").findViewById<View>(R.id.iv_checked).isShown)
        assertFalse(next.row("Как в системе").findViewById<View>(R.id.iv_checked).isShown)
    }

    @Test
    fun shareAndGetGivesTheUsersReferralLink() {
        signIn()
        val main = launchApp()
        main.openProfile()
        main.tap("Поделись и получи")
        waitForText(main, "shop.example/ref/id1")
        main.tap("Скопировать ссылку")
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard holds the full URL with its scheme, while the screen shows it without one.
        assertEquals("https://shop.example/ref/id1", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(texts(main).contains("Скопировано"))
        main.tap("Поделиться")
        val chooser = shadowOf(main).nextStartedActivity
        // Sharing goes through a chooser that wraps an ACTION_SEND intent carrying the link as
        // plain text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://shop.example/ref/id1", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
