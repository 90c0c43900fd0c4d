/*
 * Dagger factory that builds a LeaderboardsExperimentPresenter from an experiment helper and two
 * presenter providers. get() resolves only the ExperimentHelper right away. The
 * LeaderboardsPresenter and LeaderboardsWebViewPresenter providers are passed on unresolved, so
 * this factory constructs neither of those presenters.
 */
package tv.twitch.android.shared.leaderboards;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.leaderboards.webview.LeaderboardsWebViewPresenter;

public final class LeaderboardsExperimentPresenter_Factory implements Factory<LeaderboardsExperimentPresenter> {
    private final Provider<ExperimentHelper> experimentHelperProvider;
    private final Provider<LeaderboardsPresenter> leaderboardsPresenterProvider;
    private final Provider<LeaderboardsWebViewPresenter> leaderboardsWebViewPresenterProvider;

    public LeaderboardsExperimentPresenter_Factory(Provider<ExperimentHelper> provider, Provider<LeaderboardsPresenter> provider2, Provider<LeaderboardsWebViewPresenter> provider3) {
        this.experimentHelperProvider = provider;
        this.leaderboardsPresenterProvider = provider2;
        this.leaderboardsWebViewPresenterProvider = provider3;
    }

    @Override // javax.inject.Provider
    public LeaderboardsExperimentPresenter get() {
        // Calling get() on the two presenter providers here would build both presenters eagerly.
        // Passing the providers themselves leaves any construction to
        // LeaderboardsExperimentPresenter.
        return newInstance(this.experimentHelperProvider.get(), this.leaderboardsPresenterProvider, this.leaderboardsWebViewPresenterProvider);
    }

    public static LeaderboardsExperimentPresenter_Factory create(Provider<ExperimentHelper> provider, Provider<LeaderboardsPresenter> provider2, Provider<LeaderboardsWebViewPresenter> provider3) {
        return new LeaderboardsExperimentPresenter_Factory(provider, provider2, provider3);
    }

    /**
     * Public static constructor call that works without a factory instance. The arguments must
     * match the presenter constructor's order: helper first, then the two providers.
     */
    public static LeaderboardsExperimentPresenter newInstance(ExperimentHelper experimentHelper, Provider<LeaderboardsPresenter> provider, Provider<LeaderboardsWebViewPresenter> provider2) {
        return new LeaderboardsExperimentPresenter(experimentHelper, provider, provider2);
    }
}
