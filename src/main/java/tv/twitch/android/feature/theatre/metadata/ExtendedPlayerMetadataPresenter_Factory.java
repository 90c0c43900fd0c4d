/*
 * Supplies ExtendedPlayerMetadataPresenter instances to Dagger by holding thirteen providers and
 * resolving them whenever a presenter is requested. Control runs from the static create, which
 * stores the providers in a new factory, to get, which reads one value from each provider and
 * passes them by position to newInstance, which calls the presenter constructor. The factory holds
 * no mutable state beyond its final provider fields, and nothing is cached between calls.
 */
package tv.twitch.android.feature.theatre.metadata;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.feature.theatre.refactor.datasource.PlayerModeRepository;
import tv.twitch.android.models.Playable;
import tv.twitch.android.models.analytics.VideoPlayArgBundle;
import tv.twitch.android.models.player.VideoRequestPlayerType;
import tv.twitch.android.routing.routers.BrowseRouter;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.shared.filterable.content.tracking.FilterableImpressionClickTracker;
import tv.twitch.android.shared.subscriptions.button.TheatreFollowSubscribeButtonPresenter;
import tv.twitch.android.shared.tags.TagsListPresenter;
import tv.twitch.android.shared.theatre.data.pub.model.ExtendedPlayerMetadataState;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;

/**
 * Implements Factory, which extends javax.inject.Provider, so the graph can use this class
 * anywhere a Provider of ExtendedPlayerMetadataPresenter is expected.
 */
public final class ExtendedPlayerMetadataPresenter_Factory implements Factory<ExtendedPlayerMetadataPresenter> {
    /**
     * Fields are declared in alphabetical order, while the constructor takes them in the
     * presenter's parameter order. Each assignment pairs a parameter with the field of the same
     * name, so reordering either list does no harm as long as every assignment keeps its name.
     */
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<BrowseRouter> browseRouterProvider;
    private final Provider<DataUpdater<ExtendedPlayerMetadataState>> extendedMetadataEventUpdaterProvider;
    private final Provider<FilterableImpressionClickTracker> filterableImpressionClickTrackerProvider;
    private final Provider<Playable> playableProvider;
    private final Provider<PlayerModeRepository> playerModeRepositoryProvider;
    private final Provider<VideoRequestPlayerType> playerTypeProvider;
    private final Provider<ProfileRouter> profileRouterProvider;
    /**
     * The three DataUpdater providers differ only in their type argument. Those generics are what
     * let the compiler reject a swap among them in the constructor, in get and in newInstance.
     */
    private final Provider<DataUpdater<TheatreCommerceRequest>> theatreCommerceRequestUpdaterProvider;
    private final Provider<DataUpdater<TheatreCoordinatorRequest>> theatreCoordinatorRequestUpdaterProvider;
    private final Provider<TheatreFollowSubscribeButtonPresenter> theatreFollowSubscribeButtonPresenterProvider;
    private final Provider<TagsListPresenter> tagsListPresenterProvider;
    private final Provider<VideoPlayArgBundle> videoPlayArgBundleProvider;

    /**
     * Stores the providers without null checks. A null provider fails only later, with a
     * NullPointerException when get dereferences it.
     */
    public ExtendedPlayerMetadataPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<TheatreFollowSubscribeButtonPresenter> theatreFollowSubscribeButtonPresenterProvider, Provider<FilterableImpressionClickTracker> filterableImpressionClickTrackerProvider, Provider<BrowseRouter> browseRouterProvider, Provider<ProfileRouter> profileRouterProvider, Provider<Playable> playableProvider, Provider<VideoRequestPlayerType> playerTypeProvider, Provider<VideoPlayArgBundle> videoPlayArgBundleProvider, Provider<PlayerModeRepository> playerModeRepositoryProvider, Provider<DataUpdater<TheatreCoordinatorRequest>> theatreCoordinatorRequestUpdaterProvider, Provider<DataUpdater<TheatreCommerceRequest>> theatreCommerceRequestUpdaterProvider, Provider<TagsListPresenter> tagsListPresenterProvider, Provider<DataUpdater<ExtendedPlayerMetadataState>> extendedMetadataEventUpdaterProvider) {
        this.activityProvider = activityProvider;
        this.theatreFollowSubscribeButtonPresenterProvider = theatreFollowSubscribeButtonPresenterProvider;
        this.filterableImpressionClickTrackerProvider = filterableImpressionClickTrackerProvider;
        this.browseRouterProvider = browseRouterProvider;
        this.profileRouterProvider = profileRouterProvider;
        this.playableProvider = playableProvider;
        this.playerTypeProvider = playerTypeProvider;
        this.videoPlayArgBundleProvider = videoPlayArgBundleProvider;
        this.playerModeRepositoryProvider = playerModeRepositoryProvider;
        this.theatreCoordinatorRequestUpdaterProvider = theatreCoordinatorRequestUpdaterProvider;
        this.theatreCommerceRequestUpdaterProvider = theatreCommerceRequestUpdaterProvider;
        this.tagsListPresenterProvider = tagsListPresenterProvider;
        this.extendedMetadataEventUpdaterProvider = extendedMetadataEventUpdaterProvider;
    }

    @Override // javax.inject.Provider
    public ExtendedPlayerMetadataPresenter get() {
        // Resolves the providers left to right in constructor order, not field order, and passes
        // the results straight through. Each call therefore yields a new presenter built from
        // whatever instances the providers hand back at that moment, which may be shared or fresh
        // depending on how each one is bound.
        return newInstance(this.activityProvider.get(), this.theatreFollowSubscribeButtonPresenterProvider.get(), this.filterableImpressionClickTrackerProvider.get(), this.browseRouterProvider.get(), this.profileRouterProvider.get(), this.playableProvider.get(), this.playerTypeProvider.get(), this.videoPlayArgBundleProvider.get(), this.playerModeRepositoryProvider.get(), this.theatreCoordinatorRequestUpdaterProvider.get(), this.theatreCommerceRequestUpdaterProvider.get(), this.tagsListPresenterProvider.get(), this.extendedMetadataEventUpdaterProvider.get());
    }

    /**
     * Static entry point the graph uses instead of the constructor. It only wraps the providers
     * and resolves none of them, so no dependency is created until get runs.
     */
    public static ExtendedPlayerMetadataPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<TheatreFollowSubscribeButtonPresenter> theatreFollowSubscribeButtonPresenterProvider, Provider<FilterableImpressionClickTracker> filterableImpressionClickTrackerProvider, Provider<BrowseRouter> browseRouterProvider, Provider<ProfileRouter> profileRouterProvider, Provider<Playable> playableProvider, Provider<VideoRequestPlayerType> playerTypeProvider, Provider<VideoPlayArgBundle> videoPlayArgBundleProvider, Provider<PlayerModeRepository> playerModeRepositoryProvider, Provider<DataUpdater<TheatreCoordinatorRequest>> theatreCoordinatorRequestUpdaterProvider, Provider<DataUpdater<TheatreCommerceRequest>> theatreCommerceRequestUpdaterProvider, Provider<TagsListPresenter> tagsListPresenterProvider, Provider<DataUpdater<ExtendedPlayerMetadataState>> extendedMetadataEventUpdaterProvider) {
        return new ExtendedPlayerMetadataPresenter_Factory(activityProvider, theatreFollowSubscribeButtonPresenterProvider, filterableImpressionClickTrackerProvider, browseRouterProvider, profileRouterProvider, playableProvider, playerTypeProvider, videoPlayArgBundleProvider, playerModeRepositoryProvider, theatreCoordinatorRequestUpdaterProvider, theatreCommerceRequestUpdaterProvider, tagsListPresenterProvider, extendedMetadataEventUpdaterProvider);
    }

    /**
     * Takes resolved values rather than providers, so a caller can construct the presenter
     * directly, using the same argument order that get uses.
     */
    public static ExtendedPlayerMetadataPresenter newInstance(FragmentActivity activity, TheatreFollowSubscribeButtonPresenter theatreFollowSubscribeButtonPresenter, FilterableImpressionClickTracker filterableImpressionClickTracker, BrowseRouter browseRouter, ProfileRouter profileRouter, Playable playable, VideoRequestPlayerType playerType, VideoPlayArgBundle videoPlayArgBundle, PlayerModeRepository playerModeRepository, DataUpdater<TheatreCoordinatorRequest> theatreCoordinatorRequestUpdater, DataUpdater<TheatreCommerceRequest> theatreCommerceRequestUpdater, TagsListPresenter tagsListPresenter, DataUpdater<ExtendedPlayerMetadataState> extendedMetadataEventUpdater) {
        return new ExtendedPlayerMetadataPresenter(activity, theatreFollowSubscribeButtonPresenter, filterableImpressionClickTracker, browseRouter, profileRouter, playable, playerType, videoPlayArgBundle, playerModeRepository, theatreCoordinatorRequestUpdater, theatreCommerceRequestUpdater, tagsListPresenter, extendedMetadataEventUpdater);
    }
}
