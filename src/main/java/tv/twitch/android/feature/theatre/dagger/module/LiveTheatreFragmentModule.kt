/*
 * Dagger module that builds the graph for a live-channel theatre screen. It matches the hosted
 * setup in most fixed settings and player bindings, but the configuration is SingleLiveChannel,
 * which needs no stream model from the arguments. Two bindings choose at provision time between a
 * legacy and a refactored source based on LiveTheatreRefactorExperiment: the TheatreCoordinator
 * and the coordinator view-state stream. Both take javax.inject.Provider arguments so that only
 * the chosen branch is constructed. It builds a real FirstTimeChatterPromptPresenter, and its
 * player bindings all resolve to one fragment-scoped AdsPlayerPresenter.
 */
package tv.twitch.android.feature.theatre.dagger.module

import android.os.Bundle
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import javax.inject.Named
import javax.inject.Provider
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.feature.theatre.TheatreModeFragment
import tv.twitch.android.feature.theatre.common.ConfigurablePlayerProvider
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewStateUpdater
import tv.twitch.android.feature.theatre.common.StreamSettings
import tv.twitch.android.feature.theatre.common.refactor.TheatreCoordinator
import tv.twitch.android.feature.theatre.live.LiveChannelPresenter
import tv.twitch.android.feature.theatre.live.LiveChannelPresenterConfiguration
import tv.twitch.android.feature.theatre.metadata.ExtendedPlayerMetadataPresenter
import tv.twitch.android.feature.theatre.metadata.IPlayerMetadataPresenter
import tv.twitch.android.feature.theatre.refactor.RxLiveChannelPresenter
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.provider.experiments.helpers.LiveTheatreRefactorExperiment
import tv.twitch.android.shared.ads.AdsPlayerPresenter
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker
import tv.twitch.android.shared.api.pub.rituals.RitualsApi
import tv.twitch.android.shared.chat.ChatViewConfiguration
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptPresenter
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptTracker
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher
import tv.twitch.android.shared.player.VideoType
import tv.twitch.android.shared.player.models.PlayerCoordinatorViewState
import tv.twitch.android.shared.player.overlay.StreamOverlayPresenter
import tv.twitch.android.shared.player.overlay.stream.SingleStreamOverlayPresenter
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter
import tv.twitch.android.shared.player.presenters.PlayerPresenter
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState
import tv.twitch.android.util.Optional

@Module
class LiveTheatreFragmentModule {
    @Provides
    fun provideArgs(fragment: TheatreModeFragment.Live): Bundle {
        // An empty Bundle stands in when the fragment has no arguments, so
        // provideVideoPlayArgBundle then yields null instead of failing.
        return fragment.getArguments() ?: Bundle()
    }

    @Provides
    @Named("ShouldTrackDeeplinkLatency")
    fun provideShouldTrackDeeplinkLatency(fragment: TheatreModeFragment.Live): Boolean {
        // Missing arguments and a missing key both give false.
        return fragment.arguments?.getBoolean("trackDeeplinkLatency") ?: false
    }

    @Provides
    fun provideLiveChannelPresenter(
        liveTheatreRefactorExperiment: LiveTheatreRefactorExperiment,
        presenter: Provider<LiveChannelPresenter>,
        rxPresenter: Provider<RxLiveChannelPresenter>
    ): TheatreCoordinator {
        // The experiment is read on each provision because this binding is unscoped. Because the
        // presenters arrive as Provider instances, get() builds only the selected one: when the
        // flag is enabled, RxLiveChannelPresenter is created and LiveChannelPresenter and its
        // dependencies are never built.
        return if (liveTheatreRefactorExperiment.isRefactoredTheatreEnabled()) {
            rxPresenter.get()
        } else {
            presenter.get()
        }
    }

    @Provides
    fun provideVideoType(): VideoType {
        return VideoType.LIVE
    }

    @Provides
    fun provideFirstTimeChatterPromptPresenter(
        chatConnectionController: ChatConnectionController,
        ritualsApi: RitualsApi,
        firstTimeChatterPromptTracker: FirstTimeChatterPromptTracker,
        emoteFetcher: EmoteFetcher
    ): FirstTimeChatterPromptPresenter {
        // Built by hand from the four injected dependencies. The binding is unscoped, so each
        // injection site receives its own instance.
        return FirstTimeChatterPromptPresenter(
            chatConnectionController,
            ritualsApi,
            firstTimeChatterPromptTracker,
            emoteFetcher
        )
    }

    @Provides
    fun provideConfiguration(): LiveChannelPresenterConfiguration {
        // A single shared configuration value that, unlike the hosted module, takes nothing from
        // the arguments.
        return LiveChannelPresenterConfiguration.SingleLiveChannel
    }

    @Provides
    fun provideConfigurablePlayerFactory(): StreamSettings.ConfigurablePlayer.Factory {
        return ConfigurablePlayerProvider.Factory()
    }

    @Provides
    fun provideChatViewConfiguration(): ChatViewConfiguration {
        // The same three flags that the hosted theatre module passes.
        return ChatViewConfiguration(true, true, true)
    }

    @Provides
    fun providesChatHeaderMode(): ChatHeaderMode {
        return ChatHeaderMode.DEFAULT
    }

    @Provides
    fun providePlayerOverlaySubButtonPresenter(): Optional<SubscribeButtonPresenter> {
        // No subscribe button presenter is supplied for the overlay, and consumers get an empty
        // Optional.
        return Optional.empty()
    }

    @Provides
    @Named("screenName")
    fun provideScreenName(): String {
        return TheatreModeTracker.SCREEN_NAME
    }

    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType {
        return VideoRequestPlayerType.NORMAL
    }

    @Provides
    fun provideVideoPlayArgBundle(args: Bundle): VideoPlayArgBundle? {
        // Null when the key is absent, including when provideArgs fell back to an empty Bundle.
        return args.getParcelable("parcelablevideoPlayArgsBundle")
    }

    @Provides
    @Named("multiStreamPlayerCoordinatorStateObserver")
    fun providePlayerCoordinatorStateObserver(
        viewStateUpdater: Provider<PlayerCoordinatorViewStateUpdater>,
        theatreViewStateProvider: Provider<DataProvider<TheatreViewState>>,
        liveTheatreRefactorExperiment: LiveTheatreRefactorExperiment
    ): Flowable<PlayerCoordinatorViewState> {
        // In the refactored branch, each TheatreViewState emission is mapped to one
        // PlayerCoordinatorViewState. The first argument is true when either the keyboard or the
        // bits info is visible; for example, keyboard hidden and bits info shown gives true. The
        // other two are copied from the chat view model. Otherwise the legacy updater's stream is
        // returned. Because both sources come through Provider, only the one chosen is resolved.
        return if (liveTheatreRefactorExperiment.isRefactoredTheatreEnabled()) theatreViewStateProvider.get().dataObserver()
            .map { theatreViewState ->
                PlayerCoordinatorViewState(
                    theatreViewState.isKeyboardVisible || theatreViewState.isBitsInfoVisible,
                    theatreViewState.chatViewModel.isLandscapeChatVisible,
                    theatreViewState.chatViewModel.isExpandedByUser
                )
            } else viewStateUpdater.get().observeStateUpdates()
    }

    @Named("CommunityPointsEnabled")
    @Provides
    fun provideCommunityPointsEnabled(): Boolean {
        // Constant true, the same as the hosted theatre.
        return true
    }

    @Provides
    @Named("CompactCommunityHighlightsEnabled")
    fun provideCompactCommunityHighlightsEnabled(): Boolean {
        return true
    }

    @Provides
    fun provideIAdPlayerPresenter(streamPlayerPresenter: StreamPlayerPresenter): IAdPlayerPresenter {
        // Resolves through the fragment-scoped StreamPlayerPresenter binding, so it is the same
        // object that PlayerPresenter receives.
        return streamPlayerPresenter
    }

    @Provides
    fun providePlayerMetadataPresenter(extendedPlayerMetadataPresenter: ExtendedPlayerMetadataPresenter): IPlayerMetadataPresenter {
        return extendedPlayerMetadataPresenter
    }

    @Provides
    fun providePlayerPresenter(streamPlayerPresenter: StreamPlayerPresenter): PlayerPresenter {
        return streamPlayerPresenter
    }

    @Provides
    fun provideSingleStreamOverlayPresenter(presenter: SingleStreamOverlayPresenter): StreamOverlayPresenter {
        // Binds the overlay interface to the single-stream implementation for this screen.
        return presenter
    }

    /**
     * One AdsPlayerPresenter per theatre backs StreamPlayerPresenter, and the IAdPlayerPresenter and
     * PlayerPresenter bindings above resolve through it.
     */
    @FragmentScope
    @Provides
    fun provideSingleStreamPlayerPresenter(adsPlayerPresenter: AdsPlayerPresenter): StreamPlayerPresenter {
        return adsPlayerPresenter
    }
}
