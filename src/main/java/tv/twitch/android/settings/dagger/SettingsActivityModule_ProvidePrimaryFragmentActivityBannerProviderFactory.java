/*
 * Adapts a SettingsActivityModule method into a Dagger Factory for
 * PrimaryFragmentActivityBannerProvider. get() takes a NoOpActivityBannerProvider from the
 * injected Provider, passes it to the module, and rejects a null result. The static create and
 * providePrimaryFragmentActivityBannerProvider methods let generated component code build the
 * factory or call the binding directly without holding an instance.
 */
package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.provider.primary.fragment.activity.NoOpActivityBannerProvider;
import tv.twitch.android.provider.primary.fragment.activity.PrimaryFragmentActivityBannerProvider;

public final class SettingsActivityModule_ProvidePrimaryFragmentActivityBannerProviderFactory implements Factory<PrimaryFragmentActivityBannerProvider> {
  private final SettingsActivityModule module;

  /**
   * Queried again on every get(), so this factory itself keeps no banner provider between calls.
   */
  private final Provider<NoOpActivityBannerProvider> providerProvider;

  public SettingsActivityModule_ProvidePrimaryFragmentActivityBannerProviderFactory(
      SettingsActivityModule module,
      Provider<NoOpActivityBannerProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PrimaryFragmentActivityBannerProvider get() {
    return providePrimaryFragmentActivityBannerProvider(module, providerProvider.get());
  }

  public static SettingsActivityModule_ProvidePrimaryFragmentActivityBannerProviderFactory create(
      SettingsActivityModule module,
      Provider<NoOpActivityBannerProvider> providerProvider) {
    return new SettingsActivityModule_ProvidePrimaryFragmentActivityBannerProviderFactory(module, providerProvider);
  }

  public static PrimaryFragmentActivityBannerProvider providePrimaryFragmentActivityBannerProvider(
      SettingsActivityModule instance, 
      NoOpActivityBannerProvider provider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePrimaryFragmentActivityBannerProvider(provider));
  }
}
