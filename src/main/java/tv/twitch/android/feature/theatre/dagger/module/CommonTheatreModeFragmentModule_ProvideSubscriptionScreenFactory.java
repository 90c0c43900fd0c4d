/*
 * Supplies the SubscriptionScreen value from the module's provideSubscriptionScreen, which takes
 * no inputs. The factory keeps no state beyond the module, and get() delegates to the static
 * method.
 */
package tv.twitch.android.feature.theatre.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.models.commerce.SubscriptionScreen;

public final class CommonTheatreModeFragmentModule_ProvideSubscriptionScreenFactory implements Factory<SubscriptionScreen> {
  private final CommonTheatreModeFragmentModule module;

  public CommonTheatreModeFragmentModule_ProvideSubscriptionScreenFactory(
      CommonTheatreModeFragmentModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionScreen get() {
    return provideSubscriptionScreen(module);
  }

  public static CommonTheatreModeFragmentModule_ProvideSubscriptionScreenFactory create(
      CommonTheatreModeFragmentModule module) {
    return new CommonTheatreModeFragmentModule_ProvideSubscriptionScreenFactory(module);
  }

  public static SubscriptionScreen provideSubscriptionScreen(CommonTheatreModeFragmentModule module) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionScreen());
  }
}
