/*
 * Builds VideoAdAvailabilityTracker objects from a Flowable of ad events and an
 * AvailabilityTracker, both taken from providers only when get runs; each get or newInstance call
 * yields a new tracker.
 */
package tv.twitch.android.shared.ads.vaes;

import dagger.internal.Factory;

import io.reactivex.Flowable;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.models.AdEvent;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;

public final class VideoAdAvailabilityTracker_Factory implements Factory<VideoAdAvailabilityTracker> {
  /**
   * Supplies the stream object itself; nothing here subscribes to it, so events flow only if the
   * tracker subscribes.
   */
  private final Provider<Flowable<AdEvent>> adEventsFlowableProvider;

  private final Provider<AvailabilityTracker> availabilityTrackerProvider;

  public VideoAdAvailabilityTracker_Factory(
      Provider<Flowable<AdEvent>> adEventsFlowableProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider) {
    this.adEventsFlowableProvider = adEventsFlowableProvider;
    this.availabilityTrackerProvider = availabilityTrackerProvider;
  }

  @Override
  public VideoAdAvailabilityTracker get() {
    // Asks the event stream provider first, then the availability tracker provider, matching the
    // tracker constructor's parameter order.
    return newInstance(adEventsFlowableProvider.get(), availabilityTrackerProvider.get());
  }

  public static VideoAdAvailabilityTracker_Factory create(
      Provider<Flowable<AdEvent>> adEventsFlowableProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider) {
    return new VideoAdAvailabilityTracker_Factory(adEventsFlowableProvider, availabilityTrackerProvider);
  }

  /**
   * Callers holding both dependencies can build a tracker here directly, bypassing the providers;
   * arguments must stay in constructor order.
   */
  public static VideoAdAvailabilityTracker newInstance(Flowable<AdEvent> adEventsFlowable,
      AvailabilityTracker availabilityTracker) {
    return new VideoAdAvailabilityTracker(adEventsFlowable, availabilityTracker);
  }
}
