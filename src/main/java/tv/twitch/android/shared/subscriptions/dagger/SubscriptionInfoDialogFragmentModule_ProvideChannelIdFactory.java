/*
 * Yields the info dialog's channel id as an Integer binding by having the module read it from the
 * argument Bundle. get fetches the Bundle on demand and delegates to the static provideChannelId.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionInfoDialogFragmentModule_ProvideChannelIdFactory implements Factory<Integer> {
  private final SubscriptionInfoDialogFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public SubscriptionInfoDialogFragmentModule_ProvideChannelIdFactory(
      SubscriptionInfoDialogFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public Integer get() {
    return provideChannelId(module, argumentsProvider.get());
  }

  public static SubscriptionInfoDialogFragmentModule_ProvideChannelIdFactory create(
      SubscriptionInfoDialogFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new SubscriptionInfoDialogFragmentModule_ProvideChannelIdFactory(module, argumentsProvider);
  }

  public static int provideChannelId(SubscriptionInfoDialogFragmentModule instance,
      Bundle arguments) {
    // The module returns a primitive int, so no null check applies. get then boxes it into an
    // Integer, so 12345 becomes Integer.valueOf(12345).
    return instance.provideChannelId(arguments);
  }
}
