/*
 * Binds, as Dagger providers, the data sources that a live channel's theatre screen reads and
 * writes. Most bindings ask a RefactorExperimentProvider for the real repository or presenter,
 * then use an empty provider, updater or inert object when none is supplied, so consumers can
 * always be injected. A few state holders are FragmentScope instances: the stream model, the chat
 * channel model, PbypTheatreState and the pipPreTransition dispatcher. Separate unscoped methods
 * expose each of these as both a DataProvider and a DataUpdater, so writes through one reach
 * observers of the other within a single fragment component. Stream-derived data, such as the ads
 * playable and the stream channel model, is built by mapping the StreamModel provider's observer.
 */
package tv.twitch.android.feature.theatre.refactor.dagger

import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import javax.inject.Named
import javax.inject.Provider
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.EmptyDataProvider
import tv.twitch.android.core.data.source.SharedEventDispatcher
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.core.data.source.StaticDataProvider
import tv.twitch.android.feature.theatre.common.StreamSettings
import tv.twitch.android.feature.theatre.refactor.RxStreamPlayerPresenter
import tv.twitch.android.feature.theatre.refactor.TheatreViewCoordinatorPresenter
import tv.twitch.android.feature.theatre.refactor.datasource.ChatChannelModelRepository
import tv.twitch.android.feature.theatre.refactor.datasource.MiniPlayerStateRepository
import tv.twitch.android.feature.theatre.refactor.datasource.PlayerConfigurationRepository
import tv.twitch.android.feature.theatre.refactor.datasource.PreviewImageRepository
import tv.twitch.android.feature.theatre.refactor.datasource.StreamSettingsConfigurableProvider
import tv.twitch.android.feature.theatre.refactor.datasource.TheatreInitializationTierRepository
import tv.twitch.android.feature.theatre.refactor.datasource.WatchEligibilityRepository
import tv.twitch.android.feature.theatre.watchparty.WatchPartyCoordinatorPresenter
import tv.twitch.android.models.ads.AdsPlayable
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.theatre.data.pub.EmptyPlayableTimeOffsetProvider
import tv.twitch.android.shared.theatre.data.pub.EmptyTheatreInitializationProvider
import tv.twitch.android.shared.theatre.data.pub.MiniPlayerStateUpdater
import tv.twitch.android.shared.theatre.data.pub.PlayableTimeOffsetProvider
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration
import tv.twitch.android.shared.theatre.data.pub.model.PreviewImageModel
import tv.twitch.android.shared.theatre.data.pub.model.TheatreInitializationTier
import tv.twitch.android.shared.theatre.data.pub.model.TheatreOverlayRequest
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibility
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibilityUpdate
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider
import tv.twitch.android.shared.theatre.data.pub.refactor.provideOrEmpty
import tv.twitch.android.shared.theatre.data.pub.refactor.updaterOrEmpty
import tv.twitch.android.watchparty.model.WatchPartyCoordinatorState

@Module
class LiveChannelDataModule {
    @Provides
    fun provideTheatreInitTierUpdater(
        repository: RefactorExperimentProvider<TheatreInitializationTierRepository>
    ): DataUpdater<TheatreInitializationTier> {
        // The choice between the experiment's repository and a fallback is left to updaterOrEmpty.
        // The method is unscoped, so Dagger calls it again for each injection.
        return repository.updaterOrEmpty()
    }

    @Provides
    fun provideTheatreInitTierProvider(
        repository: RefactorExperimentProvider<TheatreInitializationTierRepository>
    ): TheatreInitializationTierProvider {
        // provideOptional().get() yields null when the experiment supplies no repository, and only
        // then is a new EmptyTheatreInitializationProvider built.
        return repository.provideOptional().get() ?: EmptyTheatreInitializationProvider()
    }

    /**
     * This repository is bound as both the StreamModel provider and updater below, one per theatre.
     */
    @Provides
    @FragmentScope
    fun provideStreamModelRepository(): StateObserverRepository<StreamModel> = StateObserverRepository()

    @Provides
    fun provideAdsPlayableProvider(streamModelProvider: DataProvider<StreamModel>): DataProvider<AdsPlayable> {
        // The identity map only re-types each StreamModel as AdsPlayable, which compiles because
        // StreamModel is an AdsPlayable. Every stream set through the StreamModel updater
        // therefore also arrives here as the current ads playable.
        val adsPlayableFlowable: Flowable<AdsPlayable> = streamModelProvider.dataObserver().map { it }
        return StaticDataProvider(adsPlayableFlowable)
    }

    /**
     * The chatChannelModel name keeps this binding apart from the stream-derived ChannelModel. The
     * scope makes the chat updater and the chat provider fallback share one repository per
     * fragment component.
     */
    @Provides
    @Named("chatChannelModel")
    @FragmentScope
    fun provideChatChannelModelRepository(): StateObserverRepository<ChannelModel> = StateObserverRepository()

    @Provides
    @Named("chatChannelModel")
    fun provideChatChannelModelProvider(
        provider: RefactorExperimentProvider<ChatChannelModelRepository>,
        @Named("chatChannelModel") repository: Provider<StateObserverRepository<ChannelModel>>
    ): DataProvider<ChannelModel> {
        // repository is a javax.inject.Provider, and the right side of ?: only runs on null. The
        // scoped repository is therefore fetched only when the experiment yields no
        // ChatChannelModelRepository.
        return provider.provideOptional().get() ?: repository.get()
    }

    @Provides
    @Named("streamChannelModel")
    fun provideStreamChannelModelProvider(streamModelProvider: DataProvider<StreamModel>): DataProvider<ChannelModel> {
        // Each StreamModel emission is mapped to its channel, so this ChannelModel follows the
        // stream set through the StreamModel updater. Unlike the chat channel model, it has no
        // updater of its own.
        val channelModel = streamModelProvider.dataObserver().map { it.channel }
        return StaticDataProvider(channelModel)
    }

    @Provides
    fun provideMiniPlayerStateUpdater(provider: RefactorExperimentProvider<MiniPlayerStateRepository>): MiniPlayerStateUpdater {
        // Falls back to an updater that never changes the player size
        return provider.provideOptional().get() ?: object : MiniPlayerStateUpdater {
            // Both overrides return false and touch no state.
            override fun expandPlayer(): Boolean {
                return false
            }

            override fun shrinkPlayer(): Boolean {
                return false
            }
        }
    }

    @Provides
    fun provideTheatreViewState(provider: RefactorExperimentProvider<TheatreViewCoordinatorPresenter>): DataProvider<TheatreViewState> {
        return provider.provideOrEmpty()
    }

    @Provides
    fun provideStreamPlayerStateProvider(
        provider: RefactorExperimentProvider<RxStreamPlayerPresenter>
    ): DataProvider<PlayerPresenterState> {
        // The three player bindings read different sub-providers off the same
        // RxStreamPlayerPresenter. When the experiment yields no presenter, each one falls back to
        // its own empty implementation.
        return provider.provideOptional()
            .get()
            ?.playerPresenterStateProvider
            ?: EmptyDataProvider()
    }

    @Provides
    fun provideManifestProvider(
        provider: RefactorExperimentProvider<RxStreamPlayerPresenter>
    ): DataProvider<ManifestModel?> {
        // The element type is nullable, so consumers must handle a null manifest even when the
        // real presenter is present.
        return provider.provideOptional()
            .get()
            ?.streamManifestProvider
            ?: EmptyDataProvider()
    }

    @Provides
    fun providePlayerOffsetProvider(
        provider: RefactorExperimentProvider<RxStreamPlayerPresenter>
    ): PlayableTimeOffsetProvider {
        return provider.provideOptional()
            .get()
            ?.playerOffsetProvider
            ?: EmptyPlayableTimeOffsetProvider()
    }

    @Provides
    fun provideStreamSettingsConfigurationFactory(
        provider: RefactorExperimentProvider<StreamSettingsConfigurableProvider>
    ): DataProvider<StreamSettings.ConfigurablePlayer> {
        return provider.provideOrEmpty()
    }

    @Provides
    fun providePlayerConfigurationProvider(
        provider: RefactorExperimentProvider<PlayerConfigurationRepository>
    ): DataProvider<PlayerConfiguration> {
        return provider.provideOrEmpty()
    }

    @Provides
    fun providePlayerConfigurationUpdater(
        provider: RefactorExperimentProvider<PlayerConfigurationRepository>
    ): DataUpdater<PlayerConfiguration> {
        return provider.updaterOrEmpty()
    }

    @Provides
    fun providePreviewImageProvider(
        provider: RefactorExperimentProvider<PreviewImageRepository>
    ): DataProvider<PreviewImageModel?> {
        return provider.provideOrEmpty()
    }

    /**
     * One repository exists per fragment component, and the PbypTheatreState provider and updater
     * bindings both return it.
     */
    @Provides
    @FragmentScope
    fun providePbypTheatreStateRepository(): StateObserverRepository<PbypTheatreState> {
        return StateObserverRepository()
    }

    @Provides
    fun provideTheatreWatchEligibility(
        provider: RefactorExperimentProvider<WatchEligibilityRepository>
    ): DataProvider<TheatreWatchEligibility> {
        return provider.provideOrEmpty()
    }

    @Provides
    fun provideTheatreWatchEligibilityUpdater(
        provider: RefactorExperimentProvider<WatchEligibilityRepository>
    ): DataUpdater<TheatreWatchEligibilityUpdate> {
        return provider.updaterOrEmpty()
    }

    /**
     * The name keeps this Unit dispatcher apart from any other SharedEventDispatcher<Unit>. The
     * scope makes the named provider and updater share it, so events sent through the updater
     * reach the provider's subscribers.
     */
    @Provides
    @Named("pipPreTransition")
    @FragmentScope
    fun providePipPreTransitionRepository(): SharedEventDispatcher<Unit> {
        return SharedEventDispatcher()
    }

    @Provides
    fun provideTheatreOverlayRequestDispatcher(): SharedEventDispatcher<TheatreOverlayRequest> {
        return SharedEventDispatcher()
    }

    @Provides
    fun provideTheatreOverlayRequestProvider(
        dispatcher: RefactorExperimentProvider<SharedEventDispatcher<TheatreOverlayRequest>>
    ): DataProvider<TheatreOverlayRequest> = dispatcher.provideOrEmpty()

    @Provides
    fun provideTheatreOverlayRequestUpdater(
        dispatcher: RefactorExperimentProvider<SharedEventDispatcher<TheatreOverlayRequest>>
    ): DataUpdater<TheatreOverlayRequest> = dispatcher.updaterOrEmpty()

    /**
     * Writes always go to the scoped repository. The chatChannelModel provider reads that
     * repository only when the experiment supplies no ChatChannelModelRepository.
     */
    @Provides
    @Named("chatChannelModel")
    fun provideChatChannelModelUpdater(@Named("chatChannelModel") dispatcher: StateObserverRepository<ChannelModel>): DataUpdater<ChannelModel> {
        return dispatcher
    }

    @Provides
    fun providePbypTheatreStateProvider(dispatcher: StateObserverRepository<PbypTheatreState>): DataProvider<PbypTheatreState> {
        return dispatcher
    }

    @Provides
    fun providePbypTheatreStateUpdater(dispatcher: StateObserverRepository<PbypTheatreState>): DataUpdater<PbypTheatreState> {
        return dispatcher
    }

    @Provides
    @Named("pipPreTransition")
    fun providePipPreTransitionProvider(@Named("pipPreTransition") dispatcher: SharedEventDispatcher<Unit>): DataProvider<Unit> {
        return dispatcher
    }

    @Provides
    @Named("pipPreTransition")
    fun providePipPreTransitionUpdater(@Named("pipPreTransition") dispatcher: SharedEventDispatcher<Unit>): DataUpdater<Unit> {
        return dispatcher
    }

    @Provides
    fun provideStreamModelProvider(
        repository: StateObserverRepository<StreamModel>
    ): DataProvider<StreamModel> = repository

    /**
     * This is the same scoped instance that provideStreamModelProvider returns, so values set here
     * feed the ads playable and stream channel model mappings.
     */
    @Provides
    fun provideStreamModelUpdater(
        repository: StateObserverRepository<StreamModel>
    ): DataUpdater<StreamModel> = repository

    /**
     * The watch-party coordinator presenter is bound directly as the state provider, with no
     * experiment lookup or fallback.
     */
    @Provides
    fun provideWatchPartyState(
        coordinator: WatchPartyCoordinatorPresenter
    ): DataProvider<WatchPartyCoordinatorState> = coordinator
}
