package tv.twitch.android.app.consumer.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.TagsRouter;
import tv.twitch.android.shared.gamesearch.CategorySearchRouter;
import tv.twitch.android.shared.gamesearch.CategorySearchRouterImpl;
import tv.twitch.android.shared.tags.MusicTagsSelectionViewDelegateFactory;
import tv.twitch.android.shared.tags.SelectedTagsPresenter;
import tv.twitch.android.shared.tags.SelectedTagsPresenter_Factory;
import tv.twitch.android.shared.tags.SelectedTagsPresenter_Factory_Impl;
import tv.twitch.android.shared.tags.SelectedTagsViewDelegateFactory;
import tv.twitch.android.shared.tags.TagsListPresenter;

import tv.twitch.android.core.adapters.TwitchSectionAdapter;
import tv.twitch.android.core.adapters.TwitchSectionAdapterWrapper;
import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.feature.schedule.management.impl.ScheduleManagementEventCoordinator;
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementEventConsumer;
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementEventUpdater;

/**
 * The main screen's own bindings that no committed factory covers. Compiled in Dagger's pass
 * (build/dagger.list), which generates their factories.
 */
@Module
public abstract class MainActivityGraphModule {
    /**
     * How often the main screen re-checks the user's unacknowledged subscription purchases: at
     * most every five minutes (the default policy).
     */
    @Provides
    static RefreshPolicy provideRefreshPolicy() {
        return RefreshPolicy.createDefault();
    }

    /**
     * One coordinator for the screen: the schedule page consumes what its segment editor (a
     * page of its own) pushes, so both must hold the same dispatcher.
     */
    @Provides
    @ActivityScope
    static ScheduleManagementEventCoordinator provideScheduleManagementEventCoordinator() {
        return new ScheduleManagementEventCoordinator(new EventDispatcher<>());
    }

    @Binds
    abstract ScheduleManagementEventConsumer bindScheduleManagementEventConsumer(ScheduleManagementEventCoordinator coordinator);

    @Binds
    abstract ScheduleManagementEventUpdater bindScheduleManagementEventUpdater(ScheduleManagementEventCoordinator coordinator);

    /**
     * A list page's sectioned adapter, behind the wrapper its adapter binder notifies (each page
     * gets its own).
     */
    @Provides
    static TwitchSectionAdapterWrapper provideTwitchSectionAdapterWrapper(TwitchSectionAdapter adapter) {
        return new TwitchSectionAdapterWrapper(adapter);
    }

    /**
     * The category pickers of the stream info page and the schedule segment editor open the
     * category search over the main screen.
     */
    @Binds
    abstract CategorySearchRouter bindCategorySearchRouter(CategorySearchRouterImpl router);

    /**
     * The stream info page's tag pickers (one per tag scope), through SelectedTagsPresenter's
     * committed assisted factory.
     */
    @Provides
    static SelectedTagsPresenter.Factory provideSelectedTagsPresenterFactory(
            Provider<FragmentActivity> activityProvider,
            Provider<TagsRouter> tagsRouterProvider,
            Provider<TagsListPresenter> tagsListPresenterProvider,
            Provider<SelectedTagsViewDelegateFactory> selectedTagsViewDelegateFactoryProvider,
            Provider<MusicTagsSelectionViewDelegateFactory> musicTagsSelectionViewDelegateFactoryProvider) {
        return SelectedTagsPresenter_Factory_Impl.create(SelectedTagsPresenter_Factory.create(activityProvider,
                tagsRouterProvider, tagsListPresenterProvider, selectedTagsViewDelegateFactoryProvider,
                musicTagsSelectionViewDelegateFactoryProvider)).get();
    }
}
