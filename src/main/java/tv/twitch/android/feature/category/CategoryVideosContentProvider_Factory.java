/*
 * Assembles CategoryVideosContentProvider for Dagger from seventeen dependencies. These cover six
 * routers (video, theatre, browse, profile, collections, subscription), a video list fetcher and
 * adapter binder, an options-menu presenter, two trackers and a resume-watching fetcher. The rest
 * are a toast helper, an activity provider, a game string, a list of content types and play
 * arguments. The constructor only stores one Provider per dependency. get() resolves them all and
 * forwards the values to newInstance, which calls the target constructor in the same order. create
 * and newInstance are static entry points: one wires providers, the other takes values that are
 * already resolved.
 */
package tv.twitch.android.feature.category;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import tv.twitch.android.models.analytics.VideoPlayArgBundle;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityProvider;
import tv.twitch.android.routing.routers.BrowseRouter;
import tv.twitch.android.routing.routers.CollectionsRouter;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.routing.routers.SubscriptionRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.routing.routers.VideoRouter;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;
import tv.twitch.android.shared.api.pub.IResumeWatchingFetcher;
import tv.twitch.android.shared.videos.list.VideoContentType;
import tv.twitch.android.shared.videos.list.VideoListFetcher;
import tv.twitch.android.shared.videos.list.optionsmenu.VideoMoreOptionsMenuPresenter;
import tv.twitch.android.shared.videos.list.sectioned.SectionedVideoListAdapterBinder;
import tv.twitch.android.util.ToastUtil;

public final class CategoryVideosContentProvider_Factory implements Factory<CategoryVideosContentProvider> {
  /**
   * This supplies an activity provider object, not an activity. The factory resolves this wrapper
   * and passes it on without calling into it.
   */
  private final Provider<PrimaryFragmentActivityProvider> primaryFragmentActivityProvider;

  /**
   * This is the only String among the dependencies and it fills the game parameter. The factory
   * forwards whatever value the provider gives without checking it.
   */
  private final Provider<String> gameProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  /**
   * The type is ArrayList rather than List, so the binding that feeds it must supply an ArrayList
   * of VideoContentType. The factory hands the object it receives straight to newInstance.
   */
  private final Provider<ArrayList<VideoContentType>> contentTypesProvider;

  private final Provider<VideoListFetcher> videoListFetcherProvider;

  private final Provider<SectionedVideoListAdapterBinder> sectionedVideoListAdapterBinderProvider;

  private final Provider<VideoRouter> videoRouterProvider;

  private final Provider<TheatreRouter> theatreRouterProvider;

  private final Provider<BrowseRouter> browseRouterProvider;

  private final Provider<ProfileRouter> profileRouterProvider;

  private final Provider<CollectionsRouter> collectionsRouterProvider;

  private final Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider;

  /**
   * GamesPagedVideoListTracker is used without an import, so it is resolved from this package,
   * alongside CategoryVideosContentProvider.
   */
  private final Provider<GamesPagedVideoListTracker> trackerProvider;

  private final Provider<VideoPlayArgBundle> videoPlayArgBundleProvider;

  private final Provider<SubscriptionRouter> subscriptionRouterProvider;

  private final Provider<VideoMoreOptionsMenuPresenter> videoMoreOptionsMenuPresenterProvider;

  private final Provider<AvailabilityTracker> availabilityTrackerProvider;

  /**
   * Stores the seventeen providers without calling any of them, so building the factory does no
   * work in the dependencies. Each dependency is created only when get() runs.
   */
  public CategoryVideosContentProvider_Factory(
      Provider<PrimaryFragmentActivityProvider> primaryFragmentActivityProvider,
      Provider<String> gameProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<ArrayList<VideoContentType>> contentTypesProvider,
      Provider<VideoListFetcher> videoListFetcherProvider,
      Provider<SectionedVideoListAdapterBinder> sectionedVideoListAdapterBinderProvider,
      Provider<VideoRouter> videoRouterProvider, Provider<TheatreRouter> theatreRouterProvider,
      Provider<BrowseRouter> browseRouterProvider,
      Provider<ProfileRouter> profileRouterProvider,
      Provider<CollectionsRouter> collectionsRouterProvider,
      Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider,
      Provider<GamesPagedVideoListTracker> trackerProvider,
      Provider<VideoPlayArgBundle> videoPlayArgBundleProvider,
      Provider<SubscriptionRouter> subscriptionRouterProvider,
      Provider<VideoMoreOptionsMenuPresenter> videoMoreOptionsMenuPresenterProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider) {
    this.primaryFragmentActivityProvider = primaryFragmentActivityProvider;
    this.gameProvider = gameProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.contentTypesProvider = contentTypesProvider;
    this.videoListFetcherProvider = videoListFetcherProvider;
    this.sectionedVideoListAdapterBinderProvider = sectionedVideoListAdapterBinderProvider;
    this.videoRouterProvider = videoRouterProvider;
    this.theatreRouterProvider = theatreRouterProvider;
    this.browseRouterProvider = browseRouterProvider;
    this.profileRouterProvider = profileRouterProvider;
    this.collectionsRouterProvider = collectionsRouterProvider;
    this.resumeWatchingFetcherProvider = resumeWatchingFetcherProvider;
    this.trackerProvider = trackerProvider;
    this.videoPlayArgBundleProvider = videoPlayArgBundleProvider;
    this.subscriptionRouterProvider = subscriptionRouterProvider;
    this.videoMoreOptionsMenuPresenterProvider = videoMoreOptionsMenuPresenterProvider;
    this.availabilityTrackerProvider = availabilityTrackerProvider;
  }

  @Override
  public CategoryVideosContentProvider get() {
    // Resolves every provider once per call, left to right in field order, and builds a new
    // CategoryVideosContentProvider each time. Whether the dependencies themselves are shared
    // across calls depends on how each provider is scoped. A provider that throws aborts the call,
    // and no partly built object is returned.
    return newInstance(primaryFragmentActivityProvider.get(), gameProvider.get(), toastUtilProvider.get(), contentTypesProvider.get(), videoListFetcherProvider.get(), sectionedVideoListAdapterBinderProvider.get(), videoRouterProvider.get(), theatreRouterProvider.get(), browseRouterProvider.get(), profileRouterProvider.get(), collectionsRouterProvider.get(), resumeWatchingFetcherProvider.get(), trackerProvider.get(), videoPlayArgBundleProvider.get(), subscriptionRouterProvider.get(), videoMoreOptionsMenuPresenterProvider.get(), availabilityTrackerProvider.get());
  }

  /**
   * A static equivalent of the constructor that takes the same seventeen providers in the same
   * order.
   */
  public static CategoryVideosContentProvider_Factory create(
      Provider<PrimaryFragmentActivityProvider> primaryFragmentActivityProvider,
      Provider<String> gameProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<ArrayList<VideoContentType>> contentTypesProvider,
      Provider<VideoListFetcher> videoListFetcherProvider,
      Provider<SectionedVideoListAdapterBinder> sectionedVideoListAdapterBinderProvider,
      Provider<VideoRouter> videoRouterProvider, Provider<TheatreRouter> theatreRouterProvider,
      Provider<BrowseRouter> browseRouterProvider,
      Provider<ProfileRouter> profileRouterProvider,
      Provider<CollectionsRouter> collectionsRouterProvider,
      Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider,
      Provider<GamesPagedVideoListTracker> trackerProvider,
      Provider<VideoPlayArgBundle> videoPlayArgBundleProvider,
      Provider<SubscriptionRouter> subscriptionRouterProvider,
      Provider<VideoMoreOptionsMenuPresenter> videoMoreOptionsMenuPresenterProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider) {
    return new CategoryVideosContentProvider_Factory(primaryFragmentActivityProvider, gameProvider, toastUtilProvider, contentTypesProvider, videoListFetcherProvider, sectionedVideoListAdapterBinderProvider, videoRouterProvider, theatreRouterProvider, browseRouterProvider, profileRouterProvider, collectionsRouterProvider, resumeWatchingFetcherProvider, trackerProvider, videoPlayArgBundleProvider, subscriptionRouterProvider, videoMoreOptionsMenuPresenterProvider, availabilityTrackerProvider);
  }

  /**
   * Lets callers that already hold resolved values build the object without providers. Its
   * parameter order mirrors the CategoryVideosContentProvider constructor. Adding or removing a
   * dependency there means updating this method, get(), create, the constructor and the field list
   * together, keeping one order throughout.
   */
  public static CategoryVideosContentProvider newInstance(
      PrimaryFragmentActivityProvider primaryFragmentActivityProvider, String game,
      ToastUtil toastUtil, ArrayList<VideoContentType> contentTypes,
      VideoListFetcher videoListFetcher,
      SectionedVideoListAdapterBinder sectionedVideoListAdapterBinder, VideoRouter videoRouter,
      TheatreRouter theatreRouter, BrowseRouter browseRouter, ProfileRouter profileRouter,
      CollectionsRouter collectionsRouter, IResumeWatchingFetcher resumeWatchingFetcher,
      GamesPagedVideoListTracker tracker, VideoPlayArgBundle videoPlayArgBundle,
      SubscriptionRouter subscriptionRouter,
      VideoMoreOptionsMenuPresenter videoMoreOptionsMenuPresenter,
      AvailabilityTracker availabilityTracker) {
    return new CategoryVideosContentProvider(primaryFragmentActivityProvider, game, toastUtil, contentTypes, videoListFetcher, sectionedVideoListAdapterBinder, videoRouter, theatreRouter, browseRouter, profileRouter, collectionsRouter, resumeWatchingFetcher, tracker, videoPlayArgBundle, subscriptionRouter, videoMoreOptionsMenuPresenter, availabilityTracker);
  }
}
