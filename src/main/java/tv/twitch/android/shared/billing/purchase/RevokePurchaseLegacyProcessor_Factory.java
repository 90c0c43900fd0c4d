/*
 * Builds RevokePurchaseLegacyProcessor objects from a PaymentsApi, a TwitchAccountManager and a
 * PurchaseVerificationParser. It resolves each provider on every get() and forwards the three
 * values positionally to the processor constructor.
 */
package tv.twitch.android.shared.billing.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.billing.api.PaymentsApi;
import tv.twitch.android.shared.billing.parsers.PurchaseVerificationParser;

public final class RevokePurchaseLegacyProcessor_Factory implements Factory<RevokePurchaseLegacyProcessor> {
  private final Provider<PaymentsApi> paymentsApiProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  /**
   * This is the same PurchaseVerificationParser type the GQL processor factory takes, so both
   * revoke processors depend on one binding type. Whether they share an instance depends on how
   * that binding is provided.
   */
  private final Provider<PurchaseVerificationParser> parserProvider;

  public RevokePurchaseLegacyProcessor_Factory(Provider<PaymentsApi> paymentsApiProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<PurchaseVerificationParser> parserProvider) {
    this.paymentsApiProvider = paymentsApiProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public RevokePurchaseLegacyProcessor get() {
    return newInstance(paymentsApiProvider.get(), accountManagerProvider.get(), parserProvider.get());
  }

  public static RevokePurchaseLegacyProcessor_Factory create(
      Provider<PaymentsApi> paymentsApiProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<PurchaseVerificationParser> parserProvider) {
    return new RevokePurchaseLegacyProcessor_Factory(paymentsApiProvider, accountManagerProvider, parserProvider);
  }

  public static RevokePurchaseLegacyProcessor newInstance(PaymentsApi paymentsApi,
      TwitchAccountManager accountManager, PurchaseVerificationParser parser) {
    // Each call returns a fresh processor, and the argument order must track the constructor's
    // parameters.
    return new RevokePurchaseLegacyProcessor(paymentsApi, accountManager, parser);
  }
}
