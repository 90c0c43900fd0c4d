package tv.twitch.android.shared.watchpartysdk

import android.view.ViewGroup
import tv.twitch.android.shared.watchpartysdk.playback.WatchPartyPlayer
import tv.twitch.android.shared.watchpartysdk.sync.StreamLatencyProvider

/**
 * A loaded watch party SDK: it takes the viewer's Amazon tokens and makes the party's player.
 */
interface WatchPartySdk {
    fun setAuthTokens(amazonAccessToken: String, primeVideoPlaybackToken: String)

    fun createPlayer(
        containerView: ViewGroup,
        titleId: String,
        watchPartySyncId: String,
        deviceProxyEndpointUrl: String,
        latencyProvider: StreamLatencyProvider
    ): WatchPartyPlayer
}
