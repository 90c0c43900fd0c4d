/*
 * Creates the MultiStreamTrackingObserver for the multi-view theatre from an AnalyticsTracker.
 * get() pulls the tracker from analyticsTrackerProvider, and the static helper then has the module
 * build the observer from it and refuses a null result. The tracker provider must therefore be
 * resolvable whenever the observer is requested.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.squads.MultiStreamTrackingObserver;

public final class MultiViewTheatreFragmentModule_ProvideMultiViewTrackerFactory implements Factory<MultiStreamTrackingObserver> {
  private final MultiViewTheatreFragmentModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MultiViewTheatreFragmentModule_ProvideMultiViewTrackerFactory(MultiViewTheatreFragmentModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public MultiStreamTrackingObserver get() {
    return provideMultiViewTracker(module, analyticsTrackerProvider.get());
  }

  public static MultiViewTheatreFragmentModule_ProvideMultiViewTrackerFactory create(MultiViewTheatreFragmentModule module, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MultiViewTheatreFragmentModule_ProvideMultiViewTrackerFactory(module, analyticsTrackerProvider);
  }

  /**
   * The tracker is passed explicitly, so a caller can supply its own instance without a provider;
   * a null observer raises NullPointerException.
   */
  public static MultiStreamTrackingObserver provideMultiViewTracker(MultiViewTheatreFragmentModule instance, AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultiViewTracker(analyticsTracker));
  }
}
