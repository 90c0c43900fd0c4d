/*
 * Builds the SubscriptionProductViewDelegate.Config for the product dialog, letting the module
 * shape it from an Experience. The info dialog's config factory takes nothing, but this one
 * depends on an Experience provider. Its config can therefore differ with whatever Experience the
 * graph supplies. get resolves the Experience and forwards to the static method.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductViewDelegate;

public final class SubscriptionProductDialogFragmentModule_ProvideSubscriptionViewDelegateConfigFactory implements Factory<SubscriptionProductViewDelegate.Config> {
  private final SubscriptionProductDialogFragmentModule module;

  private final Provider<Experience> experienceProvider;

  public SubscriptionProductDialogFragmentModule_ProvideSubscriptionViewDelegateConfigFactory(
      SubscriptionProductDialogFragmentModule module, Provider<Experience> experienceProvider) {
    this.module = module;
    this.experienceProvider = experienceProvider;
  }

  @Override
  public SubscriptionProductViewDelegate.Config get() {
    // The Experience is looked up on each call rather than captured at construction, so a later
    // get sees whatever the provider returns then.
    return provideSubscriptionViewDelegateConfig(module, experienceProvider.get());
  }

  public static SubscriptionProductDialogFragmentModule_ProvideSubscriptionViewDelegateConfigFactory create(
      SubscriptionProductDialogFragmentModule module, Provider<Experience> experienceProvider) {
    return new SubscriptionProductDialogFragmentModule_ProvideSubscriptionViewDelegateConfigFactory(module, experienceProvider);
  }

  public static SubscriptionProductViewDelegate.Config provideSubscriptionViewDelegateConfig(
      SubscriptionProductDialogFragmentModule instance, Experience experience) {
    // Throws a NullPointerException if the module builds no Config for the given Experience.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionViewDelegateConfig(experience));
  }
}
