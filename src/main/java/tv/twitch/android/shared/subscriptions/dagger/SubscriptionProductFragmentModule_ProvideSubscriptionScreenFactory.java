/*
 * Supplies which SubscriptionScreen the subscription product fragment shows. On every get() it
 * takes the fragment arguments from its provider and passes them to the module's
 * provideSubscriptionScreen. The result is checked for null before it is handed out.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.models.commerce.SubscriptionScreen;

public final class SubscriptionProductFragmentModule_ProvideSubscriptionScreenFactory implements Factory<SubscriptionScreen> {
  private final SubscriptionProductFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public SubscriptionProductFragmentModule_ProvideSubscriptionScreenFactory(
      SubscriptionProductFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public SubscriptionScreen get() {
    return provideSubscriptionScreen(module, argumentsProvider.get());
  }

  public static SubscriptionProductFragmentModule_ProvideSubscriptionScreenFactory create(
      SubscriptionProductFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new SubscriptionProductFragmentModule_ProvideSubscriptionScreenFactory(module, argumentsProvider);
  }

  public static SubscriptionScreen provideSubscriptionScreen(
      SubscriptionProductFragmentModule instance, Bundle arguments) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. A
    // screen missing from the arguments therefore fails here, during injection, rather than later
    // wherever the screen is used.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionScreen(arguments));
  }
}
