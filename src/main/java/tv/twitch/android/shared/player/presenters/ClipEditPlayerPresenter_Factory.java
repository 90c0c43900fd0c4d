/*
 * Builds ClipEditPlayerPresenter objects from seven providers. The constructor and create take
 * them in the presenter's argument order: context, player tracker, player provider, experiment
 * helper, availability tracker, audio focus presenter and referrer properties. get() resolves them
 * in that order and passes the values to newInstance, which calls the constructor. The factory
 * stores only providers and creates no objects until get() is called.
 */
package tv.twitch.android.shared.player.presenters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.player.TwitchPlayerProvider;
import tv.twitch.android.shared.player.audiofocus.AudioFocusPresenter;
import tv.twitch.android.shared.player.availability.PlayerAvailabilityTracker;
import tv.twitch.android.shared.player.trackers.PlayerPresenterTracker;
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider;

public final class ClipEditPlayerPresenter_Factory implements Factory<ClipEditPlayerPresenter> {
    private final Provider<AudioFocusPresenter> audioFocusPresenterProvider;
    /**
     * Fields are kept in alphabetical order by name; their order says nothing about argument
     * positions.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ExperimentHelper> experimentHelperProvider;
    private final Provider<PlayerAvailabilityTracker> playerAvailabilityTrackerProvider;
    /**
     * A provider of a TwitchPlayerProvider. get() yields that provider object itself and passes it
     * on, not a player built from it.
     */
    private final Provider<TwitchPlayerProvider> playerProvider;
    private final Provider<PlayerPresenterTracker> playerTrackerProvider;
    private final Provider<ReferrerPropertiesProvider> referrerPropertiesProvider;

    /**
     * The parameter order must match get() and newInstance. Several parameters differ only in
     * type, so a mismatch between two of them fails to compile, but it can slip past a quick
     * reading.
     */
    public ClipEditPlayerPresenter_Factory(Provider<Context> contextProvider, Provider<PlayerPresenterTracker> playerTrackerProvider, Provider<TwitchPlayerProvider> playerProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<PlayerAvailabilityTracker> playerAvailabilityTrackerProvider, Provider<AudioFocusPresenter> audioFocusPresenterProvider, Provider<ReferrerPropertiesProvider> referrerPropertiesProvider) {
        this.contextProvider = contextProvider;
        this.playerTrackerProvider = playerTrackerProvider;
        this.playerProvider = playerProvider;
        this.experimentHelperProvider = experimentHelperProvider;
        this.playerAvailabilityTrackerProvider = playerAvailabilityTrackerProvider;
        this.audioFocusPresenterProvider = audioFocusPresenterProvider;
        this.referrerPropertiesProvider = referrerPropertiesProvider;
    }

    @Override // javax.inject.Provider
    public ClipEditPlayerPresenter get() {
        // Providers are asked left to right, context first and referrer properties last. An
        // exception from any of them stops the call before the presenter is constructed, and the
        // providers after it are not asked.
        return newInstance(this.contextProvider.get(), this.playerTrackerProvider.get(), this.playerProvider.get(), this.experimentHelperProvider.get(), this.playerAvailabilityTrackerProvider.get(), this.audioFocusPresenterProvider.get(), this.referrerPropertiesProvider.get());
    }

    /**
     * Same wiring as the constructor, exposed as a static factory method.
     */
    public static ClipEditPlayerPresenter_Factory create(Provider<Context> contextProvider, Provider<PlayerPresenterTracker> playerTrackerProvider, Provider<TwitchPlayerProvider> playerProvider, Provider<ExperimentHelper> experimentHelperProvider, Provider<PlayerAvailabilityTracker> playerAvailabilityTrackerProvider, Provider<AudioFocusPresenter> audioFocusPresenterProvider, Provider<ReferrerPropertiesProvider> referrerPropertiesProvider) {
        return new ClipEditPlayerPresenter_Factory(contextProvider, playerTrackerProvider, playerProvider, experimentHelperProvider, playerAvailabilityTrackerProvider, audioFocusPresenterProvider, referrerPropertiesProvider);
    }

    /**
     * Lets a caller build the presenter from objects it already holds, without going through
     * providers.
     */
    public static ClipEditPlayerPresenter newInstance(Context context, PlayerPresenterTracker playerTracker, TwitchPlayerProvider playerProvider, ExperimentHelper experimentHelper, PlayerAvailabilityTracker playerAvailabilityTracker, AudioFocusPresenter audioFocusPresenter, ReferrerPropertiesProvider referrerPropertiesProvider) {
        return new ClipEditPlayerPresenter(context, playerTracker, playerProvider, experimentHelper, playerAvailabilityTracker, audioFocusPresenter, referrerPropertiesProvider);
    }
}
