/*
 * Supplies the screen name String from DiscoveryFragmentModule.provideScreenName; each get() calls
 * the module method again rather than reusing an earlier result.
 */
package tv.twitch.android.feature.discovery.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoveryFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final DiscoveryFragmentModule module;

  public DiscoveryFragmentModule_ProvideScreenNameFactory(DiscoveryFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static DiscoveryFragmentModule_ProvideScreenNameFactory create(
      DiscoveryFragmentModule module) {
    return new DiscoveryFragmentModule_ProvideScreenNameFactory(module);
  }

  /**
   * Static form usable without a factory instance; a null from the module raises a
   * NullPointerException here instead of reaching the caller.
   */
  public static String provideScreenName(DiscoveryFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
