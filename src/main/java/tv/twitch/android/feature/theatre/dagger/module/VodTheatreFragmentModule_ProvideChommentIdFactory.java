/*
 * Dagger factory that supplies an Optional<String> by handing the fragment argument Bundle to the
 * module's provideChommentId method. get() pulls a Bundle from argumentsProvider and delegates to
 * the static helper, which components can also call directly.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.util.Optional;

public final class VodTheatreFragmentModule_ProvideChommentIdFactory implements Factory<Optional<String>> {
  private final VodTheatreFragmentModule module;

  /**
   * Resolved anew on every get(); the factory caches neither the Bundle nor the result.
   */
  private final Provider<Bundle> argumentsProvider;

  public VodTheatreFragmentModule_ProvideChommentIdFactory(VodTheatreFragmentModule module,
      Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public Optional<String> get() {
    return provideChommentId(module, argumentsProvider.get());
  }

  public static VodTheatreFragmentModule_ProvideChommentIdFactory create(
      VodTheatreFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new VodTheatreFragmentModule_ProvideChommentIdFactory(module, argumentsProvider);
  }

  public static Optional<String> provideChommentId(VodTheatreFragmentModule instance,
      Bundle arguments) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so an
    // absent value must come back as an empty Optional rather than null.
    return Preconditions.checkNotNullFromProvides(instance.provideChommentId(arguments));
  }
}
