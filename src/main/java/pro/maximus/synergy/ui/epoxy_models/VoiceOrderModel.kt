/*
 * Epoxy model for one voice recording row. bind shows the record's duration text, loads the bytes
 * of the file at record.filePath into the AudioWaveView, and wires the play and trash icons. Play
 * toggles the playing flag, then either starts an ObjectAnimator that sweeps the wave's progress
 * from 0 to 100 or cancels it and resets progress. Trash always stops playback before calling its
 * listener. The animator field keeps the current run so stopPlaying can cancel it, and record must
 * be assigned before bind.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import java.io.File
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder
import pro.maximus.synergy.ui.voice_orders.VoiceOrderViewModel
import rm.com.audiowave.AudioWaveView
import rm.com.audiowave.OnProgressListener

abstract class VoiceOrderModel : EpoxyModelWithHolder<VoiceOrderModel.Holder>() {

    lateinit var record: VoiceOrderViewModel.Record

    var playing = false
    var paused = false
    var onPlayClick: View.OnClickListener? = null
    var onTrashClick: View.OnClickListener? = null
    var animator: ObjectAnimator? = null


    override fun bind(holder: Holder) {
        holder.duration.text = record.duration
        holder.play.setOnClickListener {
            // playing flips before onPlayClick runs, so a listener that reads this model sees the
            // new state.
            playing = !playing
            if (playing) {
                startPlaying(holder)
            } else {
                stopPlaying(holder)
            }
            this.onPlayClick?.onClick(it)
        }
        holder.trash.setOnClickListener {
            stopPlaying(holder)
            this.onTrashClick?.onClick(it)

        }
        val voiceFile = File(record.filePath)
        // readBytes loads the whole file into memory on every bind and throws if the path cannot
        // be read.
        holder.seekbar.setRawData(voiceFile.readBytes())
        holder.seekbar.onProgressListener = object : OnProgressListener {
            override fun onProgressChanged(progress: Float, byUser: Boolean) {

            }

            override fun onStartTracking(progress: Float) {

            }

            override fun onStopTracking(progress: Float) {

            }
        }
    }

    private fun startPlaying(holder: Holder) {
        // The animator drives the wave's "progress" property through its setter as a fixed
        // one-second linear sweep from 0 to 100, whatever record.duration says.
        animator = ObjectAnimator.ofFloat(holder.seekbar, "progress", 0f, 100f).apply {
            interpolator = LinearInterpolator()
            duration = 1000
        }
        // Reset the wave progress once playback finishes
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Android also calls onAnimationEnd after cancel, so a stop ends here too, clearing
            // playing and zeroing the wave.
            override fun onAnimationEnd(animation: Animator) {
                holder.seekbar.progress = 0f
                playing = false
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        animator?.start()

    }

    private fun pausePlaying() {
        animator?.pause()
    }

    private fun stopPlaying(holder: Holder) {
        // The explicit reset below also covers the case where no animator was ever started.
        animator?.cancel()
        holder.seekbar.progress = 0f
    }


    class Holder : KotlinEpoxyHolder() {
        val duration: TextView by bind(R.id.tv_duration)
        val play: ImageView by bind(R.id.iv_play_icon)
        val trash: ImageView by bind(R.id.iv_trash_icon)
        val seekbar: AudioWaveView by bind(R.id.wave)
    }
}
