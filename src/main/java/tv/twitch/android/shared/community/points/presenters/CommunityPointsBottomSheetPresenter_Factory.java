/*
 * Assembles the community points bottom sheet presenter from an activity, a web-view router, a
 * report-dialog router and a screen name. Each get() resolves all four providers in that order and
 * builds the presenter through newInstance. The result is a new presenter per call, and this
 * factory shares nothing beyond the stored providers.
 */
package tv.twitch.android.shared.community.points.presenters;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.WebViewRouter;
import tv.twitch.android.shared.report.pub.ReportDialogRouter;

public final class CommunityPointsBottomSheetPresenter_Factory implements Factory<CommunityPointsBottomSheetPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<WebViewRouter> webViewRouterProvider;
    private final Provider<ReportDialogRouter> reportDialogRouterProvider;
    /**
     * Plain String provider; whatever value its binding supplies reaches the presenter unchanged
     * as the screenName argument.
     */
    private final Provider<String> screenNameProvider;

    public CommunityPointsBottomSheetPresenter_Factory(Provider<FragmentActivity> provider, Provider<WebViewRouter> provider2, Provider<ReportDialogRouter> provider3, Provider<String> provider4) {
        this.activityProvider = provider;
        this.webViewRouterProvider = provider2;
        this.reportDialogRouterProvider = provider3;
        this.screenNameProvider = provider4;
    }

    @Override
    public CommunityPointsBottomSheetPresenter get() {
        // Arguments are evaluated left to right, so the activity provider is queried first and the
        // screen name last. If one of them throws, the later providers are never called.
        return newInstance(this.activityProvider.get(), this.webViewRouterProvider.get(), this.reportDialogRouterProvider.get(), this.screenNameProvider.get());
    }

    public static CommunityPointsBottomSheetPresenter_Factory create(Provider<FragmentActivity> provider, Provider<WebViewRouter> provider2, Provider<ReportDialogRouter> provider3, Provider<String> provider4) {
        return new CommunityPointsBottomSheetPresenter_Factory(provider, provider2, provider3, provider4);
    }

    public static CommunityPointsBottomSheetPresenter newInstance(FragmentActivity fragmentActivity, WebViewRouter webViewRouter, ReportDialogRouter reportDialogRouter, String screenName) {
        return new CommunityPointsBottomSheetPresenter(fragmentActivity, webViewRouter, reportDialogRouter, screenName);
    }
}
