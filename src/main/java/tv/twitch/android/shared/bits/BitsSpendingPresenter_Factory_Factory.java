/*
 * Dagger Factory for BitsSpendingPresenter.Factory, a nested type that takes fifteen dependencies:
 * the activity, bits API, account manager, cheermote and bits-info providers, tracker,
 * BitsIAPManager, toast helper, education presenter, two view delegate factories, cheer validator,
 * postal code capture presenter, availability tracker and pub-sub client. The constructor and
 * create only store one Provider per dependency, so nothing is resolved while the graph is wired.
 * Each get() reads all fifteen providers and forwards the results by position to newInstance,
 * which calls the nested Factory's constructor in the same order.
 */
package tv.twitch.android.shared.bits;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;
import tv.twitch.android.shared.api.pub.bits.BitsApi;
import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCapturePresenter;
import tv.twitch.android.shared.bits.billing.BitsIAPManager;
import tv.twitch.android.shared.bits.cheermote.CheerValidator;
import tv.twitch.android.shared.bits.cheermote.CheermotesProvider;
import tv.twitch.android.shared.bits.pubsub.BitsPubSubClient;
import tv.twitch.android.util.ToastUtil;

public final class BitsSpendingPresenter_Factory_Factory implements Factory<BitsSpendingPresenter.Factory> {
  /**
   * The fields hold providers, not values, so each dependency is fetched again on every get().
   * Whether that yields a new object or a shared one depends on the provider.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<BitsApi> bitsApiProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  /**
   * The name drops the usual Provider suffix, so this field is a Provider of the
   * CheermotesProvider type. The same holds for bitsInfoProvider below.
   */
  private final Provider<CheermotesProvider> cheermotesProvider;

  private final Provider<BitsInfoProvider> bitsInfoProvider;

  private final Provider<BitsTracker> bitsTrackerProvider;

  private final Provider<BitsIAPManager> bitsIAPManagerProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<BitsUserEducationPresenter> bitsUserEducationPresenterProvider;

  private final Provider<BitsBottomSheetViewDelegateFactory> bitsBottomSheetViewDelegateFactoryProvider;

  private final Provider<BitsLearnMoreViewDelegateFactory> bitsLearnMoreViewDelegateFactoryProvider;

  private final Provider<CheerValidator> cheerValidatorProvider;

  private final Provider<PostalCodeCapturePresenter> postalCodeCapturePresenterProvider;

  private final Provider<AvailabilityTracker> availabilityTrackerProvider;

  private final Provider<BitsPubSubClient> bitsPubSubClientProvider;

  /**
   * This parameter order is the one that create, get and newInstance all use. Adding or moving a
   * dependency means changing all four signatures and argument lists together. Every parameter has
   * a distinct type, so a swapped argument fails to compile instead of wiring the wrong
   * dependency.
   */
  public BitsSpendingPresenter_Factory_Factory(Provider<FragmentActivity> activityProvider,
      Provider<BitsApi> bitsApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<CheermotesProvider> cheermotesProvider,
      Provider<BitsInfoProvider> bitsInfoProvider, Provider<BitsTracker> bitsTrackerProvider,
      Provider<BitsIAPManager> bitsIAPManagerProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<BitsUserEducationPresenter> bitsUserEducationPresenterProvider,
      Provider<BitsBottomSheetViewDelegateFactory> bitsBottomSheetViewDelegateFactoryProvider,
      Provider<BitsLearnMoreViewDelegateFactory> bitsLearnMoreViewDelegateFactoryProvider,
      Provider<CheerValidator> cheerValidatorProvider,
      Provider<PostalCodeCapturePresenter> postalCodeCapturePresenterProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider,
      Provider<BitsPubSubClient> bitsPubSubClientProvider) {
    this.activityProvider = activityProvider;
    this.bitsApiProvider = bitsApiProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.cheermotesProvider = cheermotesProvider;
    this.bitsInfoProvider = bitsInfoProvider;
    this.bitsTrackerProvider = bitsTrackerProvider;
    this.bitsIAPManagerProvider = bitsIAPManagerProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.bitsUserEducationPresenterProvider = bitsUserEducationPresenterProvider;
    this.bitsBottomSheetViewDelegateFactoryProvider = bitsBottomSheetViewDelegateFactoryProvider;
    this.bitsLearnMoreViewDelegateFactoryProvider = bitsLearnMoreViewDelegateFactoryProvider;
    this.cheerValidatorProvider = cheerValidatorProvider;
    this.postalCodeCapturePresenterProvider = postalCodeCapturePresenterProvider;
    this.availabilityTrackerProvider = availabilityTrackerProvider;
    this.bitsPubSubClientProvider = bitsPubSubClientProvider;
  }

  @Override
  public BitsSpendingPresenter.Factory get() {
    // Java evaluates arguments left to right, so the providers are read from activity first to
    // bitsPubSubClient last. If a provider throws, the call stops before the presenter factory is
    // built, and later providers are not read.
    return newInstance(activityProvider.get(), bitsApiProvider.get(), twitchAccountManagerProvider.get(), cheermotesProvider.get(), bitsInfoProvider.get(), bitsTrackerProvider.get(), bitsIAPManagerProvider.get(), toastUtilProvider.get(), bitsUserEducationPresenterProvider.get(), bitsBottomSheetViewDelegateFactoryProvider.get(), bitsLearnMoreViewDelegateFactoryProvider.get(), cheerValidatorProvider.get(), postalCodeCapturePresenterProvider.get(), availabilityTrackerProvider.get(), bitsPubSubClientProvider.get());
  }

  /**
   * Static entry point for wiring. It takes the same fifteen providers and, like the constructor,
   * reads none of them.
   */
  public static BitsSpendingPresenter_Factory_Factory create(
      Provider<FragmentActivity> activityProvider, Provider<BitsApi> bitsApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<CheermotesProvider> cheermotesProvider,
      Provider<BitsInfoProvider> bitsInfoProvider, Provider<BitsTracker> bitsTrackerProvider,
      Provider<BitsIAPManager> bitsIAPManagerProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<BitsUserEducationPresenter> bitsUserEducationPresenterProvider,
      Provider<BitsBottomSheetViewDelegateFactory> bitsBottomSheetViewDelegateFactoryProvider,
      Provider<BitsLearnMoreViewDelegateFactory> bitsLearnMoreViewDelegateFactoryProvider,
      Provider<CheerValidator> cheerValidatorProvider,
      Provider<PostalCodeCapturePresenter> postalCodeCapturePresenterProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider,
      Provider<BitsPubSubClient> bitsPubSubClientProvider) {
    return new BitsSpendingPresenter_Factory_Factory(activityProvider, bitsApiProvider, twitchAccountManagerProvider, cheermotesProvider, bitsInfoProvider, bitsTrackerProvider, bitsIAPManagerProvider, toastUtilProvider, bitsUserEducationPresenterProvider, bitsBottomSheetViewDelegateFactoryProvider, bitsLearnMoreViewDelegateFactoryProvider, cheerValidatorProvider, postalCodeCapturePresenterProvider, availabilityTrackerProvider, bitsPubSubClientProvider);
  }

  /**
   * Builds the presenter factory from values already resolved, without touching any Provider.
   * get() is just this call made with each provider's current value.
   */
  public static BitsSpendingPresenter.Factory newInstance(FragmentActivity activity,
      BitsApi bitsApi, TwitchAccountManager twitchAccountManager,
      CheermotesProvider cheermotesProvider, BitsInfoProvider bitsInfoProvider,
      BitsTracker bitsTracker, BitsIAPManager bitsIAPManager, ToastUtil toastUtil,
      BitsUserEducationPresenter bitsUserEducationPresenter,
      BitsBottomSheetViewDelegateFactory bitsBottomSheetViewDelegateFactory,
      BitsLearnMoreViewDelegateFactory bitsLearnMoreViewDelegateFactory,
      CheerValidator cheerValidator,
      PostalCodeCapturePresenter postalCodeCapturePresenter,
      AvailabilityTracker availabilityTracker, BitsPubSubClient bitsPubSubClient) {
    // Arguments pass through unchanged and in declaration order, and this method adds no checks. A
    // null value reaches the BitsSpendingPresenter.Factory constructor as it is.
    return new BitsSpendingPresenter.Factory(activity, bitsApi, twitchAccountManager, cheermotesProvider, bitsInfoProvider, bitsTracker, bitsIAPManager, toastUtil, bitsUserEducationPresenter, bitsBottomSheetViewDelegateFactory, bitsLearnMoreViewDelegateFactory, cheerValidator, postalCodeCapturePresenter, availabilityTracker, bitsPubSubClient);
  }
}
