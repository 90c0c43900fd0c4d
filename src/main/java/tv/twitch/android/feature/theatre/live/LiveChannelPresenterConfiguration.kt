package tv.twitch.android.feature.theatre.live

import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.models.streams.StreamModel

/**
 * Configuration for how a live video player screen will behave.
 */
sealed class LiveChannelPresenterConfiguration(
        val shouldShowLoadingThumbnail: Boolean,
        val shouldShowStickyMetadataBar: Boolean,
        val shouldRedirectToHostedChannel: Boolean) {

    /**
     * Live video player for a single channel that is live, and not hosting another channel.
     */
    object SingleLiveChannel : LiveChannelPresenterConfiguration(
            shouldShowLoadingThumbnail = true,
            shouldShowStickyMetadataBar = true,
            shouldRedirectToHostedChannel = true)

    /**
     * Live video player for a single channel that is hosting another channel.
     */
    data class SingleHostedChannel(val hostedStream: HostedStreamModel) : LiveChannelPresenterConfiguration(
            shouldShowLoadingThumbnail = true,
            shouldShowStickyMetadataBar = false,
            shouldRedirectToHostedChannel = true)

    /**
     * Live video player for multiple channels.
     */
    data class MultiChannel(val primaryStream: StreamModel) : LiveChannelPresenterConfiguration(
            shouldShowLoadingThumbnail = false,
            shouldShowStickyMetadataBar = false,
            shouldRedirectToHostedChannel = false)
}
