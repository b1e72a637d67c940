/*
 * Shows a card banner that plays a looping video asset, with a placeholder image shown when the
 * video is not playing. Each bind releases any player still attached to the view and builds a new
 * player from the application context. It starts playback without controls and adds a listener
 * that swaps the video and the placeholder as the player's state changes. The player field tracks
 * the newest player: detaching from the window stops it, and unbind releases the player on the
 * view and clears the field only if it is that same instance.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.card.MaterialCardView
import pro.maximus.synergy.R
import pro.maximus.synergy.Synergy
import pro.maximus.synergy.ui.KotlinEpoxyHolder
import timber.log.Timber

@EpoxyModelClass(layout = R.layout.layout_health_course_header)
abstract class MainScreenHealthCourseModel : EpoxyModelWithHolder<MainScreenHealthCourseModel.Holder>() {

    @EpoxyAttribute var name: String = ""

    @EpoxyAttribute lateinit var onBannerClicked: View.OnClickListener

    private var player: ExoPlayer? = null

    override fun bind(holder: Holder) {
        holder.root.setOnClickListener(onBannerClicked)
        // The old player is released before a new one is attached, so rebinding a recycled holder
        // leaves no earlier player holding resources.
        holder.videoView.player?.release()
        val exoPlayer = ExoPlayer.Builder(Synergy.instance. applicationContext).build()
        holder.videoView.player = exoPlayer
        val hlsUri =
            Uri.parse("asset:///sg_boxes.mp4")
        val mediaItem = MediaItem.fromUri(hlsUri)
        Log.d("MEDIA", " meda item >>> ${mediaItem}")
        exoPlayer.apply {
            setMediaItem(mediaItem)
            // With a single media item, repeating all makes the clip loop indefinitely.
            repeatMode = Player.REPEAT_MODE_ALL
        }
        holder.videoView.useController = false
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        exoPlayer.play()
        // The video is shown only when the player is ready and set to play; idle, buffering, ended
        // or paused states and errors all fall back to the placeholder.
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    Timber.d("PLAYER STATE ready")
                    holder.videoView.visibility = View.VISIBLE
                    holder.videoPlaceholder.visibility = View.GONE
                } else {
                    Timber.d("PLAYER STATE else ")
                    holder.videoView.visibility = View.GONE
                    holder.videoPlaceholder.visibility = View.VISIBLE
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Timber.d("Player errro! $error")
                holder.videoView.visibility = View.GONE
                holder.videoPlaceholder.visibility = View.VISIBLE
            }
        })
        player = exoPlayer
    }

    override fun unbind(holder: Holder) {
        // The player is detached from the view before being released, so the view never holds a
        // released player.
        val boundPlayer = holder.videoView.player
        holder.videoView.player = null
        boundPlayer?.release()
        // A reference comparison ensures the field is cleared only when it points at the player
        // just released.
        if (player === boundPlayer) player = null
        super.unbind(holder)
    }

    private fun prepareVideo(ctx: Context) {

    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        // stop() halts playback but does not release the player, so unbind still releases it
        // later; the placeholder replaces the video in the meantime.
        player?.run {
            stop()
            holder.videoView.isVisible = false
            holder.videoPlaceholder.isVisible = true
        }
        super.onViewDetachedFromWindow(holder)
    }

    class Holder : KotlinEpoxyHolder() {
        val root by bind<MaterialCardView>(R.id.health_course_root)
        val text by bind<TextView>(R.id.tv_text)
        val icon by bind<ImageView>(R.id.iv_icon)
        val videoPlaceholder  by bind<AppCompatImageView>(R.id.video_view_placeholder)
        val videoView  by bind<PlayerView>(R.id.video_view)
    }
}
