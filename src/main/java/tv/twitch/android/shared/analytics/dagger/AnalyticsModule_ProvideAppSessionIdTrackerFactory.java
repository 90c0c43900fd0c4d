/*
 * Supplies an AppSessionIdTracker by calling AnalyticsModule.provideAppSessionIdTracker, which
 * takes no arguments. The module instance is the only state kept.
 */
package tv.twitch.android.shared.analytics.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.analytics.AppSessionIdTracker;

public final class AnalyticsModule_ProvideAppSessionIdTrackerFactory implements Factory<AppSessionIdTracker> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAppSessionIdTrackerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AppSessionIdTracker get() {
    // Delegates on every call. Whether the same tracker comes back each time is up to the module
    // method and any scoping around this factory.
    return provideAppSessionIdTracker(module);
  }

  public static AnalyticsModule_ProvideAppSessionIdTrackerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAppSessionIdTrackerFactory(module);
  }

  public static AppSessionIdTracker provideAppSessionIdTracker(AnalyticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppSessionIdTracker());
  }
}
