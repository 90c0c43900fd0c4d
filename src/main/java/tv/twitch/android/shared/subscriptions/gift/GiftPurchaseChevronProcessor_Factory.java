/*
 * Produces GiftPurchaseChevronProcessor objects for injection from six providers: the purchase
 * API, the purchasable offer API, an RxBillingClient, a purchase order fetcher, an RxJava
 * Scheduler and a payment response parser. get() pulls one value from each provider per call and
 * hands them to newInstance, which constructs the processor. create is a static alias for the
 * public constructor.
 */
package tv.twitch.android.shared.subscriptions.gift;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import tv.twitch.android.shared.billing.RxBillingClient;
import tv.twitch.android.shared.billing.parsers.ProcessPaymentParser;
import tv.twitch.android.shared.billing.pub.api.PurchaseApi;
import tv.twitch.android.shared.billing.purchase.PurchaseOrderFetcher;
import tv.twitch.android.shared.subscriptions.pub.PurchasableOfferApi;

public final class GiftPurchaseChevronProcessor_Factory implements Factory<GiftPurchaseChevronProcessor> {
  private final Provider<PurchaseApi> purchaseApiProvider;

  private final Provider<PurchasableOfferApi> purchasableOfferApiProvider;

  private final Provider<RxBillingClient> billingClientProvider;

  private final Provider<PurchaseOrderFetcher> purchaseOrderFetcherProvider;

  /**
   * The Scheduler is passed on unchanged. This factory picks no thread itself, so the provider
   * decides which Scheduler the processor gets.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ProcessPaymentParser> processPaymentParserProvider;

  public GiftPurchaseChevronProcessor_Factory(Provider<PurchaseApi> purchaseApiProvider,
      Provider<PurchasableOfferApi> purchasableOfferApiProvider,
      Provider<RxBillingClient> billingClientProvider,
      Provider<PurchaseOrderFetcher> purchaseOrderFetcherProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ProcessPaymentParser> processPaymentParserProvider) {
    this.purchaseApiProvider = purchaseApiProvider;
    this.purchasableOfferApiProvider = purchasableOfferApiProvider;
    this.billingClientProvider = billingClientProvider;
    this.purchaseOrderFetcherProvider = purchaseOrderFetcherProvider;
    this.schedulerProvider = schedulerProvider;
    this.processPaymentParserProvider = processPaymentParserProvider;
  }

  @Override
  public GiftPurchaseChevronProcessor get() {
    return newInstance(purchaseApiProvider.get(), purchasableOfferApiProvider.get(), billingClientProvider.get(), purchaseOrderFetcherProvider.get(), schedulerProvider.get(), processPaymentParserProvider.get());
  }

  public static GiftPurchaseChevronProcessor_Factory create(
      Provider<PurchaseApi> purchaseApiProvider,
      Provider<PurchasableOfferApi> purchasableOfferApiProvider,
      Provider<RxBillingClient> billingClientProvider,
      Provider<PurchaseOrderFetcher> purchaseOrderFetcherProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ProcessPaymentParser> processPaymentParserProvider) {
    return new GiftPurchaseChevronProcessor_Factory(purchaseApiProvider, purchasableOfferApiProvider, billingClientProvider, purchaseOrderFetcherProvider, schedulerProvider, processPaymentParserProvider);
  }

  /**
   * The six arguments follow the same order as the fields and create's parameters, because get()
   * passes them positionally. Taking built objects instead of providers lets a caller construct
   * the processor without any injection graph.
   */
  public static GiftPurchaseChevronProcessor newInstance(PurchaseApi purchaseApi,
      PurchasableOfferApi purchasableOfferApi, RxBillingClient billingClient,
      PurchaseOrderFetcher purchaseOrderFetcher, Scheduler scheduler,
      ProcessPaymentParser processPaymentParser) {
    return new GiftPurchaseChevronProcessor(purchaseApi, purchasableOfferApi, billingClient, purchaseOrderFetcher, scheduler, processPaymentParser);
  }
}
