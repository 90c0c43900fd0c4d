/*
 * Builds CompositeAdTracker objects from a video ad tracker, a multi-format ad tracker and an
 * experiment holder. The static create stores three providers. Each get resolves all three and
 * hands them to newInstance, which calls the constructor.
 */
package tv.twitch.android.shared.ads.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeAdTracker_Factory implements Factory<CompositeAdTracker> {
  private final Provider<VideoAdTracker> videoAdTrackerProvider;

  private final Provider<MultiAdFormatTracker> multiAdFormatTrackerProvider;

  /**
   * Supplies the experiment object. This factory does not read it; any choice between the two
   * trackers is made inside CompositeAdTracker.
   */
  private final Provider<MultiFormatAdsTrackingExperiment> multiFormatAdTrackingExperimentProvider;

  public CompositeAdTracker_Factory(Provider<VideoAdTracker> videoAdTrackerProvider,
      Provider<MultiAdFormatTracker> multiAdFormatTrackerProvider,
      Provider<MultiFormatAdsTrackingExperiment> multiFormatAdTrackingExperimentProvider) {
    this.videoAdTrackerProvider = videoAdTrackerProvider;
    this.multiAdFormatTrackerProvider = multiAdFormatTrackerProvider;
    this.multiFormatAdTrackingExperimentProvider = multiFormatAdTrackingExperimentProvider;
  }

  @Override
  public CompositeAdTracker get() {
    // Both trackers are resolved on every call, whatever the experiment would select, so each must
    // be constructible even when it goes unused.
    return newInstance(videoAdTrackerProvider.get(), multiAdFormatTrackerProvider.get(), multiFormatAdTrackingExperimentProvider.get());
  }

  public static CompositeAdTracker_Factory create(
      Provider<VideoAdTracker> videoAdTrackerProvider,
      Provider<MultiAdFormatTracker> multiAdFormatTrackerProvider,
      Provider<MultiFormatAdsTrackingExperiment> multiFormatAdTrackingExperimentProvider) {
    return new CompositeAdTracker_Factory(videoAdTrackerProvider, multiAdFormatTrackerProvider, multiFormatAdTrackingExperimentProvider);
  }

  public static CompositeAdTracker newInstance(VideoAdTracker videoAdTracker,
      MultiAdFormatTracker multiAdFormatTracker,
      MultiFormatAdsTrackingExperiment multiFormatAdTrackingExperiment) {
    // The argument order must match the CompositeAdTracker constructor.
    return new CompositeAdTracker(videoAdTracker, multiAdFormatTracker, multiFormatAdTrackingExperiment);
  }
}
