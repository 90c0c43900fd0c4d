/*
 * Dagger factory for ActivityFeedRouterImpl that holds providers for the hosting FragmentActivity,
 * the profile router and the report-dialog router. get() resolves all three on every call and
 * builds a new router through newInstance, which can also be called directly with ready values.
 */
package tv.twitch.android.shared.activityfeed.routers;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.shared.report.pub.ReportDialogRouter;

public final class ActivityFeedRouterImpl_Factory implements Factory<ActivityFeedRouterImpl> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<ProfileRouter> profileRouterProvider;
    private final Provider<ReportDialogRouter> reportDialogRouterProvider;

    /**
     * Provider order is activity, profile router, report-dialog router, and create(), get() and
     * newInstance() all keep that order.
     */
    public ActivityFeedRouterImpl_Factory(Provider<FragmentActivity> provider, Provider<ProfileRouter> provider2, Provider<ReportDialogRouter> provider3) {
        this.activityProvider = provider;
        this.profileRouterProvider = provider2;
        this.reportDialogRouterProvider = provider3;
    }

    @Override // javax.inject.Provider
    public ActivityFeedRouterImpl get() {
        // The activity is read from its provider per call, so the router built gets whatever
        // activity the provider returns at that moment.
        return newInstance(this.activityProvider.get(), this.profileRouterProvider.get(), this.reportDialogRouterProvider.get());
    }

    public static ActivityFeedRouterImpl_Factory create(Provider<FragmentActivity> provider, Provider<ProfileRouter> provider2, Provider<ReportDialogRouter> provider3) {
        return new ActivityFeedRouterImpl_Factory(provider, provider2, provider3);
    }

    public static ActivityFeedRouterImpl newInstance(FragmentActivity fragmentActivity, ProfileRouter profileRouter, ReportDialogRouter reportDialogRouter) {
        return new ActivityFeedRouterImpl(fragmentActivity, profileRouter, reportDialogRouter);
    }
}
