/*
 * Wires the theatre's shared data channels into Dagger by creating a few fragment-scoped objects
 * and exposing each one under both its reader and writer interfaces. For each channel, one
 * @FragmentScope method builds the SharedEventDispatcher or StateObserverRepository. Unscoped
 * @Provides methods then return that injected instance, typed as DataProvider or DataUpdater. Only
 * the building method is scoped, so every provider and updater requested in one fragment component
 * resolves to the same object; without that scope each injection site would get its own instance,
 * and writers would be cut off from readers.
 */
package tv.twitch.android.feature.theatre.refactor.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.SharedEventDispatcher
import tv.twitch.android.core.data.source.StateObserverRepository
import tv.twitch.android.feature.theatre.refactor.datasource.PlayerModeRepository
import tv.twitch.android.models.analytics.PlayerSize
import tv.twitch.android.models.chat.ChatVisibility
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.ads.pub.OmSdkIsLandscapeHelper
import tv.twitch.android.shared.ads.pub.TheatreOmSdkIsLandscapeHelper
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.PlayerSizeProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest

/**
 * This module binds appendable events and data sources that require no unique implementations.
 *
 * Note that because some of these data sources are shared between a
 * data source and it's companion updater (through data source [SharedEventDispatcher]),
 * the same shared instance is provided for both the updater and data source.
 */
@Module
class CommonTheatreDataModule {
    /**
     * One dispatcher per theatre, so the event provider and updater below reach each other.
     */
    @FragmentScope
    @Provides
    fun provideTheatreCoordinatorEventDispatcher(): SharedEventDispatcher<TheatreCoordinatorEvent> = SharedEventDispatcher()


    //region Data Provider & Updater bindings
    // Events
    @Provides
    fun provideTheatreCoordinatorEventProvider(dispatcher: SharedEventDispatcher<TheatreCoordinatorEvent>): DataProvider<TheatreCoordinatorEvent> = dispatcher

    @Provides
    fun provideTheatreCoordinatorEventUpdater(dispatcher: SharedEventDispatcher<TheatreCoordinatorEvent>): DataUpdater<TheatreCoordinatorEvent> = dispatcher

    /**
     * Coordinator requests get a separate scoped dispatcher, so posting a request does not show up
     * on the coordinator event stream.
     */
    @FragmentScope
    @Provides
    fun provideTheatreCoordinatorUpdateDispatcher(): SharedEventDispatcher<TheatreCoordinatorRequest> = SharedEventDispatcher()

    // Events
    @Provides
    fun provideTheatreCoordinatorUpdateProvider(dispatcher: SharedEventDispatcher<TheatreCoordinatorRequest>): DataProvider<TheatreCoordinatorRequest> = dispatcher

    @Provides
    fun provideTheatreCoordinatorUpdateUpdater(dispatcher: SharedEventDispatcher<TheatreCoordinatorRequest>): DataUpdater<TheatreCoordinatorRequest> = dispatcher

    // Data State
    @FragmentScope
    @Provides
    fun provideChatVisibilityStateObserver(): StateObserverRepository<ChatVisibility> = StateObserverRepository()

    /**
     * Returns the scoped repository, so this reader and the chat visibility updater below share
     * one instance.
     */
    @Provides
    fun provideChatVisibilityProvider(repository: StateObserverRepository<ChatVisibility>
    ): DataProvider<ChatVisibility> = repository

    @Provides
    fun provideChatVisibilityUpdater(repository: StateObserverRepository<ChatVisibility>): DataUpdater<ChatVisibility> = repository

    /**
     * No instance is built here: the injected PlayerSizeProvider is re-exposed as the writer of
     * PlayerSize, and whether it is shared depends on how that type is bound.
     */
    @Provides
    fun providePlayerSizeDataUpdater(playerSizeProvider: PlayerSizeProvider): DataUpdater<PlayerSize> = playerSizeProvider

    /**
     * PlayerModeRepository serves as both PlayerModeProvider and DataUpdater<PlayerMode>. Nothing
     * here scopes it, so the two views share an instance only if the repository's own binding is
     * scoped.
     */
    @Provides
    fun providePlayerModeProvider(repository: PlayerModeRepository): PlayerModeProvider = repository

    @Provides
    fun providePlayerModeUpdater(repository: PlayerModeRepository): DataUpdater<PlayerMode> = repository

    /**
     * A third scoped dispatcher, for commerce requests, wired to its provider and updater the same
     * way as the coordinator channels.
     */
    @FragmentScope
    @Provides
    fun provideTheatreCommerceRequestDispatcher(): SharedEventDispatcher<TheatreCommerceRequest> = SharedEventDispatcher()

    @Provides
    fun provideTheatreCommerceRequestProvider(dispatcher: SharedEventDispatcher<TheatreCommerceRequest>): DataProvider<TheatreCommerceRequest> = dispatcher

    @Provides
    fun provideTheatreCommerceRequestUpdater(dispatcher: SharedEventDispatcher<TheatreCommerceRequest>): DataUpdater<TheatreCommerceRequest> = dispatcher
    //endregion

    @Provides
    fun provideOmSdkIsLandscapeHelper(theatreHelper: TheatreOmSdkIsLandscapeHelper): OmSdkIsLandscapeHelper {
        // Any class in this component that asks for OmSdkIsLandscapeHelper receives the
        // theatre-specific implementation.
        return theatreHelper
    }
}
