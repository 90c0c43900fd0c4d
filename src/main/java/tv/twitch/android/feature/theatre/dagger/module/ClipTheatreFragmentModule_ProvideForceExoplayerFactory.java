/*
 * Gives Dagger the Boolean from ClipTheatreFragmentModule.provideForceExoplayer, which needs
 * nothing beyond the module instance.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class ClipTheatreFragmentModule_ProvideForceExoplayerFactory implements Factory<Boolean> {
  private final ClipTheatreFragmentModule module;

  public ClipTheatreFragmentModule_ProvideForceExoplayerFactory(ClipTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideForceExoplayer(module);
  }

  public static ClipTheatreFragmentModule_ProvideForceExoplayerFactory create(ClipTheatreFragmentModule module) {
    return new ClipTheatreFragmentModule_ProvideForceExoplayerFactory(module);
  }

  /**
   * This is static, so code that already holds the module can read the value without building a
   * factory. get() boxes the primitive boolean.
   */
  public static boolean provideForceExoplayer(ClipTheatreFragmentModule instance) {
    return instance.provideForceExoplayer();
  }
}
