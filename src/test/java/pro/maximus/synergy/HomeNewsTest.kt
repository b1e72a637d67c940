/*
 * Checks the home screen and the news: the feed from the backend, the carousel with its news items
 * and the lottery promo, the news tab's paging, the health banner, voice order, the banner video's
 * fallback and the call sheet. Each test launches the app, waits for a known home text, then taps,
 * scrolls or reads dialogs, asserting on shown texts and nav destinations. One test swaps the stub
 * backend for a new one started from an edited copy of the seed file. It points the app at it
 * through the synergy.api.url property before launching.
 */
package pro.maximus.synergy

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pro.maximus.synergy.ui.main.MainActivity
import pro.maximus.synergy.ui.view.BottomView
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeNewsTest : AppTest() {

    /**
     * The categories heading marks that the home feed has loaded.
     */
    private fun openHome(): MainActivity = launchApp().also { waitForText(it, "Суші та гункани") }

    private fun carousel(main: MainActivity) = main.findViewById<RecyclerView>(R.id.carousel_news)

    /**
     * Works only for an item that is laid out. Otherwise the view holder is null and the !!
     * throws.
     */
    private fun tapCarouselItem(main: MainActivity, position: Int) =
        carousel(main).findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun homeShowsTheFeedFromTheBackendAndATileOpensTheCatalogueAtItsCategory() {
        val main = openHome()
        val shown = texts(main)
        assertTrue(shown.containsAll(listOf(
            "Доставляємо щодня з 10:00 до 22:00. Роли, сети та піца — гарячими й свіжими.",
            "Курсы здорового питания", "Категории", "Роли", "Сети", "Піца", "Напої", "Десерти")))
        // the running lottery heads the carousel; its own news item is left out of the 4 newest
        assertEquals(5, carousel(main).adapter!!.itemCount)

        tap(main, "Піца")
        waitForText(main, "Маргарита")
        // The home tab's own nav host, where the catalogue opens.
        val tab = Navigation.findNavController(main.findViewById(R.id.nav_host_container))
        assertEquals(R.id.productCatalogFragment, tab.currentDestination!!.id)
        // The catalogue opens filtered to the tapped category, so a roll is not listed.
        assertFalse(texts(main).contains("Філадельфія класична"))
    }

    @Test
    fun carouselOpensANewsItemAndTheLotteryPromoWithTheUsersTickets() {
        signIn("380501112233")
        val main = openHome()
        // Position 0 is the lottery, so 1 is the newest plain news item.
        tapCarouselItem(main, 1)
        waitForText(main, "Чизкейк Нью-Йорк та моті манго вже в меню.")
        assertTrue(texts(main).containsAll(listOf("Оновили меню десертів", "28 may 2024")))
        // A plain news item shows no ticket counter.
        assertFalse(texts(main).contains("Участников розыгрыша:"))

        main.onBackPressedDispatcher.onBackPressed()
        waitForText(main, "Суші та гункани")
        tapCarouselItem(main, 0)
        waitForText(main, "Участников розыгрыша:")
        // The expected tickets are the sum of iphone_promo_count over this user's orders that are
        // not deleted.
        val userId = backend.users().first { it["phone"] == "380501112233" }["id"]
        val tickets = backend.orders().filter { it["user_id"] == userId && it["status"] != "deleted" }
            .sumOf { (it["iphone_promo_count"] as Number).toInt() }
        assertTrue(tickets > 0)
        val shown = texts(main)
        assertTrue(shown.contains("Розіграш iPhone 15"))
        assertTrue(shown.any { it.startsWith("Кожні 500 ₴ у замовленні") })
        // five digit boxes after the description
        val boxes = shown.subList(shown.indexOf("Участников розыгрыша:") + 1, shown.indexOf("Участников розыгрыша:") + 6)
        // The count is padded to five digits and split into characters. For example, 3 becomes
        // "00003", which gives ["0","0","0","0","3"].
        assertEquals(String.format("%05d", tickets).map { it.toString() }, boxes)
    }

    @Test
    fun aSignedOutTapOnTheLotteryPromoOpensTheLotteryWithNoTickets() {
        val main = openHome()
        tapCarouselItem(main, 0)
        waitForText(main, "Участников розыгрыша:")
        val shown = texts(main)
        assertTrue(shown.contains("Розіграш iPhone 15"))
        assertTrue(shown.any { it.startsWith("Кожні 500 ₴ у замовленні") })
        val boxes = shown.subList(shown.indexOf("Участников розыгрыша:") + 1, shown.indexOf("Участников розыгрыша:") + 6)
        // Signed out, every box reads 0.
        assertEquals(List(5) { "0" }, boxes)
        // The loading overlay is gone once the lottery has loaded.
        waitUntil { main.findViewById<View>(R.id.fl_loading).visibility == View.GONE }
    }

    @Test
    fun aNewsItemThatCannotBeFetchedTakesTheLoadingOverlayAway() {
        val main = openHome()
        backend.stop()
        // The backend is down, so the news fetch fails.
        tapCarouselItem(main, 1)
        Thread.sleep(500) // the refused call fails at once
        // The overlay must still go away on failure.
        waitUntil { main.findViewById<View>(R.id.fl_loading).visibility == View.GONE }
    }

    @Test
    fun withoutALotteryTheCarouselKeepsAllNewsAndAnEmptyImportantTextShowsNoRow() {
        // nanoTime makes the file name unique, so runs do not clash in the temp directory.
        val seed = File(System.getProperty("java.io.tmpdir"), "seed-no-lottery-${System.nanoTime()}.json")
        // [^}]* stops at the first closing brace, so this works only while the lottery object
        // holds no nested object. The second replace blanks the important text.
        seed.writeText(File("stubs/backend/seed.json").readText()
            .replace(Regex("\"lottery\"\\s*:\\s*\\{[^}]*\\}"), "\"lottery\": null")
            .replace(Regex("\"mainscreen_text\"\\s*:\\s*\"[^\"]*\""), "\"mainscreen_text\": \"\""))
        backend.stop()
        // The new backend reads the edited copy. The address start returns becomes the app's API
        // URL, and launchApp comes after so the app uses it.
        backend = Backend(seed.path)
        System.setProperty("synergy.api.url", backend.start(0))
        seed.delete()

        val main = openHome()
        // An empty important text leaves out its row.
        assertFalse(texts(main).any { it.startsWith("Доставляємо щодня") })
        // Still five items: without a lottery heading, the lottery's news item is kept among the
        // newest.
        assertEquals(5, carousel(main).adapter!!.itemCount)
        tapCarouselItem(main, 0) // the lottery's news, newest of all
        waitForText(main, "Кожні 500 ₴ у замовленні")
        assertTrue(texts(main).contains("Розіграш iPhone 15"))
        // Without a running lottery, its news shows no ticket counter.
        assertFalse(texts(main).contains("Участников розыгрыша:"))
    }

    @Test
    fun bannerSwitchesToTheHealthTab() {
        val main = openHome()
        tap(main, "Курсы здорового питания")
        waitForText(main, "Выберите программу питания")
        // The banner switches the bottom bar to the health tab.
        assertEquals(R.id.nav_favorite, main.findViewById<BottomView>(R.id.bottom_nav).lastSelectedItemId)
    }

    @Test
    fun voiceOrderAsksASignedOutUserToSignIn() {
        val main = openHome()
        tap(main, "Голосовой заказ")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("Голосовой заказ доступен только зарегистрированным пользователям."))
        // The positive button leads to the profile's sign-in screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForText(main, "Получить код")
        assertEquals(R.id.profileLoginFragment,
            Navigation.findNavController(main, R.id.activity_root__fragment__nav_host).currentDestination!!.id)
    }

    @Test
    fun bannerVideoThatCannotPlayLeavesThePlaceholderPicture() {
        val main = openHome()
        val player = main.findViewById<PlayerView>(R.id.video_view).player!!
        // ExoPlayer's loading thread runs on delayed messages: let the clock move
        val end = System.currentTimeMillis() + 10_000
        while (player.playerError == null) {
            check(System.currentTimeMillis() < end) { "no player error" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // the asset is read: the placeholder file is no container ExoPlayer knows
        assertEquals(PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED, player.playerError!!.errorCode)
        // After the error, the video view hides and the picture shows.
        assertEquals(View.GONE, main.findViewById<View>(R.id.video_view).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.video_view_placeholder).visibility)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    fun newsTabPagesThroughTheNewsAsTheListScrollsAndOpensOne() {
        val main = launchApp()
        waitForText(main, "Голосовой заказ")
        main.findViewById<BottomView>(R.id.bottom_nav).navNews.performClick()
        waitForText(main, "Розіграш iPhone 15")
        val list = main.findViewById<RecyclerView>(R.id.epoxy_news)
        waitUntil { list.adapter!!.itemCount == 6 } // the heading and the first page of 5
        assertTrue(list.findViewHolderForAdapterPosition(5) == null) // its last item not reached yet
        // Reaching the last item makes the list ask for the next page.
        list.scrollToPosition(5)
        waitUntil { list.adapter!!.itemCount == 8 } // the second, last page: 2 more
        list.scrollToPosition(7)
        waitForText(main, "Новий сет «Вегетаріанський»")
        // The second page's item shows its date.
        assertTrue(texts(main).contains("18 april 2024"))

        tap(main, "Новий сет «Вегетаріанський»")
        waitForText(main, "Три роли без риби та морепродуктів за 549 ₴.")
        assertTrue(texts(main).containsAll(listOf("Новий сет «Вегетаріанський»", "18 april 2024")))
        // The news item opens inside the tab's own nav host.
        assertEquals(R.id.newsFragment,
            Navigation.findNavController(main.findViewById(R.id.nav_host_container)).currentDestination!!.id)
    }

    @Test
    fun callButtonOffersTheOrderLineAndTheHotlineAndDialsTheChosenOne() {
        val main = openHome()
        // Pairs each sheet button with the number it should dial. The loop reopens the sheet for
        // each pair.
        for ((choice, number) in listOf(R.id.make_order_btn to "+380(00)000-00-01", R.id.hotline_btn to "+380(00)000-00-02")) {
            tap(main, "Позвонить")
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val sheet = ShadowDialog.getLatestDialog()
            // Empty texts are dropped, so only the two option labels are compared.
            assertEquals(listOf("Заказать по телефону", "Горячая линия"), texts(sheet.window!!.decorView).filter { it.isNotEmpty() })
            sheet.findViewById<View>(choice).performClick()
            // Choosing an option closes the sheet.
            waitUntil { !sheet.isShowing }
            // nextStartedActivity takes the intent the activity started, so the second pass checks
            // its own dial.
            val dial = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            // The scheme-specific part of the dial URI is the number that was chosen.
            assertEquals(number, dial.data!!.schemeSpecificPart)
        }
    }
}
