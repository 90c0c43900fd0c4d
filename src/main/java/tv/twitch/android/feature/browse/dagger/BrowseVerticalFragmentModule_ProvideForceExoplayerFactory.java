/*
 * Supplies the result of BrowseVerticalFragmentModule's provideForceExoplayer() from the module
 * stored at construction.
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;

public final class BrowseVerticalFragmentModule_ProvideForceExoplayerFactory implements Factory<Boolean> {
  private final BrowseVerticalFragmentModule module;

  public BrowseVerticalFragmentModule_ProvideForceExoplayerFactory(BrowseVerticalFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideForceExoplayer(module);
  }

  public static BrowseVerticalFragmentModule_ProvideForceExoplayerFactory create(BrowseVerticalFragmentModule module) {
    return new BrowseVerticalFragmentModule_ProvideForceExoplayerFactory(module);
  }

  /**
   * Static, so the flag can be read from a module without a factory, and it is recomputed on each
   * call.
   */
  public static boolean provideForceExoplayer(BrowseVerticalFragmentModule instance) {
    return instance.provideForceExoplayer();
  }
}
