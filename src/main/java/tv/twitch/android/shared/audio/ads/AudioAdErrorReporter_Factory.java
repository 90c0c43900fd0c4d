/*
 * Supplies AudioAdErrorReporter objects from an AdTracker provider and an EventReporterKt
 * provider. Each get resolves both providers and passes them to newInstance, which calls the
 * reporter's constructor. The factory caches nothing, so any sharing comes from the component's
 * scoping.
 */
package tv.twitch.android.shared.audio.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.tracking.AdTracker;
import tv.twitch.android.shared.ads.tracking.EventReporterKt;

public final class AudioAdErrorReporter_Factory implements Factory<AudioAdErrorReporter> {
  private final Provider<AdTracker> adTrackerProvider;

  private final Provider<EventReporterKt> eventReporterProvider;

  public AudioAdErrorReporter_Factory(Provider<AdTracker> adTrackerProvider,
      Provider<EventReporterKt> eventReporterProvider) {
    this.adTrackerProvider = adTrackerProvider;
    this.eventReporterProvider = eventReporterProvider;
  }

  @Override
  public AudioAdErrorReporter get() {
    // The tracker is resolved before the event reporter, matching the constructor's parameter
    // order.
    return newInstance(adTrackerProvider.get(), eventReporterProvider.get());
  }

  public static AudioAdErrorReporter_Factory create(Provider<AdTracker> adTrackerProvider,
      Provider<EventReporterKt> eventReporterProvider) {
    return new AudioAdErrorReporter_Factory(adTrackerProvider, eventReporterProvider);
  }

  /**
   * Lets callers that already hold a tracker and event reporter build the error reporter without
   * providers.
   */
  public static AudioAdErrorReporter newInstance(AdTracker adTracker,
      EventReporterKt eventReporter) {
    return new AudioAdErrorReporter(adTracker, eventReporter);
  }
}
