/*
 * Supplies the module's deep-link flag, which it computes from the Bundle that argumentsProvider
 * supplies. get() boxes the boolean result.
 */
package tv.twitch.android.feature.category.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryFragmentModule_ProvideIsFromDeepLinkFactory implements Factory<Boolean> {
  private final CategoryFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public CategoryFragmentModule_ProvideIsFromDeepLinkFactory(CategoryFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public Boolean get() {
    // The Bundle is fetched at call time rather than at construction, so the answer follows the
    // provider's current Bundle.
    return provideIsFromDeepLink(module, argumentsProvider.get());
  }

  public static CategoryFragmentModule_ProvideIsFromDeepLinkFactory create(CategoryFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new CategoryFragmentModule_ProvideIsFromDeepLinkFactory(module, argumentsProvider);
  }

  /**
   * Static, so the flag can be derived from a module and Bundle without building a factory.
   */
  public static boolean provideIsFromDeepLink(CategoryFragmentModule instance, Bundle arguments) {
    return instance.provideIsFromDeepLink(arguments);
  }
}
