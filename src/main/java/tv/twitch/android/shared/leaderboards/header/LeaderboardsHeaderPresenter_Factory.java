package tv.twitch.android.shared.leaderboards.header;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.provider.experiments.helpers.LeaderboardsExperiment;
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperiment;
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater;
import tv.twitch.android.shared.extensions.ExtensionsFetcher;
import tv.twitch.android.shared.leaderboards.chatheader.ChatHeaderVisibilityProvider;
import tv.twitch.android.shared.leaderboards.observable.LeaderboardsHeaderStateUpdater;
import tv.twitch.android.shared.leaderboards.repository.LeaderboardsDataSource;
import tv.twitch.android.shared.leaderboards.tracking.LeaderboardsTracker;
import tv.twitch.android.shared.ui.elements.snackbar.DefaultSnackBarUtil;

public final class LeaderboardsHeaderPresenter_Factory implements Factory<LeaderboardsHeaderPresenter> {
    /**
     * The fields are listed in an order that differs from the constructor's parameters; the
     * constructor, not this listing, decides which argument fills which field.
     */
    private final Provider<LeaderboardsHeaderAdapterBinder> adapterBinderProvider;
    private final Provider<FragmentActivity> activityProvider;
    /**
     * Holds a javax Provider whose value is itself a ChatHeaderVisibilityProvider, so get on this
     * field returns that object rather than a visibility value.
     */
    private final Provider<ChatHeaderVisibilityProvider> chatHeaderVisibilityProvider;
    private final Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider;
    private final Provider<DefaultSnackBarUtil> defaultSnackBarUtilProvider;
    private final Provider<LeaderboardsDataSource> dataSourceProvider;
    private final Provider<ExtensionsFetcher> extensionsFetcherProvider;
    private final Provider<Experience> experienceProvider;
    /**
     * experimentProvider supplies the LeaderboardsExperiment; the SubsCtaLeaderboardExperiment
     * comes from a separate field, and the two reach the presenter as its seventh and eighth
     * arguments.
     */
    private final Provider<LeaderboardsExperiment> experimentProvider;
    private final Provider<LeaderboardsHeaderStateUpdater> leaderboardsHeaderStateUpdaterProvider;
    private final Provider<LeaderboardsTracker> leaderboardsTrackerProvider;
    private final Provider<SubsCtaLeaderboardExperiment> subsCtaLeaderboardExperimentProvider;
    private final Provider<SubsLeaderboardHeaderDataSource> subsLeaderboardHeaderDataSourceProvider;

    /**
     * Mapping is by position, for example provider9 fills adapterBinderProvider and provider13
     * fills chatHeaderVisibilityProvider. Every parameter has a distinct type, so passing them in
     * the wrong order fails to compile rather than swapping dependencies.
     */
    public LeaderboardsHeaderPresenter_Factory(Provider<FragmentActivity> provider, Provider<LeaderboardsTracker> provider2, Provider<LeaderboardsDataSource> provider3, Provider<CommunityHighlightUpdater> provider4, Provider<LeaderboardsHeaderStateUpdater> provider5, Provider<Experience> provider6, Provider<LeaderboardsExperiment> provider7, Provider<SubsCtaLeaderboardExperiment> provider8, Provider<LeaderboardsHeaderAdapterBinder> provider9, Provider<ExtensionsFetcher> provider10, Provider<SubsLeaderboardHeaderDataSource> provider11, Provider<DefaultSnackBarUtil> provider12, Provider<ChatHeaderVisibilityProvider> provider13) {
        this.activityProvider = provider;
        this.leaderboardsTrackerProvider = provider2;
        this.dataSourceProvider = provider3;
        this.communityHighlightUpdaterProvider = provider4;
        this.leaderboardsHeaderStateUpdaterProvider = provider5;
        this.experienceProvider = provider6;
        this.experimentProvider = provider7;
        this.subsCtaLeaderboardExperimentProvider = provider8;
        this.adapterBinderProvider = provider9;
        this.extensionsFetcherProvider = provider10;
        this.subsLeaderboardHeaderDataSourceProvider = provider11;
        this.defaultSnackBarUtilProvider = provider12;
        this.chatHeaderVisibilityProvider = provider13;
    }

    @Override // javax.inject.Provider
    public LeaderboardsHeaderPresenter get() {
        // Each provider is asked exactly once per call, in the presenter constructor's argument
        // order; a new presenter is made every time and this factory keeps no result between
        // calls.
        return newInstance(this.activityProvider.get(), this.leaderboardsTrackerProvider.get(), this.dataSourceProvider.get(), this.communityHighlightUpdaterProvider.get(), this.leaderboardsHeaderStateUpdaterProvider.get(), this.experienceProvider.get(), this.experimentProvider.get(), this.subsCtaLeaderboardExperimentProvider.get(), this.adapterBinderProvider.get(), this.extensionsFetcherProvider.get(), this.subsLeaderboardHeaderDataSourceProvider.get(), this.defaultSnackBarUtilProvider.get(), this.chatHeaderVisibilityProvider.get());
    }

    /**
     * Same as calling the constructor, giving callers a static entry like the create methods of
     * the other factories in this package.
     */
    public static LeaderboardsHeaderPresenter_Factory create(Provider<FragmentActivity> provider, Provider<LeaderboardsTracker> provider2, Provider<LeaderboardsDataSource> provider3, Provider<CommunityHighlightUpdater> provider4, Provider<LeaderboardsHeaderStateUpdater> provider5, Provider<Experience> provider6, Provider<LeaderboardsExperiment> provider7, Provider<SubsCtaLeaderboardExperiment> provider8, Provider<LeaderboardsHeaderAdapterBinder> provider9, Provider<ExtensionsFetcher> provider10, Provider<SubsLeaderboardHeaderDataSource> provider11, Provider<DefaultSnackBarUtil> provider12, Provider<ChatHeaderVisibilityProvider> provider13) {
        return new LeaderboardsHeaderPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
    }

    /**
     * Builds a presenter directly from ready values without any provider; the thirteen arguments
     * must follow the order shown here, which differs from the field listing.
     */
    public static LeaderboardsHeaderPresenter newInstance(FragmentActivity fragmentActivity, LeaderboardsTracker leaderboardsTracker, LeaderboardsDataSource leaderboardsDataSource, CommunityHighlightUpdater communityHighlightUpdater, LeaderboardsHeaderStateUpdater leaderboardsHeaderStateUpdater, Experience experience, LeaderboardsExperiment leaderboardsExperiment, SubsCtaLeaderboardExperiment subsCtaLeaderboardExperiment, LeaderboardsHeaderAdapterBinder leaderboardsHeaderAdapterBinder, ExtensionsFetcher extensionsFetcher, SubsLeaderboardHeaderDataSource subsLeaderboardHeaderDataSource, DefaultSnackBarUtil defaultSnackBarUtil, ChatHeaderVisibilityProvider chatHeaderVisibilityProvider) {
        return new LeaderboardsHeaderPresenter(fragmentActivity, leaderboardsTracker, leaderboardsDataSource, communityHighlightUpdater, leaderboardsHeaderStateUpdater, experience, leaderboardsExperiment, subsCtaLeaderboardExperiment, leaderboardsHeaderAdapterBinder, extensionsFetcher, subsLeaderboardHeaderDataSource, defaultSnackBarUtil, chatHeaderVisibilityProvider);
    }
}
