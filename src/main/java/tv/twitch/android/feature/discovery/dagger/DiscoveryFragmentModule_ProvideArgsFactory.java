/*
 * Supplies the Bundle from DiscoveryFragmentModule.provideArgs on every get(); nothing is cached
 * here, so the module method runs again on each call.
 */
package tv.twitch.android.feature.discovery.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoveryFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final DiscoveryFragmentModule module;

  public DiscoveryFragmentModule_ProvideArgsFactory(DiscoveryFragmentModule module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    return provideArgs(module);
  }

  public static DiscoveryFragmentModule_ProvideArgsFactory create(
      DiscoveryFragmentModule module) {
    return new DiscoveryFragmentModule_ProvideArgsFactory(module);
  }

  /**
   * Static form usable without a factory instance; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, so callers never receive a null Bundle.
   */
  public static Bundle provideArgs(DiscoveryFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs());
  }
}
