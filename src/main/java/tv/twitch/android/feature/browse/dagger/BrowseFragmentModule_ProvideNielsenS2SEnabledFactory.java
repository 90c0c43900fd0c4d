/*
 * Supplies a boolean flag from the stored BrowseFragmentModule to the injector, boxed to Boolean
 * by get().
 */
package tv.twitch.android.feature.browse.dagger;

import dagger.internal.Factory;

/**
 * Nielsen's server-side measurement is off for the browse page's previews.
 */
public final class BrowseFragmentModule_ProvideNielsenS2SEnabledFactory implements Factory<Boolean> {
  private final BrowseFragmentModule module;

  public BrowseFragmentModule_ProvideNielsenS2SEnabledFactory(BrowseFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideNielsenS2SEnabled(module);
  }

  public static BrowseFragmentModule_ProvideNielsenS2SEnabledFactory create(BrowseFragmentModule module) {
    return new BrowseFragmentModule_ProvideNielsenS2SEnabledFactory(module);
  }

  /**
   * Static, so the flag can be read from a module directly. Nothing is cached, so each call
   * consults the module again.
   */
  public static boolean provideNielsenS2SEnabled(BrowseFragmentModule instance) {
    return instance.provideNielsenS2SEnabled();
  }
}
