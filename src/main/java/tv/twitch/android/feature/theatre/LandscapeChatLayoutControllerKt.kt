/*
 * Computes the player's width-to-height ratio from the playback surface container's current size,
 * e.g. 1920 by 1080 gives about 1.78.
 */
@file:JvmName("LandscapeChatLayoutControllerKt")

package tv.twitch.android.feature.theatre

import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate

fun PlayerViewDelegate.getPlayerAspectRatio(): Float {
    val videoPlayerWidth = playbackSurfaceContainer.width.toFloat()
    val videoPlayerHeight = playbackSurfaceContainer.height.toFloat()
    // A zero height, as before layout, yields Infinity or NaN under float division.
    return videoPlayerWidth / videoPlayerHeight
}
