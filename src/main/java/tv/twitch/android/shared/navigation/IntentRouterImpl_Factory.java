/*
 * Dagger factory for IntentRouterImpl. It keeps Providers for the login router, web view dialog
 * helper, logged-out experiment and latency tracker, and each get() pulls one value from each and
 * passes them to newInstance. newInstance calls the @Inject constructor directly, so each get()
 * yields a separate router. IntentRouterImpl holds no state beyond those four references.
 */
package tv.twitch.android.shared.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.shared.analytics.LatencyTracker;
import tv.twitch.android.shared.login.components.LoggedOutExperiment;
import tv.twitch.android.shared.webview.WebViewDialogFragmentUtil;

public final class IntentRouterImpl_Factory implements Factory<IntentRouterImpl> {
    private final Provider<LoginRouter> loginRouterProvider;
    private final Provider<WebViewDialogFragmentUtil> webViewDialogFragmentUtilProvider;
    private final Provider<LoggedOutExperiment> loggedOutExperimentProvider;
    private final Provider<LatencyTracker> latencyTrackerProvider;

    /**
     * Providers are stored in the order of the IntentRouterImpl constructor parameters and are not
     * read here.
     */
    public IntentRouterImpl_Factory(Provider<LoginRouter> provider, Provider<WebViewDialogFragmentUtil> provider2, Provider<LoggedOutExperiment> provider3, Provider<LatencyTracker> provider4) {
        this.loginRouterProvider = provider;
        this.webViewDialogFragmentUtilProvider = provider2;
        this.loggedOutExperimentProvider = provider3;
        this.latencyTrackerProvider = provider4;
    }

    public IntentRouterImpl get() {
        // The arguments follow constructor order: login router, web view helper, experiment,
        // latency tracker.
        return newInstance(this.loginRouterProvider.get(), this.webViewDialogFragmentUtilProvider.get(), this.loggedOutExperimentProvider.get(), this.latencyTrackerProvider.get());
    }

    public static IntentRouterImpl_Factory create(Provider<LoginRouter> provider, Provider<WebViewDialogFragmentUtil> provider2, Provider<LoggedOutExperiment> provider3, Provider<LatencyTracker> provider4) {
        return new IntentRouterImpl_Factory(provider, provider2, provider3, provider4);
    }

    public static IntentRouterImpl newInstance(LoginRouter loginRouter, WebViewDialogFragmentUtil webViewDialogFragmentUtil, LoggedOutExperiment loggedOutExperiment, LatencyTracker latencyTracker) {
        return new IntentRouterImpl(loginRouter, webViewDialogFragmentUtil, loggedOutExperiment, latencyTracker);
    }
}
