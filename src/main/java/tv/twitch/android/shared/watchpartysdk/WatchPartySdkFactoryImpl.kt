/*
 * Builds a WatchPartySdk by loading the player SDK and wrapping it. create waits for a
 * subscription, then passes the context, an auth context, the route and the device id to
 * RothkoPlayerLoader. It maps the emitted player into a WatchPartySdkImpl, together with the auth
 * manager, the helper providers and the full config.
 */
package tv.twitch.android.shared.watchpartysdk

import android.content.Context
import com.amazon.video.sdk.AuthContext
import io.reactivex.Single
import javax.inject.Provider
import tv.twitch.android.shared.watchpartysdk.auth.AuthManager
import tv.twitch.android.shared.watchpartysdk.sync.PlayerSyncHelper
import tv.twitch.android.shared.watchpartysdk.sync.UpdateStreamHelper
import tv.twitch.android.shared.watchpartysdk.sync.WatchPartySyncEngine
import tv.twitch.android.shared.watchpartysdk.wrapper.RothkoPlayerLoader
import tv.twitch.android.shared.watchpartysdk.wrapper.RothkoPlayerSdkConfigData

class WatchPartySdkFactoryImpl(
    private val authManager: AuthManager,
    private val rothkoPlayerLoader: RothkoPlayerLoader,
    private val syncEngineFactory: Provider<WatchPartySyncEngine>,
    private val updateStreamHelperFactory: Provider<UpdateStreamHelper>,
    private val playerSyncHelperFactory: Provider<PlayerSyncHelper>,
) : WatchPartySdkFactory {

    override fun create(context: Context, sdkConfig: SdkConfig): Single<WatchPartySdk> =
        Single.defer {
            val data = RothkoPlayerSdkConfigData(context, getAuthContext(), sdkConfig.route, sdkConfig.deviceId)
            rothkoPlayerLoader
                .getSdk(data)
                .map { player ->
                    WatchPartySdkImpl(
                        player,
                        authManager,
                        syncEngineFactory,
                        updateStreamHelperFactory,
                        playerSyncHelperFactory,
                        sdkConfig,
                    )
                }
        }

    private fun getAuthContext() =
        object : AuthContext {
            override fun getHeaders(sessionContext: Map<String, String>): Map<String, String> =
                authManager.getAmazonAccessToken().let {
                    when (it) {
                        null -> mapOf()
                        else -> mapOf("Authorization" to "Bearer $it")
                    }
                }
        }
}
