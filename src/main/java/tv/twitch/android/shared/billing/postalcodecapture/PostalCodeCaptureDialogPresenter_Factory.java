/*
 * Constructs PostalCodeCaptureDialogPresenter objects from seven injected collaborators, among
 * them locale, account, residence API, the postal code event dispatcher, the experiment, a
 * purchase tracker and the product type. Each dependency sits behind its own Provider. get()
 * resolves all of them and forwards the values to newInstance, which calls the presenter
 * constructor. The public constructor and create() are equivalent ways to build the factory, and
 * newInstance lets a caller skip providers entirely.
 */
package tv.twitch.android.shared.billing.postalcodecapture;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.api.pub.billing.UserResidenceApi;
import tv.twitch.android.shared.fused.locale.FusedLocaleProvider;
import tv.twitch.android.shared.subscriptions.CommerceProductType;
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker;

public final class PostalCodeCaptureDialogPresenter_Factory implements Factory<PostalCodeCaptureDialogPresenter> {
  private final Provider<FusedLocaleProvider> localeProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  private final Provider<UserResidenceApi> userResidenceApiProvider;

  private final Provider<PostalCodeEventDispatcher> postalCodeEventDispatcherProvider;

  private final Provider<CollectPostalCodeExperiment> postalCodeExperimentProvider;

  private final Provider<CommercePurchaseTracker> purchaseTrackerProvider;

  private final Provider<CommerceProductType> productTypeProvider;

  /**
   * The providers are stored as given with no null checks, so a null provider fails only later,
   * when get() dereferences it.
   */
  public PostalCodeCaptureDialogPresenter_Factory(Provider<FusedLocaleProvider> localeProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<UserResidenceApi> userResidenceApiProvider,
      Provider<PostalCodeEventDispatcher> postalCodeEventDispatcherProvider,
      Provider<CollectPostalCodeExperiment> postalCodeExperimentProvider,
      Provider<CommercePurchaseTracker> purchaseTrackerProvider,
      Provider<CommerceProductType> productTypeProvider) {
    this.localeProvider = localeProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.userResidenceApiProvider = userResidenceApiProvider;
    this.postalCodeEventDispatcherProvider = postalCodeEventDispatcherProvider;
    this.postalCodeExperimentProvider = postalCodeExperimentProvider;
    this.purchaseTrackerProvider = purchaseTrackerProvider;
    this.productTypeProvider = productTypeProvider;
  }

  @Override
  public PostalCodeCaptureDialogPresenter get() {
    // The providers are asked once each per call, left to right in the written order, and a new
    // presenter is built every time. If any provider throws, no presenter is created.
    return newInstance(localeProvider.get(), accountManagerProvider.get(), userResidenceApiProvider.get(), postalCodeEventDispatcherProvider.get(), postalCodeExperimentProvider.get(), purchaseTrackerProvider.get(), productTypeProvider.get());
  }

  /**
   * This is the static counterpart of the public constructor and takes the same seven providers in
   * the same order.
   */
  public static PostalCodeCaptureDialogPresenter_Factory create(
      Provider<FusedLocaleProvider> localeProvider,
      Provider<TwitchAccountManager> accountManagerProvider,
      Provider<UserResidenceApi> userResidenceApiProvider,
      Provider<PostalCodeEventDispatcher> postalCodeEventDispatcherProvider,
      Provider<CollectPostalCodeExperiment> postalCodeExperimentProvider,
      Provider<CommercePurchaseTracker> purchaseTrackerProvider,
      Provider<CommerceProductType> productTypeProvider) {
    return new PostalCodeCaptureDialogPresenter_Factory(localeProvider, accountManagerProvider, userResidenceApiProvider, postalCodeEventDispatcherProvider, postalCodeExperimentProvider, purchaseTrackerProvider, productTypeProvider);
  }

  /**
   * Arguments reach the presenter constructor positionally, so reordering that constructor's
   * parameters means changing this method and get() together.
   */
  public static PostalCodeCaptureDialogPresenter newInstance(FusedLocaleProvider localeProvider,
      TwitchAccountManager accountManager, UserResidenceApi userResidenceApi,
      PostalCodeEventDispatcher postalCodeEventDispatcher,
      CollectPostalCodeExperiment postalCodeExperiment, CommercePurchaseTracker purchaseTracker,
      CommerceProductType productType) {
    return new PostalCodeCaptureDialogPresenter(localeProvider, accountManager, userResidenceApi, postalCodeEventDispatcher, postalCodeExperiment, purchaseTracker, productType);
  }
}
