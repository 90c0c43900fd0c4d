/*
 * Gives Dagger the raids-enabled Boolean from CommonTheatreModeFragmentModule.provideRaidsEnabled,
 * which needs only the module instance.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class CommonTheatreModeFragmentModule_ProvideRaidsEnabledFactory implements Factory<Boolean> {
  private final CommonTheatreModeFragmentModule module;

  public CommonTheatreModeFragmentModule_ProvideRaidsEnabledFactory(CommonTheatreModeFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideRaidsEnabled(module);
  }

  public static CommonTheatreModeFragmentModule_ProvideRaidsEnabledFactory create(CommonTheatreModeFragmentModule module) {
    return new CommonTheatreModeFragmentModule_ProvideRaidsEnabledFactory(module);
  }

  /**
   * The primitive boolean from the module is boxed by get(). Nothing is cached, so each get() asks
   * the module again.
   */
  public static boolean provideRaidsEnabled(CommonTheatreModeFragmentModule instance) {
    return instance.provideRaidsEnabled();
  }
}
