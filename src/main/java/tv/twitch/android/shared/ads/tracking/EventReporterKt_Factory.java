/*
 * Builds EventReporterKt objects from a PixelTrackingClient and an AdTracker. The create method
 * stores the providers, and get resolves them for newInstance.
 */
package tv.twitch.android.shared.ads.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.pub.PixelTrackingClient;

public final class EventReporterKt_Factory implements Factory<EventReporterKt> {
  private final Provider<PixelTrackingClient> pixelTrackingClientProvider;

  /**
   * Typed as the concrete AdTracker rather than IAdTracker, so this binding cannot be swapped for
   * another IAdTracker implementation.
   */
  private final Provider<AdTracker> adTrackerProvider;

  public EventReporterKt_Factory(Provider<PixelTrackingClient> pixelTrackingClientProvider,
      Provider<AdTracker> adTrackerProvider) {
    this.pixelTrackingClientProvider = pixelTrackingClientProvider;
    this.adTrackerProvider = adTrackerProvider;
  }

  @Override
  public EventReporterKt get() {
    // Fetches the pixel client first and the tracker second, then constructs the reporter. Nothing
    // is cached between calls.
    return newInstance(pixelTrackingClientProvider.get(), adTrackerProvider.get());
  }

  public static EventReporterKt_Factory create(
      Provider<PixelTrackingClient> pixelTrackingClientProvider,
      Provider<AdTracker> adTrackerProvider) {
    return new EventReporterKt_Factory(pixelTrackingClientProvider, adTrackerProvider);
  }

  public static EventReporterKt newInstance(PixelTrackingClient pixelTrackingClient,
      AdTracker adTracker) {
    return new EventReporterKt(pixelTrackingClient, adTracker);
  }
}
