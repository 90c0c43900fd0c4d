/*
 * Builds a TwitchRadioPresenter for Dagger from eleven dependencies, each held as a javax.inject
 * Provider. create() and the constructor only store the providers, and nothing is resolved until
 * get(). get() pulls one value from every provider and passes them to newInstance, which calls the
 * presenter's constructor. Each get() therefore returns a new presenter. Whether its dependencies
 * are shared with other presenters depends on how each provider is bound.
 */
package tv.twitch.android.feature.theatre.radio;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.pubsub.PubSubController;
import tv.twitch.android.models.Playable;
import tv.twitch.android.models.player.PlayableModelParser;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.api.pub.theatre.TwitchRadioApi;
import tv.twitch.android.shared.preferences.AppSettingsManager;
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider;

/**
 * Implements Dagger's Factory, which extends Provider, so a component can hand this object to any
 * code that expects a Provider of TwitchRadioPresenter.
 */
public final class TwitchRadioPresenter_Factory implements Factory<TwitchRadioPresenter> {
    /**
     * All eleven fields are final and set once in the constructor. The factory keeps no other
     * state.
     */
    private final Provider<TwitchRadioOverlayCoordinator> playerOverlayCoordinatorProvider;
    private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;
    private final Provider<TwitchRadioApi> twitchRadioApiProvider;
    private final Provider<PlayableModelParser> playableModelParserProvider;
    /**
     * The Playable model is resolved fresh on each get(), like every other dependency, so a
     * presenter receives whatever that binding yields at the moment it is built.
     */
    private final Provider<Playable> modelProvider;
    private final Provider<PubSubController> pubSubControllerProvider;
    /**
     * The bottom sheet presenter comes in already built from its own binding. This factory does
     * not create it, so its lifetime is not controlled here.
     */
    private final Provider<TwitchRadioBottomSheetPresenter> twitchRadioBottomSheetPresenterProvider;
    private final Provider<TwitchRadioViewFactory> viewFactoryProvider;
    private final Provider<AppSettingsManager> appSettingsManagerProvider;
    private final Provider<TwitchRadioTracker> twitchRadioTrackerProvider;
    private final Provider<TheatreInitializationTierProvider> theatreInitTierProvider;

    /**
     * Stores the providers without calling any of them, so creating the factory never creates a
     * dependency. The parameter order here is the order that get() and newInstance follow.
     */
    public TwitchRadioPresenter_Factory(Provider<TwitchRadioOverlayCoordinator> playerOverlayCoordinatorProvider,
                                        Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
                                        Provider<TwitchRadioApi> twitchRadioApiProvider,
                                        Provider<PlayableModelParser> playableModelParserProvider,
                                        Provider<Playable> modelProvider,
                                        Provider<PubSubController> pubSubControllerProvider,
                                        Provider<TwitchRadioBottomSheetPresenter> twitchRadioBottomSheetPresenterProvider,
                                        Provider<TwitchRadioViewFactory> viewFactoryProvider,
                                        Provider<AppSettingsManager> appSettingsManagerProvider,
                                        Provider<TwitchRadioTracker> twitchRadioTrackerProvider,
                                        Provider<TheatreInitializationTierProvider> theatreInitTierProvider) {
        // Plain assignments with no null checks on the providers themselves. A null provider
        // surfaces only later, when get() calls it.
        this.playerOverlayCoordinatorProvider = playerOverlayCoordinatorProvider;
        this.theatreAdsStateProvider = theatreAdsStateProvider;
        this.twitchRadioApiProvider = twitchRadioApiProvider;
        this.playableModelParserProvider = playableModelParserProvider;
        this.modelProvider = modelProvider;
        this.pubSubControllerProvider = pubSubControllerProvider;
        this.twitchRadioBottomSheetPresenterProvider = twitchRadioBottomSheetPresenterProvider;
        this.viewFactoryProvider = viewFactoryProvider;
        this.appSettingsManagerProvider = appSettingsManagerProvider;
        this.twitchRadioTrackerProvider = twitchRadioTrackerProvider;
        this.theatreInitTierProvider = theatreInitTierProvider;
    }

    /**
     * Each call builds a separate presenter, so callers that need one shared presenter must keep
     * the instance themselves or rely on how this factory is bound.
     */
    @Override
    public TwitchRadioPresenter get() {
        // Java evaluates the arguments left to right, so the providers are called in constructor
        // order. If one throws, the providers before it have already been resolved and no
        // presenter is built.
        return newInstance(this.playerOverlayCoordinatorProvider.get(),
                this.theatreAdsStateProvider.get(),
                this.twitchRadioApiProvider.get(),
                this.playableModelParserProvider.get(),
                this.modelProvider.get(),
                this.pubSubControllerProvider.get(),
                this.twitchRadioBottomSheetPresenterProvider.get(),
                this.viewFactoryProvider.get(),
                this.appSettingsManagerProvider.get(),
                this.twitchRadioTrackerProvider.get(),
                this.theatreInitTierProvider.get());
    }

    /**
     * Static entry point that returns a new factory built from the same eleven providers, in the
     * same order as the constructor.
     */
    public static TwitchRadioPresenter_Factory create(Provider<TwitchRadioOverlayCoordinator> playerOverlayCoordinatorProvider,
                                                      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
                                                      Provider<TwitchRadioApi> twitchRadioApiProvider,
                                                      Provider<PlayableModelParser> playableModelParserProvider,
                                                      Provider<Playable> modelProvider,
                                                      Provider<PubSubController> pubSubControllerProvider,
                                                      Provider<TwitchRadioBottomSheetPresenter> twitchRadioBottomSheetPresenterProvider,
                                                      Provider<TwitchRadioViewFactory> viewFactoryProvider,
                                                      Provider<AppSettingsManager> appSettingsManagerProvider,
                                                      Provider<TwitchRadioTracker> twitchRadioTrackerProvider,
                                                      Provider<TheatreInitializationTierProvider> theatreInitTierProvider) {
        // Hands the providers straight to the constructor, so nothing is resolved at creation
        // time.
        return new TwitchRadioPresenter_Factory(playerOverlayCoordinatorProvider,
                theatreAdsStateProvider,
                twitchRadioApiProvider,
                playableModelParserProvider,
                modelProvider,
                pubSubControllerProvider,
                twitchRadioBottomSheetPresenterProvider,
                viewFactoryProvider,
                appSettingsManagerProvider,
                twitchRadioTrackerProvider,
                theatreInitTierProvider);
    }

    /**
     * Takes resolved dependencies rather than providers, so a caller that already holds every
     * object can build a presenter without wrapping each one in a Provider. get() goes through
     * this method as well.
     */
    public static TwitchRadioPresenter newInstance(TwitchRadioOverlayCoordinator playerOverlayCoordinator,
                                                   TheatreAdsStateProvider theatreAdsStateProvider,
                                                   TwitchRadioApi twitchRadioApi,
                                                   PlayableModelParser playableModelParser,
                                                   Playable model,
                                                   PubSubController pubSubController,
                                                   TwitchRadioBottomSheetPresenter twitchRadioBottomSheetPresenter,
                                                   TwitchRadioViewFactory viewFactory,
                                                   AppSettingsManager appSettingsManager,
                                                   TwitchRadioTracker twitchRadioTracker,
                                                   TheatreInitializationTierProvider theatreInitTierProvider) {
        // Every parameter has a distinct type, so an argument list reordered against the presenter
        // constructor fails to compile instead of passing a dependency into the wrong slot.
        return new TwitchRadioPresenter(playerOverlayCoordinator,
                theatreAdsStateProvider,
                twitchRadioApi,
                playableModelParser,
                model,
                pubSubController,
                twitchRadioBottomSheetPresenter,
                viewFactory,
                appSettingsManager,
                twitchRadioTracker,
                theatreInitTierProvider);
    }
}
