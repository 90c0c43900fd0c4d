/*
 * Builds CreatorGoalsBannerPresenter for Dagger from five providers. Each get() resolves every
 * provider once and passes the values to newInstance, which calls the presenter constructor. The
 * order is highlight updater, view delegate factory, experiment, data source, chat properties.
 * This class keeps no presenter, so each get() returns a new one.
 */
package tv.twitch.android.shared.creator.goals.banner;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.chat.IChatPropertiesProvider;
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater;
import tv.twitch.android.shared.creator.goals.CreatorGoalsExperiment;
import tv.twitch.android.shared.creator.goals.data.ICreatorGoalsDataSource;

public final class CreatorGoalsBannerPresenter_Factory implements Factory<CreatorGoalsBannerPresenter> {
    private final Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider;
    private final Provider<CreatorGoalsExperiment> creatorGoalsExperimentProvider;
    private final Provider<ICreatorGoalsDataSource> creatorGoalsDataSourceProvider;
    private final Provider<IChatPropertiesProvider> chatPropertiesProvider;
    private final Provider<CreatorGoalsBannerViewDelegateFactory> viewDelegateFactoryProvider;

    /**
     * The parameter order differs from the field declaration order, but the constructor, create
     * and newInstance all share this order, which is the one the presenter constructor takes.
     */
    public CreatorGoalsBannerPresenter_Factory(Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider, Provider<CreatorGoalsBannerViewDelegateFactory> viewDelegateFactoryProvider, Provider<CreatorGoalsExperiment> creatorGoalsExperimentProvider, Provider<ICreatorGoalsDataSource> creatorGoalsDataSourceProvider, Provider<IChatPropertiesProvider> chatPropertiesProvider) {
        this.communityHighlightUpdaterProvider = communityHighlightUpdaterProvider;
        this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
        this.creatorGoalsExperimentProvider = creatorGoalsExperimentProvider;
        this.creatorGoalsDataSourceProvider = creatorGoalsDataSourceProvider;
        this.chatPropertiesProvider = chatPropertiesProvider;
    }

    @Override
    public CreatorGoalsBannerPresenter get() {
        // All five dependencies are obtained before the presenter exists, so if any provider
        // throws, no presenter is created.
        return newInstance(this.communityHighlightUpdaterProvider.get(), this.viewDelegateFactoryProvider.get(), this.creatorGoalsExperimentProvider.get(), this.creatorGoalsDataSourceProvider.get(), this.chatPropertiesProvider.get());
    }

    public static CreatorGoalsBannerPresenter_Factory create(Provider<CommunityHighlightUpdater> communityHighlightUpdaterProvider, Provider<CreatorGoalsBannerViewDelegateFactory> viewDelegateFactoryProvider, Provider<CreatorGoalsExperiment> creatorGoalsExperimentProvider, Provider<ICreatorGoalsDataSource> creatorGoalsDataSourceProvider, Provider<IChatPropertiesProvider> chatPropertiesProvider) {
        return new CreatorGoalsBannerPresenter_Factory(communityHighlightUpdaterProvider, viewDelegateFactoryProvider, creatorGoalsExperimentProvider, creatorGoalsDataSourceProvider, chatPropertiesProvider);
    }

    /**
     * Lets a caller build a presenter straight from values it already holds, bypassing the
     * providers entirely.
     */
    public static CreatorGoalsBannerPresenter newInstance(CommunityHighlightUpdater communityHighlightUpdater, CreatorGoalsBannerViewDelegateFactory viewDelegateFactory, CreatorGoalsExperiment creatorGoalsExperiment, ICreatorGoalsDataSource creatorGoalsDataSource, IChatPropertiesProvider chatPropertiesProvider) {
        return new CreatorGoalsBannerPresenter(communityHighlightUpdater, viewDelegateFactory, creatorGoalsExperiment, creatorGoalsDataSource, chatPropertiesProvider);
    }
}
