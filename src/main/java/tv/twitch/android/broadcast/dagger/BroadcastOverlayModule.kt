/*
 * Provides the game broadcast overlay's graph: a live-video stream type, tracking and chat screen
 * names, the default refresh policy, an overlay-specific activity feed router, the signed-in user
 * as ChannelInfo and an activity feed config with chat enabled. It also creates two shared
 * channels, an overlay state repository and an error-alert event dispatcher, each exposed under
 * separate read and write interfaces.
 */
package tv.twitch.android.broadcast.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.broadcast.gamebroadcast.overlay.BroadcastOverlayState
import tv.twitch.android.broadcast.gamebroadcast.overlay.OverlayActivityFeedRouter
import tv.twitch.android.broadcast.gamebroadcast.overlay.event.BroadcastOverlayErrorAlert
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.SharedEventDispatcher
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.core.fetchers.RefreshPolicy
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.streams.StreamType
import tv.twitch.android.shared.activityfeed.routers.ActivityFeedRouter
import tv.twitch.android.shared.activityfeed.ui.ActivityFeedConfiguration

@Module
class BroadcastOverlayModule {
    @Provides
    fun provideStreamType() = StreamType.LIVE_VIDEO

    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideTrackingScreenName() = "mobile_game_broadcast"

    /**
     * Derived from the tracking screen name, so it resolves to mobile_game_broadcast.
     */
    @Provides
    @Named("chatScreenName")
    fun provideChatScreenName(@Named(ModelDependencyNames.ScreenName) screenName: String) = screenName

    @Provides
    @Named("chatSubScreenName")
    fun provideChatSubScreenName() = "chat"

    @Provides
    fun provideRefreshPolicy(): RefreshPolicy = RefreshPolicy.createDefault()

    @Provides
    fun provideExtraViewContainer(): ExtraViewContainer? = null

    @Provides
    fun provideActivityFeedNavigationHelper(): ActivityFeedRouter = OverlayActivityFeedRouter()

    @Provides
    fun provideChannelInfo(accountManager: TwitchAccountManager): ChannelInfo = accountManager.getUserModel()

    @Provides
    fun provideActivityFeedConfiguration() = ActivityFeedConfiguration(isChatDisabled = false)

    /**
     * Both this DataProvider and the DataUpdater below return the same repository, so values
     * pushed through the updater reach observers of the provider.
     */
    @Provides
    fun provideOverlayExpandedStateProvider(repository: StateObserverRepository<BroadcastOverlayState>): DataProvider<BroadcastOverlayState> = repository

    @Provides
    fun provideOverlayExpandedStateUpdater(repository: StateObserverRepository<BroadcastOverlayState>): DataUpdater<BroadcastOverlayState> = repository

    /**
     * Scoped to GamecastingServiceScope so one repository exists per scoped component; unscoped,
     * each injection would get a fresh instance and updates would not reach other readers.
     */
    @GamecastingServiceScope
    @Provides
    fun provideOverlayExpandedStateRepository(): StateObserverRepository<BroadcastOverlayState> = StateObserverRepository()

    /**
     * Mirrors the state pairing: readers and writers of error alerts share the single dispatcher
     * created below.
     */
    @Provides
    fun provideOverlayErrorAlertEventProvider(dispatcher: SharedEventDispatcher<BroadcastOverlayErrorAlert>): DataProvider<BroadcastOverlayErrorAlert> = dispatcher

    @Provides
    fun provideOverlayErrorAlertEventUpdater(dispatcher: SharedEventDispatcher<BroadcastOverlayErrorAlert>): DataUpdater<BroadcastOverlayErrorAlert> = dispatcher

    @GamecastingServiceScope
    @Provides
    fun provideOverlayErrorAlertEventDispatcher(): SharedEventDispatcher<BroadcastOverlayErrorAlert> = SharedEventDispatcher()
}
