/*
 * Supplies a Boolean taken only from the module's provideNielsenS2SEnabled(), which needs no
 * inputs; get() asks the module again on each call and boxes the result, and create wraps a given
 * module in a new factory.
 */
package tv.twitch.android.feature.discovery.dagger;

import dagger.internal.Factory;

public final class DiscoveryFragmentModule_ProvideNielsenS2SEnabledFactory implements Factory<Boolean> {
  private final DiscoveryFragmentModule module;

  public DiscoveryFragmentModule_ProvideNielsenS2SEnabledFactory(DiscoveryFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideNielsenS2SEnabled(module);
  }

  public static DiscoveryFragmentModule_ProvideNielsenS2SEnabledFactory create(DiscoveryFragmentModule module) {
    return new DiscoveryFragmentModule_ProvideNielsenS2SEnabledFactory(module);
  }

  public static boolean provideNielsenS2SEnabled(DiscoveryFragmentModule instance) {
    return instance.provideNielsenS2SEnabled();
  }
}
