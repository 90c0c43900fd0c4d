/*
 * Builds PostalCodeCapturePresenter objects from eight injected dependencies, among them the
 * hosting FragmentActivity, the collect-postal-code experiment, a BillingRouter and the
 * BillingSharedPreferenceFile. Each dependency is held behind its own Provider. get() resolves all
 * eight and passes them positionally to newInstance, which invokes the presenter constructor.
 * Unlike the dialog presenter factory in this package, this one takes an activity, a router and a
 * preference file, but no purchase tracker or product type.
 */
package tv.twitch.android.shared.billing.postalcodecapture;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.api.pub.billing.UserResidenceApi;
import tv.twitch.android.shared.billing.data.BillingSharedPreferenceFile;
import tv.twitch.android.shared.billing.router.BillingRouter;
import tv.twitch.android.shared.fused.locale.FusedLocaleProvider;

public final class PostalCodeCapturePresenter_Factory implements Factory<PostalCodeCapturePresenter> {
  /**
   * The activity arrives through a Provider, so the factory itself stores no activity reference.
   * Each presenter receives whatever activity the provider yields at the moment get() runs.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<CollectPostalCodeExperiment> collectPostalCodeExperimentProvider;

  private final Provider<FusedLocaleProvider> localeProvider;

  private final Provider<UserResidenceApi> userResidenceApiProvider;

  private final Provider<BillingRouter> billingRouterProvider;

  private final Provider<PostalCodeEventDispatcher> postalCodeEventDispatcherProvider;

  private final Provider<BillingSharedPreferenceFile> billingSharedPreferenceFileProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  /**
   * Each provider is kept as given. A null one surfaces as a NullPointerException only when get()
   * is called, not here.
   */
  public PostalCodeCapturePresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<CollectPostalCodeExperiment> collectPostalCodeExperimentProvider,
      Provider<FusedLocaleProvider> localeProvider,
      Provider<UserResidenceApi> userResidenceApiProvider,
      Provider<BillingRouter> billingRouterProvider,
      Provider<PostalCodeEventDispatcher> postalCodeEventDispatcherProvider,
      Provider<BillingSharedPreferenceFile> billingSharedPreferenceFileProvider,
      Provider<TwitchAccountManager> accountManagerProvider) {
    this.activityProvider = activityProvider;
    this.collectPostalCodeExperimentProvider = collectPostalCodeExperimentProvider;
    this.localeProvider = localeProvider;
    this.userResidenceApiProvider = userResidenceApiProvider;
    this.billingRouterProvider = billingRouterProvider;
    this.postalCodeEventDispatcherProvider = postalCodeEventDispatcherProvider;
    this.billingSharedPreferenceFileProvider = billingSharedPreferenceFileProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public PostalCodeCapturePresenter get() {
    // Resolution follows the argument list, with the activity first and the account manager last.
    // A failure in any provider aborts the call before the presenter is constructed, and each
    // successful call yields a new presenter.
    return newInstance(activityProvider.get(), collectPostalCodeExperimentProvider.get(), localeProvider.get(), userResidenceApiProvider.get(), billingRouterProvider.get(), postalCodeEventDispatcherProvider.get(), billingSharedPreferenceFileProvider.get(), accountManagerProvider.get());
  }

  public static PostalCodeCapturePresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<CollectPostalCodeExperiment> collectPostalCodeExperimentProvider,
      Provider<FusedLocaleProvider> localeProvider,
      Provider<UserResidenceApi> userResidenceApiProvider,
      Provider<BillingRouter> billingRouterProvider,
      Provider<PostalCodeEventDispatcher> postalCodeEventDispatcherProvider,
      Provider<BillingSharedPreferenceFile> billingSharedPreferenceFileProvider,
      Provider<TwitchAccountManager> accountManagerProvider) {
    return new PostalCodeCapturePresenter_Factory(activityProvider, collectPostalCodeExperimentProvider, localeProvider, userResidenceApiProvider, billingRouterProvider, postalCodeEventDispatcherProvider, billingSharedPreferenceFileProvider, accountManagerProvider);
  }

  public static PostalCodeCapturePresenter newInstance(FragmentActivity activity,
      CollectPostalCodeExperiment collectPostalCodeExperiment, FusedLocaleProvider localeProvider,
      UserResidenceApi userResidenceApi, BillingRouter billingRouter,
      PostalCodeEventDispatcher postalCodeEventDispatcher,
      BillingSharedPreferenceFile billingSharedPreferenceFile,
      TwitchAccountManager accountManager) {
    // Arguments are handed to the presenter constructor in exactly this positional order, so any
    // change to that constructor's signature means updating this method and get() together.
    return new PostalCodeCapturePresenter(activity, collectPostalCodeExperiment, localeProvider, userResidenceApi, billingRouter, postalCodeEventDispatcher, billingSharedPreferenceFile, accountManager);
  }
}
