/*
 * Gives Dagger the array of next clip IDs. ClipTheatreFragmentModule.provideNextClipIdArray builds
 * it from the fragment arguments Bundle supplied by argumentsProvider.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.os.Bundle;

public final class ClipTheatreFragmentModule_ProvideNextClipIdArrayFactory implements Factory<String[]> {
  private final ClipTheatreFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public ClipTheatreFragmentModule_ProvideNextClipIdArrayFactory(ClipTheatreFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public String[] get() {
    // Each get() asks the provider for the Bundle again and calls the module again, so no array is
    // kept here.
    return provideNextClipIdArray(module, argumentsProvider.get());
  }

  public static ClipTheatreFragmentModule_ProvideNextClipIdArrayFactory create(ClipTheatreFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new ClipTheatreFragmentModule_ProvideNextClipIdArrayFactory(module, argumentsProvider);
  }

  /**
   * The array is handed back exactly as the module returned it. No null check is applied and no
   * copy is made here.
   */
  public static String[] provideNextClipIdArray(ClipTheatreFragmentModule instance, Bundle arguments) {
    return instance.provideNextClipIdArray(arguments);
  }
}
