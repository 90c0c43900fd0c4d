package tv.twitch.android.feature.viewer.main;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

import tv.twitch.android.app.core.BatteryManager;
import tv.twitch.android.app.core.GooglePlayServicesHelper;
import tv.twitch.android.core.activities.ActivityResultEventDispatcher;
import tv.twitch.android.core.comscore.ComScoreManager;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.feature.amazon.identity.AmazonIdentityPresenter;
import tv.twitch.android.feature.followed.firstpage.FollowedContentFirstPageFetcher;
import tv.twitch.android.feature.pictureinpicture.pub.PictureInPictureServiceStarter;
import tv.twitch.android.feature.update.UpdatePromptPresenter;
import tv.twitch.android.feature.viewer.main.navigation.NavigationController;
import tv.twitch.android.feature.viewer.main.navigation.PersistentBannerPresenter;
import tv.twitch.android.feature.viewer.main.navigation.ToolbarPresenter;
import tv.twitch.android.feature.viewer.main.ratingbanner.RatingBannerPresenter;
import tv.twitch.android.feature.viewer.main.staffprompt.StaffPromptPresenter;
import tv.twitch.android.provider.experiments.ExperimentHelper;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.settings.cookieconsent.CookieConsentDialogPresenter;
import tv.twitch.android.shared.amazon.login.AmazonLoginSdkWrapper;
import tv.twitch.android.shared.analytics.AnalyticsTracker;
import tv.twitch.android.shared.analytics.AppLaunchLatencyTracker;
import tv.twitch.android.shared.analytics.LatencyTracker;
import tv.twitch.android.shared.billing.purchase.PurchaseVerificationPresenter;
import tv.twitch.android.shared.bits.billing.BitsIAPManager;
import tv.twitch.android.shared.chromecast.ChromecastHelper;
import tv.twitch.android.shared.chromecast.view.MiniControllerInflationPresenter;
import tv.twitch.android.shared.login.components.pub.ILoginManager;
import tv.twitch.android.shared.notifications.pub.InAppNotificationManager;
import tv.twitch.android.shared.pip.PictureInPictureSettings;
import tv.twitch.android.shared.player.visibility.PlayerVisibilitySubject;
import tv.twitch.android.shared.privacy.ComscoreVendorGatingProvider;
import tv.twitch.android.shared.privacy.ServerSideConsentPassiveTracker;
import tv.twitch.android.shared.privacy.ServerSideConsentProvider;
import tv.twitch.android.shared.subscriptions.UserSubscriptionsManager;
import tv.twitch.android.shared.subscriptions.amazon.AmazonAccountConnectionFetcher;
import tv.twitch.android.shared.subscriptions.iap.UnacknowledgedSubscriptionsPresenter;
import tv.twitch.android.shared.subscriptions.purchasers.GiftSubscriptionPurchaser;
import tv.twitch.android.shared.subscriptions.purchasers.GooglePlaySubscriptionPurchaser;
import tv.twitch.android.shared.ui.inapp.notification.InAppNotificationPresenter;
import tv.twitch.android.util.ToastUtil;

/**
 * Static setters that write MainActivity fields one at a time. Each assigns the value as given
 * with no null check, so every target field must be non-private, and a field stays unset until its
 * method runs. Nothing here fixes the order in which fields are filled, so no field may rely on
 * another being set first.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public static void injectMAccountManager(MainActivity instance,
      TwitchAccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  public static void injectMLoginManager(MainActivity instance, ILoginManager mLoginManager) {
    instance.mLoginManager = mLoginManager;
  }

  public static void injectMAmazonLoginSdk(MainActivity instance,
      AmazonLoginSdkWrapper mAmazonLoginSdk) {
    instance.mAmazonLoginSdk = mAmazonLoginSdk;
  }

  public static void injectMNavigationController(MainActivity instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  /**
   * The coordinator arrives ready-built; this only stores the reference and does not start it.
   */
  public static void injectMMainActivityCoordinator(MainActivity instance,
      MainActivityCoordinator mMainActivityCoordinator) {
    instance.mMainActivityCoordinator = mMainActivityCoordinator;
  }

  public static void injectMToolbarPresenter(MainActivity instance,
      ToolbarPresenter mToolbarPresenter) {
    instance.mToolbarPresenter = mToolbarPresenter;
  }

  public static void injectMPersistentBannerPresenter(MainActivity instance,
      PersistentBannerPresenter mPersistentBannerPresenter) {
    instance.mPersistentBannerPresenter = mPersistentBannerPresenter;
  }

  public static void injectMChromecastHelper(MainActivity instance,
      ChromecastHelper mChromecastHelper) {
    instance.mChromecastHelper = mChromecastHelper;
  }

  public static void injectMStaffPromptPresenter(MainActivity instance,
      StaffPromptPresenter mStaffPromptPresenter) {
    instance.mStaffPromptPresenter = mStaffPromptPresenter;
  }

  public static void injectMBatteryManager(MainActivity instance, BatteryManager mBatteryManager) {
    instance.mBatteryManager = mBatteryManager;
  }

  public static void injectMUnacknowledgedSubscriptionsPresenter(MainActivity instance,
      UnacknowledgedSubscriptionsPresenter mUnacknowledgedSubscriptionsPresenter) {
    instance.mUnacknowledgedSubscriptionsPresenter = mUnacknowledgedSubscriptionsPresenter;
  }

  public static void injectMExperimentHelper(MainActivity instance,
      ExperimentHelper mExperimentHelper) {
    instance.mExperimentHelper = mExperimentHelper;
  }

  public static void injectMUserSubscriptionsManager(MainActivity instance,
      UserSubscriptionsManager mUserSubscriptionsManager) {
    instance.mUserSubscriptionsManager = mUserSubscriptionsManager;
  }

  public static void injectMPictureInPictureSettings(MainActivity instance,
      PictureInPictureSettings mPictureInPictureSettings) {
    instance.mPictureInPictureSettings = mPictureInPictureSettings;
  }

  /**
   * This only stores the tracker. Any latency timing starts when the activity uses it, not at
   * injection.
   */
  public static void injectMAppLaunchLatencyTracker(MainActivity instance,
      AppLaunchLatencyTracker mAppLaunchLatencyTracker) {
    instance.mAppLaunchLatencyTracker = mAppLaunchLatencyTracker;
  }

  public static void injectMRatingBannerPresenter(MainActivity instance,
      RatingBannerPresenter mRatingBannerPresenter) {
    instance.mRatingBannerPresenter = mRatingBannerPresenter;
  }

  public static void injectMLoginRouter(MainActivity instance, LoginRouter mLoginRouter) {
    instance.mLoginRouter = mLoginRouter;
  }

  public static void injectMPlayerVisibilitySubject(MainActivity instance,
      PlayerVisibilitySubject mPlayerVisibilitySubject) {
    instance.mPlayerVisibilitySubject = mPlayerVisibilitySubject;
  }

  public static void injectMInAppNotificationManager(MainActivity instance,
      InAppNotificationManager mInAppNotificationManager) {
    instance.mInAppNotificationManager = mInAppNotificationManager;
  }

  public static void injectMInAppNotificationPresenter(MainActivity instance,
      InAppNotificationPresenter mInAppNotificationPresenter) {
    instance.mInAppNotificationPresenter = mInAppNotificationPresenter;
  }

  public static void injectMPurchaseVerificationPresenter(MainActivity instance,
      PurchaseVerificationPresenter mPurchaseVerificationPresenter) {
    instance.mPurchaseVerificationPresenter = mPurchaseVerificationPresenter;
  }

  public static void injectMUpdatePromptPresenter(MainActivity instance,
      UpdatePromptPresenter mUpdatePromptPresenter) {
    instance.mUpdatePromptPresenter = mUpdatePromptPresenter;
  }

  /**
   * This takes the Provider, not a ToastUtil, so the activity can ask for an instance whenever it
   * needs one instead of holding a single one from injection.
   */
  public static void injectMToastUtilProvider(MainActivity instance,
      Provider<ToastUtil> mToastUtilProvider) {
    instance.mToastUtilProvider = mToastUtilProvider;
  }

  /**
   * Assigning the consent-related objects here does not query them. Any consent check happens
   * later, when the activity calls them.
   */
  public static void injectMServerSideConsentProvider(MainActivity instance,
      ServerSideConsentProvider mServerSideConsentProvider) {
    instance.mServerSideConsentProvider = mServerSideConsentProvider;
  }

  public static void injectMComscoreVendorGatingProvider(MainActivity instance,
      ComscoreVendorGatingProvider mComscoreVendorGatingProvider) {
    instance.mComscoreVendorGatingProvider = mComscoreVendorGatingProvider;
  }

  public static void injectMServerSideConsentPassiveTracker(MainActivity instance,
      ServerSideConsentPassiveTracker mServerSideConsentPassiveTracker) {
    instance.mServerSideConsentPassiveTracker = mServerSideConsentPassiveTracker;
  }

  public static void injectMComScoreManager(MainActivity instance,
      ComScoreManager mComScoreManager) {
    instance.mComScoreManager = mComScoreManager;
  }

  public static void injectMAmazonIdentityPresenter(MainActivity instance,
      AmazonIdentityPresenter mAmazonIdentityPresenter) {
    instance.mAmazonIdentityPresenter = mAmazonIdentityPresenter;
  }

  public static void injectMMiniControllerInflationPresenter(MainActivity instance,
      MiniControllerInflationPresenter mMiniControllerInflationPresenter) {
    instance.mMiniControllerInflationPresenter = mMiniControllerInflationPresenter;
  }

  public static void injectMFollowedContentFirstPageFetcher(MainActivity instance,
      FollowedContentFirstPageFetcher mFollowedContentFirstPageFetcher) {
    instance.mFollowedContentFirstPageFetcher = mFollowedContentFirstPageFetcher;
  }

  public static void injectMActivityResultEventDispatcher(MainActivity instance,
      ActivityResultEventDispatcher mActivityResultEventDispatcher) {
    instance.mActivityResultEventDispatcher = mActivityResultEventDispatcher;
  }

  /**
   * The Lazy defers building BitsIAPManager until its first get(), after which the same instance
   * is returned. The activity pays nothing for it unless it is used.
   */
  public static void injectMBitsIAPManagerLazy(MainActivity instance,
      Lazy<BitsIAPManager> mBitsIAPManagerLazy) {
    instance.mBitsIAPManagerLazy = mBitsIAPManagerLazy;
  }

  public static void injectMGooglePlayServicesHelper(MainActivity instance,
      GooglePlayServicesHelper mGooglePlayServicesHelper) {
    instance.mGooglePlayServicesHelper = mGooglePlayServicesHelper;
  }

  /**
   * This is lazy, like the purchaser below, so it is only created if the activity actually calls
   * get() on it.
   */
  public static void injectMGiftSubscriptionPurchaserLazy(MainActivity instance,
      Lazy<GiftSubscriptionPurchaser> mGiftSubscriptionPurchaserLazy) {
    instance.mGiftSubscriptionPurchaserLazy = mGiftSubscriptionPurchaserLazy;
  }

  /**
   * Also lazy: construction waits until first use, and the instance is then reused.
   */
  public static void injectMGooglePlaySubscriptionPurchaserLazy(MainActivity instance,
      Lazy<GooglePlaySubscriptionPurchaser> mGooglePlaySubscriptionPurchaserLazy) {
    instance.mGooglePlaySubscriptionPurchaserLazy = mGooglePlaySubscriptionPurchaserLazy;
  }

  /**
   * This field has no m prefix, unlike most others. The method name mirrors the field name, so
   * renaming one means renaming the other.
   */
  public static void injectCookieConsentDialogPresenter(MainActivity instance,
      CookieConsentDialogPresenter cookieConsentDialogPresenter) {
    instance.cookieConsentDialogPresenter = cookieConsentDialogPresenter;
  }

  public static void injectMAmazonAccountConnectionFetcher(MainActivity instance,
      AmazonAccountConnectionFetcher mAmazonAccountConnectionFetcher) {
    instance.mAmazonAccountConnectionFetcher = mAmazonAccountConnectionFetcher;
  }

  public static void injectMAnalyticsTracker(MainActivity instance,
      AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }

  public static void injectLatencyTracker(MainActivity instance, LatencyTracker latencyTracker) {
    instance.latencyTracker = latencyTracker;
  }

  public static void injectPictureInPictureServiceStarter(MainActivity instance,
      PictureInPictureServiceStarter pictureInPictureServiceStarter) {
    instance.pictureInPictureServiceStarter = pictureInPictureServiceStarter;
  }

  public static void injectFragmentRouter(MainActivity instance, IFragmentRouter fragmentRouter) {
    instance.fragmentRouter = fragmentRouter;
  }
}
