/*
 * Gives Dagger a Boolean that tells whether the theatre was opened from a deep link.
 * CommonTheatreModeFragmentModule.provideIsFromDeepLink derives it from the fragment arguments
 * Bundle.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.os.Bundle;

public final class CommonTheatreModeFragmentModule_ProvideIsFromDeepLinkFactory implements Factory<Boolean> {
  private final CommonTheatreModeFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public CommonTheatreModeFragmentModule_ProvideIsFromDeepLinkFactory(CommonTheatreModeFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public Boolean get() {
    // The Bundle is obtained from argumentsProvider on every get(), so the answer reflects
    // whatever arguments that provider yields at that moment.
    return provideIsFromDeepLink(module, argumentsProvider.get());
  }

  public static CommonTheatreModeFragmentModule_ProvideIsFromDeepLinkFactory create(CommonTheatreModeFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new CommonTheatreModeFragmentModule_ProvideIsFromDeepLinkFactory(module, argumentsProvider);
  }

  /**
   * This is static, so the module method can be called with an explicit Bundle. It returns a
   * primitive boolean that get() boxes.
   */
  public static boolean provideIsFromDeepLink(CommonTheatreModeFragmentModule instance, Bundle arguments) {
    return instance.provideIsFromDeepLink(arguments);
  }
}
