/*
 * Builds ChannelVideosContentProvider objects for Dagger from nineteen dependencies: activity and
 * channel data, list and collection fetchers, an adapter binder, six routers, trackers, a menu
 * presenter and a view model. The constructor and create only store one Provider per dependency.
 * get resolves all nineteen in a fixed order and passes the values to newInstance, which calls the
 * content provider's constructor with them in the same order. newInstance is static, so code that
 * already holds the dependencies can build an instance without going through any Provider.
 */
package tv.twitch.android.feature.profile;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import tv.twitch.android.models.analytics.VideoPlayArgBundle;
import tv.twitch.android.models.channel.ChannelInfo;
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
import tv.twitch.android.shared.videos.list.sectioned.PagedVideoListTracker;
import tv.twitch.android.shared.videos.list.sectioned.SectionedVideoListAdapterBinder;
import tv.twitch.android.shared.videos.list.sectioned.VideoCollectionsFetcher;
import tv.twitch.android.util.ToastUtil;

public final class ChannelVideosContentProvider_Factory implements Factory<ChannelVideosContentProvider> {
  private final Provider<PrimaryFragmentActivityProvider> primaryFragmentActivityProvider;

  private final Provider<ChannelInfo> channelInfoProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  /**
   * The key is ArrayList<VideoContentType> exactly, so a binding declared as List or Collection of
   * VideoContentType would not satisfy this provider.
   */
  private final Provider<ArrayList<VideoContentType>> contentTypesProvider;

  /**
   * Two fetchers are supplied: one for the plain video list and one for video collections. Both
   * are handed to the content provider, which decides how to use them.
   */
  private final Provider<VideoListFetcher> videoListFetcherProvider;

  private final Provider<VideoCollectionsFetcher> videoCollectionsFetcherProvider;

  private final Provider<SectionedVideoListAdapterBinder> sectionedVideoListAdapterBinderProvider;

  /**
   * Six router providers are held here (video, theatre, browse, profile, collections and
   * subscription). Each goes to the constructor as its own distinct type, so they cannot be
   * swapped by mistake at the call site.
   */
  private final Provider<VideoRouter> videoRouterProvider;

  private final Provider<TheatreRouter> theatreRouterProvider;

  private final Provider<BrowseRouter> browseRouterProvider;

  private final Provider<ProfileRouter> profileRouterProvider;

  private final Provider<CollectionsRouter> collectionsRouterProvider;

  private final Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider;

  /**
   * Injected under the parameter name tracker. It is separate from the availability tracker
   * further down, which has its own type and provider.
   */
  private final Provider<PagedVideoListTracker> trackerProvider;

  private final Provider<SubscriptionRouter> subscriptionRouterProvider;

  private final Provider<VideoPlayArgBundle> videoPlayArgBundleProvider;

  private final Provider<VideoMoreOptionsMenuPresenter> videoMoreOptionsMenuPresenterProvider;

  private final Provider<AvailabilityTracker> availabilityTrackerProvider;

  /**
   * The last dependency, and also the last argument in get, newInstance and the content provider's
   * constructor; all four lists must keep the same order.
   */
  private final Provider<ProfileFragmentsViewModel> profileFragmentsViewModelProvider;

  /**
   * Stores the nineteen providers without calling get on any of them. Resolution is deferred until
   * get, so building the factory never triggers the creation of routers, fetchers or the view
   * model.
   */
  public ChannelVideosContentProvider_Factory(
      Provider<PrimaryFragmentActivityProvider> primaryFragmentActivityProvider,
      Provider<ChannelInfo> channelInfoProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<ArrayList<VideoContentType>> contentTypesProvider,
      Provider<VideoListFetcher> videoListFetcherProvider,
      Provider<VideoCollectionsFetcher> videoCollectionsFetcherProvider,
      Provider<SectionedVideoListAdapterBinder> sectionedVideoListAdapterBinderProvider,
      Provider<VideoRouter> videoRouterProvider, Provider<TheatreRouter> theatreRouterProvider,
      Provider<BrowseRouter> browseRouterProvider, Provider<ProfileRouter> profileRouterProvider,
      Provider<CollectionsRouter> collectionsRouterProvider,
      Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider,
      Provider<PagedVideoListTracker> trackerProvider,
      Provider<SubscriptionRouter> subscriptionRouterProvider,
      Provider<VideoPlayArgBundle> videoPlayArgBundleProvider,
      Provider<VideoMoreOptionsMenuPresenter> videoMoreOptionsMenuPresenterProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider,
      Provider<ProfileFragmentsViewModel> profileFragmentsViewModelProvider) {
    this.primaryFragmentActivityProvider = primaryFragmentActivityProvider;
    this.channelInfoProvider = channelInfoProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.contentTypesProvider = contentTypesProvider;
    this.videoListFetcherProvider = videoListFetcherProvider;
    this.videoCollectionsFetcherProvider = videoCollectionsFetcherProvider;
    this.sectionedVideoListAdapterBinderProvider = sectionedVideoListAdapterBinderProvider;
    this.videoRouterProvider = videoRouterProvider;
    this.theatreRouterProvider = theatreRouterProvider;
    this.browseRouterProvider = browseRouterProvider;
    this.profileRouterProvider = profileRouterProvider;
    this.collectionsRouterProvider = collectionsRouterProvider;
    this.resumeWatchingFetcherProvider = resumeWatchingFetcherProvider;
    this.trackerProvider = trackerProvider;
    this.subscriptionRouterProvider = subscriptionRouterProvider;
    this.videoPlayArgBundleProvider = videoPlayArgBundleProvider;
    this.videoMoreOptionsMenuPresenterProvider = videoMoreOptionsMenuPresenterProvider;
    this.availabilityTrackerProvider = availabilityTrackerProvider;
    this.profileFragmentsViewModelProvider = profileFragmentsViewModelProvider;
  }

  @Override
  public ChannelVideosContentProvider get() {
    // Calls get on every provider left to right, in parameter order, so one request makes nineteen
    // provider calls before the constructor runs. Whether each call gives back a fresh object or a
    // shared one depends on that binding's scope, not on this factory. A new factory per request
    // is not needed, because the factory keeps no state beyond the providers.
    return newInstance(primaryFragmentActivityProvider.get(), channelInfoProvider.get(), toastUtilProvider.get(), contentTypesProvider.get(), videoListFetcherProvider.get(), videoCollectionsFetcherProvider.get(), sectionedVideoListAdapterBinderProvider.get(), videoRouterProvider.get(), theatreRouterProvider.get(), browseRouterProvider.get(), profileRouterProvider.get(), collectionsRouterProvider.get(), resumeWatchingFetcherProvider.get(), trackerProvider.get(), subscriptionRouterProvider.get(), videoPlayArgBundleProvider.get(), videoMoreOptionsMenuPresenterProvider.get(), availabilityTrackerProvider.get(), profileFragmentsViewModelProvider.get());
  }

  /**
   * Static construction point with exactly the same parameter list as the constructor. Adding a
   * dependency means adding it in the same position here, in the constructor, in get and in
   * newInstance.
   */
  public static ChannelVideosContentProvider_Factory create(
      Provider<PrimaryFragmentActivityProvider> primaryFragmentActivityProvider,
      Provider<ChannelInfo> channelInfoProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<ArrayList<VideoContentType>> contentTypesProvider,
      Provider<VideoListFetcher> videoListFetcherProvider,
      Provider<VideoCollectionsFetcher> videoCollectionsFetcherProvider,
      Provider<SectionedVideoListAdapterBinder> sectionedVideoListAdapterBinderProvider,
      Provider<VideoRouter> videoRouterProvider, Provider<TheatreRouter> theatreRouterProvider,
      Provider<BrowseRouter> browseRouterProvider, Provider<ProfileRouter> profileRouterProvider,
      Provider<CollectionsRouter> collectionsRouterProvider,
      Provider<IResumeWatchingFetcher> resumeWatchingFetcherProvider,
      Provider<PagedVideoListTracker> trackerProvider,
      Provider<SubscriptionRouter> subscriptionRouterProvider,
      Provider<VideoPlayArgBundle> videoPlayArgBundleProvider,
      Provider<VideoMoreOptionsMenuPresenter> videoMoreOptionsMenuPresenterProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider,
      Provider<ProfileFragmentsViewModel> profileFragmentsViewModelProvider) {
    return new ChannelVideosContentProvider_Factory(primaryFragmentActivityProvider, channelInfoProvider, toastUtilProvider, contentTypesProvider, videoListFetcherProvider, videoCollectionsFetcherProvider, sectionedVideoListAdapterBinderProvider, videoRouterProvider, theatreRouterProvider, browseRouterProvider, profileRouterProvider, collectionsRouterProvider, resumeWatchingFetcherProvider, trackerProvider, subscriptionRouterProvider, videoPlayArgBundleProvider, videoMoreOptionsMenuPresenterProvider, availabilityTrackerProvider, profileFragmentsViewModelProvider);
  }

  /**
   * Takes already-resolved values rather than providers, so it skips Dagger entirely. Each
   * argument is forwarded without change or null check, so any value passed in, null included,
   * reaches the content provider's constructor unchanged.
   */
  public static ChannelVideosContentProvider newInstance(
      PrimaryFragmentActivityProvider primaryFragmentActivityProvider, ChannelInfo channelInfo,
      ToastUtil toastUtil, ArrayList<VideoContentType> contentTypes,
      VideoListFetcher videoListFetcher, VideoCollectionsFetcher videoCollectionsFetcher,
      SectionedVideoListAdapterBinder sectionedVideoListAdapterBinder, VideoRouter videoRouter,
      TheatreRouter theatreRouter, BrowseRouter browseRouter, ProfileRouter profileRouter,
      CollectionsRouter collectionsRouter, IResumeWatchingFetcher resumeWatchingFetcher,
      PagedVideoListTracker tracker, SubscriptionRouter subscriptionRouter,
      VideoPlayArgBundle videoPlayArgBundle,
      VideoMoreOptionsMenuPresenter videoMoreOptionsMenuPresenter,
      AvailabilityTracker availabilityTracker, ProfileFragmentsViewModel profileFragmentsViewModel) {
    // The argument order mirrors the parameter list one to one. Because all nineteen types differ,
    // a reordering that no longer matches the constructor fails to compile instead of silently
    // mixing up dependencies.
    return new ChannelVideosContentProvider(primaryFragmentActivityProvider, channelInfo, toastUtil, contentTypes, videoListFetcher, videoCollectionsFetcher, sectionedVideoListAdapterBinder, videoRouter, theatreRouter, browseRouter, profileRouter, collectionsRouter, resumeWatchingFetcher, tracker, subscriptionRouter, videoPlayArgBundle, videoMoreOptionsMenuPresenter, availabilityTracker, profileFragmentsViewModel);
  }
}
