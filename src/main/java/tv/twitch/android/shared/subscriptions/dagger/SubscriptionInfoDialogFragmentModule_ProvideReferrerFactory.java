/*
 * Turns the info dialog's argument Bundle into a SubscriptionInfoDialog.Referrer through the
 * module's provideReferrer, exposing it as a binding for whatever consumes the referrer. get
 * resolves the Bundle lazily through the provider. create builds a factory the graph can hold,
 * while the static method serves callers that already have the Bundle.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.web.SubscriptionInfoDialog;

public final class SubscriptionInfoDialogFragmentModule_ProvideReferrerFactory implements Factory<SubscriptionInfoDialog.Referrer> {
  private final SubscriptionInfoDialogFragmentModule module;

  private final Provider<Bundle> argumentsProvider;

  public SubscriptionInfoDialogFragmentModule_ProvideReferrerFactory(
      SubscriptionInfoDialogFragmentModule module, Provider<Bundle> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public SubscriptionInfoDialog.Referrer get() {
    return provideReferrer(module, argumentsProvider.get());
  }

  public static SubscriptionInfoDialogFragmentModule_ProvideReferrerFactory create(
      SubscriptionInfoDialogFragmentModule module, Provider<Bundle> argumentsProvider) {
    return new SubscriptionInfoDialogFragmentModule_ProvideReferrerFactory(module, argumentsProvider);
  }

  public static SubscriptionInfoDialog.Referrer provideReferrer(
      SubscriptionInfoDialogFragmentModule instance, Bundle arguments) {
    // A null Referrer from the module throws here, so consumers can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideReferrer(arguments));
  }
}
