/*
 * Creates PurchaseOrderFetcher objects from a PurchaseApi and an RxJava Scheduler. It resolves
 * both providers on each get() and passes them to the fetcher constructor.
 */
package tv.twitch.android.shared.billing.purchase;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import tv.twitch.android.shared.billing.pub.api.PurchaseApi;

public final class PurchaseOrderFetcher_Factory implements Factory<PurchaseOrderFetcher> {
  private final Provider<PurchaseApi> purchaseApiProvider;

  private final Provider<Scheduler> schedulerProvider;

  public PurchaseOrderFetcher_Factory(Provider<PurchaseApi> purchaseApiProvider,
      Provider<Scheduler> schedulerProvider) {
    this.purchaseApiProvider = purchaseApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PurchaseOrderFetcher get() {
    // The API is resolved first, then the scheduler, and a new fetcher is constructed on every
    // call.
    return newInstance(purchaseApiProvider.get(), schedulerProvider.get());
  }

  public static PurchaseOrderFetcher_Factory create(Provider<PurchaseApi> purchaseApiProvider,
      Provider<Scheduler> schedulerProvider) {
    return new PurchaseOrderFetcher_Factory(purchaseApiProvider, schedulerProvider);
  }

  /**
   * This is the direct construction path for callers that already hold both dependencies, so it
   * bypasses the providers.
   */
  public static PurchaseOrderFetcher newInstance(PurchaseApi purchaseApi, Scheduler scheduler) {
    return new PurchaseOrderFetcher(purchaseApi, scheduler);
  }
}
