// Stand-in for the Amazon video (Prime Video player) SDK, com.amazon.video.sdk, which no registry
// serves. Only the members the app's watch party SDK calls; there is no player here.
package com.amazon.video.sdk.player

import android.view.SurfaceView
import android.view.ViewGroup

/** What to play: the title, from where, and the playback token (psna) that entitles it. */
data class ContentConfigData(
    val psna: String,
    val titleId: String,
    val startPositionMs: Long,
)

/** How the player gets its drawing surface. */
enum class SurfaceHandlingMode {
    CREATE,
}

/** Where and how the player draws. */
data class RenderingConfigData(
    val renderingSurface: SurfaceHandlingMode,
    val viewGroup: ViewGroup?,
    val surfaceView: SurfaceView?,
    val audioSessionId: Int,
    val showTransportsUi: Boolean,
)

/** The player's playback state. */
enum class PlaybackState {
    Playing,
    Paused,
}
