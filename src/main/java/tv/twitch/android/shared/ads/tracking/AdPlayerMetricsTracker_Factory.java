/*
 * Builds AdPlayerMetricsTracker objects from an AdTracker and a CoreDateUtil. The static create
 * only stores the two providers. Each get call resolves both providers and passes the results to
 * newInstance, which does the single constructor call.
 */
package tv.twitch.android.shared.ads.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.CoreDateUtil;

public final class AdPlayerMetricsTracker_Factory implements Factory<AdPlayerMetricsTracker> {
  private final Provider<AdTracker> adTrackerProvider;

  private final Provider<CoreDateUtil> dateUtilProvider;

  public AdPlayerMetricsTracker_Factory(Provider<AdTracker> adTrackerProvider,
      Provider<CoreDateUtil> dateUtilProvider) {
    this.adTrackerProvider = adTrackerProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public AdPlayerMetricsTracker get() {
    // Java evaluates arguments left to right, so the AdTracker is fetched before the CoreDateUtil.
    // Both providers are queried again on every call, so instance reuse depends only on how they
    // are bound.
    return newInstance(adTrackerProvider.get(), dateUtilProvider.get());
  }

  public static AdPlayerMetricsTracker_Factory create(Provider<AdTracker> adTrackerProvider,
      Provider<CoreDateUtil> dateUtilProvider) {
    return new AdPlayerMetricsTracker_Factory(adTrackerProvider, dateUtilProvider);
  }

  public static AdPlayerMetricsTracker newInstance(AdTracker adTracker, CoreDateUtil dateUtil) {
    return new AdPlayerMetricsTracker(adTracker, dateUtil);
  }
}
