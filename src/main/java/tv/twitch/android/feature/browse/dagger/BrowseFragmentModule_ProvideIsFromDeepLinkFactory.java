/*
 * Supplies the module's deep-link flag, computed from the Bundle that argumentsProvider supplies,
 * and boxes it in get().
 */
package tv.twitch.android.feature.browse.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Whether the page was opened from a deep link (false when the args do not say).
 */
public final class BrowseFragmentModule_ProvideIsFromDeepLinkFactory implements Factory<Boolean> {
  private final BrowseFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public BrowseFragmentModule_ProvideIsFromDeepLinkFactory(BrowseFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public Boolean get() {
    // The Bundle is pulled from argumentsProvider on every get() rather than once at construction,
    // so each answer reflects whatever that provider yields at that moment.
    return provideIsFromDeepLink(module, argumentsProvider.get());
  }

  public static BrowseFragmentModule_ProvideIsFromDeepLinkFactory create(BrowseFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new BrowseFragmentModule_ProvideIsFromDeepLinkFactory(module, argumentsProvider);
  }

  /**
   * Static, so callers holding both a module and a Bundle can compute the flag without a factory.
   */
  public static boolean provideIsFromDeepLink(BrowseFragmentModule instance, Bundle arguments) {
    return instance.provideIsFromDeepLink(arguments);
  }
}
