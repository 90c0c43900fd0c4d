/*
 * Supplies the discovery fragment module's exoplayer flag. Each get asks the module instance held
 * since construction. The static provideForceExoplayer does the same for a given module, and the
 * boolean is boxed into the factory's Boolean.
 */
package tv.twitch.android.feature.discovery.dagger;

import dagger.internal.Factory;

public final class DiscoveryFragmentModule_ProvideForceExoplayerFactory implements Factory<Boolean> {
  private final DiscoveryFragmentModule module;

  public DiscoveryFragmentModule_ProvideForceExoplayerFactory(DiscoveryFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideForceExoplayer(module);
  }

  public static DiscoveryFragmentModule_ProvideForceExoplayerFactory create(DiscoveryFragmentModule module) {
    return new DiscoveryFragmentModule_ProvideForceExoplayerFactory(module);
  }

  public static boolean provideForceExoplayer(DiscoveryFragmentModule instance) {
    return instance.provideForceExoplayer();
  }
}
