/*
 * Supplies the sub-screen name String from DiscoveryFragmentModule.provideSubScreenName on each
 * get(). Unlike the page and screen name factories, the value is returned without a non-null
 * check, so a null from the module reaches the caller unchanged.
 */
package tv.twitch.android.feature.discovery.dagger;

import dagger.internal.Factory;

public final class DiscoveryFragmentModule_ProvideSubScreenNameFactory implements Factory<String> {
  private final DiscoveryFragmentModule module;

  public DiscoveryFragmentModule_ProvideSubScreenNameFactory(DiscoveryFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSubScreenName(module);
  }

  public static DiscoveryFragmentModule_ProvideSubScreenNameFactory create(
      DiscoveryFragmentModule module) {
    return new DiscoveryFragmentModule_ProvideSubScreenNameFactory(module);
  }

  public static String provideSubScreenName(DiscoveryFragmentModule instance) {
    return instance.provideSubScreenName();
  }
}
