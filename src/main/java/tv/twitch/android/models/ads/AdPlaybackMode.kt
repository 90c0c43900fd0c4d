package tv.twitch.android.models.ads

/**
 * Which kind of ad, if any, is playing in the player.
 */
sealed class AdPlaybackMode {
    object NotPlayingAd : AdPlaybackMode()

    object AudioAdActive : AdPlaybackMode()

    object SurestreamAdActive : AdPlaybackMode()

    /**
     * A client-side video ad, shown picture-by-picture beside the stream when pbyp is set.
     */
    data class ClientAdActive(val pbyp: Boolean) : AdPlaybackMode()

    val isAdPlaying: Boolean
        get() = this !is NotPlayingAd

    val isClientSideAdPlaying: Boolean
        get() = this is ClientAdActive

    val isSurestreamAdPlaying: Boolean
        get() = this is SurestreamAdActive

    fun isPbyp(): Boolean = this is ClientAdActive && pbyp

    /** A video ad (client-side or stitched into the stream), as opposed to an audio ad. */
    fun isVideoAdPlaying(): Boolean = isClientSideAdPlaying || isSurestreamAdPlaying
}
