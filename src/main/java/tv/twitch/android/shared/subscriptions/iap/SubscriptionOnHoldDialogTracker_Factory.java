/*
 * Dagger factory for SubscriptionOnHoldDialogTracker, whose only dependency is an analytics
 * tracker. get fetches it from the stored provider and passes it to newInstance, which runs the
 * constructor.
 */
package tv.twitch.android.shared.subscriptions.iap;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;

public final class SubscriptionOnHoldDialogTracker_Factory implements Factory<SubscriptionOnHoldDialogTracker> {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public SubscriptionOnHoldDialogTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override // javax.inject.Provider
    public SubscriptionOnHoldDialogTracker get() {
        // The provider is read anew on each get and newInstance always constructs, so every call
        // returns a new tracker even if the analytics tracker behind it is shared.
        return newInstance(this.analyticsTrackerProvider.get());
    }

    public static SubscriptionOnHoldDialogTracker_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new SubscriptionOnHoldDialogTracker_Factory(analyticsTrackerProvider);
    }

    public static SubscriptionOnHoldDialogTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new SubscriptionOnHoldDialogTracker(analyticsTracker);
    }
}
