/*
 * Provides the SubscriptionProductViewDelegate.Config for the info dialog module. Unlike its
 * sibling factories it needs no Bundle or other dependency. The config comes from the module
 * alone, so get simply forwards to the static method.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductViewDelegate;

public final class SubscriptionInfoDialogFragmentModule_ProvideSubscriptionViewDelegateConfigFactory implements Factory<SubscriptionProductViewDelegate.Config> {
  private final SubscriptionInfoDialogFragmentModule module;

  public SubscriptionInfoDialogFragmentModule_ProvideSubscriptionViewDelegateConfigFactory(
      SubscriptionInfoDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionProductViewDelegate.Config get() {
    return provideSubscriptionViewDelegateConfig(module);
  }

  public static SubscriptionInfoDialogFragmentModule_ProvideSubscriptionViewDelegateConfigFactory create(
      SubscriptionInfoDialogFragmentModule module) {
    return new SubscriptionInfoDialogFragmentModule_ProvideSubscriptionViewDelegateConfigFactory(module);
  }

  public static SubscriptionProductViewDelegate.Config provideSubscriptionViewDelegateConfig(
      SubscriptionInfoDialogFragmentModule instance) {
    // The module is consulted on every call, so each get may yield a new Config unless the module
    // hands back a shared one; null is rejected.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionViewDelegateConfig());
  }
}
