/*
 * Builds SubsLeaderboardHeaderDataSource objects for Dagger from eleven providers: the activity,
 * experience, channel data, follow and subscribe button presenters, the user subscriptions
 * manager, the subs CTA experiment, an updater for theatre commerce requests, extended player
 * metadata state, theatre ads state and the profile router. The constructor or create keeps the
 * providers, and get resolves one value from each and forwards them to newInstance. This factory
 * fits the Provider<SubsLeaderboardHeaderDataSource> that LeaderboardsHeaderPresenter_Factory
 * takes as its eleventh argument.
 */
package tv.twitch.android.shared.leaderboards.header;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.provider.experiments.helpers.SubsCtaLeaderboardExperiment;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.follow.button.ChannelFollowButtonPresenter;
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager;
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter;
import tv.twitch.android.shared.theatre.data.pub.model.ExtendedPlayerMetadataState;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest;

public final class SubsLeaderboardHeaderDataSource_Factory implements Factory<SubsLeaderboardHeaderDataSource> {
    private final Provider<FragmentActivity> activityProvider;
    /**
     * channelProvider holds a provider of DataProvider<ChannelModel>, so its get yields the data
     * provider object rather than a ChannelModel itself.
     */
    private final Provider<DataProvider<ChannelModel>> channelProvider;
    private final Provider<ChannelFollowButtonPresenter> channelFollowButtonPresenterProvider;
    /**
     * Both this field and channelProvider wrap a DataProvider and differ only in type argument; in
     * newInstance they arrive as dataProvider and dataProvider2.
     */
    private final Provider<DataProvider<ExtendedPlayerMetadataState>> extendedMetadataStateProvider;
    private final Provider<Experience> experienceProvider;
    private final Provider<ProfileRouter> profileRouterProvider;
    private final Provider<SubsCtaLeaderboardExperiment> subsCtaLeaderboardExperimentProvider;
    private final Provider<SubscribeButtonPresenter> subscribeButtonPresenterProvider;
    /**
     * Supplies an updater, typed DataUpdater rather than DataProvider, for TheatreCommerceRequest
     * values.
     */
    private final Provider<DataUpdater<TheatreCommerceRequest>> theatreCommerceRequestUpdaterProvider;
    private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;
    private final Provider<UserSubscriptionsManager> userSubscriptionsManagerProvider;

    /**
     * Mapping is by position, for example provider3 fills channelProvider and provider9 fills
     * extendedMetadataStateProvider; because their generic arguments differ at compile time,
     * swapping those two at a call site does not compile.
     */
    public SubsLeaderboardHeaderDataSource_Factory(Provider<FragmentActivity> provider, Provider<Experience> provider2, Provider<DataProvider<ChannelModel>> provider3, Provider<ChannelFollowButtonPresenter> provider4, Provider<SubscribeButtonPresenter> provider5, Provider<UserSubscriptionsManager> provider6, Provider<SubsCtaLeaderboardExperiment> provider7, Provider<DataUpdater<TheatreCommerceRequest>> provider8, Provider<DataProvider<ExtendedPlayerMetadataState>> provider9, Provider<TheatreAdsStateProvider> provider10, Provider<ProfileRouter> provider11) {
        this.activityProvider = provider;
        this.experienceProvider = provider2;
        this.channelProvider = provider3;
        this.channelFollowButtonPresenterProvider = provider4;
        this.subscribeButtonPresenterProvider = provider5;
        this.userSubscriptionsManagerProvider = provider6;
        this.subsCtaLeaderboardExperimentProvider = provider7;
        this.theatreCommerceRequestUpdaterProvider = provider8;
        this.extendedMetadataStateProvider = provider9;
        this.theatreAdsStateProvider = provider10;
        this.profileRouterProvider = provider11;
    }

    @Override // javax.inject.Provider
    public SubsLeaderboardHeaderDataSource get() {
        // Resolves all eleven providers once per call, left to right in the constructor's order,
        // and returns a new data source each time.
        return newInstance(this.activityProvider.get(), this.experienceProvider.get(), this.channelProvider.get(), this.channelFollowButtonPresenterProvider.get(), this.subscribeButtonPresenterProvider.get(), this.userSubscriptionsManagerProvider.get(), this.subsCtaLeaderboardExperimentProvider.get(), this.theatreCommerceRequestUpdaterProvider.get(), this.extendedMetadataStateProvider.get(), this.theatreAdsStateProvider.get(), this.profileRouterProvider.get());
    }

    public static SubsLeaderboardHeaderDataSource_Factory create(Provider<FragmentActivity> provider, Provider<Experience> provider2, Provider<DataProvider<ChannelModel>> provider3, Provider<ChannelFollowButtonPresenter> provider4, Provider<SubscribeButtonPresenter> provider5, Provider<UserSubscriptionsManager> provider6, Provider<SubsCtaLeaderboardExperiment> provider7, Provider<DataUpdater<TheatreCommerceRequest>> provider8, Provider<DataProvider<ExtendedPlayerMetadataState>> provider9, Provider<TheatreAdsStateProvider> provider10, Provider<ProfileRouter> provider11) {
        return new SubsLeaderboardHeaderDataSource_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Takes ready values in the same order as the constructor and calls new directly; dataProvider
     * is the channel data and dataProvider2 the extended player metadata state.
     */
    public static SubsLeaderboardHeaderDataSource newInstance(FragmentActivity fragmentActivity, Experience experience, DataProvider<ChannelModel> dataProvider, ChannelFollowButtonPresenter channelFollowButtonPresenter, SubscribeButtonPresenter subscribeButtonPresenter, UserSubscriptionsManager userSubscriptionsManager, SubsCtaLeaderboardExperiment subsCtaLeaderboardExperiment, DataUpdater<TheatreCommerceRequest> dataUpdater, DataProvider<ExtendedPlayerMetadataState> dataProvider2, TheatreAdsStateProvider theatreAdsStateProvider, ProfileRouter profileRouter) {
        return new SubsLeaderboardHeaderDataSource(fragmentActivity, experience, dataProvider, channelFollowButtonPresenter, subscribeButtonPresenter, userSubscriptionsManager, subsCtaLeaderboardExperiment, dataUpdater, dataProvider2, theatreAdsStateProvider, profileRouter);
    }
}
