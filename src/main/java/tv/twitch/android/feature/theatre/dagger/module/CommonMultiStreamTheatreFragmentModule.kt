/*
 * Binds the pieces that multi-stream theatre screens share: a live channel configuration built
 * from the launcher model's primary stream, a configurable player factory carrying the
 * MultiStreamConfig, and the player coordinator's state stream. MultiStreamPlayerPresenter is
 * exposed as both IAdPlayerPresenter and StreamPlayerPresenter, and MultiStreamOverlayPresenter as
 * the StreamOverlayPresenter. The video type is fixed to LIVE, and no player metadata presenter is
 * bound.
 */
package tv.twitch.android.feature.theatre.dagger.module

import dagger.Module
import dagger.Provides

import io.reactivex.Flowable

import javax.inject.Named

import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewStateUpdater
import tv.twitch.android.feature.theatre.common.StreamSettings
import tv.twitch.android.feature.theatre.live.LiveChannelPresenterConfiguration
import tv.twitch.android.feature.theatre.metadata.IPlayerMetadataPresenter
import tv.twitch.android.feature.theatre.multi.ConfigurableMultiStreamPlayerProvider
import tv.twitch.android.feature.theatre.multi.MultiStreamOverlayPresenter
import tv.twitch.android.feature.theatre.multi.MultiStreamPlayerPresenter
import tv.twitch.android.feature.theatre.multi.MultiStreamPresenter
import tv.twitch.android.models.streams.MultiStreamLauncherModel
import tv.twitch.android.shared.api.pub.rituals.RitualsApi
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptPresenter
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptTracker
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher
import tv.twitch.android.shared.player.VideoType
import tv.twitch.android.shared.player.models.PlayerCoordinatorViewState
import tv.twitch.android.shared.player.overlay.StreamOverlayPresenter
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter

@Module
class CommonMultiStreamTheatreFragmentModule {

    /**
     * Builds the presenter by hand from its four collaborators; the provider is unscoped, so each
     * injection gets a new instance.
     */
    @Provides
    fun provideFirstTimeChatterPromptPresenter(
        chatConnectionController: ChatConnectionController,
        ritualsApi: RitualsApi,
        firstTimeChatterPromptTracker: FirstTimeChatterPromptTracker,
        emoteFetcher: EmoteFetcher
    ): FirstTimeChatterPromptPresenter {
        return FirstTimeChatterPromptPresenter(
            chatConnectionController,
            ritualsApi,
            firstTimeChatterPromptTracker,
            emoteFetcher
        )
    }

    /**
     * Only the launcher model's primaryStreamModel is passed to MultiChannel.
     */
    @Provides
    fun provideConfiguration(multiStreamLauncherModel: MultiStreamLauncherModel): LiveChannelPresenterConfiguration {
        return LiveChannelPresenterConfiguration.MultiChannel(multiStreamLauncherModel.primaryStreamModel)
    }

    @Provides
    fun provideConfigurablePlayerFactory(config: MultiStreamPresenter.MultiStreamConfig): StreamSettings.ConfigurablePlayer.Factory {
        return ConfigurableMultiStreamPlayerProvider.Factory(config)
    }

    @Provides
    fun provideVideoType(): VideoType = VideoType.LIVE

    /**
     * Exposes only the updater's state Flowable, under a name, so consumers observe the state
     * without receiving the updater itself.
     */
    @Provides
    @Named("multiStreamPlayerCoordinatorStateObserver")
    fun providePlayerCoordinatorStateObserver(viewStateUpdater: PlayerCoordinatorViewStateUpdater): Flowable<PlayerCoordinatorViewState> =
            viewStateUpdater.observeStateUpdates()

    /**
     * This module adds no scope, so whether both interface bindings share one instance depends on
     * how MultiStreamPlayerPresenter itself is scoped.
     */
    @Provides
    fun provideAdPlayerPresenter(presenter: MultiStreamPlayerPresenter): IAdPlayerPresenter =
            presenter

    /**
     * Nullable binding: dependents must handle a null IPlayerMetadataPresenter in multi-stream
     * mode.
     */
    @Provides
    fun providePlayerMetadataPresenter(): IPlayerMetadataPresenter? = null

    @Provides
    fun provideMultiStreamOverlayPresenter(presenter: MultiStreamOverlayPresenter): StreamOverlayPresenter =
            presenter

    @Provides
    fun provideMultiStreamPlayerPresenter(presenter: MultiStreamPlayerPresenter): StreamPlayerPresenter =
            presenter
}
