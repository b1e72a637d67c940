/*
 * Shows a list of recorded voice orders, each row with a duration label, an audio waveform, a
 * play/pause switch and a delete icon. The adapter keeps each record next to its playback progress
 * in two parallel lists. Row toggles, seeks and deletes reach the owner through the three
 * constructor callbacks, together with the row position. The owner then drives the display back
 * through changeProgress, setToPlay and setToPause, which send Float or Boolean payloads so that
 * only the waveform or the switch of one row is updated instead of rebinding the whole row.
 */
package pro.maximus.synergy.ui.voice_orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import pro.maximus.synergy.R
import rm.com.audiowave.AudioWaveView
import rm.com.audiowave.OnProgressListener
import timber.log.Timber

class VoiceOrdersAdapter(
    val onPlayClick: (record: VoiceOrderViewModel.Record, position: Int) -> Unit,
    val onStopTracking: (amount: Float, position: Int) -> Unit,
    val onDeleteClick: (position: Int) -> Unit
) : RecyclerView.Adapter<VoiceOrdersAdapter.Holder>() {

    /**
     * records and currentProgress are parallel lists, so every add, remove and clear touches both.
     * Index i in one must match index i in the other, because onBindViewHolder reads both at the
     * same position.
     */
    private val records = mutableListOf<VoiceOrderViewModel.Record>()

    private val currentProgress = mutableListOf<Float>()

    fun addRecord(record: VoiceOrderViewModel.Record) {
        records.add(record)
        currentProgress.add(0f)
        // For the first record the whole list is refreshed. After that only the new last index is
        // announced, so the third record is inserted at position 2.
        if (records.size == 1) {
            notifyDataSetChanged()
        } else {
            notifyItemInserted(records.size - 1)
        }
    }

    fun removeByPosition(position: Int) {
        records.removeAt(position)
        currentProgress.removeAt(position)
        notifyItemRemoved(position)
    }

    fun clear() {
        // The size is captured before clearing because records.size is 0 afterwards, and the
        // removed range must cover every former row.
        val size = records.size
        records.clear()
        currentProgress.clear()
        notifyItemRangeRemoved(0, size)
    }

    fun changeProgress(position: Int, progress: Float) {
        // The stored value is what a later full bind restores. The Float payload routes the
        // visible row to setProgress only.
        if (position in currentProgress.indices) currentProgress[position] = progress
        notifyItemChanged(position, progress)
    }

    fun setToPause(position: Int) {
        notifyItemChanged(position, false)
    }

    fun setToPlay(position: Int) {
        notifyItemChanged(position, true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_voice_order, parent, false)
        return Holder(view, onPlayClick, onStopTracking, onDeleteClick)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(records[position], currentProgress[position])
    }

    override fun onBindViewHolder(holder: Holder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is examined: a Float sets the waveform progress and a Boolean
        // sets the switch. With no payloads, the full two-argument bind runs.
        if (payloads.isNotEmpty()) {
            // Если есть данные об обновлении, можем обновить элемент улучшенно.
            if (payloads[0] is Float) {
                holder.setProgress(payloads[0] as Float)
            }
            if (payloads[0] is Boolean) {
                holder.changePlayButton(payloads[0] as Boolean)
            }
        } else {
            // Если обновлять нечего, обновим само собой.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount() = records.size

    class Holder(
        val view: View,
        val onPlayClick: (record: VoiceOrderViewModel.Record, position: Int) -> Unit,
        val onStopTracking: (amount: Float, position: Int) -> Unit,
        val onDeleteClick: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        private val duration = view.findViewById<TextView>(R.id.tv_duration)
        private val wave = view.findViewById<AudioWaveView>(R.id.wave)
        private val playButton = view.findViewById<SwitchCompat>(R.id.iv_play_icon)
        private val trashIcon = view.findViewById<ImageView>(R.id.iv_trash_icon)

        fun bind(record: VoiceOrderViewModel.Record, currentProgress: Float) {
            duration.text = record.duration
            // isPressed is true only for touch toggles, so programmatic isChecked changes from
            // changePlayButton or from reaching 100 never call onPlayClick. adapterPosition is
            // read when the event fires, so it reflects any inserts or removals since the bind.
            playButton.setOnCheckedChangeListener { button, _ ->
                if (button.isPressed) {
                    onPlayClick(record, adapterPosition)
                }
            }
            // The whole audio file is read as raw bytes for the waveform on every full bind.
            wave.setRawData(File(record.filePath).readBytes())
            wave.setProgress(currentProgress)
            wave.setOnProgressListener(object : OnProgressListener {
                override fun onProgressChanged(progress: Float, byUser: Boolean) {
                    if (byUser) {
                        Timber.d("wave On Progress changed")
                    } else {
                        // Playback reaching the end (100) unchecks the switch, and because it was
                        // not pressed, onPlayClick is not called.
                        if (progress == 100f) {
                            playButton.isChecked = false
                        }
                    }
                }

                override fun onStartTracking(progress: Float) {
                }

                // The position the user released the waveform at is reported together with the
                // row's current adapter position.
                override fun onStopTracking(progress: Float) {
                    onStopTracking(progress, adapterPosition)
                }
            })
            trashIcon.setOnClickListener {
                onDeleteClick(adapterPosition)
            }
        }

        fun setProgress(progress: Float) {
            // A value of 100 marks the end of playback, so the switch is turned off without
            // calling onPlayClick.
            if (progress == 100f) playButton.isChecked = false
            wave.setProgress(progress)
        }

        fun changePlayButton(play: Boolean) {
            playButton.isChecked = play
        }
    }
}
