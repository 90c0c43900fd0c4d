/*
 * Exposes the product dialog's channel id as an Integer binding by passing the argument Bundle to
 * the module's provideChannelId. get asks the provider for the Bundle each time it runs.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionProductDialogFragmentModule_ProvideChannelIdFactory implements Factory<Integer> {
  private final SubscriptionProductDialogFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public SubscriptionProductDialogFragmentModule_ProvideChannelIdFactory(
      SubscriptionProductDialogFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public Integer get() {
    return provideChannelId(module, argumentsProvider.get());
  }

  public static SubscriptionProductDialogFragmentModule_ProvideChannelIdFactory create(
      SubscriptionProductDialogFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new SubscriptionProductDialogFragmentModule_ProvideChannelIdFactory(module, argumentsProvider);
  }

  public static int provideChannelId(SubscriptionProductDialogFragmentModule instance,
      Bundle arguments) {
    // The int result cannot be null, hence no Preconditions check; the boxing to Integer happens
    // in get.
    return instance.provideChannelId(arguments);
  }
}
