/*
 * Builds SingleStreamPlayerPresenter objects from nineteen providers, the widest presenter in this
 * package. The constructor and create take the providers in the presenter's argument order, while
 * the fields are declared alphabetically. get() resolves every provider in argument order, unboxes
 * the ExoPlayer flag and hands all nineteen values to newInstance, which calls the constructor.
 * Two separate providers both supply a TwitchAccountManager, so positions, not types, tell those
 * two arguments apart. The factory keeps no built objects, so each get() asks every provider
 * again.
 */
package tv.twitch.android.shared.player.presenters;

import android.content.Context;
import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.analytics.theatre.FmpTracker;
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher;
import tv.twitch.android.shared.manifest.fetcher.StreamManifestProvider;
import tv.twitch.android.shared.manifest.fetcher.model.ManifestPropertiesFactory;
import tv.twitch.android.shared.player.TwitchPlayerProvider;
import tv.twitch.android.shared.player.audiofocus.AudioFocusPresenter;
import tv.twitch.android.shared.player.availability.PlayerAvailabilityTracker;
import tv.twitch.android.shared.player.fetchers.StreamModelFromPlayableFetcher;
import tv.twitch.android.shared.player.trackers.PlayerPresenterTracker;
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider;
import tv.twitch.android.shared.stream.preloader.StreamPreloader;
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionEligibilityFetcher;
import tv.twitch.android.shared.theatre.data.pub.PlayerSizeProvider;

public final class SingleStreamPlayerPresenter_Factory implements Factory<SingleStreamPlayerPresenter> {
    private final Provider<AudioFocusPresenter> audioFocusPresenterProvider;
    /**
     * Supplies the Bundle passed as the presenter's args. It is read at each get(), not when the
     * factory is created.
     */
    private final Provider<Bundle> argsProvider;
    /**
     * One of two TwitchAccountManager providers. This one feeds the ninth constructor argument,
     * accountManager.
     */
    private final Provider<TwitchAccountManager> accountManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ExperimentHelper> experimentHelperProvider;
    /**
     * Boxed flag unboxed in get(). If this provider returns null, booleanValue() throws
     * NullPointerException before construction.
     */
    private final Provider<Boolean> forceExoplayerProvider;
    private final Provider<FmpTracker> fmpTrackerProvider;
    private final Provider<ManifestPropertiesFactory> manifestPropertiesFactoryProvider;
    private final Provider<PlayerAvailabilityTracker> playerAvailabilityTrackerProvider;
    /**
     * Provides a PlayerSizeProvider object. get() passes that object on as the seventeenth
     * argument.
     */
    private final Provider<PlayerSizeProvider> playerSizeProvider;
    private final Provider<TwitchPlayerProvider> playerProvider;
    private final Provider<PlayerPresenterTracker> playerTrackerProvider;
    private final Provider<ReferrerPropertiesProvider> referrerPropertiesProvider;
    private final Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider;
    /**
     * A provider of a StreamManifestProvider. It is resolved once per get(), and the result goes
     * in as the fifth argument.
     */
    private final Provider<StreamManifestProvider> streamManifestProvider;
    private final Provider<StreamModelFromPlayableFetcher> streamFetcherProvider;
    private final Provider<StreamPreloader> streamPreloaderProvider;
    private final Provider<ISubscriptionEligibilityFetcher> subscriptionEligibilityFetcherProvider;
    /**
     * The other TwitchAccountManager provider, feeding the seventh argument, twitchAccountManager.
     * It has the same type as accountManagerProvider, so swapping the two anywhere compiles
     * without error and hands each manager to the other parameter.
     */
    private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

    /**
     * Nineteen parameters in the presenter's argument order: 1 context, 2 player tracker, 3 player
     * provider, 4 stream fetcher, 5 manifest provider, 6 experiment helper, 7 twitch account
     * manager, 8 resume watching fetcher, 9 account manager, 10 subscription eligibility fetcher,
     * 11 force flag, 12 args, 13 availability tracker, 14 manifest properties factory, 15 fmp
     * tracker, 16 preloader, 17 player size provider, 18 audio focus presenter, 19 referrer
     * properties. create, get and newInstance must keep this same order.
     */
    public SingleStreamPlayerPresenter_Factory(Provider<Context> contextProvider, Provider<PlayerPresenterTracker> playerTrackerProvider, Provider<TwitchPlayerProvider> playerProvider, Provider<StreamModelFromPlayableFetcher> streamFetcherProvider, Provider<StreamManifestProvider> streamManifestProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider, Provider<TwitchAccountManager> accountManagerProvider, Provider<ISubscriptionEligibilityFetcher> subscriptionEligibilityFetcherProvider, Provider<Boolean> forceExoplayerProvider, Provider<Bundle> argsProvider, Provider<PlayerAvailabilityTracker> playerAvailabilityTrackerProvider, Provider<ManifestPropertiesFactory> manifestPropertiesFactoryProvider, Provider<FmpTracker> fmpTrackerProvider, Provider<StreamPreloader> streamPreloaderProvider, Provider<PlayerSizeProvider> playerSizeProvider, Provider<AudioFocusPresenter> audioFocusPresenterProvider, Provider<ReferrerPropertiesProvider> referrerPropertiesProvider) {
        this.contextProvider = contextProvider;
        this.playerTrackerProvider = playerTrackerProvider;
        this.playerProvider = playerProvider;
        this.streamFetcherProvider = streamFetcherProvider;
        this.streamManifestProvider = streamManifestProvider;
        this.experimentHelperProvider = experimentHelperProvider;
        // Positions 7 and 9 share a type, so the name-to-field pairing here is the only thing that
        // keeps them apart.
        this.twitchAccountManagerProvider = twitchAccountManagerProvider;
        this.resumeWatchingFetcherProvider = resumeWatchingFetcherProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.subscriptionEligibilityFetcherProvider = subscriptionEligibilityFetcherProvider;
        this.forceExoplayerProvider = forceExoplayerProvider;
        this.argsProvider = argsProvider;
        this.playerAvailabilityTrackerProvider = playerAvailabilityTrackerProvider;
        this.manifestPropertiesFactoryProvider = manifestPropertiesFactoryProvider;
        this.fmpTrackerProvider = fmpTrackerProvider;
        this.streamPreloaderProvider = streamPreloaderProvider;
        this.playerSizeProvider = playerSizeProvider;
        this.audioFocusPresenterProvider = audioFocusPresenterProvider;
        this.referrerPropertiesProvider = referrerPropertiesProvider;
    }

    @Override // javax.inject.Provider
    public SingleStreamPlayerPresenter get() {
        // Worked trace: the arguments evaluate left to right, so the context provider is asked
        // first and the referrer provider last. The flag is in eleventh place. If it yields null,
        // the ten providers before it have already been asked. The NullPointerException then stops
        // the call before the args Bundle and the other seven providers after it are reached, and
        // no presenter is built. Both account manager providers are asked on every call.
        return newInstance(this.contextProvider.get(), this.playerTrackerProvider.get(), this.playerProvider.get(), this.streamFetcherProvider.get(), this.streamManifestProvider.get(), this.experimentHelperProvider.get(), this.twitchAccountManagerProvider.get(), this.resumeWatchingFetcherProvider.get(), this.accountManagerProvider.get(), this.subscriptionEligibilityFetcherProvider.get(), this.forceExoplayerProvider.get().booleanValue(), this.argsProvider.get(), this.playerAvailabilityTrackerProvider.get(), this.manifestPropertiesFactoryProvider.get(), this.fmpTrackerProvider.get(), this.streamPreloaderProvider.get(), this.playerSizeProvider.get(), this.audioFocusPresenterProvider.get(), this.referrerPropertiesProvider.get());
    }

    /**
     * Static wrapper taking the same nineteen providers in the same order as the constructor.
     */
    public static SingleStreamPlayerPresenter_Factory create(Provider<Context> contextProvider, Provider<PlayerPresenterTracker> playerTrackerProvider, Provider<TwitchPlayerProvider> playerProvider, Provider<StreamModelFromPlayableFetcher> streamFetcherProvider, Provider<StreamManifestProvider> streamManifestProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<TwitchAccountManager> twitchAccountManagerProvider, Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider, Provider<TwitchAccountManager> accountManagerProvider, Provider<ISubscriptionEligibilityFetcher> subscriptionEligibilityFetcherProvider, Provider<Boolean> forceExoplayerProvider, Provider<Bundle> argsProvider, Provider<PlayerAvailabilityTracker> playerAvailabilityTrackerProvider, Provider<ManifestPropertiesFactory> manifestPropertiesFactoryProvider, Provider<FmpTracker> fmpTrackerProvider, Provider<StreamPreloader> streamPreloaderProvider, Provider<PlayerSizeProvider> playerSizeProvider, Provider<AudioFocusPresenter> audioFocusPresenterProvider, Provider<ReferrerPropertiesProvider> referrerPropertiesProvider) {
        return new SingleStreamPlayerPresenter_Factory(contextProvider, playerTrackerProvider, playerProvider, streamFetcherProvider, streamManifestProvider, experimentHelperProvider, twitchAccountManagerProvider, resumeWatchingFetcherProvider, accountManagerProvider, subscriptionEligibilityFetcherProvider, forceExoplayerProvider, argsProvider, playerAvailabilityTrackerProvider, manifestPropertiesFactoryProvider, fmpTrackerProvider, streamPreloaderProvider, playerSizeProvider, audioFocusPresenterProvider, referrerPropertiesProvider);
    }

    /**
     * Builds the presenter straight from objects a caller already holds. The flag is a primitive
     * boolean, so it cannot be null here. The caller must put the two TwitchAccountManager values
     * in the seventh and ninth positions.
     */
    public static SingleStreamPlayerPresenter newInstance(Context context, PlayerPresenterTracker playerTracker, TwitchPlayerProvider playerProvider, StreamModelFromPlayableFetcher streamFetcher, StreamManifestProvider streamManifestProvider, ExperimentHelper experimentHelper, TwitchAccountManager twitchAccountManager, IResumeWatchingFetcher resumeWatchingFetcher, TwitchAccountManager accountManager, ISubscriptionEligibilityFetcher subscriptionEligibilityFetcher, boolean forceExoplayer, Bundle args, PlayerAvailabilityTracker playerAvailabilityTracker, ManifestPropertiesFactory manifestPropertiesFactory, FmpTracker fmpTracker, StreamPreloader streamPreloader, PlayerSizeProvider playerSizeProvider, AudioFocusPresenter audioFocusPresenter, ReferrerPropertiesProvider referrerPropertiesProvider) {
        return new SingleStreamPlayerPresenter(context, playerTracker, playerProvider, streamFetcher, streamManifestProvider, experimentHelper, twitchAccountManager, resumeWatchingFetcher, accountManager, subscriptionEligibilityFetcher, forceExoplayer, args, playerAvailabilityTracker, manifestPropertiesFactory, fmpTracker, streamPreloader, playerSizeProvider, audioFocusPresenter, referrerPropertiesProvider);
    }
}
