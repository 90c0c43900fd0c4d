/*
 * Builds LeaderboardsWebViewPresenter objects from eight providers, among them the
 * LeaderboardsWebViewDelegateFactory and LeaderboardsWebViewVisibilityCoordinator types that other
 * factories in this package also produce. The constructor stores the providers untouched, so no
 * dependency is fetched before a presenter is requested. get() resolves all eight providers at
 * once, and newInstance passes the values to the presenter constructor. create() does the same as
 * the public constructor, and newInstance serves callers that already hold the values.
 */
package tv.twitch.android.shared.leaderboards.webview;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater;
import tv.twitch.android.shared.leaderboards.observable.LeaderboardsHeaderStateUpdater;
import tv.twitch.android.shared.leaderboards.tracking.LeaderboardsTracker;
import tv.twitch.android.shared.webview.mobileweb.TwitchMobileWebUri;

/**
 * Fields are declared alphabetically, while the constructor, create() and newInstance share the
 * presenter's own parameter order; keep those three in step whenever the presenter constructor
 * changes.
 */
public final class LeaderboardsWebViewPresenter_Factory implements Factory<LeaderboardsWebViewPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<IChatPropertiesProvider> chatPropertiesProvider;
    private final Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider;
    private final Provider<LeaderboardsHeaderStateUpdater> headerStateUpdaterProvider;
    private final Provider<LeaderboardsTracker> leaderboardsTrackerProvider;
    private final Provider<TwitchMobileWebUri> mobileWebUriProvider;
    private final Provider<LeaderboardsWebViewDelegateFactory> viewDelegateFactoryProvider;
    private final Provider<LeaderboardsWebViewVisibilityCoordinator> visibilityCoordinatorProvider;

    /**
     * Arguments arrive as provider, provider2 and so on. For example, provider5 is stored as
     * visibilityCoordinatorProvider and provider7 as viewDelegateFactoryProvider, matching the
     * fifth and seventh presenter parameters. None of them is null-checked, so a null provider
     * surfaces as a NullPointerException on the first get().
     */
    public LeaderboardsWebViewPresenter_Factory(Provider<IChatPropertiesProvider> provider, Provider<FragmentActivity> provider2, Provider<LeaderboardsHeaderStateUpdater> provider3, Provider<TwitchMobileWebUri> provider4, Provider<LeaderboardsWebViewVisibilityCoordinator> provider5, Provider<CommunityHighlightUpdater> provider6, Provider<LeaderboardsWebViewDelegateFactory> provider7, Provider<LeaderboardsTracker> provider8) {
        this.chatPropertiesProvider = provider;
        this.activityProvider = provider2;
        this.headerStateUpdaterProvider = provider3;
        this.mobileWebUriProvider = provider4;
        this.visibilityCoordinatorProvider = provider5;
        this.communityHighlightUpdaterProvider = provider6;
        this.viewDelegateFactoryProvider = provider7;
        this.leaderboardsTrackerProvider = provider8;
    }

    @Override // javax.inject.Provider
    public LeaderboardsWebViewPresenter get() {
        // Each call resolves all eight providers in parameter order and returns a new presenter;
        // whether the dependencies themselves are shared depends on how each provider is scoped.
        return newInstance(this.chatPropertiesProvider.get(), this.activityProvider.get(), this.headerStateUpdaterProvider.get(), this.mobileWebUriProvider.get(), this.visibilityCoordinatorProvider.get(), this.communityHighlightUpdaterProvider.get(), this.viewDelegateFactoryProvider.get(), this.leaderboardsTrackerProvider.get());
    }

    public static LeaderboardsWebViewPresenter_Factory create(Provider<IChatPropertiesProvider> provider, Provider<FragmentActivity> provider2, Provider<LeaderboardsHeaderStateUpdater> provider3, Provider<TwitchMobileWebUri> provider4, Provider<LeaderboardsWebViewVisibilityCoordinator> provider5, Provider<CommunityHighlightUpdater> provider6, Provider<LeaderboardsWebViewDelegateFactory> provider7, Provider<LeaderboardsTracker> provider8) {
        return new LeaderboardsWebViewPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * The eight parameter types are all distinct, so passing values in the wrong order is a
     * compile error rather than a silent mix-up.
     */
    public static LeaderboardsWebViewPresenter newInstance(IChatPropertiesProvider iChatPropertiesProvider, FragmentActivity fragmentActivity, LeaderboardsHeaderStateUpdater leaderboardsHeaderStateUpdater, TwitchMobileWebUri twitchMobileWebUri, LeaderboardsWebViewVisibilityCoordinator leaderboardsWebViewVisibilityCoordinator, CommunityHighlightUpdater communityHighlightUpdater, LeaderboardsWebViewDelegateFactory leaderboardsWebViewDelegateFactory, LeaderboardsTracker leaderboardsTracker) {
        return new LeaderboardsWebViewPresenter(iChatPropertiesProvider, fragmentActivity, leaderboardsHeaderStateUpdater, twitchMobileWebUri, leaderboardsWebViewVisibilityCoordinator, communityHighlightUpdater, leaderboardsWebViewDelegateFactory, leaderboardsTracker);
    }
}
