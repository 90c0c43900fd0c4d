/*
 * Classifies PlayerMode values for layout and playback decisions. The checks with a nullable
 * receiver return false for null. hasPlayer and hasVideoPlayer take a non-null mode and list every
 * case with no else branch, so any new mode must be sorted into them.
 */
@file:JvmName("PlayerModeKt")

package tv.twitch.android.models.player

fun PlayerMode?.isMiniPlayerMode() =
    this == PlayerMode.MINIMIZED
            || this == PlayerMode.MINIMIZED_AUDIO_ONLY
            || this == PlayerMode.MINIMIZED_CHAT_ONLY

/**
 * Picture-in-picture counts here but not in isMiniPlayerMode.
 */
fun PlayerMode?.isMiniOrPipPlayerMode() = this == PlayerMode.PICTURE_IN_PICTURE || isMiniPlayerMode()

fun PlayerMode?.supportsBackgroundAudio() = this == PlayerMode.VIDEO_AND_CHAT
        || this == PlayerMode.AUDIO_AND_CHAT

fun PlayerMode?.shouldShowPreview() = this == PlayerMode.MINIMIZED_AUDIO_ONLY
        || this == PlayerMode.MINIMIZED_CHAT_ONLY

fun PlayerMode.hasPlayer() = when (this) {
    PlayerMode.VIDEO_AND_CHAT,
    PlayerMode.AUDIO_AND_CHAT,
    PlayerMode.MINIMIZED,
    PlayerMode.MINIMIZED_AUDIO_ONLY,
    PlayerMode.PICTURE_IN_PICTURE -> true
    PlayerMode.CHAT_ONLY,
    PlayerMode.MINIMIZED_CHAT_ONLY,
    PlayerMode.CHROMECAST -> false
}

/**
 * Stricter than hasPlayer: the audio-only modes have a player but no video.
 */
fun PlayerMode.hasVideoPlayer() = when (this) {
    PlayerMode.VIDEO_AND_CHAT,
    PlayerMode.MINIMIZED,
    PlayerMode.PICTURE_IN_PICTURE -> true
    PlayerMode.AUDIO_AND_CHAT,
    PlayerMode.MINIMIZED_AUDIO_ONLY,
    PlayerMode.CHAT_ONLY,
    PlayerMode.MINIMIZED_CHAT_ONLY,
    PlayerMode.CHROMECAST -> false
}
