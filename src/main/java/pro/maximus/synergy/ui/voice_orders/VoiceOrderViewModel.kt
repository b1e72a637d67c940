/*
 * Keeps a list of recorded voice clips, controls which clip is playing or paused, and uploads the
 * clips as one order. saveFilePath and removeRecord change filePaths, durations and the records in
 * state together, so index i in each refers to the same clip. Playback changes are sent to the
 * view as one-shot Actions; the view must call recordEnd when a clip finishes so the next tap
 * starts fresh. sendVoiceOrder posts every current clip and, on success, drops only the clips it
 * sent.
 */
package pro.maximus.synergy.ui.voice_orders

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import pro.maximus.synergy.SingleLiveEvent
import pro.maximus.synergy.data.UserApi
import pro.maximus.synergy.ui.working
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class VoiceOrderViewModel(
    private val sharedPreferences: SharedPreferences,
    private val userApi: UserApi
) : ViewModel() {
    /**
     * Renders a millisecond count as elapsed time; UTC stops the local offset from shifting it, so
     * 75000 becomes "1:15", and anything over an hour wraps its minutes.
     */
    private val durationFormatter = SimpleDateFormat("m:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Kept in step with durations and state.records by index; removals use the same position in
     * all three.
     */
    private val filePaths = mutableListOf<String>()
    private val durations = mutableListOf<String>()
    /**
     * Only one clip is active at a time, and its list position is stored in the PLAYING or PAUSE
     * state.
     */
    private var playerState: PlayerState = PlayerState.IDLE
    val state = MutableLiveData<State>(State())
    val actions = SingleLiveEvent<Actions>()

    data class State(val records : List<Record> = listOf())
    sealed class Actions {
        class StartPlaying(val path: String, val position: Int): Actions()
        class StopPlayingPosition(val position: Int): Actions()
        class AddRecord(val record: Record): Actions()
        class RemoveRecord(val position: Int, val recordName: String): Actions()
        class Pause(val position: Int): Actions()
        class ResumePlaying(val position: Int): Actions()
        class ResumeFromPosition(
            val position: Int, val progress: Float): Actions()
        object ChangeSeekPosition: Actions()
        class SuccessfullySent(val paths: List<String>): Actions()
        class ShowError(val text: String?, val textRes: Int? = null): Actions()
        object NotWorkingTime: Actions()
    }
    sealed class PlayerState {
        object IDLE: PlayerState()
        class PLAYING(val position: Int): PlayerState()
        class PAUSE(val position: Int): PlayerState()
    }

    data class StartPlaying(val from: Float = 0.0f, val maxValue: Int = 0)
    data class Record(
        val filePath: String,
        val duration: String,
        val originDuration: Int,
        val playing: Boolean,
        val startPlaying: StartPlaying
    )

    /**
     * Writes the showVoiceTip flag as false synchronously every time this view model is created.
     */
    init {
        val edit = sharedPreferences.edit()
        edit.putBoolean("showVoiceTip", false)
        edit.commit()
    }

    fun saveFilePath(currentFilePath: String, duration: String) {
        filePaths.add(currentFilePath)
        durations.add(duration)
        // A duration that is not a whole number throws NumberFormatException before anything is
        // added.
        val originDuration = duration.toInt()
        val format = durationFormatter.format(originDuration)
        val newRecord = Record(currentFilePath, format, originDuration,false, StartPlaying())
        // Records is a read-only list, so a new list is built and published to make observers get
        // a fresh value.
        val nl = state.value!!.records.toMutableList()
        nl.add(newRecord)
        state.value = state.value!!.copy(nl)
        actions.value = Actions.AddRecord(newRecord)
    }

    private fun saveToStorage() {
        sharedPreferences.edit(commit = true) { putStringSet("path", filePaths.toHashSet())
            putStringSet("durations", durations.toHashSet()) }
    }

    /**
     * A tap on the active clip toggles pause, and a tap on another clip stops the old one first.
     * For example, PLAYING(2) with a tap on 2 gives Pause(2) and PAUSE(2), while a tap on 5 gives
     * StopPlayingPosition(2), StartPlaying(5) and PLAYING(5).
     */
    fun onPlayClick(record: Record, position: Int) {
        when(playerState) {
            is PlayerState.PAUSE -> {
                if ((playerState as PlayerState.PAUSE).position == position) {
                    actions.value = Actions.ResumePlaying(position)
                    playerState = PlayerState.PLAYING(position)
                } else {
                    // The stop for the previous clip is emitted before the start, so the view
                    // releases it before playing the new one.
                    actions.value = Actions.StopPlayingPosition((playerState as PlayerState.PAUSE).position)
                    actions.value = Actions.StartPlaying(record.filePath, position)
                    playerState = PlayerState.PLAYING(position)
                }
            }
            PlayerState.IDLE ->
            {
                playerState = PlayerState.PLAYING(position)
                actions.value = Actions.StartPlaying(record.filePath, position)
            }
            is PlayerState.PLAYING -> {
                if ((playerState as PlayerState.PLAYING).position != position) {
                    actions.value = Actions.StopPlayingPosition((playerState as PlayerState.PLAYING).position)
                    actions.value = Actions.StartPlaying(record.filePath, position)
                    playerState = PlayerState.PLAYING(position)
                }
                else {
                    actions.value = Actions.Pause(position)
                    playerState = PlayerState.PAUSE(position)
                }
            }
        }
    }

    /**
     * A finished seek resumes playback only when the dragged clip is the paused one; drags during
     * playing or idle are ignored.
     */
    fun onStopTracking(progress: Float, position: Int) {
        when(playerState) {
            is PlayerState.PAUSE -> {
                if (position == (playerState as PlayerState.PAUSE).position) {
                    actions.value = Actions.ResumeFromPosition(
                        (playerState as PlayerState.PAUSE).position, progress)
                    playerState = PlayerState.PLAYING((playerState as PlayerState.PAUSE).position)
                }
            }
            is PlayerState.PLAYING, PlayerState.IDLE -> return
        }
    }

    /**
     * Called from the view when playback ends, so the next onPlayClick takes the IDLE branch.
     */
    fun recordEnd() {
        playerState = PlayerState.IDLE
    }

    /**
     * Any active playback is stopped before removal, because positions after the removed item
     * shift down and the stored position could then name another clip.
     */
    fun removeRecord(position: Int) {
        if (playerState is PlayerState.PLAYING) {
            actions.value = Actions.StopPlayingPosition((playerState as PlayerState.PLAYING).position)
            playerState = PlayerState.IDLE
        } else if (playerState is PlayerState.PAUSE) {
            actions.value = Actions.StopPlayingPosition((playerState as PlayerState.PAUSE).position)
            playerState = PlayerState.IDLE
        }
        // A position outside the list throws IndexOutOfBoundsException here, before state is
        // touched.
        val removePath = filePaths.removeAt(position)
        durations.removeAt(position)
        val nl = state.value!!.records.toMutableList()
        nl.removeAt(position)
        state.value = state.value!!.copy(nl)
        actions.value = Actions.RemoveRecord(position, removePath)
    }

    fun sendVoiceOrder() {
        // Outside the working check, nothing is uploaded and the view is told NotWorkingTime.
        if (!Date().working(10, 22)) {
            actions.value = Actions.NotWorkingTime
            return
        }

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        // Each clip becomes part "audio[i]" named by its last path segment; for example,
        // "/a/rec.m4a" at index 0 becomes audio[0] with file name rec.m4a.
        filePaths.forEachIndexed { index, path ->
            val file = File(path)
            val reqFile = file.asRequestBody("multipart/form-data".toMediaType())
            builder.addFormDataPart(
                "audio[$index]",
                path.substringAfterLast("/"),
                reqFile
            )
        }

        val paths = filePaths.toList()
        // The request runs in viewModelScope, so it is cancelled when the view model is cleared,
        // and the callbacks run on the main thread where LiveData values can be set.
        viewModelScope.launch {
            runCatching { userApi.sendVoiceOrderTest(builder.build())}
                .onFailure {
                    actions.value = Actions.ShowError(it.message)
                }
                .onSuccess {
                    // The paths are copied before sending so only the files that were sent are
                    // removed and the success action still reports them.
                    paths.forEach { path ->
                        val index = filePaths.indexOf(path)
                        if (index >= 0) {
                            filePaths.removeAt(index)
                            durations.removeAt(index)
                        }
                    }
                    // Records are matched by path rather than index, because clips may have been
                    // added or removed while the upload was running.
                    state.value = state.value!!.copy(state.value!!.records.filter { it.filePath !in paths })
                    actions.value = Actions.SuccessfullySent(paths)
                }
        }
    }
}
