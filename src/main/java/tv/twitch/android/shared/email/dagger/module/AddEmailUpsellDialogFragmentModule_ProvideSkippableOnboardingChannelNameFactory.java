/*
 * Hands Dagger the String that
 * AddEmailUpsellDialogFragmentModule.provideSkippableOnboardingChannelName derives from the
 * arguments Bundle given by the provider. The factory keeps the module and the provider and asks
 * both again on every get(). The static method makes the same call without a factory instance.
 */
package tv.twitch.android.shared.email.dagger.module;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEmailUpsellDialogFragmentModule_ProvideSkippableOnboardingChannelNameFactory implements Factory<String> {
  private final AddEmailUpsellDialogFragmentModule module;

  private final Provider<Bundle> argsProvider;

  public AddEmailUpsellDialogFragmentModule_ProvideSkippableOnboardingChannelNameFactory(AddEmailUpsellDialogFragmentModule module, Provider<Bundle> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public String get() {
    return provideSkippableOnboardingChannelName(module, argsProvider.get());
  }

  public static AddEmailUpsellDialogFragmentModule_ProvideSkippableOnboardingChannelNameFactory create(AddEmailUpsellDialogFragmentModule module, Provider<Bundle> argsProvider) {
    return new AddEmailUpsellDialogFragmentModule_ProvideSkippableOnboardingChannelNameFactory(module, argsProvider);
  }

  /**
   * Returns the module's value as it comes, with no check or default added here.
   */
  public static String provideSkippableOnboardingChannelName(AddEmailUpsellDialogFragmentModule instance, Bundle args) {
    return instance.provideSkippableOnboardingChannelName(args);
  }
}
