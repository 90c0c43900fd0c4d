/*
 * Supplies the result of BrowseFragmentModule's provideForceExoplayer() to the injector, read from
 * the module given at construction.
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;

/**
 * The browse page's previews never force the ExoPlayer backend.
 */
public final class BrowseFragmentModule_ProvideForceExoplayerFactory implements Factory<Boolean> {
  private final BrowseFragmentModule module;

  public BrowseFragmentModule_ProvideForceExoplayerFactory(BrowseFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideForceExoplayer(module);
  }

  public static BrowseFragmentModule_ProvideForceExoplayerFactory create(BrowseFragmentModule module) {
    return new BrowseFragmentModule_ProvideForceExoplayerFactory(module);
  }

  /**
   * Static, so callers with a module can read the flag without a factory, and the module is asked
   * afresh each time.
   */
  public static boolean provideForceExoplayer(BrowseFragmentModule instance) {
    return instance.provideForceExoplayer();
  }
}
