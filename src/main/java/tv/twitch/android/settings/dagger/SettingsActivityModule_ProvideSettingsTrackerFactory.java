/*
 * Dagger Factory for SettingsTracker: get() takes a PageViewTracker from its Provider, passes it
 * to SettingsActivityModule.provideSettingsTracker and rejects a null result, while create and the
 * static provideSettingsTracker let generated code build the factory or invoke the binding
 * directly.
 */
package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.settings.base.SettingsTracker;
import tv.twitch.android.shared.analytics.PageViewTracker;

public final class SettingsActivityModule_ProvideSettingsTrackerFactory implements Factory<SettingsTracker> {
  private final SettingsActivityModule module;

  private final Provider<PageViewTracker> pageViewTrackerProvider;

  public SettingsActivityModule_ProvideSettingsTrackerFactory(SettingsActivityModule module,
      Provider<PageViewTracker> pageViewTrackerProvider) {
    this.module = module;
    this.pageViewTrackerProvider = pageViewTrackerProvider;
  }

  @Override
  public SettingsTracker get() {
    // This class keeps no cached tracker, and each call goes through the module again with a
    // freshly obtained PageViewTracker.
    return provideSettingsTracker(module, pageViewTrackerProvider.get());
  }

  public static SettingsActivityModule_ProvideSettingsTrackerFactory create(
      SettingsActivityModule module, Provider<PageViewTracker> pageViewTrackerProvider) {
    return new SettingsActivityModule_ProvideSettingsTrackerFactory(module, pageViewTrackerProvider);
  }

  public static SettingsTracker provideSettingsTracker(SettingsActivityModule instance,
      PageViewTracker pageViewTracker) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsTracker(pageViewTracker));
  }
}
