/*
 * Supplies the Boolean binding from BaseLiveTheatreModeModule.provideForceExoplayer() for Dagger,
 * calling the stored module again on each get().
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class BaseLiveTheatreModeModule_ProvideForceExoplayerFactory implements Factory<Boolean> {
  private final BaseLiveTheatreModeModule module;

  public BaseLiveTheatreModeModule_ProvideForceExoplayerFactory(BaseLiveTheatreModeModule module) {
    this.module = module;
  }

  /**
   * The module returns a primitive boolean, which is boxed here; no null check is needed because a
   * primitive cannot be null.
   */
  @Override
  public Boolean get() {
    return provideForceExoplayer(module);
  }

  public static BaseLiveTheatreModeModule_ProvideForceExoplayerFactory create(
      BaseLiveTheatreModeModule module) {
    return new BaseLiveTheatreModeModule_ProvideForceExoplayerFactory(module);
  }

  public static boolean provideForceExoplayer(BaseLiveTheatreModeModule instance) {
    return instance.provideForceExoplayer();
  }
}
