/*
 * Supplies the Boolean that PreviewTheatreFragmentModule.provideForceExoplayer returns. get() goes
 * through the static provideForceExoplayer, which forwards to the module held since construction.
 * The primitive result is boxed into a Boolean on return, and no value is cached between calls.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class PreviewTheatreFragmentModule_ProvideForceExoplayerFactory implements Factory<Boolean> {
  private final PreviewTheatreFragmentModule module;

  public PreviewTheatreFragmentModule_ProvideForceExoplayerFactory(PreviewTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideForceExoplayer(module);
  }

  public static PreviewTheatreFragmentModule_ProvideForceExoplayerFactory create(PreviewTheatreFragmentModule module) {
    return new PreviewTheatreFragmentModule_ProvideForceExoplayerFactory(module);
  }

  public static boolean provideForceExoplayer(PreviewTheatreFragmentModule instance) {
    return instance.provideForceExoplayer();
  }
}
