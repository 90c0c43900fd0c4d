/*
 * Builds AdTracker objects from five collaborators: session context, tracking utility, analytics,
 * experiments and availability tracking. The static create captures five providers and resolves
 * none of them. The get method resolves all five on every call and passes them to newInstance,
 * which does the constructor call. Nothing is cached here, so whether two get calls share
 * dependencies depends entirely on the supplied providers.
 */
package tv.twitch.android.shared.ads.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.shared.ad.context.AdSessionContextProvider;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;

public final class AdTracker_Factory implements Factory<AdTracker> {
  /**
   * Despite its name, this field's get returns the AdSessionContextProvider object itself rather
   * than a session context. Calling get on it only yields that provider; no session is read at
   * construction time.
   */
  private final Provider<AdSessionContextProvider> adSessionContextProvider;

  private final Provider<AdTrackingUtil> adTrackingUtilProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<AvailabilityTracker> availabilityTrackerProvider;

  public AdTracker_Factory(Provider<AdSessionContextProvider> adSessionContextProvider,
      Provider<AdTrackingUtil> adTrackingUtilProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider) {
    this.adSessionContextProvider = adSessionContextProvider;
    this.adTrackingUtilProvider = adTrackingUtilProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.availabilityTrackerProvider = availabilityTrackerProvider;
  }

  @Override
  public AdTracker get() {
    // The five providers are queried in parameter order. If one throws, construction stops and the
    // providers after it are never asked.
    return newInstance(adSessionContextProvider.get(), adTrackingUtilProvider.get(), analyticsTrackerProvider.get(), experimentHelperProvider.get(), availabilityTrackerProvider.get());
  }

  public static AdTracker_Factory create(Provider<AdSessionContextProvider> adSessionContextProvider,
      Provider<AdTrackingUtil> adTrackingUtilProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider) {
    // Stores the providers only; no dependency is resolved until get is called.
    return new AdTracker_Factory(adSessionContextProvider, adTrackingUtilProvider, analyticsTrackerProvider, experimentHelperProvider, availabilityTrackerProvider);
  }

  public static AdTracker newInstance(AdSessionContextProvider adSessionContextProvider,
      AdTrackingUtil adTrackingUtil, AnalyticsTracker analyticsTracker,
      ExperimentHelper experimentHelper, AvailabilityTracker availabilityTracker) {
    // The argument order must match the AdTracker constructor exactly, because get relies on it to
    // route each resolved value.
    return new AdTracker(adSessionContextProvider, adTrackingUtil, analyticsTracker, experimentHelper, availabilityTracker);
  }
}
