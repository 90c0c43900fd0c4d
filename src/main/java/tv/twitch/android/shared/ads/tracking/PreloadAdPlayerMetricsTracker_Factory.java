/*
 * Builds PreloadAdPlayerMetricsTracker objects. Unlike the other factories here, it passes the
 * AdPlayerMetricsTracker provider itself through rather than resolving it.
 */
package tv.twitch.android.shared.ads.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreloadAdPlayerMetricsTracker_Factory implements Factory<PreloadAdPlayerMetricsTracker> {
  private final Provider<AdPlayerMetricsTracker> trackerProvider;

  public PreloadAdPlayerMetricsTracker_Factory(Provider<AdPlayerMetricsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PreloadAdPlayerMetricsTracker get() {
    // The provider is handed over without calling get. The preload tracker therefore decides when,
    // and how many times, an AdPlayerMetricsTracker is created.
    return newInstance(trackerProvider);
  }

  public static PreloadAdPlayerMetricsTracker_Factory create(
      Provider<AdPlayerMetricsTracker> trackerProvider) {
    return new PreloadAdPlayerMetricsTracker_Factory(trackerProvider);
  }

  public static PreloadAdPlayerMetricsTracker newInstance(
      Provider<AdPlayerMetricsTracker> tracker) {
    return new PreloadAdPlayerMetricsTracker(tracker);
  }
}
