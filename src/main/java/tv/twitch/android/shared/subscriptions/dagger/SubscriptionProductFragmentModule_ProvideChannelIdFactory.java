/*
 * Supplies the subscription product screen's channel id. On each get() it fetches the fragment
 * arguments from its provider and passes them to the module's provideChannelId. The module's int
 * result is boxed into an Integer.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionProductFragmentModule_ProvideChannelIdFactory implements Factory<Integer> {
  private final SubscriptionProductFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public SubscriptionProductFragmentModule_ProvideChannelIdFactory(
      SubscriptionProductFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public Integer get() {
    return provideChannelId(module, argumentsProvider.get());
  }

  public static SubscriptionProductFragmentModule_ProvideChannelIdFactory create(
      SubscriptionProductFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new SubscriptionProductFragmentModule_ProvideChannelIdFactory(module, argumentsProvider);
  }

  /**
   * Does the same lookup as get() for a caller that already has the module and arguments, with no
   * factory instance. It returns the unboxed int.
   */
  public static int provideChannelId(SubscriptionProductFragmentModule instance,
      Bundle arguments) {
    return instance.provideChannelId(arguments);
  }
}
