package tv.twitch.android.shared.audio.ads.player

/**
 * Why audio ad playback stopped. Failures are grouped under Error so a caller can handle all of
 * them in one branch.
 */
sealed class AdStopReason {
    /**
     * Audio Ad stopped playing (ended naturally)
     */
    object FinishedPlaying : AdStopReason()

    /**
     * User explicitly navigated away from the Audio Ads Theatre
     */
    object TheatreClosed : AdStopReason()

    /**
     * Audio player is switching into "low power" background state,
     * but audio will still play back uninterrupted.
     */
    object WillContinueInBackground : AdStopReason()

    /**
     * Sealed, so a `when` over Error is exhaustive. Only PlayerError carries data.
     */
    sealed class Error : AdStopReason() {
        /**
         * An unexpected error from the media player.
         */
        data class PlayerError(val exception: Exception) : Error()

        /**
         * The audio player was unable to buffer in time.
         */
        object BufferTimeout : Error()

        /**
         * The audio player was unable to load the stream in time.
         */
        object LoadTimeout : Error()
    }
}
