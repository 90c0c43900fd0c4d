/*
 * Dagger factory for ApplicationLifecycleTracker. It holds Providers for the analytics tracker,
 * upgrade checker, Branch app-open tracker and referrer properties. Each get() reads all four once
 * and passes them to newInstance, which calls the constructor. Every get() therefore returns a new
 * tracker built from whatever values the Providers give at that moment.
 */
package tv.twitch.android.shared.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.branch.BranchAppOpenTracker;
import tv.twitch.android.shared.preferences.UpgradeChecker;
import tv.twitch.android.shared.referrer.ReferrerPropertiesProvider;

public final class ApplicationLifecycleTracker_Factory implements Factory<ApplicationLifecycleTracker> {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<UpgradeChecker> upgradeCheckerProvider;
    private final Provider<BranchAppOpenTracker> branchAppOpenTrackerProvider;
    private final Provider<ReferrerPropertiesProvider> referrerPropertiesProvider;

    /**
     * Stores the four Providers positionally without reading them; nothing is fetched until get()
     * runs.
     */
    public ApplicationLifecycleTracker_Factory(Provider<AnalyticsTracker> provider, Provider<UpgradeChecker> provider2, Provider<BranchAppOpenTracker> provider3, Provider<ReferrerPropertiesProvider> provider4) {
        this.analyticsTrackerProvider = provider;
        this.upgradeCheckerProvider = provider2;
        this.branchAppOpenTrackerProvider = provider3;
        this.referrerPropertiesProvider = provider4;
    }

    public ApplicationLifecycleTracker get() {
        // Providers are queried in constructor-parameter order, one value from each per call.
        return newInstance(this.analyticsTrackerProvider.get(), this.upgradeCheckerProvider.get(), this.branchAppOpenTrackerProvider.get(), this.referrerPropertiesProvider.get());
    }

    public static ApplicationLifecycleTracker_Factory create(Provider<AnalyticsTracker> provider, Provider<UpgradeChecker> provider2, Provider<BranchAppOpenTracker> provider3, Provider<ReferrerPropertiesProvider> provider4) {
        return new ApplicationLifecycleTracker_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Lets callers build the tracker directly from concrete dependencies, without going through
     * Providers.
     */
    public static ApplicationLifecycleTracker newInstance(AnalyticsTracker analyticsTracker, UpgradeChecker upgradeChecker, BranchAppOpenTracker branchAppOpenTracker, ReferrerPropertiesProvider referrerPropertiesProvider) {
        return new ApplicationLifecycleTracker(analyticsTracker, upgradeChecker, branchAppOpenTracker, referrerPropertiesProvider);
    }
}
