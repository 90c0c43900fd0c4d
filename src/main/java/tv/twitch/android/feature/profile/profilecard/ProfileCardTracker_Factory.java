/*
 * Builds ProfileCardTracker objects for Dagger by taking one dependency from each of five injected
 * providers and passing them to the tracker's constructor. The providers are stored once when the
 * factory is constructed. Each call to get asks every provider again and constructs a new tracker,
 * so trackers share a dependency only if that provider hands back the same object each time. The
 * static create and newInstance helpers let wiring code build the factory, or the tracker itself,
 * without going through get.
 */
package tv.twitch.android.feature.profile.profilecard;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.LatencyTracker;
import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.analytics.ProfileTrackerHelper;
import tv.twitch.android.shared.analytics.TimeProfiler;
import tv.twitch.android.shared.subscriptions.pub.ISubscriptionTracker;

public final class ProfileCardTracker_Factory implements Factory<ProfileCardTracker> {
    private final Provider<PageViewTracker> pageViewTrackerProvider;
    private final Provider<LatencyTracker> latencyTrackerProvider;
    private final Provider<ProfileTrackerHelper> trackerHelperProvider;
    private final Provider<TimeProfiler> timeProfilerProvider;
    private final Provider<ISubscriptionTracker> subscriptionTrackerProvider;

    public ProfileCardTracker_Factory(Provider<PageViewTracker> pageViewTrackerProvider, Provider<LatencyTracker> latencyTrackerProvider, Provider<ProfileTrackerHelper> trackerHelperProvider, Provider<TimeProfiler> timeProfilerProvider, Provider<ISubscriptionTracker> subscriptionTrackerProvider) {
        this.pageViewTrackerProvider = pageViewTrackerProvider;
        this.latencyTrackerProvider = latencyTrackerProvider;
        this.trackerHelperProvider = trackerHelperProvider;
        this.timeProfilerProvider = timeProfilerProvider;
        this.subscriptionTrackerProvider = subscriptionTrackerProvider;
    }

    @Override
    public ProfileCardTracker get() {
        // The provider calls run left to right in constructor-argument order, so a provider that
        // throws stops construction before the later providers are asked.
        return newInstance(pageViewTrackerProvider.get(), latencyTrackerProvider.get(), trackerHelperProvider.get(), timeProfilerProvider.get(), subscriptionTrackerProvider.get());
    }

    public static ProfileCardTracker_Factory create(Provider<PageViewTracker> pageViewTrackerProvider, Provider<LatencyTracker> latencyTrackerProvider, Provider<ProfileTrackerHelper> trackerHelperProvider, Provider<TimeProfiler> timeProfilerProvider, Provider<ISubscriptionTracker> subscriptionTrackerProvider) {
        return new ProfileCardTracker_Factory(pageViewTrackerProvider, latencyTrackerProvider, trackerHelperProvider, timeProfilerProvider, subscriptionTrackerProvider);
    }

    /**
     * Passes the arguments unchanged to the constructor, and get delegates here, so a change to
     * the tracker's constructor signature needs matching edits in this method and in get.
     */
    public static ProfileCardTracker newInstance(PageViewTracker pageViewTracker, LatencyTracker latencyTracker, ProfileTrackerHelper trackerHelper, TimeProfiler timeProfiler, ISubscriptionTracker subscriptionTracker) {
        return new ProfileCardTracker(pageViewTracker, latencyTracker, trackerHelper, timeProfiler, subscriptionTracker);
    }
}
