/*
 * Builds a GamesListPresenter from ten dependencies held as providers. Construction and create()
 * only store them. get() resolves each one in constructor order and passes the results to
 * newInstance, which creates a new presenter with new. The fetcher and adapter binder are
 * requested through interface types, so the graph's bindings decide which implementations the
 * presenter receives. The sort method dependency is itself a GamesListSortMethodProvider object,
 * wrapped here in a javax.inject Provider.
 */
package tv.twitch.android.shared.games.list;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.adapters.ImpressionTracker;
import tv.twitch.android.models.analytics.VideoPlayArgBundle;
import tv.twitch.android.routing.routers.CategoryRouter;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;
import tv.twitch.android.shared.games.list.dagger.GamesListSortMethodProvider;

public final class GamesListPresenter_Factory implements Factory<GamesListPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    /**
     * Because this is typed to the IGamesListFetcher interface, the presenter gets whatever
     * implementation the graph binds to it. This factory never names a concrete fetcher class.
     */
    private final Provider<IGamesListFetcher> gamesListFetcherProvider;
    private final Provider<IGamesListAdapterBinder> gamesListAdapterBinderProvider;
    private final Provider<GamesListTracker> trackerProvider;
    private final Provider<CategoryRouter> categoryRouterProvider;
    private final Provider<ImpressionTracker> impressionTrackerProvider;
    private final Provider<VideoPlayArgBundle> videoPlayArgBundleProvider;
    private final Provider<Experience> experienceProvider;
    /**
     * Despite the name, this field is a javax.inject Provider whose get() returns a
     * GamesListSortMethodProvider object, not a sort method itself. The presenter receives that
     * object and does any further lookup on it.
     */
    private final Provider<GamesListSortMethodProvider> gamesListSortMethodProvider;
    private final Provider<AvailabilityTracker> availabilityTrackerProvider;

    public GamesListPresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<IGamesListFetcher> gamesListFetcherProvider, Provider<IGamesListAdapterBinder> gamesListAdapterBinderProvider, Provider<GamesListTracker> trackerProvider, Provider<CategoryRouter> categoryRouterProvider, Provider<ImpressionTracker> impressionTrackerProvider, Provider<VideoPlayArgBundle> videoPlayArgBundleProvider, Provider<Experience> experienceProvider, Provider<GamesListSortMethodProvider> gamesListSortMethodProvider, Provider<AvailabilityTracker> availabilityTrackerProvider) {
        this.activityProvider = activityProvider;
        this.gamesListFetcherProvider = gamesListFetcherProvider;
        this.gamesListAdapterBinderProvider = gamesListAdapterBinderProvider;
        this.trackerProvider = trackerProvider;
        this.categoryRouterProvider = categoryRouterProvider;
        this.impressionTrackerProvider = impressionTrackerProvider;
        this.videoPlayArgBundleProvider = videoPlayArgBundleProvider;
        this.experienceProvider = experienceProvider;
        this.gamesListSortMethodProvider = gamesListSortMethodProvider;
        this.availabilityTrackerProvider = availabilityTrackerProvider;
    }

    @Override
    public GamesListPresenter get() {
        // Ten providers are resolved per call, in the order activity, fetcher, binder, tracker,
        // router, impression tracker, play bundle, experience, sort method provider, availability
        // tracker. That order must match the newInstance parameters exactly.
        return newInstance(activityProvider.get(), gamesListFetcherProvider.get(), gamesListAdapterBinderProvider.get(), trackerProvider.get(), categoryRouterProvider.get(), impressionTrackerProvider.get(), videoPlayArgBundleProvider.get(), experienceProvider.get(), gamesListSortMethodProvider.get(), availabilityTrackerProvider.get());
    }

    public static GamesListPresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<IGamesListFetcher> gamesListFetcherProvider, Provider<IGamesListAdapterBinder> gamesListAdapterBinderProvider, Provider<GamesListTracker> trackerProvider, Provider<CategoryRouter> categoryRouterProvider, Provider<ImpressionTracker> impressionTrackerProvider, Provider<VideoPlayArgBundle> videoPlayArgBundleProvider, Provider<Experience> experienceProvider, Provider<GamesListSortMethodProvider> gamesListSortMethodProvider, Provider<AvailabilityTracker> availabilityTrackerProvider) {
        return new GamesListPresenter_Factory(activityProvider, gamesListFetcherProvider, gamesListAdapterBinderProvider, trackerProvider, categoryRouterProvider, impressionTrackerProvider, videoPlayArgBundleProvider, experienceProvider, gamesListSortMethodProvider, availabilityTrackerProvider);
    }

    /**
     * Forwards already resolved values unchanged to the presenter constructor. No provider is
     * consulted and no value is checked for null.
     */
    public static GamesListPresenter newInstance(FragmentActivity activity, IGamesListFetcher gamesListFetcher, IGamesListAdapterBinder gamesListAdapterBinder, GamesListTracker tracker, CategoryRouter categoryRouter, ImpressionTracker impressionTracker, VideoPlayArgBundle videoPlayArgBundle, Experience experience, GamesListSortMethodProvider gamesListSortMethodProvider, AvailabilityTracker availabilityTracker) {
        return new GamesListPresenter(activity, gamesListFetcher, gamesListAdapterBinder, tracker, categoryRouter, impressionTracker, videoPlayArgBundle, experience, gamesListSortMethodProvider, availabilityTracker);
    }
}
