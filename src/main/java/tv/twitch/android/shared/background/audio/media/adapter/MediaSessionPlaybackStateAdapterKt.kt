/*
 * Shared helpers that turn player or ad state into PlaybackStateCompat values for the media
 * session. Each state is stamped with the current elapsed realtime and a speed of 1, and the
 * actions offered depend on whether playback is shown as playing and whether a position was given.
 */
@file:JvmName("MediaSessionPlaybackStateAdapterKt")

package tv.twitch.android.shared.background.audio.media.adapter

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import tv.twitch.android.shared.player.models.PlayerPresenterState

/**
 * Ad states never carry a position, so only play or pause is offered while an ad runs.
 */
fun getPlaybackStateCompatForAdState(isPaused: Boolean): PlaybackStateCompat =
    createState(if (isPaused) PlaybackStateCompat.STATE_PAUSED else PlaybackStateCompat.STATE_PLAYING, null)

/**
 * FirstPlay and Loading count as playing, so the session shows a pause control while buffering;
 * Error and Unloaded build an error state with no actions set.
 */
fun createPlaybackState(playerPresenterState: PlayerPresenterState, position: Long?): PlaybackStateCompat {
    return when (playerPresenterState) {
        PlayerPresenterState.Stopped,
        is PlayerPresenterState.Finished ->
            createState(PlaybackStateCompat.STATE_STOPPED, position)
        PlayerPresenterState.FirstPlay,
        PlayerPresenterState.Loading,
        PlayerPresenterState.Playing ->
            createState(PlaybackStateCompat.STATE_PLAYING, position)
        PlayerPresenterState.Paused ->
            createState(PlaybackStateCompat.STATE_PAUSED, position)
        is PlayerPresenterState.Error,
        PlayerPresenterState.Unloaded -> PlaybackStateCompat.Builder()
            .setState(
                PlaybackStateCompat.STATE_ERROR,
                position ?: PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                1f,
                SystemClock.elapsedRealtime()
            )
            .build()
    }
}

/**
 * Example: createState(STATE_PAUSED, 5000) gives position 5000 and the actions play, seek-to,
 * fast-forward and rewind.
 */
private fun createState(state: Int, position: Long?): PlaybackStateCompat {
    val isPlaying = state == PlaybackStateCompat.STATE_PLAYING
    return PlaybackStateCompat.Builder()
        .setState(
            state,
            position ?: PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
            1f,
            SystemClock.elapsedRealtime()
        )
        .setActions(getActions(isPlaying, position))
        .build()
}

/**
 * The top control is the opposite of the current state: pause while playing, play otherwise.
 */
private fun getActions(isPlaying: Boolean, position: Long?): Long {
    val topControl = if (isPlaying) {
        PlaybackStateCompat.ACTION_PAUSE
    } else {
        PlaybackStateCompat.ACTION_PLAY
    }
    // Seeking controls are only offered when the playback position is known
    return if (position == null) {
        topControl
    } else {
        // Flags are bitwise ORed so the session can enable several controls at once.
        topControl or PlaybackStateCompat.ACTION_SEEK_TO or
            PlaybackStateCompat.ACTION_FAST_FORWARD or
            PlaybackStateCompat.ACTION_REWIND
    }
}
