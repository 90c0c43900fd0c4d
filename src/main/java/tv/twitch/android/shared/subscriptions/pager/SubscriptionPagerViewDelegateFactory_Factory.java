/*
 * Provides SubscriptionPagerViewDelegateFactory instances whose only dependency is the
 * FragmentActivity. Each get() resolves the activity provider and passes the result to
 * newInstance(). Every call therefore returns a new view delegate factory tied to whatever
 * activity the provider yields at that moment.
 */
package tv.twitch.android.shared.subscriptions.pager;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionPagerViewDelegateFactory_Factory implements Factory<SubscriptionPagerViewDelegateFactory> {
    private final Provider<FragmentActivity> activityProvider;

    public SubscriptionPagerViewDelegateFactory_Factory(Provider<FragmentActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override // javax.inject.Provider
    public SubscriptionPagerViewDelegateFactory get() {
        return newInstance(this.activityProvider.get());
    }

    public static SubscriptionPagerViewDelegateFactory_Factory create(Provider<FragmentActivity> activityProvider) {
        return new SubscriptionPagerViewDelegateFactory_Factory(activityProvider);
    }

    public static SubscriptionPagerViewDelegateFactory newInstance(FragmentActivity activity) {
        return new SubscriptionPagerViewDelegateFactory(activity);
    }
}
