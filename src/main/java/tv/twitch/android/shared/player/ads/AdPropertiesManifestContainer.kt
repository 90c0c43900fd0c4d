package tv.twitch.android.shared.player.ads

import tv.twitch.android.models.channel.ChannelMetadata
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestResponse

/**
 * The channel's ad properties together with the manifest of the stream or VOD an ad is requested
 * for.
 */
data class AdPropertiesManifestContainer(
    val channelMetadata: ChannelMetadata,
    val manifestResponse: ManifestResponse.Success,
)
