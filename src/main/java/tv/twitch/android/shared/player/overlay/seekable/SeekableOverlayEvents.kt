/*
 * Events a seekable player overlay can emit: data classes carry the paused flag, a target position
 * in seconds with its trigger, or a muted-segment flag, while the objects carry no payload.
 */
package tv.twitch.android.shared.player.overlay.seekable

import tv.twitch.android.models.player.SeekTrigger

sealed class SeekableOverlayEvents {
    data class PlayPause(val isPaused: Boolean) : SeekableOverlayEvents()
    data class ManualSeekToPos(val positionSec: Int, val seekTrigger: SeekTrigger) :
        SeekableOverlayEvents()
    data class MutedSegment(val isMutedSegment: Boolean) : SeekableOverlayEvents()
    object Replay : SeekableOverlayEvents()
    object StartTrackingTouch : SeekableOverlayEvents()
    object StopTrackingTouch : SeekableOverlayEvents()
    object ProgressUpdated : SeekableOverlayEvents()
}
