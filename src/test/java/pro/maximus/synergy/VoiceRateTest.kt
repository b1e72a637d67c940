package pro.maximus.synergy

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import pro.maximus.synergy.ui.main.MainActivity
import pro.maximus.synergy.ui.splash.SplashActivity
import pro.maximus.synergy.ui.voice_orders.VoiceOrderFragment
import pro.maximus.synergy.ui.working
import rm.com.audiowave.AudioWaveView
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class VoiceRateTest : AppTest() {

    // ---- J24 voice order ----

    @Test
    fun aSignedInUserRecordsListensToDeletesAndSendsVoiceRecords() = atHour(15) {
        signIn()
        val main = openVoiceOrder()
        val voice = fragment<VoiceOrderFragment>(main)!!
        // the microphone is asked for first; nothing records until it is granted
        main.findViewById<View>(R.id.btn_record).performClick()
        assertTrue(Manifest.permission.RECORD_AUDIO in shadowOf(main).lastRequestedPermission.requestedPermissions)
        assertFalse(voice.recording)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)

        val first = record(main, voice, 3_000)
        val second = record(main, voice, 65_000)
        val rows = main.findViewById<RecyclerView>(R.id.rv_orders)
        waitUntil { rows.childCount == 2 }
        assertTrue(texts(main).containsAll(listOf("0:03", "1:05", "Хотите что-то добавить? Нажмите и скажите")))

        // play the first record: the wave follows the playback, and goes back to the start at its end
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val wave = row.findViewById<AudioWaveView>(R.id.wave)
        row.findViewById<SwitchCompat>(R.id.iv_play_icon).apply { isPressed = true; performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
        assertTrue(wave.progress in 30f..70f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_000))
        assertEquals(0f, wave.progress)

        // delete the second one: its file goes too
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_trash_icon).performClick()
        waitUntil { rows.childCount == 1 }
        assertFalse(File(second).exists())

        main.findViewById<View>(R.id.btn_send_records).performClick()
        waitForText(main, "Спасибо за заказ!")
        val sent = backend.voiceOrders().single()
        assertEquals("380501112233", sent["phone"])
        assertEquals(listOf("audio[0]" to File(first).name), (sent["files"] as List<Map<*, *>>).map { it["part"] to it["filename"] })
        assertFalse(File(first).exists())
    }

    @Test
    fun outsideWorkingHoursNothingIsSent() {
        // the rule: from 10:00 until 21:59
        fun at(h: Int, m: Int) = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m) }.time
        assertEquals(listOf(false, true, true, false), listOf(at(9, 59), at(10, 0), at(21, 59), at(22, 0)).map { it.working(10, 22) })

        atHour(3) {
            signIn()
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
            val main = openVoiceOrder()
            record(main, fragment(main)!!, 2_000)
            main.findViewById<View>(R.id.btn_send_records).performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Сейчас мы не принимаем заказы. Заказы ко времени принимаются с 10:00 до 22:00.", ShadowToast.getTextOfLatestToast())
            assertTrue(backend.voiceOrders().isEmpty())
        }
    }

    private fun openVoiceOrder(): MainActivity {
        val main = launchApp()
        waitUntil { main.findViewById<View>(R.id.button_voice_order) != null }
        main.findViewById<View>(R.id.button_voice_order).performClick()
        waitUntil { fragment<VoiceOrderFragment>(main)?.view != null }
        return main
    }

    /** Records [durationMs] of audio: the platform's recorder writes the file and reports its length. */
    private fun record(main: Activity, voice: VoiceOrderFragment, durationMs: Int): String {
        main.findViewById<View>(R.id.btn_record).performClick()
        val path = voice.currentFilePath!!
        File(path).writeBytes(ByteArray(2_000) { (it % 97).toByte() })
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs.toString())
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(durationMs, 0))
        main.findViewById<View>(R.id.btn_record).performClick()
        return path
    }

    // ---- helpers ----

    /** Runs [block] in a time zone where the local hour is [hour] now, so hour rules take one branch. */
    private fun <T> atHour(hour: Int, block: () -> T): T {
        val saved = TimeZone.getDefault()
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]
        val offset = (hour - utc + 24) % 24 - (if ((hour - utc + 24) % 24 > 12) 24 else 0)
        TimeZone.setDefault(SimpleTimeZone(offset * 3_600_000, "GMT"))
        try {
            return block()
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    private inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T? =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun launchWith(intent: Intent): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        var next: Intent? = null
        waitUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }
}
