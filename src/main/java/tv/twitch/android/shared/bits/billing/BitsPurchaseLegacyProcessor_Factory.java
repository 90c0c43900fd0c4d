/*
 * A Dagger factory that builds a BitsPurchaseLegacyProcessor from a PaymentsApi, the account
 * manager, a device ID string and the RxBillingClient. get() resolves the four stored providers in
 * that order and passes the values to newInstance, which calls the processor's constructor.
 */
package tv.twitch.android.shared.bits.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.billing.RxBillingClient;
import tv.twitch.android.shared.billing.api.PaymentsApi;

public final class BitsPurchaseLegacyProcessor_Factory implements Factory<BitsPurchaseLegacyProcessor> {
  private final Provider<PaymentsApi> paymentsApiProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  /**
   * The device ID arrives as a plain String, which the compiler checks only by type; should
   * another String parameter join it, a swap between the two would compile, so keep the argument
   * order matched to the constructor.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<RxBillingClient> billingClientProvider;

  public BitsPurchaseLegacyProcessor_Factory(Provider<PaymentsApi> paymentsApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<String> deviceIdProvider, Provider<RxBillingClient> billingClientProvider) {
    this.paymentsApiProvider = paymentsApiProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public BitsPurchaseLegacyProcessor get() {
    return newInstance(paymentsApiProvider.get(), twitchAccountManagerProvider.get(), deviceIdProvider.get(), billingClientProvider.get());
  }

  public static BitsPurchaseLegacyProcessor_Factory create(
      Provider<PaymentsApi> paymentsApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<String> deviceIdProvider, Provider<RxBillingClient> billingClientProvider) {
    return new BitsPurchaseLegacyProcessor_Factory(paymentsApiProvider, twitchAccountManagerProvider, deviceIdProvider, billingClientProvider);
  }

  public static BitsPurchaseLegacyProcessor newInstance(PaymentsApi paymentsApi,
      TwitchAccountManager twitchAccountManager, String deviceId, RxBillingClient billingClient) {
    return new BitsPurchaseLegacyProcessor(paymentsApi, twitchAccountManager, deviceId, billingClient);
  }
}
