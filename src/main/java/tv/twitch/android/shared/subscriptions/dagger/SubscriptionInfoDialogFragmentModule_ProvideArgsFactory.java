/*
 * Supplies the argument Bundle of a SubscriptionInfoDialog to the dependency graph by asking
 * SubscriptionInfoDialogFragmentModule to derive it from the dialog instance. The graph can hold a
 * factory built through create and call get. It can also call the static provideArgs directly with
 * a dialog it already has. Both paths end in the same null-checked module call.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.web.SubscriptionInfoDialog;

public final class SubscriptionInfoDialogFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final SubscriptionInfoDialogFragmentModule module;

  private final Provider<SubscriptionInfoDialog> fragmentProvider;

  public SubscriptionInfoDialogFragmentModule_ProvideArgsFactory(
      SubscriptionInfoDialogFragmentModule module,
      Provider<SubscriptionInfoDialog> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    // Each call asks the provider for the dialog again and reruns the module; this factory caches
    // nothing between calls.
    return provideArgs(module, fragmentProvider.get());
  }

  public static SubscriptionInfoDialogFragmentModule_ProvideArgsFactory create(
      SubscriptionInfoDialogFragmentModule module,
      Provider<SubscriptionInfoDialog> fragmentProvider) {
    return new SubscriptionInfoDialogFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(SubscriptionInfoDialogFragmentModule instance,
      SubscriptionInfoDialog fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
