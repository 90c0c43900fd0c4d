/*
 * Gives Dagger the stream-marker-enabled Boolean from
 * CommonTheatreModeFragmentModule.provideStreamMarkerEnabled, which depends on nothing but the
 * module.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class CommonTheatreModeFragmentModule_ProvideStreamMarkerEnabledFactory implements Factory<Boolean> {
  private final CommonTheatreModeFragmentModule module;

  public CommonTheatreModeFragmentModule_ProvideStreamMarkerEnabledFactory(CommonTheatreModeFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideStreamMarkerEnabled(module);
  }

  public static CommonTheatreModeFragmentModule_ProvideStreamMarkerEnabledFactory create(CommonTheatreModeFragmentModule module) {
    return new CommonTheatreModeFragmentModule_ProvideStreamMarkerEnabledFactory(module);
  }

  /**
   * This static method lets callers read the flag without a factory. get() boxes its primitive
   * result, and each get() calls the module anew.
   */
  public static boolean provideStreamMarkerEnabled(CommonTheatreModeFragmentModule instance) {
    return instance.provideStreamMarkerEnabled();
  }
}
