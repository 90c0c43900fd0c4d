/*
 * Constructs PurchaseVerificationPresenter objects from a PurchaseFetcher, a
 * PurchaseFailedDialogPresenter, an RxBillingClient, a CrashReporterUtil and a
 * RevokePurchaseProcessorShim. Each dependency is held as a Provider and resolved on every get()
 * call. newInstance then passes the values positionally to the presenter constructor. The revoke
 * dependency is the shim type, so through this factory the presenter never receives the legacy or
 * GQL revoke processor directly.
 */
package tv.twitch.android.shared.billing.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.shared.billing.RxBillingClient;
import tv.twitch.android.shared.billing.ui.PurchaseFailedDialogPresenter;

public final class PurchaseVerificationPresenter_Factory implements Factory<PurchaseVerificationPresenter> {
  private final Provider<PurchaseFetcher> fetcherProvider;

  private final Provider<PurchaseFailedDialogPresenter> dialogPresenterProvider;

  private final Provider<RxBillingClient> billingClientProvider;

  private final Provider<CrashReporterUtil> crashReporterProvider;

  private final Provider<RevokePurchaseProcessorShim> revokePurchaseProcessorProvider;

  public PurchaseVerificationPresenter_Factory(Provider<PurchaseFetcher> fetcherProvider,
      Provider<PurchaseFailedDialogPresenter> dialogPresenterProvider,
      Provider<RxBillingClient> billingClientProvider,
      Provider<CrashReporterUtil> crashReporterProvider,
      Provider<RevokePurchaseProcessorShim> revokePurchaseProcessorProvider) {
    this.fetcherProvider = fetcherProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
    this.billingClientProvider = billingClientProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.revokePurchaseProcessorProvider = revokePurchaseProcessorProvider;
  }

  @Override
  public PurchaseVerificationPresenter get() {
    // All five providers are called left to right before construction. An exception from any of
    // them prevents the presenter from being created, and each successful call returns a new
    // presenter.
    return newInstance(fetcherProvider.get(), dialogPresenterProvider.get(), billingClientProvider.get(), crashReporterProvider.get(), revokePurchaseProcessorProvider.get());
  }

  public static PurchaseVerificationPresenter_Factory create(
      Provider<PurchaseFetcher> fetcherProvider,
      Provider<PurchaseFailedDialogPresenter> dialogPresenterProvider,
      Provider<RxBillingClient> billingClientProvider,
      Provider<CrashReporterUtil> crashReporterProvider,
      Provider<RevokePurchaseProcessorShim> revokePurchaseProcessorProvider) {
    return new PurchaseVerificationPresenter_Factory(fetcherProvider, dialogPresenterProvider, billingClientProvider, crashReporterProvider, revokePurchaseProcessorProvider);
  }

  /**
   * Builds a presenter from collaborators the caller already holds. The argument order must match
   * the presenter constructor, so both change together.
   */
  public static PurchaseVerificationPresenter newInstance(PurchaseFetcher fetcher,
      PurchaseFailedDialogPresenter dialogPresenter, RxBillingClient billingClient,
      CrashReporterUtil crashReporter, RevokePurchaseProcessorShim revokePurchaseProcessor) {
    return new PurchaseVerificationPresenter(fetcher, dialogPresenter, billingClient, crashReporter, revokePurchaseProcessor);
  }
}
