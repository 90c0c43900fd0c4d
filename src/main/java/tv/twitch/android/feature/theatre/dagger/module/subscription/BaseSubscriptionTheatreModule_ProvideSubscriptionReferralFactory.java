/*
 * Supplies the SubscriptionInfoDialog.Referrer chosen by BaseSubscriptionTheatreModule; get() and
 * the static provideSubscriptionReferral both route through the module's method.
 */
package tv.twitch.android.feature.theatre.dagger.module.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.shared.subscriptions.web.SubscriptionInfoDialog;

public final class BaseSubscriptionTheatreModule_ProvideSubscriptionReferralFactory implements Factory<SubscriptionInfoDialog.Referrer> {
  private final BaseSubscriptionTheatreModule module;

  public BaseSubscriptionTheatreModule_ProvideSubscriptionReferralFactory(
      BaseSubscriptionTheatreModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionInfoDialog.Referrer get() {
    // Each call asks the module again; this factory caches nothing.
    return provideSubscriptionReferral(module);
  }

  public static BaseSubscriptionTheatreModule_ProvideSubscriptionReferralFactory create(
      BaseSubscriptionTheatreModule module) {
    return new BaseSubscriptionTheatreModule_ProvideSubscriptionReferralFactory(module);
  }

  public static SubscriptionInfoDialog.Referrer provideSubscriptionReferral(BaseSubscriptionTheatreModule module) {
    // Null results are rejected with a NullPointerException, so a Referrer obtained here is never
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionReferral());
  }
}
