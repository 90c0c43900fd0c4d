/*
 * Builds LeaderboardsWebViewDelegateFactory objects from five providers: an activity, a
 * build-config helper, an AppIntegrationLeaderboard, a web-view helper and a mobile-web URI. The
 * constructor only stores the providers. Each get() call asks every provider for a value and hands
 * the five values to newInstance, which passes them to the target constructor.
 */
package tv.twitch.android.shared.leaderboards.webview;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.activities.webview.WebViewHelper;
import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.shared.webview.mobileweb.TwitchMobileWebUri;

public final class LeaderboardsWebViewDelegateFactory_Factory implements Factory<LeaderboardsWebViewDelegateFactory> {
    private final Provider<AppIntegrationLeaderboard> appIntegrationLeaderboardProvider;
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<BuildConfigUtil> buildConfigProvider;
    private final Provider<TwitchMobileWebUri> mobileWebUriProvider;
    private final Provider<WebViewHelper> webViewHelperProvider;

    /**
     * Parameter order here and in create() follows the target constructor, not the alphabetical
     * field order; because the five provider types differ, a swapped argument is a compile error.
     */
    public LeaderboardsWebViewDelegateFactory_Factory(Provider<FragmentActivity> provider, Provider<BuildConfigUtil> provider2, Provider<AppIntegrationLeaderboard> provider3, Provider<WebViewHelper> provider4, Provider<TwitchMobileWebUri> provider5) {
        this.activityProvider = provider;
        this.buildConfigProvider = provider2;
        this.appIntegrationLeaderboardProvider = provider3;
        this.webViewHelperProvider = provider4;
        this.mobileWebUriProvider = provider5;
    }

    @Override // javax.inject.Provider
    public LeaderboardsWebViewDelegateFactory get() {
        // Values are fetched left to right in newInstance's parameter order, and a new
        // LeaderboardsWebViewDelegateFactory is built on every call.
        return newInstance(this.activityProvider.get(), this.buildConfigProvider.get(), this.appIntegrationLeaderboardProvider.get(), this.webViewHelperProvider.get(), this.mobileWebUriProvider.get());
    }

    public static LeaderboardsWebViewDelegateFactory_Factory create(Provider<FragmentActivity> provider, Provider<BuildConfigUtil> provider2, Provider<AppIntegrationLeaderboard> provider3, Provider<WebViewHelper> provider4, Provider<TwitchMobileWebUri> provider5) {
        return new LeaderboardsWebViewDelegateFactory_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Static so callers that already hold the five values can build one without providers.
     */
    public static LeaderboardsWebViewDelegateFactory newInstance(FragmentActivity fragmentActivity, BuildConfigUtil buildConfigUtil, AppIntegrationLeaderboard appIntegrationLeaderboard, WebViewHelper webViewHelper, TwitchMobileWebUri twitchMobileWebUri) {
        return new LeaderboardsWebViewDelegateFactory(fragmentActivity, buildConfigUtil, appIntegrationLeaderboard, webViewHelper, twitchMobileWebUri);
    }
}
