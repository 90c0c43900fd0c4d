/*
 * Builds BitsPurchasePresenter instances for Dagger from eight dependencies. The constructor
 * stores one Provider per dependency. Each get() call asks every provider for a value, in
 * constructor-argument order, and hands them to newInstance, which calls the presenter constructor
 * directly. create is a static alternative to the constructor, and newInstance lets a caller that
 * already holds the dependencies skip the providers entirely.
 */
package tv.twitch.android.shared.bits.billing;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.provider.experiments.helpers.LowerBitsSkuExperiment;
import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCapturePresenter;
import tv.twitch.android.shared.bits.BitsTracker;
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker;

public final class BitsPurchasePresenter_Factory implements Factory<BitsPurchasePresenter> {
  /**
   * Read once per get() call, so this provider's own scoping decides whether successive presenters
   * share an activity or get different ones.
   */
  private final Provider<FragmentActivity> mActivityProvider;

  private final Provider<BitsIAPManager> iapManagerProvider;

  private final Provider<BitsPurchaseAdapterBinder> mAdapterBinderProvider;

  private final Provider<BitsTracker> mBitsTrackerProvider;

  private final Provider<LowerBitsSkuExperiment> lowerBitsSkuExperimentProvider;

  /**
   * Supplies the factory the presenter uses for its bundle view models; like every provider here,
   * it is not resolved until get() runs.
   */
  private final Provider<BitsIapBundleViewModelFactory> bitsIAPBundleViewModelFactoryProvider;

  private final Provider<PostalCodeCapturePresenter> postalCodeCapturePresenterProvider;

  private final Provider<CommercePurchaseTracker> purchaseTrackerProvider;

  public BitsPurchasePresenter_Factory(Provider<FragmentActivity> mActivityProvider,
      Provider<BitsIAPManager> iapManagerProvider,
      Provider<BitsPurchaseAdapterBinder> mAdapterBinderProvider,
      Provider<BitsTracker> mBitsTrackerProvider,
      Provider<LowerBitsSkuExperiment> lowerBitsSkuExperimentProvider,
      Provider<BitsIapBundleViewModelFactory> bitsIAPBundleViewModelFactoryProvider,
      Provider<PostalCodeCapturePresenter> postalCodeCapturePresenterProvider,
      Provider<CommercePurchaseTracker> purchaseTrackerProvider) {
    this.mActivityProvider = mActivityProvider;
    this.iapManagerProvider = iapManagerProvider;
    this.mAdapterBinderProvider = mAdapterBinderProvider;
    this.mBitsTrackerProvider = mBitsTrackerProvider;
    this.lowerBitsSkuExperimentProvider = lowerBitsSkuExperimentProvider;
    this.bitsIAPBundleViewModelFactoryProvider = bitsIAPBundleViewModelFactoryProvider;
    this.postalCodeCapturePresenterProvider = postalCodeCapturePresenterProvider;
    this.purchaseTrackerProvider = purchaseTrackerProvider;
  }

  @Override
  public BitsPurchasePresenter get() {
    // Each call builds a new presenter. Whether the eight dependencies are fresh or shared depends
    // only on how each provider is scoped; this factory caches nothing.
    return newInstance(mActivityProvider.get(), iapManagerProvider.get(), mAdapterBinderProvider.get(), mBitsTrackerProvider.get(), lowerBitsSkuExperimentProvider.get(), bitsIAPBundleViewModelFactoryProvider.get(), postalCodeCapturePresenterProvider.get(), purchaseTrackerProvider.get());
  }

  /**
   * Static counterpart to the constructor that adds no caching, so two calls with the same
   * providers give two independent factories.
   */
  public static BitsPurchasePresenter_Factory create(Provider<FragmentActivity> mActivityProvider,
      Provider<BitsIAPManager> iapManagerProvider,
      Provider<BitsPurchaseAdapterBinder> mAdapterBinderProvider,
      Provider<BitsTracker> mBitsTrackerProvider,
      Provider<LowerBitsSkuExperiment> lowerBitsSkuExperimentProvider,
      Provider<BitsIapBundleViewModelFactory> bitsIAPBundleViewModelFactoryProvider,
      Provider<PostalCodeCapturePresenter> postalCodeCapturePresenterProvider,
      Provider<CommercePurchaseTracker> purchaseTrackerProvider) {
    return new BitsPurchasePresenter_Factory(mActivityProvider, iapManagerProvider, mAdapterBinderProvider, mBitsTrackerProvider, lowerBitsSkuExperimentProvider, bitsIAPBundleViewModelFactoryProvider, postalCodeCapturePresenterProvider, purchaseTrackerProvider);
  }

  /**
   * get() funnels through here, so a presenter built from providers and one built from ready-made
   * dependencies pass through the same constructor call with the same argument order.
   */
  public static BitsPurchasePresenter newInstance(FragmentActivity mActivity,
      BitsIAPManager iapManager, BitsPurchaseAdapterBinder mAdapterBinder,
      BitsTracker mBitsTracker, LowerBitsSkuExperiment lowerBitsSkuExperiment,
      BitsIapBundleViewModelFactory bitsIAPBundleViewModelFactory,
      PostalCodeCapturePresenter postalCodeCapturePresenter,
      CommercePurchaseTracker purchaseTracker) {
    return new BitsPurchasePresenter(mActivity, iapManager, mAdapterBinder, mBitsTracker, lowerBitsSkuExperiment, bitsIAPBundleViewModelFactory, postalCodeCapturePresenter, purchaseTracker);
  }
}
