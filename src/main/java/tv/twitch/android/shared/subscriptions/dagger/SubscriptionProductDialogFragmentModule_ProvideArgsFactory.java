/*
 * Extracts the argument Bundle of a SubscriptionProductDialogFragment for injection. The
 * Bundle-taking factories beside it, such as the channel id and display name ones, accept a Bundle
 * provider. get pulls the fragment from its provider, then hands it to the static provideArgs,
 * which asks the module for the Bundle and null-checks it.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductDialogFragment;

public final class SubscriptionProductDialogFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final SubscriptionProductDialogFragmentModule module;

  private final Provider<SubscriptionProductDialogFragment> fragmentProvider;

  public SubscriptionProductDialogFragmentModule_ProvideArgsFactory(
      SubscriptionProductDialogFragmentModule module,
      Provider<SubscriptionProductDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // A fresh fragment lookup and module call happen on every get; nothing is remembered between
    // calls.
    return provideArgs(module, fragmentProvider.get());
  }

  public static SubscriptionProductDialogFragmentModule_ProvideArgsFactory create(
      SubscriptionProductDialogFragmentModule module,
      Provider<SubscriptionProductDialogFragment> fragmentProvider) {
    return new SubscriptionProductDialogFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(SubscriptionProductDialogFragmentModule instance,
      SubscriptionProductDialogFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
