/*
 * Builds ClipPlayerPresenter objects from nine providers. Compared with the clip edit factory in
 * this package, it adds a ClipUrlFetcher and a boolean flag for forcing ExoPlayer. The constructor
 * and create take the providers in the presenter's argument order. get() resolves each one in that
 * order, unboxes the flag and calls newInstance, which calls the constructor. Nothing is built or
 * kept between calls, so every get() asks all nine providers again.
 */
package tv.twitch.android.shared.player.presenters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.player.TwitchPlayerProvider;
import tv.twitch.android.shared.player.audiofocus.AudioFocusPresenter;
import tv.twitch.android.shared.player.availability.PlayerAvailabilityTracker;
import tv.twitch.android.shared.player.fetchers.ClipUrlFetcher;
import tv.twitch.android.shared.player.trackers.PlayerPresenterTracker;
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider;

public final class ClipPlayerPresenter_Factory implements Factory<ClipPlayerPresenter> {
    private final Provider<AudioFocusPresenter> audioFocusPresenterProvider;
    private final Provider<ClipUrlFetcher> clipUrlFetcherProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ExperimentHelper> experimentHelperProvider;
    /**
     * Supplies a boxed Boolean. get() unboxes it with booleanValue(), so a null from this provider
     * throws NullPointerException and no presenter is built.
     */
    private final Provider<Boolean> forceExoPlayerProvider;
    private final Provider<PlayerAvailabilityTracker> playerAvailabilityTrackerProvider;
    private final Provider<TwitchPlayerProvider> playerProvider;
    private final Provider<PlayerPresenterTracker> playerTrackerProvider;
    private final Provider<ReferrerPropertiesProvider> referrerPropertiesProvider;

    /**
     * The argument order is context, player tracker, player provider, clip URL fetcher, force
     * flag, experiment helper, availability tracker, audio focus presenter, referrer properties.
     * get(), create and newInstance all follow this order.
     */
    public ClipPlayerPresenter_Factory(Provider<Context> contextProvider, Provider<PlayerPresenterTracker> playerTrackerProvider, Provider<TwitchPlayerProvider> playerProvider, Provider<ClipUrlFetcher> clipUrlFetcherProvider, Provider<Boolean> forceExoPlayerProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<PlayerAvailabilityTracker> playerAvailabilityTrackerProvider, Provider<AudioFocusPresenter> audioFocusPresenterProvider, Provider<ReferrerPropertiesProvider> referrerPropertiesProvider) {
        this.contextProvider = contextProvider;
        this.playerTrackerProvider = playerTrackerProvider;
        this.playerProvider = playerProvider;
        this.clipUrlFetcherProvider = clipUrlFetcherProvider;
        this.forceExoPlayerProvider = forceExoPlayerProvider;
        this.experimentHelperProvider = experimentHelperProvider;
        this.playerAvailabilityTrackerProvider = playerAvailabilityTrackerProvider;
        this.audioFocusPresenterProvider = audioFocusPresenterProvider;
        this.referrerPropertiesProvider = referrerPropertiesProvider;
    }

    @Override // javax.inject.Provider
    public ClipPlayerPresenter get() {
        // Worked trace: the providers are asked left to right, and the flag sits in fifth place.
        // If it yields null, the first four providers (context, tracker, player provider, URL
        // fetcher) have already been asked. The NullPointerException from booleanValue() then
        // stops the call before the experiment helper, availability tracker, audio focus and
        // referrer providers are reached.
        return newInstance(this.contextProvider.get(), this.playerTrackerProvider.get(), this.playerProvider.get(), this.clipUrlFetcherProvider.get(), this.forceExoPlayerProvider.get().booleanValue(), this.experimentHelperProvider.get(), this.playerAvailabilityTrackerProvider.get(), this.audioFocusPresenterProvider.get(), this.referrerPropertiesProvider.get());
    }

    /**
     * Static wrapper around the constructor, taking the nine providers in the same order.
     */
    public static ClipPlayerPresenter_Factory create(Provider<Context> contextProvider, Provider<PlayerPresenterTracker> playerTrackerProvider, Provider<TwitchPlayerProvider> playerProvider, Provider<ClipUrlFetcher> clipUrlFetcherProvider, Provider<Boolean> forceExoPlayerProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<PlayerAvailabilityTracker> playerAvailabilityTrackerProvider, Provider<AudioFocusPresenter> audioFocusPresenterProvider, Provider<ReferrerPropertiesProvider> referrerPropertiesProvider) {
        return new ClipPlayerPresenter_Factory(contextProvider, playerTrackerProvider, playerProvider, clipUrlFetcherProvider, forceExoPlayerProvider, experimentHelperProvider, playerAvailabilityTrackerProvider, audioFocusPresenterProvider, referrerPropertiesProvider);
    }

    /**
     * Takes a primitive boolean, so a direct caller cannot pass null for the flag. Unboxing
     * happens only on the get() path.
     */
    public static ClipPlayerPresenter newInstance(Context context, PlayerPresenterTracker playerTracker, TwitchPlayerProvider playerProvider, ClipUrlFetcher clipUrlFetcher, boolean forceExoPlayer, ExperimentHelper experimentHelper, PlayerAvailabilityTracker playerAvailabilityTracker, AudioFocusPresenter audioFocusPresenter, ReferrerPropertiesProvider referrerPropertiesProvider) {
        return new ClipPlayerPresenter(context, playerTracker, playerProvider, clipUrlFetcher, forceExoPlayer, experimentHelper, playerAvailabilityTracker, audioFocusPresenter, referrerPropertiesProvider);
    }
}
