/*
 * Builds VodPlayerPresenter instances for Dagger's Factory interface by holding one Provider per
 * constructor dependency and resolving all twelve each time get() runs. The constructor and
 * create() only store the providers, so nothing is resolved until get() is called. get() then
 * forwards the resolved values to newInstance(), which is the only place the presenter constructor
 * is called. Code that already holds the dependencies can call newInstance() directly and skip the
 * providers entirely.
 */
package tv.twitch.android.shared.player.presenters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.routing.routers.BackgroundAudioRouter;
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher;
import tv.twitch.android.shared.manifest.fetcher.VodManifestProvider;
import tv.twitch.android.shared.manifest.fetcher.model.ManifestPropertiesFactory;
import tv.twitch.android.shared.player.TwitchPlayerProvider;
import tv.twitch.android.shared.player.audiofocus.AudioFocusPresenter;
import tv.twitch.android.shared.player.availability.PlayerAvailabilityTracker;
import tv.twitch.android.shared.player.fetchers.VodFetcher;
import tv.twitch.android.shared.player.trackers.PlayerPresenterTracker;
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider;

public final class VodPlayerPresenter_Factory implements Factory<VodPlayerPresenter> {
    /**
     * Each field holds a Provider rather than a value, so a dependency is looked up again on every
     * get() call; whether that yields a fresh object or a shared one is decided by the binding
     * behind the provider, not here.
     */
    private final Provider<Context> contextProvider;
    private final Provider<PlayerPresenterTracker> playerTrackerProvider;
    private final Provider<TwitchPlayerProvider> playerProvider;
    private final Provider<VodManifestProvider> vodManifestProvider;
    private final Provider<VodFetcher> vodFetcherProvider;
    private final Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider;
    private final Provider<BackgroundAudioRouter> backgroundAudioRouterProvider;
    private final Provider<ExperimentHelper> experimentHelperProvider;
    private final Provider<PlayerAvailabilityTracker> playerAvailabilityTrackerProvider;
    private final Provider<ManifestPropertiesFactory> manifestPropertiesFactoryProvider;
    private final Provider<AudioFocusPresenter> audioFocusPresenterProvider;
    private final Provider<ReferrerPropertiesProvider> referrerPropertiesProvider;

    /**
     * Stores the twelve providers as given without calling them or checking them for null, so a
     * null provider only shows up later as a NullPointerException inside get().
     */
    public VodPlayerPresenter_Factory(Provider<Context> contextProvider, Provider<PlayerPresenterTracker> playerTrackerProvider, Provider<TwitchPlayerProvider> playerProvider, Provider<VodManifestProvider> vodManifestProvider, Provider<VodFetcher> vodFetcherProvider, Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider, Provider<BackgroundAudioRouter> backgroundAudioRouterProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<PlayerAvailabilityTracker> playerAvailabilityTrackerProvider, Provider<ManifestPropertiesFactory> manifestPropertiesFactoryProvider, Provider<AudioFocusPresenter> audioFocusPresenterProvider, Provider<ReferrerPropertiesProvider> referrerPropertiesProvider) {
        this.contextProvider = contextProvider;
        this.playerTrackerProvider = playerTrackerProvider;
        this.playerProvider = playerProvider;
        this.vodManifestProvider = vodManifestProvider;
        this.vodFetcherProvider = vodFetcherProvider;
        this.resumeWatchingFetcherProvider = resumeWatchingFetcherProvider;
        this.backgroundAudioRouterProvider = backgroundAudioRouterProvider;
        this.experimentHelperProvider = experimentHelperProvider;
        this.playerAvailabilityTrackerProvider = playerAvailabilityTrackerProvider;
        this.manifestPropertiesFactoryProvider = manifestPropertiesFactoryProvider;
        this.audioFocusPresenterProvider = audioFocusPresenterProvider;
        this.referrerPropertiesProvider = referrerPropertiesProvider;
    }

    @Override
    public VodPlayerPresenter get() {
        // Java evaluates arguments left to right, so the providers are resolved in parameter
        // order, context first and referrer properties last; if one throws, the later ones are
        // never asked and no presenter is built. This order must stay in step with newInstance()
        // and the presenter constructor, because all three pass values purely by position.
        return newInstance(contextProvider.get(), playerTrackerProvider.get(), playerProvider.get(), vodManifestProvider.get(), vodFetcherProvider.get(), resumeWatchingFetcherProvider.get(), backgroundAudioRouterProvider.get(), experimentHelperProvider.get(), playerAvailabilityTrackerProvider.get(), manifestPropertiesFactoryProvider.get(), audioFocusPresenterProvider.get(), referrerPropertiesProvider.get());
    }

    /**
     * Static counterpart of the constructor that takes the same twelve providers in the same
     * order; it adds no caching or validation.
     */
    public static VodPlayerPresenter_Factory create(Provider<Context> contextProvider, Provider<PlayerPresenterTracker> playerTrackerProvider, Provider<TwitchPlayerProvider> playerProvider, Provider<VodManifestProvider> vodManifestProvider, Provider<VodFetcher> vodFetcherProvider, Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider, Provider<BackgroundAudioRouter> backgroundAudioRouterProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<PlayerAvailabilityTracker> playerAvailabilityTrackerProvider, Provider<ManifestPropertiesFactory> manifestPropertiesFactoryProvider, Provider<AudioFocusPresenter> audioFocusPresenterProvider, Provider<ReferrerPropertiesProvider> referrerPropertiesProvider) {
        return new VodPlayerPresenter_Factory(contextProvider, playerTrackerProvider, playerProvider, vodManifestProvider, vodFetcherProvider, resumeWatchingFetcherProvider, backgroundAudioRouterProvider, experimentHelperProvider, playerAvailabilityTrackerProvider, manifestPropertiesFactoryProvider, audioFocusPresenterProvider, referrerPropertiesProvider);
    }

    /**
     * Builds a presenter from already-resolved dependencies, passing them straight through by
     * position; here playerProvider is a TwitchPlayerProvider value, not a javax.inject.Provider,
     * even though the field of the same name wraps it in one.
     */
    public static VodPlayerPresenter newInstance(Context context, PlayerPresenterTracker playerTracker, TwitchPlayerProvider playerProvider, VodManifestProvider vodManifestProvider, VodFetcher vodFetcher, IResumeWatchingFetcher resumeWatchingFetcher, BackgroundAudioRouter backgroundAudioRouter, ExperimentHelper experimentHelper, PlayerAvailabilityTracker playerAvailabilityTracker, ManifestPropertiesFactory manifestPropertiesFactory, AudioFocusPresenter audioFocusPresenter, ReferrerPropertiesProvider referrerPropertiesProvider) {
        return new VodPlayerPresenter(context, playerTracker, playerProvider, vodManifestProvider, vodFetcher, resumeWatchingFetcher, backgroundAudioRouter, experimentHelper, playerAvailabilityTracker, manifestPropertiesFactory, audioFocusPresenter, referrerPropertiesProvider);
    }
}
