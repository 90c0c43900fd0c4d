/*
 * Supplies a screen name string for the product dialog straight from the module, with no inputs,
 * so get only forwards to the static method.
 */
package tv.twitch.android.shared.subscriptions.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionProductDialogFragmentModule_ProvideScreenNameFactory implements Factory<String> {
  private final SubscriptionProductDialogFragmentModule module;

  public SubscriptionProductDialogFragmentModule_ProvideScreenNameFactory(
      SubscriptionProductDialogFragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideScreenName(module);
  }

  public static SubscriptionProductDialogFragmentModule_ProvideScreenNameFactory create(
      SubscriptionProductDialogFragmentModule module) {
    return new SubscriptionProductDialogFragmentModule_ProvideScreenNameFactory(module);
  }

  public static String provideScreenName(SubscriptionProductDialogFragmentModule instance) {
    // A null screen name from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenName());
  }
}
