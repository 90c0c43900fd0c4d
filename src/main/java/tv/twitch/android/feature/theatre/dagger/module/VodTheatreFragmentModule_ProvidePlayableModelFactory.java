/*
 * Dagger factory that builds the Playable model from the fragment argument Bundle. get() resolves
 * argsProvider, then the static providePlayableModel passes that Bundle to the module.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.Playable;

public final class VodTheatreFragmentModule_ProvidePlayableModelFactory implements Factory<Playable> {
  private final VodTheatreFragmentModule module;

  /**
   * Queried on every get(), so each call reads whatever Bundle the provider returns at that
   * moment.
   */
  private final Provider<Bundle> argsProvider;

  public VodTheatreFragmentModule_ProvidePlayableModelFactory(VodTheatreFragmentModule module,
      Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Playable get() {
    return providePlayableModel(module, argsProvider.get());
  }

  public static VodTheatreFragmentModule_ProvidePlayableModelFactory create(
      VodTheatreFragmentModule module, Provider<Bundle> argsProvider) {
    return new VodTheatreFragmentModule_ProvidePlayableModelFactory(module, argsProvider);
  }

  public static Playable providePlayableModel(VodTheatreFragmentModule instance, Bundle args) {
    // A null Playable from the module is rejected with a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providePlayableModel(args));
  }
}
