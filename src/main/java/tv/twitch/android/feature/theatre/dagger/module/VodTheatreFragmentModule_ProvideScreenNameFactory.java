/*
 * Dagger factory that supplies a String from the module's no-argument provideScreenName.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VodTheatreFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final VodTheatreFragmentModule module;

  public VodTheatreFragmentModule_ProvideScreenNameFactory(VodTheatreFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static VodTheatreFragmentModule_ProvideScreenNameFactory create(
      VodTheatreFragmentModule module) {
    return new VodTheatreFragmentModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(VodTheatreFragmentModule instance) {
    // A null name fails here with a NullPointerException. The module is called again on every
    // get().
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
