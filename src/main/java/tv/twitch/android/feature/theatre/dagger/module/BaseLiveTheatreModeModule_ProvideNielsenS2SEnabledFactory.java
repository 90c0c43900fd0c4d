/*
 * Supplies the Boolean result of BaseLiveTheatreModeModule.provideNielsenS2SEnabled() for Dagger,
 * asking the stored module again on every get() call.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class BaseLiveTheatreModeModule_ProvideNielsenS2SEnabledFactory implements Factory<Boolean> {
  private final BaseLiveTheatreModeModule module;

  public BaseLiveTheatreModeModule_ProvideNielsenS2SEnabledFactory(
      BaseLiveTheatreModeModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideNielsenS2SEnabled(module);
  }

  public static BaseLiveTheatreModeModule_ProvideNielsenS2SEnabledFactory create(
      BaseLiveTheatreModeModule module) {
    return new BaseLiveTheatreModeModule_ProvideNielsenS2SEnabledFactory(module);
  }

  /**
   * Returns a primitive boolean, which is boxed by get(); since a primitive can never be null, no
   * not-null check is used.
   */
  public static boolean provideNielsenS2SEnabled(BaseLiveTheatreModeModule instance) {
    return instance.provideNielsenS2SEnabled();
  }
}
