/*
 * Binds WatchPartySdkFactory to WatchPartySdkFactoryImpl. It passes on the AuthManager, the Rothko
 * player loader, and providers, not instances, of the sync engine, update-stream helper and
 * player-sync helper. Passing providers lets each createPlayer call draw its own set.
 */
package tv.twitch.android.shared.watchpartysdk.di

import dagger.Module
import dagger.Provides
import javax.inject.Provider
import tv.twitch.android.shared.watchpartysdk.WatchPartySdkFactory
import tv.twitch.android.shared.watchpartysdk.WatchPartySdkFactoryImpl
import tv.twitch.android.shared.watchpartysdk.auth.AuthManager
import tv.twitch.android.shared.watchpartysdk.sync.PlayerSyncHelper
import tv.twitch.android.shared.watchpartysdk.sync.UpdateStreamHelper
import tv.twitch.android.shared.watchpartysdk.sync.WatchPartySyncEngine
import tv.twitch.android.shared.watchpartysdk.wrapper.RothkoPlayerLoader

/**
 * The watch party SDK on the Prime Video player: each SDK gets fresh sync engines and helpers.
 */
@Module
class WatchPartySdkProdModule {
    @Provides
    @JvmName("provideWatchPartySdkFactory\$shared_watch_parties_sdk_release")
    internal fun provideWatchPartySdkFactory(
        authManager: AuthManager,
        rothkoPlayerLoader: RothkoPlayerLoader,
        syncEngineProvider: Provider<WatchPartySyncEngine>,
        updateStreamHelperProvider: Provider<UpdateStreamHelper>,
        playerSyncHelperProvider: Provider<PlayerSyncHelper>
    ): WatchPartySdkFactory = WatchPartySdkFactoryImpl(
        authManager,
        rothkoPlayerLoader,
        syncEngineProvider,
        updateStreamHelperProvider,
        playerSyncHelperProvider
    )
}
