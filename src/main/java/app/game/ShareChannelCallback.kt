/*
 * Gives GameFragment one callback type whose invoke takes an untyped value and branches on
 * caseIndex. Case 0 logs the share channel as an analytics event, and any other case plays a sound
 * resource through the fragment's MediaPlayer. Both return Unit.
 */
package app.game

import android.media.MediaPlayer
import com.torvivia.kukukube.presentation.game.GameFragment

class ShareChannelCallback(
    private val fragment: GameFragment,
    private val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val channel = value as String?
                val channelName = channel ?: ""
                fragment.getAnalytics().tracker.logEvent("share_app_completed", mapOf("share_channel" to channelName))
                Unit
            }
            else -> {
                val resId = value as Int?
                resId?.let { 
                    fragment.mediaPlayer?.let { player ->
                        if (player.isPlaying) {
                            player.stop()
                        }
                        // The previous player is stopped and released before it is replaced, so
                        // only one player is held.
                        player.release()
                    }
                    // MediaPlayer.create returns null on failure; the field then becomes null and
                    // start is skipped.
                    val player = MediaPlayer.create(fragment.context, it)
                    fragment.mediaPlayer = player
                    player?.start()
                }
                Unit
            }
        }
    }
}
