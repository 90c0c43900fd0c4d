/*
 * Resolves the product fragment's channel display name by giving the module the argument Bundle
 * from argumentsProvider. Each get reads the Bundle anew and runs the module. The static method
 * serves callers that already hold a Bundle.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionProductFragmentModule_ProvideChannelDisplayNameFactory implements Factory<String> {
  private final SubscriptionProductFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public SubscriptionProductFragmentModule_ProvideChannelDisplayNameFactory(
      SubscriptionProductFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public String get() {
    return provideChannelDisplayName(module, argumentsProvider.get());
  }

  public static SubscriptionProductFragmentModule_ProvideChannelDisplayNameFactory create(
      SubscriptionProductFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new SubscriptionProductFragmentModule_ProvideChannelDisplayNameFactory(module, argumentsProvider);
  }

  public static String provideChannelDisplayName(SubscriptionProductFragmentModule instance,
      Bundle arguments) {
    // A null name is refused here with a NullPointerException rather than handed to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelDisplayName(arguments));
  }
}
