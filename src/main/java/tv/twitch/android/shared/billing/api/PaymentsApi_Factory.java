/*
 * Dagger factory for PaymentsApi, which depends on a PaymentsService, a PurchaseVerificationParser
 * and a PurchaseVerificationTracker. get resolves the three providers when it is called and passes
 * them to newInstance, which calls the PaymentsApi constructor. create wraps the Providers in a
 * new factory.
 */
package tv.twitch.android.shared.billing.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.billing.analytics.PurchaseVerificationTracker;
import tv.twitch.android.shared.billing.parsers.PurchaseVerificationParser;

public final class PaymentsApi_Factory implements Factory<PaymentsApi> {
  /**
   * Same service type that BillingModule_Companion_ProvidePaymentsServiceFactory produces from
   * Retrofit.
   */
  private final Provider<PaymentsApi.PaymentsService> serviceProvider;

  private final Provider<PurchaseVerificationParser> parserProvider;

  private final Provider<PurchaseVerificationTracker> trackerProvider;

  public PaymentsApi_Factory(Provider<PaymentsApi.PaymentsService> serviceProvider,
      Provider<PurchaseVerificationParser> parserProvider,
      Provider<PurchaseVerificationTracker> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.parserProvider = parserProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PaymentsApi get() {
    // Every call resolves all three providers again and builds a new PaymentsApi.
    return newInstance(serviceProvider.get(), parserProvider.get(), trackerProvider.get());
  }

  public static PaymentsApi_Factory create(Provider<PaymentsApi.PaymentsService> serviceProvider,
      Provider<PurchaseVerificationParser> parserProvider,
      Provider<PurchaseVerificationTracker> trackerProvider) {
    return new PaymentsApi_Factory(serviceProvider, parserProvider, trackerProvider);
  }

  public static PaymentsApi newInstance(PaymentsApi.PaymentsService service,
      PurchaseVerificationParser parser, PurchaseVerificationTracker tracker) {
    return new PaymentsApi(service, parser, tracker);
  }
}
