/*
 * A Dagger factory that builds a BitsPurchaseChevronProcessor from a purchase API, a purchase
 * order fetcher, the RxBillingClient, an RxJava Scheduler and a ProcessPaymentParser. The
 * constructor only keeps the five providers; get() resolves them left to right and passes the
 * values to newInstance, which calls the processor's constructor in the same order. create() and
 * newInstance are static entries for building the factory, or the processor without providers.
 */
package tv.twitch.android.shared.bits.billing;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import tv.twitch.android.shared.billing.RxBillingClient;
import tv.twitch.android.shared.billing.parsers.ProcessPaymentParser;
import tv.twitch.android.shared.billing.pub.api.PurchaseApi;
import tv.twitch.android.shared.billing.purchase.PurchaseOrderFetcher;

public final class BitsPurchaseChevronProcessor_Factory implements Factory<BitsPurchaseChevronProcessor> {
  private final Provider<PurchaseApi> purchaseApiProvider;

  private final Provider<PurchaseOrderFetcher> purchaseOrderFetcherProvider;

  private final Provider<RxBillingClient> billingClientProvider;

  /**
   * The Scheduler is injected rather than fixed here, so the surrounding graph decides which
   * RxJava scheduler the processor receives, and tests can pass their own through newInstance.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ProcessPaymentParser> processPaymentParserProvider;

  public BitsPurchaseChevronProcessor_Factory(Provider<PurchaseApi> purchaseApiProvider,
      Provider<PurchaseOrderFetcher> purchaseOrderFetcherProvider,
      Provider<RxBillingClient> billingClientProvider, Provider<Scheduler> schedulerProvider,
      Provider<ProcessPaymentParser> processPaymentParserProvider) {
    this.purchaseApiProvider = purchaseApiProvider;
    this.purchaseOrderFetcherProvider = purchaseOrderFetcherProvider;
    this.billingClientProvider = billingClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.processPaymentParserProvider = processPaymentParserProvider;
  }

  @Override
  public BitsPurchaseChevronProcessor get() {
    return newInstance(purchaseApiProvider.get(), purchaseOrderFetcherProvider.get(), billingClientProvider.get(), schedulerProvider.get(), processPaymentParserProvider.get());
  }

  public static BitsPurchaseChevronProcessor_Factory create(
      Provider<PurchaseApi> purchaseApiProvider,
      Provider<PurchaseOrderFetcher> purchaseOrderFetcherProvider,
      Provider<RxBillingClient> billingClientProvider, Provider<Scheduler> schedulerProvider,
      Provider<ProcessPaymentParser> processPaymentParserProvider) {
    return new BitsPurchaseChevronProcessor_Factory(purchaseApiProvider, purchaseOrderFetcherProvider, billingClientProvider, schedulerProvider, processPaymentParserProvider);
  }

  public static BitsPurchaseChevronProcessor newInstance(PurchaseApi purchaseApi,
      PurchaseOrderFetcher purchaseOrderFetcher, RxBillingClient billingClient, Scheduler scheduler,
      ProcessPaymentParser processPaymentParser) {
    return new BitsPurchaseChevronProcessor(purchaseApi, purchaseOrderFetcher, billingClient, scheduler, processPaymentParser);
  }
}
