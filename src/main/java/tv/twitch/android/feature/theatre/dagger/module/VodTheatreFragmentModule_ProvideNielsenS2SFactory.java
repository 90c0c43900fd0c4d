/*
 * Supplies the Boolean that VodTheatreFragmentModule.provideNielsenS2S returns. get() calls the
 * static provideNielsenS2S, which forwards to the stored module. The primitive boolean is boxed
 * into a Boolean on return, and each call asks the module again.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class VodTheatreFragmentModule_ProvideNielsenS2SFactory implements Factory<Boolean> {
  private final VodTheatreFragmentModule module;

  public VodTheatreFragmentModule_ProvideNielsenS2SFactory(VodTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideNielsenS2S(module);
  }

  public static VodTheatreFragmentModule_ProvideNielsenS2SFactory create(VodTheatreFragmentModule module) {
    return new VodTheatreFragmentModule_ProvideNielsenS2SFactory(module);
  }

  public static boolean provideNielsenS2S(VodTheatreFragmentModule instance) {
    return instance.provideNielsenS2S();
  }
}
