/*
 * Supplies the argument Bundle of a SubscriptionProductFragment, mirroring the product dialog's
 * args factory, by having the module read it from the fragment. get fetches the fragment through
 * its provider and delegates to the static provideArgs, which the graph can also call directly.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductFragment;

public final class SubscriptionProductFragmentModule_ProvideArgsFactory implements Factory<Bundle> {
  private final SubscriptionProductFragmentModule module;

  private final Provider<SubscriptionProductFragment> fragmentProvider;

  public SubscriptionProductFragmentModule_ProvideArgsFactory(
      SubscriptionProductFragmentModule module,
      Provider<SubscriptionProductFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideArgs(module, fragmentProvider.get());
  }

  public static SubscriptionProductFragmentModule_ProvideArgsFactory create(
      SubscriptionProductFragmentModule module,
      Provider<SubscriptionProductFragment> fragmentProvider) {
    return new SubscriptionProductFragmentModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static Bundle provideArgs(SubscriptionProductFragmentModule instance,
      SubscriptionProductFragment fragment) {
    // Throws a NullPointerException if the module yields no Bundle, so no Bundle-based binding
    // starts from null.
    return Preconditions.checkNotNullFromProvides(instance.provideArgs(fragment));
  }
}
