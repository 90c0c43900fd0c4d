/*
 * Builds LeaderboardsWebViewVisibilityCoordinator objects on each get() by resolving an activity
 * provider and an Experience provider, then passing both values, in that order, to the coordinator
 * constructor through newInstance.
 */
package tv.twitch.android.shared.leaderboards.webview;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;

public final class LeaderboardsWebViewVisibilityCoordinator_Factory implements Factory<LeaderboardsWebViewVisibilityCoordinator> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<Experience> experienceProvider;

    /**
     * The providers are stored without checks, so a null one fails only when get() runs.
     */
    public LeaderboardsWebViewVisibilityCoordinator_Factory(Provider<FragmentActivity> provider, Provider<Experience> provider2) {
        this.activityProvider = provider;
        this.experienceProvider = provider2;
    }

    @Override // javax.inject.Provider
    public LeaderboardsWebViewVisibilityCoordinator get() {
        return newInstance(this.activityProvider.get(), this.experienceProvider.get());
    }

    public static LeaderboardsWebViewVisibilityCoordinator_Factory create(Provider<FragmentActivity> provider, Provider<Experience> provider2) {
        return new LeaderboardsWebViewVisibilityCoordinator_Factory(provider, provider2);
    }

    /**
     * Static entry point for callers that already hold both values; it returns a new coordinator
     * on each call.
     */
    public static LeaderboardsWebViewVisibilityCoordinator newInstance(FragmentActivity fragmentActivity, Experience experience) {
        return new LeaderboardsWebViewVisibilityCoordinator(fragmentActivity, experience);
    }
}
