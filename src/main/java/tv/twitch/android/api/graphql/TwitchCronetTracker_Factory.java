/*
 * Builds TwitchCronetTracker instances for Dagger from an Android Context and an AnalyticsTracker,
 * both resolved on each get() and passed to the constructor.
 */
package tv.twitch.android.api.graphql;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;

public final class TwitchCronetTracker_Factory implements Factory<TwitchCronetTracker> {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<Context> contextProvider;

    /**
     * Parameter order is Context then AnalyticsTracker, the reverse of the field declarations;
     * create must receive its Providers in this same order.
     */
    public TwitchCronetTracker_Factory(Provider<Context> provider, Provider<AnalyticsTracker> provider2) {
        this.contextProvider = provider;
        this.analyticsTrackerProvider = provider2;
    }

    @Override // javax.inject.Provider
    public TwitchCronetTracker get() {
        // A new tracker is constructed on every call; this factory does no caching.
        return newInstance(this.contextProvider.get(), this.analyticsTrackerProvider.get());
    }

    public static TwitchCronetTracker_Factory create(Provider<Context> provider, Provider<AnalyticsTracker> provider2) {
        return new TwitchCronetTracker_Factory(provider, provider2);
    }

    public static TwitchCronetTracker newInstance(Context context, AnalyticsTracker analyticsTracker) {
        return new TwitchCronetTracker(context, analyticsTracker);
    }
}
