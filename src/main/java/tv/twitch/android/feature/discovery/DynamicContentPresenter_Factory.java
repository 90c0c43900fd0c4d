/*
 * Builds DynamicContentPresenter objects for dependency injection from twenty-two providers, one
 * for each constructor argument of the presenter. The constructor and the static create method
 * only store those providers, so making the factory creates no dependencies. Each call to get()
 * asks every provider for a value, in constructor-argument order, and passes the results to
 * newInstance. newInstance calls the presenter's constructor directly and returns a new presenter
 * every time, and it can also be called on its own with objects already in hand, skipping the
 * providers. All four parameter lists must keep the same order as the presenter's constructor,
 * because values are passed by position.
 */
package tv.twitch.android.feature.discovery;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.ImpressionTracker;
import tv.twitch.android.core.fetchers.RequestIdHolder;
import tv.twitch.android.feature.clipfinity.summary.ClipfinitySummaryFetcher;
import tv.twitch.android.provider.experiments.helpers.ClipfinityExperiment;
import tv.twitch.android.routing.routers.BrowseRouter;
import tv.twitch.android.routing.routers.CategoryRouter;
import tv.twitch.android.routing.routers.ClipfinityRouter;
import tv.twitch.android.routing.routers.ProfileRouter;
import tv.twitch.android.routing.routers.TheatreRouter;
import tv.twitch.android.shared.analytics.AppLaunchLatencyTracker;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;
import tv.twitch.android.shared.api.pub.IDiscoverApi;
import tv.twitch.android.shared.onboarding.usereducation.UserEducationPresenter;
import tv.twitch.android.shared.recommendations.DiscoveryContentTracker;
import tv.twitch.android.shared.recommendations.RecommendationFeedbackPresenter;
import tv.twitch.android.shared.ui.cards.autoplay.LivePreviewController;
import tv.twitch.android.shared.verticals.api.VerticalSelectorsFetcher;
import tv.twitch.android.shared.verticals.tracker.VerticalSelectorTracker;
import tv.twitch.android.util.ToastUtil;

/**
 * Implements Factory so the injection graph can use it as a Provider of presenters; it holds no
 * presenter itself and caches nothing between calls.
 */
public final class DynamicContentPresenter_Factory implements Factory<DynamicContentPresenter> {
  /**
   * Each field below wraps one presenter dependency; the fields are final and set once in the
   * constructor, so a factory's wiring cannot change after it is built.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<DynamicContentAdapterBinder> adapterBinderProvider;

  private final Provider<DiscoveryContentFetcher> fetcherProvider;

  /**
   * Router providers for theatre, profile, category, browse and clipfinity sit in one run, and the
   * presenter receives their values in this same sequence.
   */
  private final Provider<TheatreRouter> theatreRouterProvider;

  private final Provider<ProfileRouter> profileRouterProvider;

  private final Provider<CategoryRouter> categoryRouterProvider;

  private final Provider<BrowseRouter> browseRouterProvider;

  private final Provider<ClipfinityRouter> clipfinityRouterProvider;

  /**
   * Tracker providers for content and impressions are passed through unchanged; the factory adds
   * no tracking of its own.
   */
  private final Provider<DiscoveryContentTracker> trackerProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  private final Provider<UserEducationPresenter> userEducationPresenterProvider;

  private final Provider<IDiscoverApi> discoveryApiProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<RecommendationFeedbackPresenter> recommendationFeedbackPresenterProvider;

  /**
   * The request-id holder and the latency tracker are forwarded like the rest; any state they
   * carry is shared between presenters only if their providers return the same object.
   */
  private final Provider<RequestIdHolder> requestIdHolderProvider;

  private final Provider<AppLaunchLatencyTracker> appLaunchLatencyTrackerProvider;

  private final Provider<LivePreviewController> livePreviewControllerProvider;

  /**
   * Only forwarded: this factory never reads the experiment or branches on it, so every presenter
   * gets the same argument list whatever the experiment holds.
   */
  private final Provider<ClipfinityExperiment> clipfinityExperimentProvider;

  private final Provider<ClipfinitySummaryFetcher> clipfinityFetcherProvider;

  /**
   * The vertical-selector fetcher and tracker, like the clipfinity fetcher above, are resolved on
   * each get() and handed over in adjacent positions that match the presenter's constructor.
   */
  private final Provider<VerticalSelectorsFetcher> verticalSelectorsFetcherProvider;

  private final Provider<VerticalSelectorTracker> verticalSelectorTrackerProvider;

  private final Provider<AvailabilityTracker> availabilityTrackerProvider;

  /**
   * Stores the twenty-two providers as given without calling any of them; nulls are not rejected
   * here, and a null provider would surface only as a NullPointerException when get() dereferences
   * it.
   */
  public DynamicContentPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<DynamicContentAdapterBinder> adapterBinderProvider,
      Provider<DiscoveryContentFetcher> fetcherProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<ProfileRouter> profileRouterProvider,
      Provider<CategoryRouter> categoryRouterProvider,
      Provider<BrowseRouter> browseRouterProvider,
      Provider<ClipfinityRouter> clipfinityRouterProvider,
      Provider<DiscoveryContentTracker> trackerProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<UserEducationPresenter> userEducationPresenterProvider,
      Provider<IDiscoverApi> discoveryApiProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<RecommendationFeedbackPresenter> recommendationFeedbackPresenterProvider,
      Provider<RequestIdHolder> requestIdHolderProvider,
      Provider<AppLaunchLatencyTracker> appLaunchLatencyTrackerProvider,
      Provider<LivePreviewController> livePreviewControllerProvider,
      Provider<ClipfinityExperiment> clipfinityExperimentProvider,
      Provider<ClipfinitySummaryFetcher> clipfinityFetcherProvider,
      Provider<VerticalSelectorsFetcher> verticalSelectorsFetcherProvider,
      Provider<VerticalSelectorTracker> verticalSelectorTrackerProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider) {
    this.activityProvider = activityProvider;
    this.adapterBinderProvider = adapterBinderProvider;
    this.fetcherProvider = fetcherProvider;
    this.theatreRouterProvider = theatreRouterProvider;
    this.profileRouterProvider = profileRouterProvider;
    this.categoryRouterProvider = categoryRouterProvider;
    this.browseRouterProvider = browseRouterProvider;
    this.clipfinityRouterProvider = clipfinityRouterProvider;
    this.trackerProvider = trackerProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.userEducationPresenterProvider = userEducationPresenterProvider;
    this.discoveryApiProvider = discoveryApiProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.recommendationFeedbackPresenterProvider = recommendationFeedbackPresenterProvider;
    this.requestIdHolderProvider = requestIdHolderProvider;
    this.appLaunchLatencyTrackerProvider = appLaunchLatencyTrackerProvider;
    this.livePreviewControllerProvider = livePreviewControllerProvider;
    this.clipfinityExperimentProvider = clipfinityExperimentProvider;
    this.clipfinityFetcherProvider = clipfinityFetcherProvider;
    this.verticalSelectorsFetcherProvider = verticalSelectorsFetcherProvider;
    this.verticalSelectorTrackerProvider = verticalSelectorTrackerProvider;
    this.availabilityTrackerProvider = availabilityTrackerProvider;
  }

  /**
   * Produces a fresh presenter on each call by resolving every provider anew; whether the
   * dependencies themselves are shared between presenters depends on how each provider is scoped,
   * not on this method.
   */
  @Override
  public DynamicContentPresenter get() {
    // Providers are called left to right; if one throws, the exception propagates, no presenter is
    // built, and values already taken from earlier providers are dropped.
    return newInstance(activityProvider.get(), adapterBinderProvider.get(), fetcherProvider.get(), theatreRouterProvider.get(), profileRouterProvider.get(), categoryRouterProvider.get(), browseRouterProvider.get(), clipfinityRouterProvider.get(), trackerProvider.get(), impressionTrackerProvider.get(), userEducationPresenterProvider.get(), discoveryApiProvider.get(), toastUtilProvider.get(), recommendationFeedbackPresenterProvider.get(), requestIdHolderProvider.get(), appLaunchLatencyTrackerProvider.get(), livePreviewControllerProvider.get(), clipfinityExperimentProvider.get(), clipfinityFetcherProvider.get(), verticalSelectorsFetcherProvider.get(), verticalSelectorTrackerProvider.get(), availabilityTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor for graph wiring: it forwards the providers in the same
   * order, performs no checks and resolves nothing until get() is later called.
   */
  public static DynamicContentPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<DynamicContentAdapterBinder> adapterBinderProvider,
      Provider<DiscoveryContentFetcher> fetcherProvider,
      Provider<TheatreRouter> theatreRouterProvider,
      Provider<ProfileRouter> profileRouterProvider,
      Provider<CategoryRouter> categoryRouterProvider,
      Provider<BrowseRouter> browseRouterProvider,
      Provider<ClipfinityRouter> clipfinityRouterProvider,
      Provider<DiscoveryContentTracker> trackerProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<UserEducationPresenter> userEducationPresenterProvider,
      Provider<IDiscoverApi> discoveryApiProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<RecommendationFeedbackPresenter> recommendationFeedbackPresenterProvider,
      Provider<RequestIdHolder> requestIdHolderProvider,
      Provider<AppLaunchLatencyTracker> appLaunchLatencyTrackerProvider,
      Provider<LivePreviewController> livePreviewControllerProvider,
      Provider<ClipfinityExperiment> clipfinityExperimentProvider,
      Provider<ClipfinitySummaryFetcher> clipfinityFetcherProvider,
      Provider<VerticalSelectorsFetcher> verticalSelectorsFetcherProvider,
      Provider<VerticalSelectorTracker> verticalSelectorTrackerProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider) {
    return new DynamicContentPresenter_Factory(activityProvider, adapterBinderProvider, fetcherProvider, theatreRouterProvider, profileRouterProvider, categoryRouterProvider, browseRouterProvider, clipfinityRouterProvider, trackerProvider, impressionTrackerProvider, userEducationPresenterProvider, discoveryApiProvider, toastUtilProvider, recommendationFeedbackPresenterProvider, requestIdHolderProvider, appLaunchLatencyTrackerProvider, livePreviewControllerProvider, clipfinityExperimentProvider, clipfinityFetcherProvider, verticalSelectorsFetcherProvider, verticalSelectorTrackerProvider, availabilityTrackerProvider);
  }

  /**
   * Builds a presenter from already-resolved objects, bypassing the providers so callers can pass
   * hand-built collaborators; get() funnels through here, so both paths construct the presenter
   * the same way.
   */
  public static DynamicContentPresenter newInstance(FragmentActivity activity,
      DynamicContentAdapterBinder adapterBinder, DiscoveryContentFetcher fetcher,
      TheatreRouter theatreRouter, ProfileRouter profileRouter, CategoryRouter categoryRouter,
      BrowseRouter browseRouter, ClipfinityRouter clipfinityRouter,
      DiscoveryContentTracker tracker, ImpressionTracker impressionTracker,
      UserEducationPresenter userEducationPresenter, IDiscoverApi discoveryApi, ToastUtil toastUtil,
      RecommendationFeedbackPresenter recommendationFeedbackPresenter,
      RequestIdHolder requestIdHolder, AppLaunchLatencyTracker appLaunchLatencyTracker,
      LivePreviewController livePreviewController, ClipfinityExperiment clipfinityExperiment,
      ClipfinitySummaryFetcher clipfinityFetcher,
      VerticalSelectorsFetcher verticalSelectorsFetcher,
      VerticalSelectorTracker verticalSelectorTracker, AvailabilityTracker availabilityTracker) {
    // Positional call: this argument list must stay in step with the presenter's constructor
    // parameters, because this is the single place the factory and the presenter meet.
    return new DynamicContentPresenter(activity, adapterBinder, fetcher, theatreRouter, profileRouter, categoryRouter, browseRouter, clipfinityRouter, tracker, impressionTracker, userEducationPresenter, discoveryApi, toastUtil, recommendationFeedbackPresenter, requestIdHolder, appLaunchLatencyTracker, livePreviewController, clipfinityExperiment, clipfinityFetcher, verticalSelectorsFetcher, verticalSelectorTracker, availabilityTracker);
  }
}
