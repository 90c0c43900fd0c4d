/*
 * Lets code that asks Dagger for an IVerticalDirectoryProvider receive whatever
 * EsportsLandingModule builds from an EsportsLandingVerticalProvider. get() resolves that
 * provider, hands it to the static method, and the module's result is null-checked before being
 * returned.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.feature.esports.api.vertical.EsportsLandingVerticalProvider;
import tv.twitch.android.shared.verticals.IVerticalDirectoryProvider;

/**
 * Consumers depend only on the IVerticalDirectoryProvider interface, so the landing-specific
 * provider stays behind this binding.
 */
public final class EsportsLandingModule_ProvideVerticalDirectoryProviderFactory implements Factory<IVerticalDirectoryProvider> {
  private final EsportsLandingModule module;

  private final Provider<EsportsLandingVerticalProvider> esportsLandingVerticalProvider;

  public EsportsLandingModule_ProvideVerticalDirectoryProviderFactory(
      EsportsLandingModule module,
      Provider<EsportsLandingVerticalProvider> esportsLandingVerticalProvider) {
    this.module = module;
    this.esportsLandingVerticalProvider = esportsLandingVerticalProvider;
  }

  @Override
  public IVerticalDirectoryProvider get() {
    // The EsportsLandingVerticalProvider is fetched on every call, so each get() builds its result
    // from whatever instance that provider hands out at the time.
    return provideVerticalDirectoryProvider(module, esportsLandingVerticalProvider.get());
  }

  public static EsportsLandingModule_ProvideVerticalDirectoryProviderFactory create(
      EsportsLandingModule module,
      Provider<EsportsLandingVerticalProvider> esportsLandingVerticalProvider) {
    return new EsportsLandingModule_ProvideVerticalDirectoryProviderFactory(module, esportsLandingVerticalProvider);
  }

  public static IVerticalDirectoryProvider provideVerticalDirectoryProvider(
      EsportsLandingModule instance, EsportsLandingVerticalProvider esportsLandingVerticalProvider) {
    // The module may return the argument itself or something built from it. Either way, a null
    // result causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVerticalDirectoryProvider(esportsLandingVerticalProvider));
  }
}
