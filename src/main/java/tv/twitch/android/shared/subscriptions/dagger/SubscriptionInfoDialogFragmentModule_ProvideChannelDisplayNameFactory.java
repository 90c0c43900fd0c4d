/*
 * Resolves the channel display name around SubscriptionInfoDialog by handing an argument Bundle to
 * the module's provideChannelDisplayName. get reads the Bundle from its provider only when called,
 * then delegates to the static method, which the graph may also call directly.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionInfoDialogFragmentModule_ProvideChannelDisplayNameFactory implements Factory<String> {
  private final SubscriptionInfoDialogFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public SubscriptionInfoDialogFragmentModule_ProvideChannelDisplayNameFactory(
      SubscriptionInfoDialogFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public String get() {
    return provideChannelDisplayName(module, argumentsProvider.get());
  }

  public static SubscriptionInfoDialogFragmentModule_ProvideChannelDisplayNameFactory create(
      SubscriptionInfoDialogFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new SubscriptionInfoDialogFragmentModule_ProvideChannelDisplayNameFactory(module, argumentsProvider);
  }

  public static String provideChannelDisplayName(SubscriptionInfoDialogFragmentModule instance,
      Bundle arguments) {
    // A null name from the module is rejected here with a NullPointerException rather than passed
    // on to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelDisplayName(arguments));
  }
}
