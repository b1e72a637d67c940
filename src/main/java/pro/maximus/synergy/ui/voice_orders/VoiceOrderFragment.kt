/*
 * Records voice clips with the microphone into cache files, lists them in a RecyclerView with
 * play, seek and remove controls, and asks the view model to send them. Adapter callbacks and
 * button clicks go to VoiceOrderViewModel, which answers through its actions LiveData; the
 * observer here then drives one MediaPlayer, the adapter rows and the files on disk. Recording
 * state is held in recorder, recording and currentFilePath, and playback state in player and
 * playingJob. The record button must start a recording before the next press can stop it. onStop
 * ends any recording and releases both media objects.
 */
package pro.maximus.synergy.ui.voice_orders

import android.Manifest
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentVoiceOrderBinding
import splitties.resources.drawable
import timber.log.Timber

class VoiceOrderFragment : Fragment(R.layout.fragment_voice_order) {

    private val binding: FragmentVoiceOrderBinding by viewBinding()
    private val viewModel by viewModel<VoiceOrderViewModel>()

    /**
     * Each row callback only forwards to the view model. Playback starts later, when the view
     * model posts StartPlaying and related actions.
     */
    private val adapter = VoiceOrdersAdapter(
        { record, position -> viewModel.onPlayClick(record, position) },
        { progress, position -> viewModel.onStopTracking(progress, position) },
        { position -> viewModel.removeRecord(position) }
    )

    /**
     * Only one player exists at a time. It stays alive while paused, so that resumePlaying and
     * resumeWithProgress can continue the same track.
     */
    private var player: MediaPlayer? = null
    /**
     * Holds the polling coroutine from startProgressListener. Cancelling it also stops the posted
     * reset that would follow the end of a track.
     */
    var playingJob: Job? = null

    private var recorder: MediaRecorder? = null
    /**
     * This flag is flipped before startRecording or stopRecording runs, so it reflects the state
     * the user asked for.
     */
    var recording = false
    /**
     * Set by startRecording and cleared by a failed prepare and by every stopRecording. Only a
     * non-null path is handed to the view model.
     */
    var currentFilePath: String? = null
    var recordTimeJob: Job? = null
    /**
     * One full turn every 2000 ms at constant speed, restarting without end. It is started and
     * cancelled by setRecordView and setNormalView.
     */
    var effectRotation: ObjectAnimator? = null

    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                // Only a denial shows this toast. A grant does not start a recording, so the user
                // has to press record again.
                Toast.makeText(
                    requireContext(),
                    getString(R.string.voice_permission_required), Toast.LENGTH_SHORT
                ).show()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        effectRotation = ObjectAnimator.ofFloat(binding.flEffect, "rotation", 0f, 360f).apply {
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            duration = 2000
            interpolator = LinearInterpolator()
        }

        // The tutorial overlay is shown only when the arguments carry showTutorial set to true.
        // Missing arguments hide it.
        binding.flTutorial.visibility = if (arguments?.getBoolean("showTutorial") == true) View.VISIBLE else View.GONE

        // The toolbar gets the status bar height as its top margin, and the root gets the bottom
        // inset as padding.
        Insetter.builder().applySystemWindowInsetsToMargin(Side.TOP).applyToView(binding.toolbar)
        Insetter.builder().applySystemWindowInsetsToPadding(Side.BOTTOM).applyToView(binding.clRoot)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnRecord.setOnClickListener {
            // Without the microphone permission the click only requests it, and the recording flag
            // stays unchanged.
            if (!checkPermission()) return@setOnClickListener
            recording = !recording
            if (recording) {
                startRecording()
                setRecordView()
            } else {
                stopRecording(needSave = true)
                setNormalView()
            }
        }

        binding.btnAgree.setOnClickListener {
            // Slides the overlay down by its own height over 400 ms, then removes it from layout.
            binding.flTutorial.animate()
                .translationYBy(binding.flTutorial.height.toFloat())
                .setDuration(400)
                .withEndAction {
                    binding.flTutorial.visibility = View.GONE
                }
                .start()
        }

        binding.rvOrders.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOrders.adapter = adapter

        viewModel.state.observe(viewLifecycleOwner) {
            // no-op
        }
        viewModel.actions.observe(viewLifecycleOwner) { action ->
            when (action) {
                is VoiceOrderViewModel.Actions.StartPlaying -> {
                    startPlaying(action.path, action.position)
                }
                is VoiceOrderViewModel.Actions.AddRecord -> {
                    // After an add the list holds at least one item, so the empty-state block is
                    // swapped for the list and the send button.
                    adapter.addRecord(action.record)
                    if (adapter.itemCount > 0) {
                        binding.llInfoHolder.visibility = View.GONE
                        binding.rvOrders.visibility = View.VISIBLE
                        sendButtonVisibility(true)
                        binding.tvButtonDescriptionHolder.text = getString(R.string.anything_to_add)
                    }
                }
                is VoiceOrderViewModel.Actions.RemoveRecord -> {
                    // recordName is used as a file path here, and removeRecord deletes that file.
                    removeRecord(action.position, action.recordName)
                    // Once the last row is gone, the empty-state text and layout return and
                    // sending is hidden.
                    if (adapter.itemCount == 0) {
                        binding.llInfoHolder.visibility = View.VISIBLE
                        binding.rvOrders.visibility = View.GONE
                        sendButtonVisibility(false)
                        binding.tvButtonDescriptionHolder.text = getString(R.string.press_and_say)
                    }
                }
                is VoiceOrderViewModel.Actions.StopPlayingPosition -> {
                    stopPlaying(action.position)
                }
                is VoiceOrderViewModel.Actions.Pause -> {
                    setOnPause(action.position)
                }
                is VoiceOrderViewModel.Actions.ResumePlaying -> {
                    resumePlaying(action.position)
                }
                is VoiceOrderViewModel.Actions.ResumeFromPosition -> {
                    resumeWithProgress(action.position, action.progress)
                }
                is VoiceOrderViewModel.Actions.ChangeSeekPosition -> {

                }
                is VoiceOrderViewModel.Actions.SuccessfullySent -> {
                    // The cache files are deleted and the list is cleared before leaving, so no
                    // sent clip stays on screen.
                    removeTempFiles(action.paths)
                    adapter.clear()
                    Navigation.findNavController(requireActivity(), R.id.activity_root__fragment__nav_host)
                        .navigate(
                            R.id.thankfulnessFragment,
                            null,
                            navOptions {
                                // Pops back to rootFragment but keeps it, so going back from the
                                // thank-you screen lands on the root.
                                popUpTo(R.id.rootFragment) { inclusive = false }
                            }
                        )
                }
                is VoiceOrderViewModel.Actions.ShowError -> {
                    // A string resource takes priority over the raw text when both are set.
                    val message = action.textRes?.let { getString(it) } ?: action.text
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
                VoiceOrderViewModel.Actions.NotWorkingTime -> {
                    // the hours sendVoiceOrder checks (10:00 to 22:00)
                    Toast.makeText(requireContext(), getString(R.string.not_working_time, 10, 0, 22, 0), Toast.LENGTH_SHORT).show()
                }
            }
        }
        binding.btnCancelRecord.setOnClickListener {
            // The cancel button flips the flag back to false. The recorder is released without
            // passing the file to the view model.
            recording = !recording
            stopRecording(needSave = false)
            setNormalView()
        }

        binding.btnSendRecords.setOnClickListener {
            viewModel.sendVoiceOrder()
        }
    }

    private fun sendButtonVisibility(visible: Boolean) {
        binding.btnSendRecords.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Removes the row first and then deletes the file at recordPath. File.delete returns false,
     * without throwing, if the file is already gone.
     */
    private fun removeRecord(position: Int, recordPath: String) {
        adapter.removeByPosition(position)
        File(recordPath).delete()
    }

    private fun resumePlaying(position: Int) {
        // With no live player there is nothing to resume, so the action is ignored.
        val duration = player?.duration ?: return
        startProgressListener(
            position = position,
            totalDuration = duration.toFloat()
        )
        player?.start()
    }

    private fun resumeWithProgress(position: Int, progress: Float) {
        val duration = player?.duration ?: return
        // progress is a percentage of the track duration
        val seekToPosition = duration / 100 * progress
        player?.seekTo(seekToPosition.toInt())
        player?.start()
        startProgressListener(
            position = position,
            totalDuration = duration.toFloat()
        )
    }

    /**
     * Stops polling and pauses without releasing, so the player keeps its position. The row's
     * pause icon is left to the adapter's own handling.
     */
    private fun setOnPause(position: Int) {
        playingJob?.cancel()
        player?.pause()
    }

    /**
     * Cancels polling before the release, so the listener's posted reset cannot run on a null
     * player. The row is then shown as paused at 0.
     */
    private fun stopPlaying(position: Int) {
        playingJob?.cancel()
        adapter.setToPause(position)
        adapter.changeProgress(position, progress = 0f)
        resetPlayer()
    }

    private fun checkPermission(): Boolean {
        val hasPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        if (hasPermission) return true
        // Both branches launch the same request. The method returns false either way, so the
        // caller skips this click.
        if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        } else {
            requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }

        return false
    }

    private fun startPlaying(path: String, position: Int) {
        // On IOException the return leaves startPlaying before the assignment. The player field
        // then keeps its earlier value, and no progress listener starts.
        player = MediaPlayer().apply {
            try {
                setDataSource(path)
                prepare()
                start()
            } catch (e: IOException) {
                Timber.e("prepare() failed")
                release()
                // The same reset as at the end of a track, posted so that it lands after
                // onPlayClick has set the playing state.
                view?.post {
                    adapter.setToPause(position)
                    viewModel.recordEnd()
                }
                return
            }
        }
        // The duration is read after a successful prepare and start, so it is the track length in
        // milliseconds.
        startProgressListener(
            position = position,
            totalDuration = player!!.duration.toFloat()
        )
    }

    private fun startProgressListener(position: Int, totalDuration: Float) {
        playingJob = lifecycleScope.launch {
            // The player is captured once. If resetPlayer later clears the field, this loop still
            // holds the old object until the job is cancelled.
            val player = player ?: return@launch
            val totalDurationPlayer = player.duration
            // Polls the player every 50 ms until its position reaches the duration or playback
            // ends, then resets the row and releases the player on the UI thread.
            while (player.currentPosition < totalDurationPlayer) {
                delay(50)
                val ended = !player.isPlaying
                // Progress is a percentage of the track: 3000 ms played of 12000 ms gives 25. A
                // player that has stopped counts as the end, 100.
                val progress = if (ended) 100f else (player.currentPosition / totalDuration) * 100f
                adapter.changeProgress(position, progress)
                if (ended) break
            }
            // The reset is posted to the view's queue. With no view, nothing resets and the player
            // is released later in onStop.
            view?.post {
                adapter.changeProgress(position, 0f)
                viewModel.recordEnd()
                resetPlayer()
            }
        }
    }

    /**
     * Calls reset before release and then drops the reference. Any later player?. call is then a
     * no-op.
     */
    private fun resetPlayer() {
        player?.reset()
        player?.release()
        player = null
    }

    private fun startRecording() {
        // Each recording gets a random UUID name, so new clips never overwrite older files.
        val fileName = generateFileName()
        currentFilePath = fileName
        prepareRecorder(fileName)
        recorder?.start()
    }

    private fun prepareRecorder(filePath: String) {
        // The source, output format, file and encoder are set in that order, before prepare, as
        // MediaRecorder needs.
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setOutputFile(filePath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

            try {
                prepare()
            } catch (e: IOException) {
                Timber.e("prepare() failed")
                // Clears the path so a later stopRecording sends nothing to the view model. The
                // return leaves prepareRecorder before recorder is assigned.
                currentFilePath = null
                release()
                return
            }
        }
    }

    private fun stopRecording(needSave: Boolean) {
        var stopped = true
        recorder?.apply {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example when stop follows start almost at once. Such a clip is not saved.
                stop()
            } catch (e: RuntimeException) {
                Timber.e("stop() failed")
                stopped = false
            }
            // reset and release run whether or not stop succeeded, so the microphone is always
            // freed here.
            reset()
            release()
        }
        recorder = null

        if (needSave && stopped && currentFilePath != null) {
            MediaMetadataRetriever().let { retriever ->
                retriever.setDataSource(currentFilePath!!)
                // The duration comes back as a string of milliseconds, or null. A null duration
                // means the file is not passed on.
                val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                if (duration != null) {
                    viewModel.saveFilePath(currentFilePath!!, duration)
                }
                retriever.release()
            }
        }
        currentFilePath = null
    }

    override fun onStop() {
        super.onStop()
        // Stops progress polling without resetting the row. The player itself is released below.
        playingJob?.cancel()

        // A recording in progress is stopped and saved, and the UI returns to idle, so the
        // microphone is not kept in the background.
        if (recording) {
            recording = false
            stopRecording(needSave = true)
            setNormalView()
        }

        recorder?.apply {

            release()
        }
        recorder = null

        player?.apply {
            release()
        }
        player = null
    }

    /**
     * The double bang throws if externalCacheDir is null, for example when external storage is
     * unavailable.
     */
    private fun generateFileName() = "${requireActivity().externalCacheDir!!.absolutePath}/${UUID.randomUUID()}.m4a"

    private fun removeTempFiles(paths: List<String>) {
        paths.forEach {
            // Each entry is the recording's absolute path (generateFileName).
            File(it).delete()
        }
    }

    private fun setRecordView() {
        binding.btnCancelRecord.animate().translationX(0f).setDuration(300).start()
        binding.tvButtonDescriptionHolder.also {
            val layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams)
            // Converts 52 dp to pixels: at a density of 2.0 the margin is 104 px.
            layoutParams.bottomMargin = (52 * requireContext().resources.displayMetrics.density).toInt()
            // Lets the label wrap its text while recording. setNormalView restores width 0, which
            // means match constraints in ConstraintLayout.
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            it.layoutParams = layoutParams
        }

        // Starts the elapsed-time label. The scale, effect and icon then mark the button as
        // recording.
        startRecordTimer()
        binding.btnRecord.scaleX = 1.2f
        binding.btnRecord.scaleY = 1.2f
        binding.flEffect.visibility = View.VISIBLE
        binding.btnRecord.icon = context!!.drawable(R.drawable.record_rectangle)

        effectRotation?.start()
    }

    private fun setNormalView() {
        // Moves the cancel button 66 dp to the right, or 198 px at a density of 3.0, over 300 ms.
        // setRecordView brings it back to 0.
        binding.btnCancelRecord.animate().translationX(66 * requireContext().resources.displayMetrics.density).setDuration(300).start()
        binding.tvButtonDescriptionHolder.also {
            val layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.bottomMargin = (26 * requireContext().resources.displayMetrics.density).toInt()
            layoutParams.width = 0
            it.layoutParams = layoutParams
        }
        // Cancelling the timer leaves its last text on the label until another action changes it.
        stopRecordTimer()
        binding.btnRecord.scaleX = 1f
        binding.btnRecord.scaleY = 1f
        binding.flEffect.visibility = View.GONE
        binding.btnRecord.icon = context!!.drawable(R.drawable.ic_mic_big)

        effectRotation?.cancel()
    }

    private fun stopRecordTimer() {
        recordTimeJob?.cancel()
    }

    private fun startRecordTimer() {
        // Cancels any earlier timer first, so two loops never write to the label at once.
        recordTimeJob?.cancel()
        recordTimeJob = lifecycleScope.launch {
            val holder = getString(R.string.time_record_holder)
            // The dot's index is found in the unformatted template and applied to the formatted
            // text. It lines up only when the dot comes before every placeholder.
            val onPosition = holder.indexOf("●")
            for (timer in 0..Int.MAX_VALUE) {
                // timer counts seconds: at 75 the template gets 1 minute and 15 seconds. The loop
                // runs until the job is cancelled or the lifecycle scope ends.
                val result = SpannableString(getString(R.string.time_record_holder, timer / 60, timer % 60))
                result.setSpan(ForegroundColorSpan(Color.RED), onPosition, onPosition + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvButtonDescriptionHolder.text = result
                delay(1000)
            }
        }
    }
}
