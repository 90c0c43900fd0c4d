/*
 * Supplies the CronetTracker binding for Dagger by handing a TwitchCronetTracker to
 * SharedApiModule.Companion and rejecting a null result. The static provideCronetTracker lets code
 * call the module method without an instance of this factory.
 */
package tv.twitch.android.api.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.api.graphql.TwitchCronetTracker;
import tv.twitch.android.network.graphql.cronet.CronetTracker;

public final class SharedApiModule_Companion_ProvideCronetTrackerFactory implements Factory<CronetTracker> {
    private final Provider<TwitchCronetTracker> twitchCronetTrackerProvider;

    public SharedApiModule_Companion_ProvideCronetTrackerFactory(Provider<TwitchCronetTracker> provider) {
        this.twitchCronetTrackerProvider = provider;
    }

    @Override // javax.inject.Provider
    public CronetTracker get() {
        // Resolves the tracker anew on each call; whether that yields a fresh object depends on
        // how the Provider was bound, not on this class.
        return provideCronetTracker(this.twitchCronetTrackerProvider.get());
    }

    public static SharedApiModule_Companion_ProvideCronetTrackerFactory create(Provider<TwitchCronetTracker> provider) {
        return new SharedApiModule_Companion_ProvideCronetTrackerFactory(provider);
    }

    public static CronetTracker provideCronetTracker(TwitchCronetTracker twitchCronetTracker) {
        return Preconditions.checkNotNullFromProvides(SharedApiModule.Companion.provideCronetTracker(twitchCronetTracker));
    }
}
