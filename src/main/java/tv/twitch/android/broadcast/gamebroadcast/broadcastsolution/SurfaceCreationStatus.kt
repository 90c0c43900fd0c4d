package tv.twitch.android.broadcast.gamebroadcast.broadcastsolution

import android.view.Surface
import tv.twitch.android.shared.broadcast.ivs.sdk.models.BroadcastSolutionError

/**
 * A wrapper for a Surface allowing for unpacking and handling various creation
 * states.
 */
sealed class SurfaceCreationStatus {
    /**
     * Single shared instance, since no surface exists yet and this state carries no data.
     */
    object Pending : SurfaceCreationStatus()
    data class Created(val surface: Surface) : SurfaceCreationStatus()
    data class Failed(val error: BroadcastSolutionError) : SurfaceCreationStatus()
}
