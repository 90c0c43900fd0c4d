/*
 * Fills theatre dependencies with empty sources: EmptyDataProvider for readers, EmptyDataUpdater
 * for writers, and dedicated empty types for the initialization tier and the playable time offset.
 * PbypTheatreState is the one provider with a value, a StaticDataProvider fixed at Inactive. No
 * method carries a scope, so every injection site gets a new instance, and no provider here is
 * connected to any updater here.
 */
package tv.twitch.android.feature.theatre.refactor.dagger

import dagger.Module
import dagger.Provides

import javax.inject.Named

import kotlin.Unit

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.EmptyDataProvider
import tv.twitch.android.core.data.source.EmptyDataUpdater
import tv.twitch.android.core.data.source.StaticDataProvider
import tv.twitch.android.feature.theatre.common.StreamSettings
import tv.twitch.android.models.chat.ChatWidthExperience
import tv.twitch.android.models.manifest.ManifestModel
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.player.models.PlayerPresenterState
import tv.twitch.android.shared.theatre.data.pub.EmptyPlayableTimeOffsetProvider
import tv.twitch.android.shared.theatre.data.pub.EmptyTheatreInitializationProvider
import tv.twitch.android.shared.theatre.data.pub.PlayableTimeOffsetProvider
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider
import tv.twitch.android.shared.theatre.data.pub.model.PbypTheatreState
import tv.twitch.android.shared.theatre.data.pub.model.PlayerConfiguration
import tv.twitch.android.shared.theatre.data.pub.model.TheatreOverlayRequest
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState
import tv.twitch.android.shared.theatre.data.pub.model.TheatreWatchEligibility
import tv.twitch.android.watchparty.model.WatchPartyCoordinatorState

/**
 * This module is intended to provide empty data sources when these particular
 * theatre integrations aren't enabled.
 */
@Module
class EmptyTheatreDataModule {

    /**
     * The binding is keyed on the TheatreInitializationTierProvider type, so a matching empty
     * implementation is supplied instead of the generic EmptyDataProvider.
     */
    @Provides
    fun provideTheatreInitTierProvider(): TheatreInitializationTierProvider = EmptyTheatreInitializationProvider()

    @Provides
    fun provideStreamModelProvider(): DataProvider<StreamModel?> = EmptyDataProvider()

    @Provides
    fun provideTheatreViewStateProvider(): DataProvider<TheatreViewState?> = EmptyDataProvider()

    @Provides
    fun provideManifestProvider(): DataProvider<ManifestModel?> = EmptyDataProvider()

    @Provides
    fun provideStreamPlayerStateProvider(): DataProvider<PlayerPresenterState> = EmptyDataProvider()

    /**
     * Also keyed on its own interface type, so it gets its own empty implementation rather than
     * EmptyDataProvider.
     */
    @Provides
    fun providePlayerOffsetProvider(): PlayableTimeOffsetProvider = EmptyPlayableTimeOffsetProvider()

    @Provides
    fun provideStreamSettingsConfigurationFactory(): DataProvider<StreamSettings.ConfigurablePlayer> = EmptyDataProvider()

    fun providePlayerConfigurationProvider(): DataProvider<PlayerConfiguration> = EmptyDataProvider()

    /**
     * Backed by an EmptyDataUpdater rather than a shared dispatcher, so no provider in this module
     * receives anything written here.
     */
    @Provides
    fun providePlayerConfigurationUpdater(): DataUpdater<PlayerConfiguration> = EmptyDataUpdater()

    /**
     * Unlike the other providers, this one always has a value. Code reading PbypTheatreState sees
     * PbypTheatreState.Inactive instead of an empty source.
     */
    @Provides
    fun providePbypTheatreStateProvider(): DataProvider<PbypTheatreState> = StaticDataProvider(PbypTheatreState.Inactive)

    fun providePbypTheatreStateUpdater(): DataUpdater<PbypTheatreState> = EmptyDataUpdater()

    fun provideTheatreWatchEligibility(): DataProvider<TheatreWatchEligibility?> = EmptyDataProvider()

    @Provides
    @Named("pipPreTransition")
    fun providePipPreTransitionProvider(): DataProvider<Unit> = EmptyDataProvider()

    /**
     * Shares the qualifier with the provider above but is a separate object, so writes here are
     * not routed to that provider.
     */
    @Provides
    @Named("pipPreTransition")
    fun providePipPreTransitionUpdater(): DataUpdater<Unit> = EmptyDataUpdater()

    /**
     * Classes that need watch party coordinator state receive an empty provider here.
     */
    @Provides
    fun provideWatchPartyState(): DataProvider<WatchPartyCoordinatorState> = EmptyDataProvider()

    @Provides
    fun provideChatWidgetVisibilityObserver(): DataProvider<ChatWidthExperience> = EmptyDataProvider()

    /**
     * Overlay requests are given an empty updater, and this module binds no overlay provider to
     * pair with it.
     */
    @Provides
    fun provideTheatreOverlayDataUpdater(): DataUpdater<TheatreOverlayRequest> = EmptyDataUpdater()
}
