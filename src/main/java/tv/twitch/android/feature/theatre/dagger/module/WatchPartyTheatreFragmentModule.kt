/*
 * Dagger module that supplies the dependencies of the watch party theatre screen, alongside the
 * bindings of the two included watch party SDK modules. Most per-screen values come from the
 * fragment's argument bundle: provideArgs hands it to provideLauncherModel and
 * provideVideoPlayArgBundle, and the launcher model in turn yields the channel id. The remaining
 * providers fix the screen as a live, watch party host view with the watch party chat header,
 * community points and compact highlights on, no overlay subscribe button and an empty ads state.
 * They also bind interface types to concrete presenters and dispatchers.
 */
package tv.twitch.android.feature.theatre.dagger.module

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.theatre.metadata.ExtendedPlayerMetadataPresenter
import tv.twitch.android.feature.theatre.metadata.IPlayerMetadataPresenter
import tv.twitch.android.feature.theatre.watchparty.TwitchStreamLatencyProvider
import tv.twitch.android.feature.theatre.watchparty.TwitchStreamPlayerPresenterHolder
import tv.twitch.android.feature.theatre.watchparty.WatchPartyTheatreFragment
import tv.twitch.android.feature.theatre.watchparty.mature.MatureContentWarningEventConsumer
import tv.twitch.android.feature.theatre.watchparty.mature.MatureContentWarningEventDispatcher
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.watchparties.WatchPartyLauncherModel
import tv.twitch.android.shared.ads.pub.EmptyTheatreAdsStateProvider
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.api.pub.rituals.RitualsApi
import tv.twitch.android.shared.chat.ChatViewConfiguration
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptPresenter
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptTracker
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher
import tv.twitch.android.shared.player.VideoType
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter
import tv.twitch.android.shared.watchpartysdk.SdkConfig
import tv.twitch.android.shared.watchpartysdk.di.WatchPartySdkModule
import tv.twitch.android.shared.watchpartysdk.di.WatchPartySdkProdModule
import tv.twitch.android.shared.watchpartysdk.sync.StreamLatencyProvider
import tv.twitch.android.util.Optional
import tv.twitch.android.util.UniqueDeviceIdentifier

@Module(includes = [WatchPartySdkModule::class, WatchPartySdkProdModule::class])
class WatchPartyTheatreFragmentModule {
    /**
     * A fragment created without arguments still yields an empty Bundle, so the failure surfaces
     * as the explicit IllegalArgumentException in provideLauncherModel rather than as a null here.
     */
    @Provides fun provideArgs(fragment: WatchPartyTheatreFragment): Bundle = fragment.arguments ?: Bundle()

    /**
     * Reads the launcher model stored under the key "stream"; if the entry is missing, building
     * the graph fails with IllegalArgumentException, and the channel id provider that depends on
     * it cannot be satisfied.
     */
    @Provides fun provideLauncherModel(args: Bundle): WatchPartyLauncherModel =
        args.getParcelable<WatchPartyLauncherModel>("stream")
            ?: throw IllegalArgumentException(
                "Trying to show a WatchPartyTheatreFragment without a WatchPartyLauncherModel model"
            )

    @Provides fun provideChatViewConfiguration() = ChatViewConfiguration(
        true,
        false,
        false
    )
    @Provides fun providesChatHeaderMode() = ChatHeaderMode.WATCH_PARTY
    @Provides fun provideFirstTimeChatterPromptPresenter(
        chatConnectionController: ChatConnectionController,
        ritualsApi: RitualsApi,
        firstTimeChatterPromptTracker: FirstTimeChatterPromptTracker,
        emoteFetcher: EmoteFetcher,
    ) = FirstTimeChatterPromptPresenter(
        chatConnectionController,
        ritualsApi,
        firstTimeChatterPromptTracker,
        emoteFetcher
    )

    /**
     * Player requests made from this screen are tagged with the watch party host player type.
     */
    @Provides fun provideVideoRequestPlayerType(): VideoRequestPlayerType {
        return VideoRequestPlayerType.WATCH_PARTY_HOST
    }

    /**
     * Builds the SDK's latency source around the twitch player of the presenter currently held by
     * the holder, which is read at the moment this binding is resolved; the id reaches it as a
     * string.
     */
    @Provides fun provideStreamLatencyProvider(
        streamPlayerPresenterHolder: TwitchStreamPlayerPresenterHolder,
        twitchAccountManager: TwitchAccountManager,
        @Named videoId: Int?,
    ): StreamLatencyProvider =
        TwitchStreamLatencyProvider(
            streamPlayerPresenterHolder.presenter.twitchPlayer,
            twitchAccountManager,
            videoId.toString()
        )

    /**
     * The channel whose watch party this is: the stream latency provider's id.
     */
    @Provides @Named fun provideChannelId(launcherModel: WatchPartyLauncherModel): Int = launcherModel.streamModel.channelId

    /**
     * Returning an empty Optional leaves the watch party player overlay without a subscribe button
     * presenter.
     */
    @Provides fun providePlayerOverlaySubButtonPresenter(): Optional<SubscribeButtonPresenter> {
        return Optional.empty()
    }

    /**
     * The unique device id is computed from the hosting activity when this is provided and packed
     * into the SDK config together with the app and partner ids.
     */
    @Provides fun provideWatchPartySdkConfig(
        activity: FragmentActivity,
        deviceIdProvider: UniqueDeviceIdentifier
    ) = SdkConfig(
        "YOUR_WATCH_PARTY_APP_ID",
        "YOUR_WATCH_PARTY_PARTNER_ID",
        deviceIdProvider.getUniqueID(activity)
    )

    /**
     * Nullable: yields null when the arguments carry nothing under
     * "parcelablevideoPlayArgsBundle".
     */
    @Provides fun provideVideoPlayArgBundle(args: Bundle): VideoPlayArgBundle? {
        return args.getParcelable("parcelablevideoPlayArgsBundle")
    }

    @Provides fun provideVideoType(): VideoType = VideoType.LIVE

    @Provides @Named("CommunityPointsEnabled") fun provideCommunityPointsEnabled() = true

    @Provides @Named("CompactCommunityHighlightsEnabled") fun provideCompactCommunityHighlightsEnabled() = true

    /**
     * Exposes the dispatcher through its consumer interface, so anything asking for a
     * MatureContentWarningEventConsumer receives the dispatcher implementation.
     */
    @Provides fun provideMatureContentWarningEventConsumer(
        eventDispatcher: MatureContentWarningEventDispatcher
    ): MatureContentWarningEventConsumer = eventDispatcher

    @Provides fun providePlayerMetadataPresenter(
        extendedPlayerMetadataPresenter: ExtendedPlayerMetadataPresenter
    ): IPlayerMetadataPresenter = extendedPlayerMetadataPresenter

    @Provides @Named("screenName") fun provideScreenName(): String {
        return "channel_watch_party"
    }

    /**
     * The watch party theatre is bound to the empty ads state provider instead of a working ads
     * state.
     */
    @Provides fun provideTheatreAdsState(theatreAdsState: EmptyTheatreAdsStateProvider): TheatreAdsStateProvider {
        return theatreAdsState
    }

    companion object
}
