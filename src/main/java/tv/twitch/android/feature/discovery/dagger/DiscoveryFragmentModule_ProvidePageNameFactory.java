/*
 * Supplies the page name String from DiscoveryFragmentModule.providePageName; each get() calls the
 * module method again rather than reusing an earlier result.
 */
package tv.twitch.android.feature.discovery.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiscoveryFragmentModule_ProvidePageNameFactory implements Factory<String> {
  private final DiscoveryFragmentModule module;

  public DiscoveryFragmentModule_ProvidePageNameFactory(DiscoveryFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePageName(module);
  }

  public static DiscoveryFragmentModule_ProvidePageNameFactory create(
      DiscoveryFragmentModule module) {
    return new DiscoveryFragmentModule_ProvidePageNameFactory(module);
  }

  /**
   * Static form usable without a factory instance; a null from the module raises a
   * NullPointerException here instead of reaching the caller.
   */
  public static String providePageName(DiscoveryFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePageName());
  }
}
