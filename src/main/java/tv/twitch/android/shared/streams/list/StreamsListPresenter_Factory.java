/*
 * Assembles a StreamsListPresenter from fourteen injected dependencies. These are the host
 * activity, the list fetcher and adapter binder, three trackers, the live preview controller, two
 * routers, a tag helper, a playback argument bundle, an optional game name, a previous tracking id
 * and a sort-method source. The constructor and create() only keep the providers. get() resolves
 * every one of them in a single call and passes the values, in a fixed order, through
 * newInstance() to the presenter's constructor. Each get() therefore yields a new presenter with
 * freshly resolved dependencies.
 */
package tv.twitch.android.shared.streams.list;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.ImpressionTracker;
import tv.twitch.android.models.analytics.VideoPlayArgBundle;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;
import tv.twitch.android.shared.tags.util.TagBundleHelper;
import tv.twitch.android.shared.ui.cards.autoplay.LivePreviewController;
import tv.twitch.android.util.Optional;

public final class StreamsListPresenter_Factory implements Factory<StreamsListPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<StreamsListFetcher> streamsListFetcherProvider;

  private final Provider<StreamsListAdapterBinder> streamsListAdapterBinderProvider;

  private final Provider<StreamsListTracker> streamsListTrackerProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  private final Provider<LivePreviewController> livePreviewControllerProvider;

  /**
   * Resolved to an Optional<String>; the presenter gets it directly, separately from any game name
   * its StreamsListFetcher was built with.
   */
  private final Provider<Optional<String>> gameNameProvider;

  private final Provider<ProfileRouter> profileRouterProvider;

  private final Provider<TheatreRouter> theatreRouterProvider;

  private final Provider<TagBundleHelper> tagBundleHelperProvider;

  private final Provider<VideoPlayArgBundle> videoPlayArgBundleProvider;

  /**
   * Resolved to a plain String and passed as the twelfth constructor argument; only its position
   * ties it to the matching presenter parameter.
   */
  private final Provider<String> previousTrackingIdProvider;

  /**
   * Despite its name, this field holds a Provider of StreamsListSortMethodProvider. get() calls
   * get() on it once, so the presenter receives the StreamsListSortMethodProvider instance, not
   * this provider.
   */
  private final Provider<StreamsListSortMethodProvider> streamsListSortMethodProvider;

  private final Provider<AvailabilityTracker> availabilityTrackerProvider;

  /**
   * Stores all fourteen providers without resolving any, so building the factory creates none of
   * the presenter's dependencies.
   */
  public StreamsListPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<StreamsListFetcher> streamsListFetcherProvider,
      Provider<StreamsListAdapterBinder> streamsListAdapterBinderProvider,
      Provider<StreamsListTracker> streamsListTrackerProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<LivePreviewController> livePreviewControllerProvider,
      Provider<Optional<String>> gameNameProvider, Provider<ProfileRouter> profileRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<TagBundleHelper> tagBundleHelperProvider,
      Provider<VideoPlayArgBundle> videoPlayArgBundleProvider,
      Provider<String> previousTrackingIdProvider,
      Provider<StreamsListSortMethodProvider> streamsListSortMethodProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider) {
    this.activityProvider = activityProvider;
    this.streamsListFetcherProvider = streamsListFetcherProvider;
    this.streamsListAdapterBinderProvider = streamsListAdapterBinderProvider;
    this.streamsListTrackerProvider = streamsListTrackerProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.livePreviewControllerProvider = livePreviewControllerProvider;
    this.gameNameProvider = gameNameProvider;
    this.profileRouterProvider = profileRouterProvider;
    this.theatreRouterProvider = theatreRouterProvider;
    this.tagBundleHelperProvider = tagBundleHelperProvider;
    this.videoPlayArgBundleProvider = videoPlayArgBundleProvider;
    this.previousTrackingIdProvider = previousTrackingIdProvider;
    this.streamsListSortMethodProvider = streamsListSortMethodProvider;
    this.availabilityTrackerProvider = availabilityTrackerProvider;
  }

  @Override
  public StreamsListPresenter get() {
    // The fourteen providers are queried left to right in one expression. If any of them throws,
    // the values already resolved are dropped and no presenter is built.
    return newInstance(activityProvider.get(), streamsListFetcherProvider.get(), streamsListAdapterBinderProvider.get(), streamsListTrackerProvider.get(), impressionTrackerProvider.get(), livePreviewControllerProvider.get(), gameNameProvider.get(), profileRouterProvider.get(), theatreRouterProvider.get(), tagBundleHelperProvider.get(), videoPlayArgBundleProvider.get(), previousTrackingIdProvider.get(), streamsListSortMethodProvider.get(), availabilityTrackerProvider.get());
  }

  /**
   * Same parameter order as the constructor; a caller passing providers must keep each one in the
   * slot for its type.
   */
  public static StreamsListPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<StreamsListFetcher> streamsListFetcherProvider,
      Provider<StreamsListAdapterBinder> streamsListAdapterBinderProvider,
      Provider<StreamsListTracker> streamsListTrackerProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<LivePreviewController> livePreviewControllerProvider,
      Provider<Optional<String>> gameNameProvider, Provider<ProfileRouter> profileRouterProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<TagBundleHelper> tagBundleHelperProvider,
      Provider<VideoPlayArgBundle> videoPlayArgBundleProvider,
      Provider<String> previousTrackingIdProvider,
      Provider<StreamsListSortMethodProvider> streamsListSortMethodProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider) {
    return new StreamsListPresenter_Factory(activityProvider, streamsListFetcherProvider, streamsListAdapterBinderProvider, streamsListTrackerProvider, impressionTrackerProvider, livePreviewControllerProvider, gameNameProvider, profileRouterProvider, theatreRouterProvider, tagBundleHelperProvider, videoPlayArgBundleProvider, previousTrackingIdProvider, streamsListSortMethodProvider, availabilityTrackerProvider);
  }

  /**
   * The value in each position must line up with the StreamsListPresenter constructor's parameter
   * in that same position. get() relies on this method, so a reordering here affects every
   * presenter the factory produces.
   */
  public static StreamsListPresenter newInstance(FragmentActivity activity,
      StreamsListFetcher streamsListFetcher, StreamsListAdapterBinder streamsListAdapterBinder,
      StreamsListTracker streamsListTracker, ImpressionTracker impressionTracker,
      LivePreviewController livePreviewController, Optional<String> gameName,
      ProfileRouter profileRouter, TheatreRouter theatreRouter, TagBundleHelper tagBundleHelper,
      VideoPlayArgBundle videoPlayArgBundle, String previousTrackingId,
      StreamsListSortMethodProvider streamsListSortMethodProvider,
      AvailabilityTracker availabilityTracker) {
    return new StreamsListPresenter(activity, streamsListFetcher, streamsListAdapterBinder, streamsListTracker, impressionTracker, livePreviewController, gameName, profileRouter, theatreRouter, tagBundleHelper, videoPlayArgBundle, previousTrackingId, streamsListSortMethodProvider, availabilityTracker);
  }
}
