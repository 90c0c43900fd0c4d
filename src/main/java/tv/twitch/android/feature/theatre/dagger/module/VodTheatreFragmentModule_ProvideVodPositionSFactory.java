/*
 * Produces an Optional of Integer from the fragment's arguments Bundle, with the module doing the
 * actual reading of the Bundle. Each get() first fetches the Bundle from argumentsProvider, then
 * passes it to the module through provideVodPositionS. An absent value must come back as an empty
 * Optional, because a null return is rejected.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.util.Optional;

public final class VodTheatreFragmentModule_ProvideVodPositionSFactory implements Factory<Optional<Integer>> {
  private final VodTheatreFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public VodTheatreFragmentModule_ProvideVodPositionSFactory(VodTheatreFragmentModule module,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public Optional<Integer> get() {
    // The arguments are fetched on every call, so the result reflects the Bundle the provider
    // returns at the time of injection.
    return provideVodPositionS(module, argumentsProvider.get());
  }

  public static VodTheatreFragmentModule_ProvideVodPositionSFactory create(
      VodTheatreFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new VodTheatreFragmentModule_ProvideVodPositionSFactory(module, argumentsProvider);
  }

  public static Optional<Integer> provideVodPositionS(VodTheatreFragmentModule instance,
      Bundle arguments) {
    // An empty Optional passes this check, but a null Optional throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVodPositionS(arguments));
  }
}
