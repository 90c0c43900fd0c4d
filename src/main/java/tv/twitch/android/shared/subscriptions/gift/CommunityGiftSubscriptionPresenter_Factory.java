/*
 * Builds CommunityGiftSubscriptionPresenter objects from ten held providers. These cover the host
 * FragmentActivity, a dispatcher for SubscriptionPageEvent values, the gift fetcher and purchaser,
 * an alert dialog factory, purchase and availability trackers, a crash reporter, a postal code
 * capture presenter and a landscape experiment. get() resolves all ten on each call and forwards
 * them to newInstance, which runs the presenter constructor. The public constructor and create are
 * interchangeable ways to build the factory, and both take the providers in the same fixed order.
 */
package tv.twitch.android.shared.subscriptions.gift;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher;
import tv.twitch.android.provider.experiments.helpers.SubModalLandscapeExperiment;
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker;
import tv.twitch.android.shared.billing.postalcodecapture.PostalCodeCapturePresenter;
import tv.twitch.android.shared.subscriptions.CommercePurchaseTracker;
import tv.twitch.android.shared.subscriptions.dialog.SubscriptionAlertDialogFactory;
import tv.twitch.android.shared.subscriptions.pager.SubscriptionPageEvent;
import tv.twitch.android.shared.subscriptions.purchasers.GiftSubscriptionPurchaser;

public final class CommunityGiftSubscriptionPresenter_Factory implements Factory<CommunityGiftSubscriptionPresenter> {
  /**
   * The activity is read through a provider only when get() runs, so the new presenter receives
   * whatever activity that provider returns at that moment, not one captured when the factory was
   * built.
   */
  private final Provider<FragmentActivity> activityProvider;

  /**
   * The type argument ties the presenter to SubscriptionPageEvent values; a dispatcher for any
   * other event type does not fit this field.
   */
  private final Provider<EventDispatcher<SubscriptionPageEvent>> pageEventDispatcherProvider;

  /**
   * CommunityGiftSubscriptionFetcher_Factory can fill this slot, since it is itself a provider of
   * that fetcher; each presenter then gets a new fetcher.
   */
  private final Provider<CommunityGiftSubscriptionFetcher> fetcherProvider;

  private final Provider<GiftSubscriptionPurchaser> giftSubscriptionPurchaserProvider;

  private final Provider<SubscriptionAlertDialogFactory> dialogFactoryProvider;

  private final Provider<CommercePurchaseTracker> purchaseTrackerProvider;

  private final Provider<CrashReporterUtil> crashReporterProvider;

  private final Provider<AvailabilityTracker> availabilityTrackerProvider;

  private final Provider<PostalCodeCapturePresenter> postalCodeCapturePresenterProvider;

  private final Provider<SubModalLandscapeExperiment> subModalLandscapeExperimentProvider;

  /**
   * Parameter order here, in create and in newInstance is the same ten-slot sequence, and
   * newInstance passes it on positionally to the presenter constructor. A new dependency has to be
   * added at the matching position in all of these.
   */
  public CommunityGiftSubscriptionPresenter_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<EventDispatcher<SubscriptionPageEvent>> pageEventDispatcherProvider,
      Provider<CommunityGiftSubscriptionFetcher> fetcherProvider,
      Provider<GiftSubscriptionPurchaser> giftSubscriptionPurchaserProvider,
      Provider<SubscriptionAlertDialogFactory> dialogFactoryProvider,
      Provider<CommercePurchaseTracker> purchaseTrackerProvider,
      Provider<CrashReporterUtil> crashReporterProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider,
      Provider<PostalCodeCapturePresenter> postalCodeCapturePresenterProvider,
      Provider<SubModalLandscapeExperiment> subModalLandscapeExperimentProvider) {
    this.activityProvider = activityProvider;
    this.pageEventDispatcherProvider = pageEventDispatcherProvider;
    this.fetcherProvider = fetcherProvider;
    this.giftSubscriptionPurchaserProvider = giftSubscriptionPurchaserProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.purchaseTrackerProvider = purchaseTrackerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.availabilityTrackerProvider = availabilityTrackerProvider;
    this.postalCodeCapturePresenterProvider = postalCodeCapturePresenterProvider;
    this.subModalLandscapeExperimentProvider = subModalLandscapeExperimentProvider;
  }

  @Override
  public CommunityGiftSubscriptionPresenter get() {
    return newInstance(activityProvider.get(), pageEventDispatcherProvider.get(), fetcherProvider.get(), giftSubscriptionPurchaserProvider.get(), dialogFactoryProvider.get(), purchaseTrackerProvider.get(), crashReporterProvider.get(), availabilityTrackerProvider.get(), postalCodeCapturePresenterProvider.get(), subModalLandscapeExperimentProvider.get());
  }

  public static CommunityGiftSubscriptionPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<EventDispatcher<SubscriptionPageEvent>> pageEventDispatcherProvider,
      Provider<CommunityGiftSubscriptionFetcher> fetcherProvider,
      Provider<GiftSubscriptionPurchaser> giftSubscriptionPurchaserProvider,
      Provider<SubscriptionAlertDialogFactory> dialogFactoryProvider,
      Provider<CommercePurchaseTracker> purchaseTrackerProvider,
      Provider<CrashReporterUtil> crashReporterProvider,
      Provider<AvailabilityTracker> availabilityTrackerProvider,
      Provider<PostalCodeCapturePresenter> postalCodeCapturePresenterProvider,
      Provider<SubModalLandscapeExperiment> subModalLandscapeExperimentProvider) {
    return new CommunityGiftSubscriptionPresenter_Factory(activityProvider, pageEventDispatcherProvider, fetcherProvider, giftSubscriptionPurchaserProvider, dialogFactoryProvider, purchaseTrackerProvider, crashReporterProvider, availabilityTrackerProvider, postalCodeCapturePresenterProvider, subModalLandscapeExperimentProvider);
  }

  /**
   * Direct construction path that takes ready dependencies rather than providers. get() goes
   * through here, so both paths create the presenter identically.
   */
  public static CommunityGiftSubscriptionPresenter newInstance(FragmentActivity activity,
      EventDispatcher<SubscriptionPageEvent> pageEventDispatcher,
      CommunityGiftSubscriptionFetcher fetcher,
      GiftSubscriptionPurchaser giftSubscriptionPurchaser,
      SubscriptionAlertDialogFactory dialogFactory, CommercePurchaseTracker purchaseTracker,
      CrashReporterUtil crashReporter, AvailabilityTracker availabilityTracker,
      PostalCodeCapturePresenter postalCodeCapturePresenter,
      SubModalLandscapeExperiment subModalLandscapeExperiment) {
    return new CommunityGiftSubscriptionPresenter(activity, pageEventDispatcher, fetcher, giftSubscriptionPurchaser, dialogFactory, purchaseTracker, crashReporter, availabilityTracker, postalCodeCapturePresenter, subModalLandscapeExperiment);
  }
}
