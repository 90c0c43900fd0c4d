/*
 * Builds SubscriptionPurchaseChevronProcessor instances for Dagger's object graph by holding one
 * Provider per constructor dependency and resolving them only when an instance is requested. The
 * static create method wraps six providers into this factory, get pulls one value from each
 * provider, and newInstance passes those values to the processor constructor in a fixed positional
 * order. Only the final provider references are kept between calls, so one factory object can
 * serve many requests.
 */
package tv.twitch.android.shared.subscriptions.iap;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import tv.twitch.android.shared.billing.RxBillingClient;
import tv.twitch.android.shared.billing.parsers.ProcessPaymentParser;
import tv.twitch.android.shared.billing.pub.api.PurchaseApi;
import tv.twitch.android.shared.billing.purchase.PurchaseOrderFetcher;
import tv.twitch.android.shared.subscriptions.pub.PurchasableOfferApi;

public final class SubscriptionPurchaseChevronProcessor_Factory implements Factory<SubscriptionPurchaseChevronProcessor> {
  /**
   * The six provider fields are final and set once in the constructor. They hold the means of
   * getting each dependency rather than the dependency itself, so nothing is resolved until get
   * runs.
   */
  private final Provider<PurchaseApi> purchaseApiProvider;

  private final Provider<PurchasableOfferApi> purchasableOfferApiProvider;

  private final Provider<PurchaseOrderFetcher> purchaseOrderFetcherProvider;

  private final Provider<RxBillingClient> billingClientProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ProcessPaymentParser> processPaymentParserProvider;

  public SubscriptionPurchaseChevronProcessor_Factory(Provider<PurchaseApi> purchaseApiProvider,
      Provider<PurchasableOfferApi> purchasableOfferApiProvider,
      Provider<PurchaseOrderFetcher> purchaseOrderFetcherProvider,
      Provider<RxBillingClient> billingClientProvider, Provider<Scheduler> schedulerProvider,
      Provider<ProcessPaymentParser> processPaymentParserProvider) {
    this.purchaseApiProvider = purchaseApiProvider;
    this.purchasableOfferApiProvider = purchasableOfferApiProvider;
    this.purchaseOrderFetcherProvider = purchaseOrderFetcherProvider;
    this.billingClientProvider = billingClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.processPaymentParserProvider = processPaymentParserProvider;
  }

  @Override
  public SubscriptionPurchaseChevronProcessor get() {
    // Each call resolves all six providers again, left to right in constructor order. Whether the
    // processor receives fresh or shared dependencies therefore depends on how each provider is
    // bound, and if any provider throws, no processor is built.
    return newInstance(purchaseApiProvider.get(), purchasableOfferApiProvider.get(), purchaseOrderFetcherProvider.get(), billingClientProvider.get(), schedulerProvider.get(), processPaymentParserProvider.get());
  }

  public static SubscriptionPurchaseChevronProcessor_Factory create(
      Provider<PurchaseApi> purchaseApiProvider,
      Provider<PurchasableOfferApi> purchasableOfferApiProvider,
      Provider<PurchaseOrderFetcher> purchaseOrderFetcherProvider,
      Provider<RxBillingClient> billingClientProvider, Provider<Scheduler> schedulerProvider,
      Provider<ProcessPaymentParser> processPaymentParserProvider) {
    return new SubscriptionPurchaseChevronProcessor_Factory(purchaseApiProvider, purchasableOfferApiProvider, purchaseOrderFetcherProvider, billingClientProvider, schedulerProvider, processPaymentParserProvider);
  }

  /**
   * This can be called without any providers, for example with hand-built objects. Its parameter
   * order must match the processor constructor.
   */
  public static SubscriptionPurchaseChevronProcessor newInstance(PurchaseApi purchaseApi,
      PurchasableOfferApi purchasableOfferApi, PurchaseOrderFetcher purchaseOrderFetcher,
      RxBillingClient billingClient, Scheduler scheduler, ProcessPaymentParser processPaymentParser) {
    return new SubscriptionPurchaseChevronProcessor(purchaseApi, purchasableOfferApi, purchaseOrderFetcher, billingClient, scheduler, processPaymentParser);
  }
}
