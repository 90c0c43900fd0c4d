/*
 * Dagger factory for RxBillingClient that holds one Provider for each of the client's six
 * constructor dependencies. create wraps the Providers in a new factory, and get pulls a value
 * from every provider when it is called. get then hands those values in a fixed order to
 * newInstance, which calls the RxBillingClient constructor. Because the factory stores only
 * Providers, no dependency is looked up until get runs.
 */
package tv.twitch.android.shared.billing;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.GooglePlayServicesHelper;
import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.core.mvp.rxutil.SubscriptionHelper;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.util.UiTestUtilHelper;

public final class RxBillingClient_Factory implements Factory<RxBillingClient> {
  private final Provider<BillingClientProvider> billingClientProvider;

  private final Provider<GooglePlayServicesHelper> googlePlayServicesHelperProvider;

  private final Provider<UiTestUtilHelper> uiTestUtilHelperProvider;

  private final Provider<CrashReporterUtil> crashReporterProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<SubscriptionHelper> subscriptionHelperProvider;

  public RxBillingClient_Factory(Provider<BillingClientProvider> billingClientProvider,
      Provider<GooglePlayServicesHelper> googlePlayServicesHelperProvider,
      Provider<UiTestUtilHelper> uiTestUtilHelperProvider,
      Provider<CrashReporterUtil> crashReporterProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    this.billingClientProvider = billingClientProvider;
    this.googlePlayServicesHelperProvider = googlePlayServicesHelperProvider;
    this.uiTestUtilHelperProvider = uiTestUtilHelperProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.subscriptionHelperProvider = subscriptionHelperProvider;
  }

  @Override
  public RxBillingClient get() {
    // All six providers are resolved again on every call, so each get returns a distinct
    // RxBillingClient. Whether its dependencies are shared depends on how their bindings are
    // scoped.
    return newInstance(billingClientProvider.get(), googlePlayServicesHelperProvider.get(), uiTestUtilHelperProvider.get(), crashReporterProvider.get(), experimentHelperProvider.get(), subscriptionHelperProvider.get());
  }

  /**
   * Returns a new factory each time and resolves none of the Providers it is given.
   */
  public static RxBillingClient_Factory create(Provider<BillingClientProvider> billingClientProvider,
      Provider<GooglePlayServicesHelper> googlePlayServicesHelperProvider,
      Provider<UiTestUtilHelper> uiTestUtilHelperProvider,
      Provider<CrashReporterUtil> crashReporterProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<SubscriptionHelper> subscriptionHelperProvider) {
    return new RxBillingClient_Factory(billingClientProvider, googlePlayServicesHelperProvider, uiTestUtilHelperProvider, crashReporterProvider, experimentHelperProvider, subscriptionHelperProvider);
  }

  /**
   * Builds a client from dependencies that are already resolved, without any Provider. get
   * delegates here, so both routes construct the client the same way.
   */
  public static RxBillingClient newInstance(BillingClientProvider billingClientProvider,
      GooglePlayServicesHelper googlePlayServicesHelper, UiTestUtilHelper uiTestUtilHelper,
      CrashReporterUtil crashReporterUtil, ExperimentHelper experimentHelper,
      SubscriptionHelper subscriptionHelper) {
    return new RxBillingClient(billingClientProvider, googlePlayServicesHelper, uiTestUtilHelper, crashReporterUtil, experimentHelper, subscriptionHelper);
  }
}
