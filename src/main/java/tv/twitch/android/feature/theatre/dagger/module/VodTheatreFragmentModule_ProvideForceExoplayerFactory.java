/*
 * Supplies the Boolean that VodTheatreFragmentModule.provideForceExoplayer returns. get() calls
 * the static provideForceExoplayer, which forwards to the module kept since construction. The
 * primitive result is boxed into a Boolean and is recomputed by the module on each call.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class VodTheatreFragmentModule_ProvideForceExoplayerFactory implements Factory<Boolean> {
  private final VodTheatreFragmentModule module;

  public VodTheatreFragmentModule_ProvideForceExoplayerFactory(VodTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideForceExoplayer(module);
  }

  public static VodTheatreFragmentModule_ProvideForceExoplayerFactory create(VodTheatreFragmentModule module) {
    return new VodTheatreFragmentModule_ProvideForceExoplayerFactory(module);
  }

  public static boolean provideForceExoplayer(VodTheatreFragmentModule instance) {
    return instance.provideForceExoplayer();
  }
}
