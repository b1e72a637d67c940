/*
 * Robolectric tests of voice orders, visit ratings, the birthday greeting and the cart reminder.
 * The app is started as a launch does: SplashActivity first, then the MainActivity it starts. The
 * tests tap views by id and wait on the main looper. They then check what the test backend
 * received (voiceOrders, reviews) or what Robolectric's shadows recorded: toasts, dialogs, the
 * clipboard, notifications and WorkManager's queue. Pushes are opened by calling
 * NotificationOpenHandler directly, and the cart worker is built with WorkManager's configured
 * factory and run at once rather than after its delay. atHour swaps the JVM's default time zone
 * for one block and then restores it.
 */
package pro.maximus.synergy

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.kroegerama.imgpicker.BottomSheetImagePicker
import com.onesignal.OSNotification
import com.onesignal.OSNotificationAction
import com.onesignal.OSNotificationOpenedResult
import nl.dionsegijn.konfetti.KonfettiView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import pro.maximus.synergy.ui.birthday.BirthdayFragment
import pro.maximus.synergy.ui.checkout.CheckOutFragment2
import pro.maximus.synergy.ui.main.MainActivity
import pro.maximus.synergy.ui.notification_settings.NotificationOpenHandler
import pro.maximus.synergy.ui.notifications.NotificationsScheduler
import pro.maximus.synergy.ui.profile_login.ProfileLoginFragment
import pro.maximus.synergy.ui.rate_visit.RateVisitFragment
import pro.maximus.synergy.ui.splash.SplashActivity
import pro.maximus.synergy.ui.voice_orders.VoiceOrderFragment
import pro.maximus.synergy.ui.working
import rm.com.audiowave.AudioWaveView
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class VoiceRateTest : AppTest() {

    // ---- voice order ----

    @Test
    fun aSignedInUserRecordsListensToDeletesAndSendsVoiceRecords() = atHour(15) {
        // atHour(15) sets the local time inside the 10:00–22:00 rule, so the send at the end is
        // accepted. The sent order is expected under 380501112233, the phone this signIn() leaves.
        signIn()
        val main = openVoiceOrder()
        val voice = fragment<VoiceOrderFragment>(main)!!
        // the first visit explains the screen
        assertTrue(main.findViewById<View>(R.id.fl_tutorial).isShown)
        main.findViewById<View>(R.id.btn_agree).performClick()
        waitUntil { !main.findViewById<View>(R.id.fl_tutorial).isShown }
        // the microphone is asked for first; nothing records until it is granted
        main.findViewById<View>(R.id.btn_record).performClick()
        // The tap only asks for RECORD_AUDIO, and recording stays off. The grant goes to the
        // application's shadow, so later permission checks find it.
        assertTrue(Manifest.permission.RECORD_AUDIO in shadowOf(main).lastRequestedPermission.requestedPermissions)
        assertFalse(voice.recording)
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO)

        // Durations show as m:ss: 3 000 ms gives 0:03 and 65 000 ms gives 1:05, the texts checked
        // below.
        val first = record(main, voice, 3_000)
        val second = record(main, voice, 65_000)
        val rows = main.findViewById<RecyclerView>(R.id.rv_orders)
        waitUntil { rows.childCount == 2 }
        assertTrue(texts(main).containsAll(listOf("0:03", "1:05", "Хотите что-то добавить? Нажмите и скажите")))

        // play the first record: the wave follows the playback, and goes back to the start at its end
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val wave = row.findViewById<AudioWaveView>(R.id.wave)
        val play = row.findViewById<SwitchCompat>(R.id.iv_play_icon).apply { isPressed = true; performClick(); isPressed = false }
        // 1 500 ms of looper time into the 3 000 ms record is halfway, so the wave should be near
        // 50. The 30–70 window leaves room for where the progress updates fall.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
        assertTrue(wave.progress in 30f..70f)
        // 2 000 ms more makes 3 500 ms, past the record's end, so playback has completed: the wave
        // is back at 0 and the switch is unchecked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        assertEquals(0f, wave.progress)
        assertFalse(play.isChecked)

        // delete the second one: its file goes too
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_trash_icon).performClick()
        // Position 1 holds the 65 s record, so once its row goes, its file must be gone from disk
        // too.
        waitUntil { rows.childCount == 1 }
        assertFalse(File(second).exists())

        main.findViewById<View>(R.id.btn_send_records).performClick()
        waitForText(main, "Спасибо за заказ!")
        val sent = backend.voiceOrders().single()
        assertEquals("380501112233", sent["phone"])
        // Only the first record is left after the deletion, so exactly one file part is expected:
        // audio[0], carrying the local file's name.
        assertEquals(listOf("audio[0]" to File(first).name), (sent["files"] as List<Map<*, *>>).map { it["part"] to it["filename"] })
        assertFalse(File(first).exists())
    }

    @Test
    fun outsideWorkingHoursNothingIsSent() {
        // the rule: from 10:00 until 21:59
        fun at(h: Int, m: Int) = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m) }.time
        // The end hour is exclusive: working(10, 22) gives 9:59 false, 10:00 true, 21:59 true and
        // 22:00 false.
        assertEquals(listOf(false, true, true, false), listOf(at(9, 59), at(10, 0), at(21, 59), at(22, 0)).map { it.working(10, 22) })

        // At 3:00 local time a record is still made, but sending it is refused with a toast and
        // the backend gets nothing.
        atHour(3) {
            signIn()
            shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO)
            val main = openVoiceOrder()
            record(main, fragment(main)!!, 2_000)
            main.findViewById<View>(R.id.btn_send_records).performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Сейчас мы не принимаем заказы. Заказы ко времени принимаются с 10:00 до 22:00.", ShadowToast.getTextOfLatestToast())
            assertTrue(backend.voiceOrders().isEmpty())
        }
    }

    @Test
    fun voiceOrdersAreForSignedInUsersOnly() {
        val main = launchApp()
        waitUntil { main.findViewById<View>(R.id.button_voice_order) != null }
        main.findViewById<View>(R.id.button_voice_order).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue("Голосовой заказ доступен только зарегистрированным пользователям." in texts(dialog))
        find(dialog, "Зарегистрироваться")!!.performClick()
        waitUntil { fragment<ProfileLoginFragment>(main)?.view != null }
        assertTrue(fragment<VoiceOrderFragment>(main) == null)
    }

    private fun openVoiceOrder(): MainActivity {
        val main = launchApp()
        // The button is polled until it exists, since it is not in the hierarchy right after the
        // launch.
        waitUntil { main.findViewById<View>(R.id.button_voice_order) != null }
        main.findViewById<View>(R.id.button_voice_order).performClick()
        waitUntil { fragment<VoiceOrderFragment>(main)?.view != null }
        return main
    }

    /** Records [durationMs] of audio: the platform's recorder writes the file and reports its length. */
    private fun record(main: Activity, voice: VoiceOrderFragment, durationMs: Int): String {
        // The first tap starts recording and gives the fragment the path of its new file.
        main.findViewById<View>(R.id.btn_record).performClick()
        val path = voice.currentFilePath!!
        // The filler bytes only make the file exist and be non-empty; the duration comes from the
        // shadows below.
        File(path).writeBytes(ByteArray(2_000) { (it % 97).toByte() })
        // Robolectric's retriever and player shadows know only what is registered for a path. Here
        // the retriever reports durationMs, and the player prepares with no delay and plays for
        // durationMs of looper time.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs.toString())
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(durationMs, 0))
        main.findViewById<View>(R.id.btn_record).performClick()
        return path
    }

    // ---- rate a visit ----

    @Test
    fun anOrderIdOpensTheRatingWhichSendsRatingsCommentAndAPhoto() {
        signIn()
        // a push about order 1001 opened: SplashActivity gets its id
        val started = openPush("""{"purchase_id": 1001}""")
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        val main = launchWith(started)
        waitUntil { fragment<RateVisitFragment>(main)?.view != null }
        val sheet = fragment<RateVisitFragment>(main)!!.requireView()
        // The three bars map to rate_1, rate_2 and rate_3 in the review checked below.
        sheet.findViewById<RatingBar>(R.id.rate_speed).rating = 5f
        sheet.findViewById<RatingBar>(R.id.rate_quality).rating = 4f
        sheet.findViewById<RatingBar>(R.id.rate_service).rating = 3f
        sheet.findViewById<EditText>(R.id.comment_value).setText("Всё вкусно")

        // the photo comes from the image picker's gallery button, then is compressed
        sheet.findViewById<View>(R.id.add_photo_btn).performClick()
        waitUntil { fragment<BottomSheetImagePicker>(main)?.view != null }
        find(fragment<BottomSheetImagePicker>(main)!!.requireView(), "Gallery")!!.performClick()
        // A 40×30 PNG written with the JVM's ImageIO serves as the gallery's pick.
        val picked = File(main.cacheDir, "picked.png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The picker asked for ACTION_GET_CONTENT for a result. Answering that same intent with
        // RESULT_OK and the file's URI is what a gallery would return.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitUntil { sheet.findViewById<View>(R.id.photo_selected_container).isShown }

        sheet.findViewById<View>(R.id.send_rate_visit_btn).performClick()
        waitUntil { texts(sheet).any { it.contains("Спасибо за отзыв!") } }
        val review = backend.reviews().single()
        // The order comes back as purchase_id 1001, the marks as 5, 4 and 3 in bar order, and the
        // comment as typed.
        assertEquals(listOf(1001, 5, 4, 3, "Всё вкусно"), listOf("purchase_id", "rate_1", "rate_2", "rate_3", "comment").map { review[it] })
        // The photo is sent under the fixed name visit_image, not under the picked file's name.
        assertEquals("visit_image", (review["photo"] as Map<*, *>)["filename"])
    }

    @Test
    fun aRatingIsSentOnlyWithAllThreeMarks() {
        signIn()
        // The order id can also arrive straight in the launch intent as order_id, without a push.
        val main = launchWith(Intent().putExtra("order_id", 1002))
        waitUntil { fragment<RateVisitFragment>(main)?.view != null }
        val sheet = fragment<RateVisitFragment>(main)!!.requireView()
        sheet.findViewById<RatingBar>(R.id.rate_speed).rating = 5f
        sheet.findViewById<RatingBar>(R.id.rate_quality).rating = 5f
        // with two marks the tap does nothing
        sheet.findViewById<View>(R.id.send_rate_visit_btn).performClick()
        // Idling runs whatever the tap posted, so the success view staying hidden shows the tap
        // was ignored.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.findViewById<View>(R.id.success_ui).isShown)
        sheet.findViewById<RatingBar>(R.id.rate_service).rating = 2f
        sheet.findViewById<View>(R.id.send_rate_visit_btn).performClick()
        waitUntil { texts(sheet).any { it.contains("Спасибо за отзыв!") } }
        // no comment or photo given: none sent
        val review = backend.reviews().single()
        // Without a comment the field arrives empty. Without a photo no photo part arrives, which
        // reads here as null.
        assertEquals(listOf(1002, 5, 5, 2, "", null), listOf("purchase_id", "rate_1", "rate_2", "rate_3", "comment", "photo").map { review[it] })
    }

    @Test
    fun theCloseButtonClosesTheRating() {
        signIn()
        val main = launchWith(Intent().putExtra("order_id", 1002))
        waitUntil { fragment<RateVisitFragment>(main)?.view != null }
        val rating = fragment<RateVisitFragment>(main)!!
        rating.requireView().findViewById<View>(R.id.close_btn).performClick()
        // The fragment's removal alone is not enough; the next line also checks that no dialog is
        // left showing.
        waitUntil { fragment<RateVisitFragment>(main) == null }
        assertFalse(rating.dialog?.isShowing == true)
        assertTrue(backend.reviews().isEmpty())
    }

    // ---- birthday ----

    @Test
    fun theBirthdayGreetingRevealsAndCopiesThePromoCode() {
        signIn()
        // a birthday push opened
        val main = launchWith(openPush("""{"birthday": true}"""))
        waitUntil { fragment<BirthdayFragment>(main)?.view != null }
        val sheet = fragment<BirthdayFragment>(main)!!.requireView()
        // The greeting is waited for separately, as it may appear after the sheet's view does.
        waitUntil { texts(sheet).any { it.contains("Олена, поздравляем с днём рождения!") } }
        assertTrue(sheet.findViewById<KonfettiView>(R.id.birthday_confetti).isActive())
        assertFalse(sheet.findViewById<View>(R.id.btn_copy_promocode).isShown)

        scratch(sheet.findViewById(R.id.birthday_scratch_card))
        assertFalse(sheet.findViewById<View>(R.id.helper_text).isShown)
        sheet.findViewById<View>(R.id.btn_copy_promocode).performClick()
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        // The code lands on the clipboard as the first item's text, and a toast confirms the copy.
        assertEquals("PROMOCODE", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Промокод скопирован", ShadowToast.getTextOfLatestToast())
    }

    /** Drags a finger over the whole card, row by row. */
    private fun scratch(card: View) {
        // One step is 10 dp in pixels. At density 1 on a card 100 px wide, moves go at x = 0, 10,
        // …, 100 (eleven in all), then UP comes at x = 110. Rows run the same way, from y = 0 up
        // to the height inclusive.
        val step = 10f * card.resources.displayMetrics.density
        fun touch(action: Int, x: Float, y: Float) =
            card.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        var y = 0f
        while (y <= card.height) {
            touch(MotionEvent.ACTION_DOWN, 0f, y)
            var x = 0f
            while (x <= card.width) { touch(MotionEvent.ACTION_MOVE, x, y); x += step }
            touch(MotionEvent.ACTION_UP, x, y)
            y += step
        }
    }

    // ---- cart reminder ----

    @Test
    fun leavingDuringCheckoutSchedulesTheCartReminderAndComingBackCancelsIt() {
        signIn()
        // The cart is written straight into "settings" as JSON before the app starts: product 101,
        // count 2, no additions.
        prefs().edit().putString("cart", """[{"id":101,"internalId":"101","count":2,"additionals":[]}]""").commit()
        val app = start()
        val main = app.get()
        waitUntil { main.findViewById<View>(R.id.btn_cart)?.isShown == true }
        main.findViewById<View>(R.id.btn_cart).performClick()
        waitForText(main, "578")
        main.findViewById<View>(R.id.btn_checkout).performClick()
        waitUntil { fragment<CheckOutFragment2>(main)?.view != null }

        // Pausing while CheckOutFragment2 is open is what enqueues the reminder.
        app.pause()
        val work = pendingCartWork().single()
        // 120 000 ms is the two-minute delay.
        assertEquals(120_000L, workSpec(work.id).initialDelay)
        // two minutes on, WorkManager runs it through Koin's worker factory
        assertEquals(ListenableWorker.Result.success(), runWorker(work.id))
        val shown = notifications().allNotifications.single()
        assertEquals("Вы забыли про заказ", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("В корзине остались товары. Оформите заказ, пока они не закончились!", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)

        app.resume()
        assertTrue(notifications().allNotifications.isEmpty())
        assertTrue(pendingCartWork().isEmpty())
    }

    @Test
    fun leavingOutsideCheckoutSchedulesNothingAndAFailedReminderRetriesInAMinute() {
        signIn()
        val app = start()
        waitForText(app.get(), "Роли")
        app.pause()
        assertTrue(pendingCartWork().isEmpty())

        // the user check fails (no connection): no notification, the reminder comes back in a minute
        backend.stop()
        // No reminder was queued, so the worker runs under a fresh random id. Its failed user
        // check then queues a new CART work one minute out.
        runWorker(UUID.randomUUID())
        val retry = pendingCartWork().single()
        assertEquals(60_000L, workSpec(retry.id).initialDelay)
        assertTrue(notifications().allNotifications.isEmpty())
    }

    /** CART work waiting to run (WorkManager's database also keeps finished and cancelled work). */
    private fun pendingCartWork(): List<WorkInfo> =
        WorkManager.getInstance(app()).getWorkInfosByTag("CART").get().filter { it.state == WorkInfo.State.ENQUEUED }

    /**
     * The DAO is queried on a one-off background thread and the result awaited. This keeps the
     * query off the main thread, where Room refuses queries unless they are allowed.
     */
    private fun workSpec(id: UUID): WorkSpec =
        Executors.newSingleThreadExecutor().submit<WorkSpec> { WorkManagerImpl.getInstance(app()).workDatabase.workSpecDao().getWorkSpec(id.toString()) }.get()

    /** Builds the worker with WorkManager's configured factory (Koin's) and runs it, as WorkManager does when the delay is over. */
    private fun runWorker(id: UUID): ListenableWorker.Result {
        val wm = WorkManagerImpl.getInstance(app())
        // The parameters mirror what WorkManager passes: the given id, empty input data, the CART
        // tag and run attempt 0. They also carry the app's WorkManager executors, worker factory,
        // and progress and foreground updaters.
        val params = WorkerParameters(id, Data.EMPTY, listOf("CART"), WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor), WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
        // The configured factory is asked for NotificationsScheduler by class name, with
        // reflection as the fallback if it returns null. The next line checks which class came
        // back.
        val worker = wm.configuration.workerFactory.createWorkerWithDefaultFallback(app(), NotificationsScheduler::class.java.name, params)!!
        assertTrue(worker is NotificationsScheduler)
        // The worker's future is awaited for up to 10 s; a slower worker fails the test with a
        // timeout.
        return worker.startWork().get(10, TimeUnit.SECONDS)
    }

    /**
     * The shadow lists only notifications still posted, so a cancelled one no longer appears.
     */
    private fun notifications() = shadowOf(app().getSystemService(NotificationManager::class.java))

    // ---- helpers ----

    private fun app() = RuntimeEnvironment.getApplication()

    private fun prefs() = app().getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** Opens a OneSignal push carrying [data] as the app's handler gets it; returns the activity it starts. */
    private fun openPush(data: String): Intent {
        // Only getAdditionalData is overridden, so the handler sees the given JSON as the push's
        // data.
        val notification = object : OSNotification() {
            override fun getAdditionalData() = JSONObject(data)
        }
        NotificationOpenHandler(app()).notificationOpened(
            OSNotificationOpenedResult(notification, OSNotificationAction(OSNotificationAction.ActionType.Opened, null)))
        // nextStartedActivity takes the handler's started intent off the application shadow's
        // queue.
        return shadowOf(app()).nextStartedActivity
    }

    /** Runs [block] in a time zone where the local hour is [hour] now, so hour rules take one branch. */
    private fun <T> atHour(hour: Int, block: () -> T): T {
        val saved = TimeZone.getDefault()
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]
        // The gap between hour and the UTC hour is wrapped into 0..23, then moved into −11..12.
        // For hour 15 at 20 UTC: (15 − 20 + 24) % 24 = 19, which is over 12, so −5, and 20 − 5 =
        // 15. For hour 3 at 20 UTC the gap is 7, and 20 + 7 wraps to 3. This holds for hour in
        // 0..23.
        val offset = (hour - utc + 24) % 24 - (if ((hour - utc + 24) % 24 > 12) 24 else 0)
        // The offset becomes a fixed zone, in milliseconds, with no daylight saving. The local
        // hour stays at hour only until the UTC hour rolls over during block.
        TimeZone.setDefault(SimpleTimeZone(offset * 3_600_000, "GMT"))
        try {
            return block()
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    /**
     * Returns the first fragment of type T anywhere under the activity, nested child fragments
     * included, or null.
     */
    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T? =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    /**
     * Depth first, each fragment before its children: A holding B, followed by C, gives A, B, C.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun launchWith(intent: Intent): MainActivity = start(intent).get()

    /** launchApp() from a given launch intent, keeping the controller to pause and resume MainActivity. */
    private fun start(intent: Intent = Intent()): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept in next; polling goes
        // on until the splash starts something.
        waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }
}
