/*
 * Produces the vertical item page string from the fragment arguments, on the same path as the
 * other Bundle-based factories here: get() obtains the Bundle, hands it to the module, and
 * null-checks the result.
 */
package tv.twitch.android.feature.browse.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseVerticalFragmentModule_ProvideVerticalItemPageStringFactory implements Factory<String> {
  private final BrowseVerticalFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public BrowseVerticalFragmentModule_ProvideVerticalItemPageStringFactory(
      BrowseVerticalFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    // Each call looks up the Bundle again and re-invokes the module; any caching has to come from
    // how the graph scopes this binding.
    return provideVerticalItemPageString(module, argsProvider.get());
  }

  public static BrowseVerticalFragmentModule_ProvideVerticalItemPageStringFactory create(
      BrowseVerticalFragmentModule module, Provider<Bundle> argsProvider) {
    return new BrowseVerticalFragmentModule_ProvideVerticalItemPageStringFactory(module, argsProvider);
  }

  public static String provideVerticalItemPageString(BrowseVerticalFragmentModule instance,
      Bundle argumentsBundle) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVerticalItemPageString(argumentsBundle));
  }
}
