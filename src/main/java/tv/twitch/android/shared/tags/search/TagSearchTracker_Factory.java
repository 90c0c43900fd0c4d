/*
 * Builds a TagSearchTracker from an AnalyticsTracker provider and a PageViewTracker provider.
 * get() resolves both in that order and passes them to newInstance, so each call creates a new
 * tracker. create() only wraps the providers, and newInstance() accepts concrete trackers
 * directly.
 */
package tv.twitch.android.shared.tags.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.PageViewTracker;

public final class TagSearchTracker_Factory implements Factory<TagSearchTracker> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  public TagSearchTracker_Factory(Provider<AnalyticsTracker> trackerProvider,
      Provider<PageViewTracker> pageViewTrackerProvider) {
    this.trackerProvider = trackerProvider;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
  }

  @Override
  public TagSearchTracker get() {
    // Both providers are queried on every call, and if either throws, no tracker is built.
    return newInstance(trackerProvider.get(), pageViewTrackerProvider.get());
  }

  public static TagSearchTracker_Factory create(Provider<AnalyticsTracker> trackerProvider,
      Provider<PageViewTracker> pageViewTrackerProvider) {
    return new TagSearchTracker_Factory(trackerProvider, pageViewTrackerProvider);
  }

  /**
   * The general analytics tracker comes first and the page-view tracker second, which matches the
   * TagSearchTracker constructor.
   */
  public static TagSearchTracker newInstance(AnalyticsTracker tracker,
      PageViewTracker pageViewTracker) {
    return new TagSearchTracker(tracker, pageViewTracker);
  }
}
