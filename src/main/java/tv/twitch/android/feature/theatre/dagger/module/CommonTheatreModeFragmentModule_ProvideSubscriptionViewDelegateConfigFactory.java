/*
 * Supplies the SubscriptionProductViewDelegate.Config from the module's
 * provideSubscriptionViewDelegateConfig, which takes no inputs. get() and create() both lead to
 * the same static method, which calls the module and checks the result, and nothing is cached
 * between calls.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.subscriptions.iap.SubscriptionProductViewDelegate;

public final class CommonTheatreModeFragmentModule_ProvideSubscriptionViewDelegateConfigFactory implements Factory<SubscriptionProductViewDelegate.Config> {
  private final CommonTheatreModeFragmentModule module;

  public CommonTheatreModeFragmentModule_ProvideSubscriptionViewDelegateConfigFactory(
      CommonTheatreModeFragmentModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionProductViewDelegate.Config get() {
    return provideSubscriptionViewDelegateConfig(module);
  }

  public static CommonTheatreModeFragmentModule_ProvideSubscriptionViewDelegateConfigFactory create(
      CommonTheatreModeFragmentModule module) {
    return new CommonTheatreModeFragmentModule_ProvideSubscriptionViewDelegateConfigFactory(module);
  }

  public static SubscriptionProductViewDelegate.Config provideSubscriptionViewDelegateConfig(
      CommonTheatreModeFragmentModule module) {
    // A null config from the module fails here with a NullPointerException rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionViewDelegateConfig());
  }
}
