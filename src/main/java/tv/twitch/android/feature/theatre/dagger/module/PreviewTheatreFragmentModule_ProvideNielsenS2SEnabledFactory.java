/*
 * Supplies the Boolean that PreviewTheatreFragmentModule.provideNielsenS2SEnabled returns. get()
 * calls the static provideNielsenS2SEnabled, which forwards to the module stored by the
 * constructor or by create. The primitive boolean is boxed into a Boolean on return, and each call
 * asks the module again.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

public final class PreviewTheatreFragmentModule_ProvideNielsenS2SEnabledFactory implements Factory<Boolean> {
  private final PreviewTheatreFragmentModule module;

  public PreviewTheatreFragmentModule_ProvideNielsenS2SEnabledFactory(PreviewTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideNielsenS2SEnabled(module);
  }

  public static PreviewTheatreFragmentModule_ProvideNielsenS2SEnabledFactory create(PreviewTheatreFragmentModule module) {
    return new PreviewTheatreFragmentModule_ProvideNielsenS2SEnabledFactory(module);
  }

  public static boolean provideNielsenS2SEnabled(PreviewTheatreFragmentModule instance) {
    return instance.provideNielsenS2SEnabled();
  }
}
