/*
 * Builds RecommendationsFeedbackReasonsPresenter objects for Dagger from six providers: the
 * recommendation info, the discover API, a toast helper, a content tracker, a list adapter and a
 * request-ID String. get() pulls one value from each provider and passes them to newInstance,
 * which calls the presenter constructor in the same order. create() is the static way to build the
 * factory, and newInstance lets a presenter be built from values already in hand.
 */
package tv.twitch.android.shared.recommendations.reasons;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.adapters.TwitchAdapter;
import tv.twitch.android.models.recommendationfeedback.RecommendationInfo;
import tv.twitch.android.shared.api.pub.IDiscoverApi;
import tv.twitch.android.shared.recommendations.DiscoveryContentTracker;
import tv.twitch.android.util.ToastUtil;

public final class RecommendationsFeedbackReasonsPresenter_Factory implements Factory<RecommendationsFeedbackReasonsPresenter> {
  private final Provider<RecommendationInfo> recommendationInfoProvider;

  private final Provider<IDiscoverApi> discoverApiProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<DiscoveryContentTracker> trackerProvider;

  private final Provider<TwitchAdapter> adapterProvider;

  /**
   * This String provider feeds the constructor's requestId parameter; its value is whatever the
   * String provider wired in here yields.
   */
  private final Provider<String> requestIdProvider;

  public RecommendationsFeedbackReasonsPresenter_Factory(
      Provider<RecommendationInfo> recommendationInfoProvider,
      Provider<IDiscoverApi> discoverApiProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<DiscoveryContentTracker> trackerProvider, Provider<TwitchAdapter> adapterProvider,
      Provider<String> requestIdProvider) {
    this.recommendationInfoProvider = recommendationInfoProvider;
    this.discoverApiProvider = discoverApiProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.trackerProvider = trackerProvider;
    this.adapterProvider = adapterProvider;
    this.requestIdProvider = requestIdProvider;
  }

  @Override
  public RecommendationsFeedbackReasonsPresenter get() {
    // The providers are called left to right, one get() each per presenter, so every new presenter
    // receives whatever each provider returns at that time.
    return newInstance(recommendationInfoProvider.get(), discoverApiProvider.get(), toastUtilProvider.get(), trackerProvider.get(), adapterProvider.get(), requestIdProvider.get());
  }

  public static RecommendationsFeedbackReasonsPresenter_Factory create(
      Provider<RecommendationInfo> recommendationInfoProvider,
      Provider<IDiscoverApi> discoverApiProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<DiscoveryContentTracker> trackerProvider, Provider<TwitchAdapter> adapterProvider,
      Provider<String> requestIdProvider) {
    return new RecommendationsFeedbackReasonsPresenter_Factory(recommendationInfoProvider, discoverApiProvider, toastUtilProvider, trackerProvider, adapterProvider, requestIdProvider);
  }

  public static RecommendationsFeedbackReasonsPresenter newInstance(
      RecommendationInfo recommendationInfo, IDiscoverApi discoverApi, ToastUtil toastUtil,
      DiscoveryContentTracker tracker, TwitchAdapter adapter, String requestId) {
    // The argument order must stay in line with the presenter constructor, because the two
    // String-typed and other parameters are matched by position, not by name.
    return new RecommendationsFeedbackReasonsPresenter(recommendationInfo, discoverApi, toastUtil, tracker, adapter, requestId);
  }
}
