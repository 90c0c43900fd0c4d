/*
 * Passes the viewer's tokens to the AuthManager and builds watch party players on the one Rothko
 * player. createPlayer asks the providers for a sync engine, an update-stream helper and a
 * player-sync helper. It configures the first two with the SDK config and the party's device proxy
 * URL, then hands them to a new WatchPartyPlayerImpl. Every player made here shares the same
 * AuthManager, so tokens set through setAuthTokens reach all of them.
 */
package tv.twitch.android.shared.watchpartysdk

import android.view.ViewGroup
import javax.inject.Provider
import tv.twitch.android.shared.watchpartysdk.auth.AuthManager
import tv.twitch.android.shared.watchpartysdk.playback.WatchPartyPlayer
import tv.twitch.android.shared.watchpartysdk.playback.WatchPartyPlayerImpl
import tv.twitch.android.shared.watchpartysdk.sync.PlayerSyncHelper
import tv.twitch.android.shared.watchpartysdk.sync.StreamLatencyProvider
import tv.twitch.android.shared.watchpartysdk.sync.UpdateStreamHelper
import tv.twitch.android.shared.watchpartysdk.sync.WatchPartySyncEngine
import tv.twitch.android.shared.watchpartysdk.wrapper.RothkoPlayer

/**
 * Each player gets its own sync engine and helpers, pointed at the party's device proxy.
 */
class WatchPartySdkImpl(
    private val rothkoPlayer: RothkoPlayer,
    private val authManager: AuthManager,
    private val syncEngineFactory: Provider<WatchPartySyncEngine>,
    private val updateStreamHelperFactory: Provider<UpdateStreamHelper>,
    private val playerSyncHelperFactory: Provider<PlayerSyncHelper>,
    private val sdkConfig: SdkConfig,
) : WatchPartySdk {

    override fun setAuthTokens(amazonAccessToken: String, primeVideoPlaybackToken: String) {
        // Both tokens are replaced together, so a reader never sees one new token paired with the
        // old other one set by this call.
        authManager.setTokens(amazonAccessToken, primeVideoPlaybackToken)
    }

    override fun createPlayer(
        containerView: ViewGroup,
        titleId: String,
        watchPartySyncId: String,
        deviceProxyEndpointUrl: String,
        latencyProvider: StreamLatencyProvider
    ): WatchPartyPlayer {
        // The engine is asked of the provider once per player, and apply runs configure before the
        // engine is passed to the player, so the player never gets an unconfigured one.
        val syncEngine = syncEngineFactory.get().apply { configure(sdkConfig, deviceProxyEndpointUrl) }
        val updateStreamHelper = updateStreamHelperFactory.get().apply { configure(sdkConfig, deviceProxyEndpointUrl) }
        // The player-sync helper needs no configure step, so it is taken straight from its
        // provider in the argument list.
        return WatchPartyPlayerImpl(
            containerView = containerView,
            titleId = titleId,
            watchPartySyncId = watchPartySyncId,
            deviceProxyEndpointUrl = deviceProxyEndpointUrl,
            rothkoPlayer = rothkoPlayer,
            authManager = authManager,
            syncEngine = syncEngine,
            updateStreamHelper = updateStreamHelper,
            latencyProvider = latencyProvider,
            playerSyncHelper = playerSyncHelperFactory.get()
        )
    }
}
