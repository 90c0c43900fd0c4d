/*
 * Creates LiveMobileBroadcastTracker objects for dependency injection from four providers: a
 * RamUsageCollector, an AnalyticsTracker, a NetworkManager and a ThermalManager. Data flows from
 * get(), which resolves each provider, into newInstance and then into the tracker's constructor,
 * with the arguments kept in that order. create is the static way to obtain the factory from
 * providers. The factory caches nothing, so each get() returns a newly constructed tracker.
 */
package tv.twitch.android.shared.broadcast.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.ThermalManager;
import tv.twitch.android.network.NetworkManager;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.memory.RamUsageCollector;

public final class LiveMobileBroadcastTracker_Factory implements Factory<LiveMobileBroadcastTracker> {
  private final Provider<RamUsageCollector> ramUsageCollectorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ThermalManager> thermalManagerProvider;

  public LiveMobileBroadcastTracker_Factory(Provider<RamUsageCollector> ramUsageCollectorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ThermalManager> thermalManagerProvider) {
    this.ramUsageCollectorProvider = ramUsageCollectorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.thermalManagerProvider = thermalManagerProvider;
  }

  /**
   * Resolves all four dependencies before construction, so a failure in any provider leaves no
   * partly built tracker; Java evaluates the provider calls left to right.
   */
  @Override
  public LiveMobileBroadcastTracker get() {
    return newInstance(ramUsageCollectorProvider.get(), analyticsTrackerProvider.get(), networkManagerProvider.get(), thermalManagerProvider.get());
  }

  public static LiveMobileBroadcastTracker_Factory create(
      Provider<RamUsageCollector> ramUsageCollectorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ThermalManager> thermalManagerProvider) {
    return new LiveMobileBroadcastTracker_Factory(ramUsageCollectorProvider, analyticsTrackerProvider, networkManagerProvider, thermalManagerProvider);
  }

  /**
   * Skips the providers for callers that already hold the four collaborators.
   */
  public static LiveMobileBroadcastTracker newInstance(RamUsageCollector ramUsageCollector,
      AnalyticsTracker analyticsTracker, NetworkManager networkManager,
      ThermalManager thermalManager) {
    return new LiveMobileBroadcastTracker(ramUsageCollector, analyticsTracker, networkManager, thermalManager);
  }
}
