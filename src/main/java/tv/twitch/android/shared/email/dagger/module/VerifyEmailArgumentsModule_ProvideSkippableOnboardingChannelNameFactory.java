/*
 * Hands Dagger the String that VerifyEmailArgumentsModule.provideSkippableOnboardingChannelName
 * reads from an arguments Bundle, which the provider supplies on every get(). The static method
 * makes the actual call, so the value is the module's own, with nothing added or cached by this
 * factory.
 */
package tv.twitch.android.shared.email.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyEmailArgumentsModule_ProvideSkippableOnboardingChannelNameFactory implements Factory<String> {
  private final VerifyEmailArgumentsModule module;

  private final Provider<Bundle> argsProvider;

  public VerifyEmailArgumentsModule_ProvideSkippableOnboardingChannelNameFactory(VerifyEmailArgumentsModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    // The Bundle comes from the provider at call time, not at construction.
    return provideSkippableOnboardingChannelName(module, argsProvider.get());
  }

  public static VerifyEmailArgumentsModule_ProvideSkippableOnboardingChannelNameFactory create(VerifyEmailArgumentsModule module, Provider<Bundle> argsProvider) {
    return new VerifyEmailArgumentsModule_ProvideSkippableOnboardingChannelNameFactory(module, argsProvider);
  }

  public static String provideSkippableOnboardingChannelName(VerifyEmailArgumentsModule instance, Bundle args) {
    return instance.provideSkippableOnboardingChannelName(args);
  }
}
