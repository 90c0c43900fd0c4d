/*
 * Builds WebViewReportTracker instances for Dagger, giving each one the AnalyticsTracker obtained
 * from the single provider.
 */
package tv.twitch.android.shared.report.impl.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;

public final class WebViewReportTracker_Factory implements Factory<WebViewReportTracker> {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public WebViewReportTracker_Factory(Provider<AnalyticsTracker> provider) {
        this.analyticsTrackerProvider = provider;
    }

    public WebViewReportTracker get() {
        // Resolves the analytics tracker on every call, so each get() returns a new tracker
        // object.
        return newInstance(this.analyticsTrackerProvider.get());
    }

    public static WebViewReportTracker_Factory create(Provider<AnalyticsTracker> provider) {
        return new WebViewReportTracker_Factory(provider);
    }

    /**
     * Lets callers construct a tracker from an AnalyticsTracker they already hold, without going
     * through a provider.
     */
    public static WebViewReportTracker newInstance(AnalyticsTracker analyticsTracker) {
        return new WebViewReportTracker(analyticsTracker);
    }
}
