/*
 * Dagger factory for LandingTracker. It stores Providers for the latency tracker and the page-view
 * tracker, and each get() reads both once and builds a new LandingTracker through newInstance.
 */
package tv.twitch.android.shared.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.LatencyTracker;
import tv.twitch.android.shared.analytics.PageViewTracker;

public final class LandingTracker_Factory implements Factory<LandingTracker> {
    private final Provider<LatencyTracker> latencyTrackerProvider;
    private final Provider<PageViewTracker> pageViewTrackerProvider;

    public LandingTracker_Factory(Provider<LatencyTracker> provider, Provider<PageViewTracker> provider2) {
        this.latencyTrackerProvider = provider;
        this.pageViewTrackerProvider = provider2;
    }

    public LandingTracker get() {
        return newInstance(this.latencyTrackerProvider.get(), this.pageViewTrackerProvider.get());
    }

    /**
     * Each call builds a separate factory wrapping the two Providers; no shared instance is kept.
     */
    public static LandingTracker_Factory create(Provider<LatencyTracker> provider, Provider<PageViewTracker> provider2) {
        return new LandingTracker_Factory(provider, provider2);
    }

    /**
     * Direct construction path for callers that already hold both trackers.
     */
    public static LandingTracker newInstance(LatencyTracker latencyTracker, PageViewTracker pageViewTracker) {
        return new LandingTracker(latencyTracker, pageViewTracker);
    }
}
