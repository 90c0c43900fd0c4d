/*
 * Provides the channel login string for the info dialog by handing the argument Bundle to the
 * module's provideChannelLogin. Each get reads the Bundle from its provider again and calls the
 * module again. The instance path and the static path share the same null check.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionInfoDialogFragmentModule_ProvideChannelLoginFactory implements Factory<String> {
  private final SubscriptionInfoDialogFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public SubscriptionInfoDialogFragmentModule_ProvideChannelLoginFactory(
      SubscriptionInfoDialogFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public String get() {
    return provideChannelLogin(module, argumentsProvider.get());
  }

  public static SubscriptionInfoDialogFragmentModule_ProvideChannelLoginFactory create(
      SubscriptionInfoDialogFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new SubscriptionInfoDialogFragmentModule_ProvideChannelLoginFactory(module, argumentsProvider);
  }

  public static String provideChannelLogin(SubscriptionInfoDialogFragmentModule instance,
      Bundle arguments) {
    // Fails fast with a NullPointerException if the module yields no login.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelLogin(arguments));
  }
}
