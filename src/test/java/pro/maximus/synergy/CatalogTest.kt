/*
 * Drives the catalogue, product card and favourites screens under Robolectric. It finds views by
 * their shown text, reads the cart straight from the Koin-held ShoppingCartRepository and reads
 * favourites from the "settings" shared preferences. Every test first starts the app through
 * launchApp, often via openCategory, so `main` is set before any helper touches it. Helpers that
 * tap or click then call settle, which runs the main looper's clock on so delayed posts and
 * animations finish before the next assertion. waitForText covers data that arrives from other
 * threads, and card climbs from a name to its card so that buttons are looked up inside one
 * product.
 */
package pro.maximus.synergy

import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pro.maximus.synergy.data.ShoppingCartRepository
import pro.maximus.synergy.ui.main.MainActivity
import pro.maximus.synergy.ui.view.CrossedSpan
import java.time.Duration

/** Catalogue, product card and favourites. */
@RunWith(RobolectricTestRunner::class)
class CatalogTest : AppTest() {

    /**
     * Set at the start of each test by openCategory or launchApp; a helper used before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /**
     * Returns the first shown text view equal to text, without waiting; the !! fails the test at
     * once, so call it only after waitForText or settle.
     */
    private fun textView(text: String, root: View = main.window.decorView) = find(root, text)!!

    /**
     * Uses AppTest.tap on main with index 0: it waits for the text, clicks the text or its nearest
     * ancestor with a click listener, then settles.
     */
    private fun tap(text: String) {
        tap(main, text)
        settle()
    }

    /**
     * Does not wait: the id must already be under root, or findViewById returns null and
     * performClick throws. Passing a card as root picks that product's button when many cards
     * share the id.
     */
    private fun click(id: Int, root: View = main.window.decorView) {
        root.findViewById<View>(id).performClick()
        settle()
    }

    /** Runs the main looper on for [ms] of its clock: delayed posts, smooth scrolls, animations. */
    private fun settle(ms: Long = 2000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The grid card (catalogue, carousels, favourites) showing the product [name]. */
    private fun card(name: String): View {
        var v: View = textView(name)
        // Climbs parents until the card container; if the text sits outside any card, the climb
        // reaches a parent that is not a View and the cast throws.
        while (v.id != R.id.ll_card_container) v = v.parent as View
        return v
    }

    /**
     * The shown texts of the card's bottom bar in layout order: count, button label, price, as the
     * assertions compare them.
     */
    private fun bottomTexts() = texts(main.findViewById<View>(R.id.ll_bottom_controls))

    private val tabs get() = main.findViewById<TabLayout>(R.id.tb_categories)
    private val grid get() = main.findViewById<RecyclerView>(R.id.epoxt_products)
    /**
     * The grid's first child is the top visible row, so its first shown text is the section name
     * there, e.g. "Піца" after opening that tile.
     */
    private fun topOfGrid() = texts(grid.getChildAt(0)).first()

    /**
     * Reads the repository's current state, so cart checks do not depend on what the screen draws.
     */
    private fun cart() = GlobalContext.get().get<ShoppingCartRepository>().cartStateFlow.value.products.values.toList()
    /**
     * Favourites are kept as product ids in string form, e.g. "102" for Каліфорнія з крабом.
     */
    private fun favourites() = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
        .getStringSet("favourites", emptySet())!!

    /**
     * Waits for the home tile, taps it, then waits for a product of that category before letting
     * the scroll settle.
     */
    private fun openCategory(tile: String, product: String) {
        main = launchApp()
        waitForText(main, tile)
        tap(tile)
        waitForText(main, product)
        settle()
    }

    /**
     * The description text proves that the product's own card has opened.
     */
    private fun openProduct(name: String, text: String) {
        tap(name)
        waitForText(main, text)
        settle()
    }

    @Test
    fun aHomeTileOpensItsCategoryInTheCatalogueAndTheGridFillsTheCart() {
        openCategory("Піца", "Маргарита")
        assertEquals("Піца", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        assertEquals("Піца", topOfGrid())
        // two columns under a full-width section name
        val (margherita, pepperoni) = card("Маргарита") to card("Пепероні")
        // The section header row spans the whole grid, while the two cards share a top and
        // Маргарита ends at or before Пепероні begins.
        assertEquals(grid.width, grid.getChildAt(0).width)
        assertTrue(margherita.top == pepperoni.top && margherita.right <= pepperoni.left)

        // The first tab scrolls the grid to the Роли section; settle lets the smooth scroll finish
        // before topOfGrid reads it.
        tabs.getTabAt(0)!!.view.performClick()
        settle()
        assertEquals("Роли", topOfGrid())
        val dragon = card("Дракон з вугрем")
        val oldPrice = dragon.findViewById<TextView>(R.id.tv_one_piece_old_price)
        assertEquals("379 ₴", oldPrice.text.toString())
        // The old price must carry exactly one CrossedSpan.
        assertEquals(1, (oldPrice.text as Spanned).getSpans(0, oldPrice.length(), CrossedSpan::class.java).size)
        assertTrue(dragon.findViewById<View>(R.id.iv_badge).isShown)
        assertFalse(card("Каліфорнія з крабом").findViewById<View>(R.id.iv_badge).isShown)

        // the fly-to-cart copy is drawn from the laid-out screen
        click(R.id.btn_add_to_cart, card("Каліфорнія з крабом"))
        click(R.id.btn_increase_count, card("Каліфорнія з крабом"))
        // Two pieces at 458 ₴ means 229 ₴ each; the cart badge counts pieces, not lines.
        assertEquals(listOf("2 шт.", "458 ₴"), listOf(R.id.tv_total_count, R.id.tv_total_price)
            .map { card("Каліфорнія з крабом").findViewById<TextView>(it).text.toString() })
        assertEquals("2", main.findViewById<TextView>(R.id.badge_cart).text.toString())

        click(R.id.iv_heart_holder, card("Каліфорнія з крабом"))
        assertEquals(setOf("102"), favourites())

        openProduct("Каліфорнія з крабом", "Соковитий краб, авокадо та хрустка ікра масаго.")
        // The card opens with the cart's count of 2 and marks the product as already in the cart.
        assertEquals(listOf("2", "Уже в корзине", "458 ₴"), bottomTexts())
    }

    @Test
    fun aLikeStillAnimatingWhenItsCardScrollsAwayIsKept() {
        openCategory("Роли", "Каліфорнія з крабом")
        // No settle here, so the scroll below recycles the card while its heart animation still
        // runs.
        card("Каліфорнія з крабом").findViewById<View>(R.id.iv_heart_holder).performClick()
        // at once, while the second-long heart animation still runs
        grid.scrollBy(0, 100_000)
        settle()
        assertEquals(setOf("102"), favourites())
    }

    @Test
    fun scrollingTheGridMovesTheTabAndTheGridCountsDownToAddAgain() {
        openCategory("Роли", "Філадельфія класична")
        assertEquals("Роли", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        // Scrolling by the header's top brings "Суші та гункани" to the top of the grid, and the
        // selected tab follows it.
        grid.scrollBy(0, textView("Суші та гункани", grid).top)
        settle()
        assertEquals("Суші та гункани", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
        // Scrolling far past the end reaches the last section, where Чизкейк Нью-Йорк sits.
        grid.scrollBy(0, 100_000)
        settle()

        click(R.id.btn_add_to_cart, card("Чизкейк Нью-Йорк"))
        // Decreasing from 1 removes the line: the add button comes back, the badge hides and the
        // cart is empty.
        click(R.id.btn_decrease_count, card("Чизкейк Нью-Йорк"))
        assertTrue(card("Чизкейк Нью-Йорк").findViewById<View>(R.id.btn_add_to_cart).isShown)
        assertFalse(main.findViewById<View>(R.id.badge_cart).isShown)
        assertTrue(cart().isEmpty())
        // back returns to home
        click(R.id.btn_back)
        waitForText(main, "Десерти")
        // Home has no category tabs, so the lookup returns null.
        assertTrue(main.findViewById<View>(R.id.tb_categories) == null)
    }

    @Test
    fun theProductCardAddsAProductWithExtrasAndTogglesTheFavourite() {
        openCategory("Роли", "Філадельфія класична")
        openProduct("Філадельфія класична", "Класичний рол з ніжним лососем і вершковим сиром.")
        val product = main.findViewById<RecyclerView>(R.id.erv_product)
        val shown = texts(product)
        assertTrue(shown.containsAll(listOf("270 г", "520", "24 г", "21.5 г", "58.2 г", "Лосось, Вершковий сир, Рис, Норі.",
            "Соєвий соус", "+15 ₴", "Імбир маринований", "Васабі", "С этим товаром покупают", "Узвар домашній",
            "Чизкейк Нью-Йорк", "Похожие товары", "Каліфорнія з крабом")))
        assertTrue(product.findViewById<View>(R.id.iv_badge).isShown)
        assertEquals(listOf("1", "Добавить в корзину", "289 ₴"), bottomTexts())

        var soy: View = textView("Соєвий соус", product)
        // Climbs from the extra's name to the row that holds its increase button.
        while (soy.findViewById<View>(R.id.ib_increase_ingredient) == null) soy = soy.parent as View
        click(R.id.ib_increase_ingredient, soy)
        assertEquals("1", soy.findViewById<TextView>(R.id.tv_ingredient_count).text.toString())
        click(R.id.ib_increase_product)
        // 289 ₴ base plus 15 ₴ of soy sauce is 304 ₴ a piece, times 2 gives 608 ₴; nothing is in
        // the cart until relLayout is clicked.
        assertEquals(listOf("2", "Добавить в корзину", "608 ₴"), bottomTexts())
        click(R.id.relLayout)
        assertEquals(listOf("2", "Уже в корзине", "608 ₴"), bottomTexts())
        // Once added, the bottom button stays disabled until the count or extras change.
        assertFalse(main.findViewById<View>(R.id.relLayout).isEnabled)
        val line = cart().single()
        assertEquals(101 to 2, line.id to line.count)
        assertEquals(listOf(ShoppingCartRepository.ProductAdditional(1, 1, "Соєвий соус", 15)), line.additionals)

        click(R.id.fl_favourite)
        assertEquals(setOf("101"), favourites())
        click(R.id.fl_favourite)
        assertTrue(favourites().isEmpty())

        // a "bought with" product goes to the cart from its carousel and opens its own card
        click(R.id.btn_add_to_cart, card("Узвар домашній"))
        // The carousel's add button adds one piece of product 501 beside the existing line.
        assertEquals(1, cart().single { it.id == 501 }.count)
        card("Узвар домашній").performClick()
        waitForText(main, "Варимо щодня з сухофруктів.")
        settle()
        assertEquals(listOf("1", "Уже в корзине", "45 ₴"), bottomTexts())
    }

    @Test
    fun theCardChangesTheCountOfAProductInTheCartAndRemovesIt() {
        // pizzas turn their picture in the card's motion scene
        openCategory("Піца", "Маргарита")
        openProduct("Маргарита", "Класика на тонкому тісті.")
        // a new product never goes below one
        click(R.id.ib_decrease_product)
        assertEquals(listOf("1", "Добавить в корзину", "189 ₴"), bottomTexts())
        click(R.id.relLayout)
        click(R.id.fl_back_button)

        openProduct("Маргарита", "Класика на тонкому тісті.")
        assertEquals(listOf("1", "Уже в корзине", "189 ₴"), bottomTexts())
        click(R.id.ib_increase_product)
        click(R.id.ib_increase_product)
        // 3 × 189 = 567; the cart still holds 1 until relLayout is clicked.
        assertEquals(listOf("3", "Добавить в корзину", "567 ₴"), bottomTexts())
        click(R.id.ib_decrease_product)
        click(R.id.relLayout)
        // After saving, 2 × 189 = 378 and the cart line holds 2.
        assertEquals(listOf("2", "Уже в корзине", "378 ₴"), bottomTexts())
        assertEquals(listOf(2), cart().map { it.count })

        click(R.id.ib_decrease_product)
        click(R.id.ib_decrease_product)
        // At 0 the button turns into a removal and the price reads 0 ₴.
        assertEquals(listOf("0", "Удалить из корзины", "0 ₴"), bottomTexts())
        click(R.id.relLayout)
        assertTrue(cart().isEmpty())
        // Once removed, the card resets to a count of 1 and the add label.
        assertEquals(listOf("1", "Добавить в корзину", "189 ₴"), bottomTexts())
    }

    @Test
    fun openedFromTheCartTheCardSavesThatCartLine() {
        signIn()
        openCategory("Роли", "Філадельфія класична")
        openProduct("Філадельфія класична", "Класичний рол з ніжним лососем і вершковим сиром.")
        var wasabi: View = textView("Васабі", main.findViewById(R.id.erv_product))
        while (wasabi.findViewById<View>(R.id.ib_increase_ingredient) == null) wasabi = wasabi.parent as View
        click(R.id.ib_increase_ingredient, wasabi)
        // Wasabi raises the piece price from 289 to 299 ₴.
        click(R.id.relLayout)
        // Kept to prove that a later save changes this same line rather than adding a new one.
        val internalId = cart().single().internalId
        click(R.id.fl_back_button)

        click(R.id.btn_cart)
        waitForText(main, "Філадельфія класична")
        openProduct("Філадельфія класична", "Класичний рол з ніжним лососем і вершковим сиром.")
        assertEquals(listOf("1", "Уже в корзине", "299 ₴"), bottomTexts())
        click(R.id.ib_increase_product)
        // Opened from the cart, a changed count turns the button into a save; 2 × 299 = 598.
        assertEquals(listOf("2", "Сохранить", "598 ₴"), bottomTexts())
        click(R.id.relLayout)
        assertEquals(listOf("2", "Уже в корзине", "598 ₴"), bottomTexts())
        // The line is updated in place: same internalId, count 2, and still the only line.
        assertEquals(listOf(internalId to 2), cart().map { it.internalId to it.count })
        click(R.id.fl_back_button)
        // Back on the cart screen, the new line total shows.
        waitForText(main, "598 ₴")
    }

    @Test
    fun favouritesListTheMarkedProductsAndOpenTheirCards() {
        main = launchApp()
        waitForText(main, "Роли")
        click(R.id.nav_profile)
        tap("Избранное")
        assertTrue(texts(main).containsAll(listOf("Здесь пока пусто", "Добавьте что-нибудь из меню")))
        click(R.id.btn_back)

        click(R.id.nav_home)
        tap("Сети")
        waitForText(main, "Сет «Одеса»")
        settle()
        click(R.id.iv_heart_holder, card("Сет «Одеса»"))
        // 3000 ms instead of the default 2000 lets the heart animation end before the next card is
        // clicked.
        settle(3000)
        click(R.id.iv_heart_holder, card("Сет «Вегетаріанський»"))
        settle(3000)
        click(R.id.btn_back)

        click(R.id.nav_profile)
        tap("Избранное")
        assertFalse(texts(main).contains("Здесь пока пусто"))
        assertTrue(texts(main).containsAll(listOf("Сет «Одеса»", "899 ₴", "Сет «Вегетаріанський»", "549 ₴")))
        openProduct("Сет «Одеса»", "Філадельфія, Каліфорнія, Дракон і Зелений рол.")
        click(R.id.fl_back_button)

        // un-marking in the list takes the product out of it
        click(R.id.iv_heart_holder, card("Сет «Одеса»"))
        // Un-marking in the favourites list takes the card out at once and leaves only 302 stored.
        assertFalse(texts(main).contains("Сет «Одеса»"))
        assertEquals(setOf("302"), favourites())
    }

    @Test
    fun favouritesKeptOnTheDeviceShowWhatTheCatalogueStillSells() {
        // marked in an earlier start: every product, one of them (105) no longer sold
        val ids = listOf(101, 102, 103, 104, 105, 201, 202, 301, 302, 401, 402, 403, 501, 502, 601, 602)
        // Written before launchApp, so the app reads them at start as if kept from an earlier run.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            .putStringSet("favourites", ids.map { it.toString() }.toSet()).commit()
        main = launchApp()
        waitForText(main, "Роли")
        click(R.id.nav_profile)
        tap("Избранное")
        val list = main.findViewById<RecyclerView>(R.id.epoxy_favourites)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        list.scrollBy(0, 100_000)
        settle()
        // Sixteen stored ids minus the one no longer sold leaves 15 products, plus the title row,
        // giving 16 items.
        assertEquals(16, list.adapter!!.itemCount) // the title and the 15 products on sale
        assertFalse(texts(main).contains("Спайсі тунець"))
        // the title scrolled away: the toolbar shows it
        assertEquals(1f, main.findViewById<View>(R.id.tv_toolbar_title).alpha)
        list.scrollBy(0, -100_000)
        settle()
        assertEquals(0f, main.findViewById<View>(R.id.tv_toolbar_title).alpha)
    }
}
