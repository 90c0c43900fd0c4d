/*
 * Builds the MultiStreamTrackingObserver for the Squad theatre screen from an AnalyticsTracker and
 * a PageViewTracker. get() resolves both trackers from their providers and passes them, with the
 * module, to the static provideSquadTracker. That method delegates to the module and null-checks
 * the result. The constructor and create() only store the module and providers.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.PageViewTracker;
import tv.twitch.android.shared.analytics.squads.MultiStreamTrackingObserver;

public final class SquadTheatreFragmentModule_ProvideSquadTrackerFactory implements Factory<MultiStreamTrackingObserver> {
  private final SquadTheatreFragmentModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  public SquadTheatreFragmentModule_ProvideSquadTrackerFactory(SquadTheatreFragmentModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PageViewTracker> pageViewTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
  }

  @Override
  public MultiStreamTrackingObserver get() {
    // Java evaluates arguments left to right, so the analytics tracker is obtained before the
    // page-view tracker.
    return provideSquadTracker(module, analyticsTrackerProvider.get(), pageViewTrackerProvider.get());
  }

  public static SquadTheatreFragmentModule_ProvideSquadTrackerFactory create(
      SquadTheatreFragmentModule module, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PageViewTracker> pageViewTrackerProvider) {
    return new SquadTheatreFragmentModule_ProvideSquadTrackerFactory(module, analyticsTrackerProvider, pageViewTrackerProvider);
  }

  public static MultiStreamTrackingObserver provideSquadTracker(SquadTheatreFragmentModule instance,
      AnalyticsTracker analyticsTracker, PageViewTracker pageViewTracker) {
    // This class keeps no observer instance; whatever the module returns on each call is handed
    // out after the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideSquadTracker(analyticsTracker, pageViewTracker));
  }
}
