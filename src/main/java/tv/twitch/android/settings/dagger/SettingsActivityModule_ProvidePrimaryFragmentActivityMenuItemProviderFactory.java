/*
 * Wraps SettingsActivityModule.providePrimaryFragmentActivityMenuItemProvider as a Dagger Factory
 * that has no dependencies of its own, and each get() calls the module method again and returns
 * its result.
 */
package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;

import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityMenuItemProvider;

public final class SettingsActivityModule_ProvidePrimaryFragmentActivityMenuItemProviderFactory implements Factory<PrimaryFragmentActivityMenuItemProvider> {
  private final SettingsActivityModule module;

  public SettingsActivityModule_ProvidePrimaryFragmentActivityMenuItemProviderFactory(
      SettingsActivityModule module) {
    this.module = module;
  }

  @Override
  public PrimaryFragmentActivityMenuItemProvider get() {
    return providePrimaryFragmentActivityMenuItemProvider(module);
  }

  public static SettingsActivityModule_ProvidePrimaryFragmentActivityMenuItemProviderFactory create(
      SettingsActivityModule module) {
    return new SettingsActivityModule_ProvidePrimaryFragmentActivityMenuItemProviderFactory(module);
  }

  public static PrimaryFragmentActivityMenuItemProvider providePrimaryFragmentActivityMenuItemProvider(
      SettingsActivityModule instance) {
    // Unlike the sibling factories, the result is returned without checkNotNullFromProvides, so a
    // null from the module reaches the caller as null.
    return instance.providePrimaryFragmentActivityMenuItemProvider();
  }
}
