/*
 * Supplies the force-ExoPlayer flag from an EsportsCoreModule through Dagger's Factory interface,
 * asking the module again on every get.
 */
package tv.twitch.android.feature.esports.dagger;

import dagger.internal.Factory;

public final class EsportsCoreModule_ProvideForceExoplayerFactory implements Factory<Boolean> {
  private final EsportsCoreModule module;

  public EsportsCoreModule_ProvideForceExoplayerFactory(EsportsCoreModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The primitive boolean is boxed into a Boolean here, and nothing is cached between calls.
    return provideForceExoplayer(module);
  }

  public static EsportsCoreModule_ProvideForceExoplayerFactory create(EsportsCoreModule module) {
    return new EsportsCoreModule_ProvideForceExoplayerFactory(module);
  }

  /**
   * Being static, it lets a caller that holds a module read the flag without building a factory.
   */
  public static boolean provideForceExoplayer(EsportsCoreModule instance) {
    return instance.provideForceExoplayer();
  }
}
