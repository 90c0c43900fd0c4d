/*
 * Builds ExtensionTracker objects for Dagger from three providers: an analytics tracker, a
 * page-view tracker and a playback session ID manager. get resolves the providers in that order
 * and hands the values to newInstance, which is where this class calls the ExtensionTracker
 * constructor. create is a static shortcut to the factory constructor. newInstance can also be
 * called directly with ready objects.
 */
package tv.twitch.android.shared.extensions;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.playback.session.id.manager.PlaybackSessionIdManager;

public final class ExtensionTracker_Factory implements Factory<ExtensionTracker> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  private final Provider<PlaybackSessionIdManager> playbackSessionIdManagerProvider;

  public ExtensionTracker_Factory(Provider<AnalyticsTracker> trackerProvider,
      Provider<PageViewTracker> pageViewTrackerProvider,
      Provider<PlaybackSessionIdManager> playbackSessionIdManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
    this.playbackSessionIdManagerProvider = playbackSessionIdManagerProvider;
  }

  @Override
  public ExtensionTracker get() {
    // Providers are queried on every call. Whether two trackers from separate get calls share the
    // same analytics objects therefore depends on how those providers are scoped, not on this
    // class.
    return newInstance(trackerProvider.get(), pageViewTrackerProvider.get(), playbackSessionIdManagerProvider.get());
  }

  public static ExtensionTracker_Factory create(Provider<AnalyticsTracker> trackerProvider,
      Provider<PageViewTracker> pageViewTrackerProvider,
      Provider<PlaybackSessionIdManager> playbackSessionIdManagerProvider) {
    return new ExtensionTracker_Factory(trackerProvider, pageViewTrackerProvider, playbackSessionIdManagerProvider);
  }

  public static ExtensionTracker newInstance(AnalyticsTracker tracker,
      PageViewTracker pageViewTracker,
      PlaybackSessionIdManager playbackSessionIdManager) {
    return new ExtensionTracker(tracker, pageViewTracker, playbackSessionIdManager);
  }
}
