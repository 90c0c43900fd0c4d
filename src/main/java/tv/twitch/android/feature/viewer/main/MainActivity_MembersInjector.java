/*
 * Fills the dependency fields of a MainActivity that already exists. Forty-one providers come in
 * through the constructor or create and are kept unchanged. injectMembers then walks them in a
 * fixed order and passes each result to a public static method that writes one field of the
 * activity. Thirty-seven fields get the object from provider.get() at injection time, three get a
 * Dagger Lazy built by DoubleCheck.lazy so the object is made only when the activity first asks
 * for it, and one gets the Provider itself. Because the setters assign fields directly from this
 * class, the matching MainActivity fields must not be private.
 */
package tv.twitch.android.feature.viewer.main;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DoubleCheck;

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

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider field below is read only by injectMembers; none of them is resolved when the
   * injector is built.
   */
  private final Provider<TwitchAccountManager> mAccountManagerProvider;
  private final Provider<ILoginManager> mLoginManagerProvider;
  private final Provider<AmazonLoginSdkWrapper> mAmazonLoginSdkProvider;
  private final Provider<NavigationController> mNavigationControllerProvider;
  private final Provider<MainActivityCoordinator> mMainActivityCoordinatorProvider;
  private final Provider<ToolbarPresenter> mToolbarPresenterProvider;
  private final Provider<PersistentBannerPresenter> mPersistentBannerPresenterProvider;
  private final Provider<ChromecastHelper> mChromecastHelperProvider;
  private final Provider<StaffPromptPresenter> mStaffPromptPresenterProvider;
  private final Provider<BatteryManager> mBatteryManagerProvider;
  private final Provider<UnacknowledgedSubscriptionsPresenter> mUnacknowledgedSubscriptionsPresenterProvider;
  private final Provider<ExperimentHelper> mExperimentHelperProvider;
  private final Provider<UserSubscriptionsManager> mUserSubscriptionsManagerProvider;
  private final Provider<PictureInPictureSettings> mPictureInPictureSettingsProvider;
  private final Provider<AppLaunchLatencyTracker> mAppLaunchLatencyTrackerProvider;
  private final Provider<RatingBannerPresenter> mRatingBannerPresenterProvider;
  private final Provider<LoginRouter> mLoginRouterProvider;
  private final Provider<PlayerVisibilitySubject> mPlayerVisibilitySubjectProvider;
  private final Provider<InAppNotificationManager> mInAppNotificationManagerProvider;
  private final Provider<InAppNotificationPresenter> mInAppNotificationPresenterProvider;
  private final Provider<PurchaseVerificationPresenter> mPurchaseVerificationPresenterProvider;
  private final Provider<UpdatePromptPresenter> mUpdatePromptPresenterProvider;
  /**
   * Handed to the activity as a Provider, not resolved, so the activity can call get() each time
   * it needs a ToastUtil instead of keeping one fixed object.
   */
  private final Provider<ToastUtil> mToastUtilProvider;
  private final Provider<ServerSideConsentProvider> mServerSideConsentProviderProvider;
  private final Provider<ComscoreVendorGatingProvider> mComscoreVendorGatingProviderProvider;
  private final Provider<ServerSideConsentPassiveTracker> mServerSideConsentPassiveTrackerProvider;
  private final Provider<ComScoreManager> mComScoreManagerProvider;
  private final Provider<AmazonIdentityPresenter> mAmazonIdentityPresenterProvider;
  private final Provider<MiniControllerInflationPresenter> mMiniControllerInflationPresenterProvider;
  private final Provider<FollowedContentFirstPageFetcher> mFollowedContentFirstPageFetcherProvider;
  private final Provider<ActivityResultEventDispatcher> mActivityResultEventDispatcherProvider;
  /**
   * This is a plain Provider; injectMembers wraps it with DoubleCheck.lazy, so no BitsIAPManager
   * is created during injection.
   */
  private final Provider<BitsIAPManager> mBitsIAPManagerLazyProvider;
  private final Provider<GooglePlayServicesHelper> mGooglePlayServicesHelperProvider;
  /**
   * Wrapped the same way as the Bits provider, so the gift purchaser is built on first use.
   */
  private final Provider<GiftSubscriptionPurchaser> mGiftSubscriptionPurchaserLazyProvider;
  /**
   * Also wrapped lazily at injection; the Google Play purchaser is resolved only when the activity
   * first calls get() on its Lazy.
   */
  private final Provider<GooglePlaySubscriptionPurchaser> mGooglePlaySubscriptionPurchaserLazyProvider;
  private final Provider<CookieConsentDialogPresenter> cookieConsentDialogPresenterProvider;
  private final Provider<AmazonAccountConnectionFetcher> mAmazonAccountConnectionFetcherProvider;
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;
  private final Provider<LatencyTracker> latencyTrackerProvider;
  private final Provider<PictureInPictureServiceStarter> pictureInPictureServiceStarterProvider;
  private final Provider<IFragmentRouter> fragmentRouterProvider;

  /**
   * Stores the 41 providers in field order and calls none of them. The parameter order here, in
   * create and in the constructor call inside create must stay identical, because arguments are
   * matched by position.
   */
  public MainActivity_MembersInjector(Provider<TwitchAccountManager> mAccountManagerProvider,
      Provider<ILoginManager> mLoginManagerProvider,
      Provider<AmazonLoginSdkWrapper> mAmazonLoginSdkProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<MainActivityCoordinator> mMainActivityCoordinatorProvider,
      Provider<ToolbarPresenter> mToolbarPresenterProvider,
      Provider<PersistentBannerPresenter> mPersistentBannerPresenterProvider,
      Provider<ChromecastHelper> mChromecastHelperProvider,
      Provider<StaffPromptPresenter> mStaffPromptPresenterProvider,
      Provider<BatteryManager> mBatteryManagerProvider,
      Provider<UnacknowledgedSubscriptionsPresenter> mUnacknowledgedSubscriptionsPresenterProvider,
      Provider<ExperimentHelper> mExperimentHelperProvider,
      Provider<UserSubscriptionsManager> mUserSubscriptionsManagerProvider,
      Provider<PictureInPictureSettings> mPictureInPictureSettingsProvider,
      Provider<AppLaunchLatencyTracker> mAppLaunchLatencyTrackerProvider,
      Provider<RatingBannerPresenter> mRatingBannerPresenterProvider,
      Provider<LoginRouter> mLoginRouterProvider,
      Provider<PlayerVisibilitySubject> mPlayerVisibilitySubjectProvider,
      Provider<InAppNotificationManager> mInAppNotificationManagerProvider,
      Provider<InAppNotificationPresenter> mInAppNotificationPresenterProvider,
      Provider<PurchaseVerificationPresenter> mPurchaseVerificationPresenterProvider,
      Provider<UpdatePromptPresenter> mUpdatePromptPresenterProvider,
      Provider<ToastUtil> mToastUtilProvider,
      Provider<ServerSideConsentProvider> mServerSideConsentProviderProvider,
      Provider<ComscoreVendorGatingProvider> mComscoreVendorGatingProviderProvider,
      Provider<ServerSideConsentPassiveTracker> mServerSideConsentPassiveTrackerProvider,
      Provider<ComScoreManager> mComScoreManagerProvider,
      Provider<AmazonIdentityPresenter> mAmazonIdentityPresenterProvider,
      Provider<MiniControllerInflationPresenter> mMiniControllerInflationPresenterProvider,
      Provider<FollowedContentFirstPageFetcher> mFollowedContentFirstPageFetcherProvider,
      Provider<ActivityResultEventDispatcher> mActivityResultEventDispatcherProvider,
      Provider<BitsIAPManager> mBitsIAPManagerLazyProvider,
      Provider<GooglePlayServicesHelper> mGooglePlayServicesHelperProvider,
      Provider<GiftSubscriptionPurchaser> mGiftSubscriptionPurchaserLazyProvider,
      Provider<GooglePlaySubscriptionPurchaser> mGooglePlaySubscriptionPurchaserLazyProvider,
      Provider<CookieConsentDialogPresenter> cookieConsentDialogPresenterProvider,
      Provider<AmazonAccountConnectionFetcher> mAmazonAccountConnectionFetcherProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<LatencyTracker> latencyTrackerProvider,
      Provider<PictureInPictureServiceStarter> pictureInPictureServiceStarterProvider,
      Provider<IFragmentRouter> fragmentRouterProvider) {
    this.mAccountManagerProvider = mAccountManagerProvider;
    this.mLoginManagerProvider = mLoginManagerProvider;
    this.mAmazonLoginSdkProvider = mAmazonLoginSdkProvider;
    this.mNavigationControllerProvider = mNavigationControllerProvider;
    this.mMainActivityCoordinatorProvider = mMainActivityCoordinatorProvider;
    this.mToolbarPresenterProvider = mToolbarPresenterProvider;
    this.mPersistentBannerPresenterProvider = mPersistentBannerPresenterProvider;
    this.mChromecastHelperProvider = mChromecastHelperProvider;
    this.mStaffPromptPresenterProvider = mStaffPromptPresenterProvider;
    this.mBatteryManagerProvider = mBatteryManagerProvider;
    this.mUnacknowledgedSubscriptionsPresenterProvider = mUnacknowledgedSubscriptionsPresenterProvider;
    this.mExperimentHelperProvider = mExperimentHelperProvider;
    this.mUserSubscriptionsManagerProvider = mUserSubscriptionsManagerProvider;
    this.mPictureInPictureSettingsProvider = mPictureInPictureSettingsProvider;
    this.mAppLaunchLatencyTrackerProvider = mAppLaunchLatencyTrackerProvider;
    this.mRatingBannerPresenterProvider = mRatingBannerPresenterProvider;
    this.mLoginRouterProvider = mLoginRouterProvider;
    this.mPlayerVisibilitySubjectProvider = mPlayerVisibilitySubjectProvider;
    this.mInAppNotificationManagerProvider = mInAppNotificationManagerProvider;
    this.mInAppNotificationPresenterProvider = mInAppNotificationPresenterProvider;
    this.mPurchaseVerificationPresenterProvider = mPurchaseVerificationPresenterProvider;
    this.mUpdatePromptPresenterProvider = mUpdatePromptPresenterProvider;
    this.mToastUtilProvider = mToastUtilProvider;
    this.mServerSideConsentProviderProvider = mServerSideConsentProviderProvider;
    this.mComscoreVendorGatingProviderProvider = mComscoreVendorGatingProviderProvider;
    this.mServerSideConsentPassiveTrackerProvider = mServerSideConsentPassiveTrackerProvider;
    this.mComScoreManagerProvider = mComScoreManagerProvider;
    this.mAmazonIdentityPresenterProvider = mAmazonIdentityPresenterProvider;
    this.mMiniControllerInflationPresenterProvider = mMiniControllerInflationPresenterProvider;
    this.mFollowedContentFirstPageFetcherProvider = mFollowedContentFirstPageFetcherProvider;
    this.mActivityResultEventDispatcherProvider = mActivityResultEventDispatcherProvider;
    this.mBitsIAPManagerLazyProvider = mBitsIAPManagerLazyProvider;
    this.mGooglePlayServicesHelperProvider = mGooglePlayServicesHelperProvider;
    this.mGiftSubscriptionPurchaserLazyProvider = mGiftSubscriptionPurchaserLazyProvider;
    this.mGooglePlaySubscriptionPurchaserLazyProvider = mGooglePlaySubscriptionPurchaserLazyProvider;
    this.cookieConsentDialogPresenterProvider = cookieConsentDialogPresenterProvider;
    this.mAmazonAccountConnectionFetcherProvider = mAmazonAccountConnectionFetcherProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.latencyTrackerProvider = latencyTrackerProvider;
    this.pictureInPictureServiceStarterProvider = pictureInPictureServiceStarterProvider;
    this.fragmentRouterProvider = fragmentRouterProvider;
  }

  /**
   * Static entry point returning the injector as a MembersInjector of MainActivity; it adds
   * nothing beyond the constructor.
   */
  public static MembersInjector<MainActivity> create(Provider<TwitchAccountManager> mAccountManagerProvider,
      Provider<ILoginManager> mLoginManagerProvider,
      Provider<AmazonLoginSdkWrapper> mAmazonLoginSdkProvider,
      Provider<NavigationController> mNavigationControllerProvider,
      Provider<MainActivityCoordinator> mMainActivityCoordinatorProvider,
      Provider<ToolbarPresenter> mToolbarPresenterProvider,
      Provider<PersistentBannerPresenter> mPersistentBannerPresenterProvider,
      Provider<ChromecastHelper> mChromecastHelperProvider,
      Provider<StaffPromptPresenter> mStaffPromptPresenterProvider,
      Provider<BatteryManager> mBatteryManagerProvider,
      Provider<UnacknowledgedSubscriptionsPresenter> mUnacknowledgedSubscriptionsPresenterProvider,
      Provider<ExperimentHelper> mExperimentHelperProvider,
      Provider<UserSubscriptionsManager> mUserSubscriptionsManagerProvider,
      Provider<PictureInPictureSettings> mPictureInPictureSettingsProvider,
      Provider<AppLaunchLatencyTracker> mAppLaunchLatencyTrackerProvider,
      Provider<RatingBannerPresenter> mRatingBannerPresenterProvider,
      Provider<LoginRouter> mLoginRouterProvider,
      Provider<PlayerVisibilitySubject> mPlayerVisibilitySubjectProvider,
      Provider<InAppNotificationManager> mInAppNotificationManagerProvider,
      Provider<InAppNotificationPresenter> mInAppNotificationPresenterProvider,
      Provider<PurchaseVerificationPresenter> mPurchaseVerificationPresenterProvider,
      Provider<UpdatePromptPresenter> mUpdatePromptPresenterProvider,
      Provider<ToastUtil> mToastUtilProvider,
      Provider<ServerSideConsentProvider> mServerSideConsentProviderProvider,
      Provider<ComscoreVendorGatingProvider> mComscoreVendorGatingProviderProvider,
      Provider<ServerSideConsentPassiveTracker> mServerSideConsentPassiveTrackerProvider,
      Provider<ComScoreManager> mComScoreManagerProvider,
      Provider<AmazonIdentityPresenter> mAmazonIdentityPresenterProvider,
      Provider<MiniControllerInflationPresenter> mMiniControllerInflationPresenterProvider,
      Provider<FollowedContentFirstPageFetcher> mFollowedContentFirstPageFetcherProvider,
      Provider<ActivityResultEventDispatcher> mActivityResultEventDispatcherProvider,
      Provider<BitsIAPManager> mBitsIAPManagerLazyProvider,
      Provider<GooglePlayServicesHelper> mGooglePlayServicesHelperProvider,
      Provider<GiftSubscriptionPurchaser> mGiftSubscriptionPurchaserLazyProvider,
      Provider<GooglePlaySubscriptionPurchaser> mGooglePlaySubscriptionPurchaserLazyProvider,
      Provider<CookieConsentDialogPresenter> cookieConsentDialogPresenterProvider,
      Provider<AmazonAccountConnectionFetcher> mAmazonAccountConnectionFetcherProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<LatencyTracker> latencyTrackerProvider,
      Provider<PictureInPictureServiceStarter> pictureInPictureServiceStarterProvider,
      Provider<IFragmentRouter> fragmentRouterProvider) {
    return new MainActivity_MembersInjector(mAccountManagerProvider, mLoginManagerProvider, mAmazonLoginSdkProvider, mNavigationControllerProvider, mMainActivityCoordinatorProvider, mToolbarPresenterProvider, mPersistentBannerPresenterProvider, mChromecastHelperProvider, mStaffPromptPresenterProvider, mBatteryManagerProvider, mUnacknowledgedSubscriptionsPresenterProvider, mExperimentHelperProvider, mUserSubscriptionsManagerProvider, mPictureInPictureSettingsProvider, mAppLaunchLatencyTrackerProvider, mRatingBannerPresenterProvider, mLoginRouterProvider, mPlayerVisibilitySubjectProvider, mInAppNotificationManagerProvider, mInAppNotificationPresenterProvider, mPurchaseVerificationPresenterProvider, mUpdatePromptPresenterProvider, mToastUtilProvider, mServerSideConsentProviderProvider, mComscoreVendorGatingProviderProvider, mServerSideConsentPassiveTrackerProvider, mComScoreManagerProvider, mAmazonIdentityPresenterProvider, mMiniControllerInflationPresenterProvider, mFollowedContentFirstPageFetcherProvider, mActivityResultEventDispatcherProvider, mBitsIAPManagerLazyProvider, mGooglePlayServicesHelperProvider, mGiftSubscriptionPurchaserLazyProvider, mGooglePlaySubscriptionPurchaserLazyProvider, cookieConsentDialogPresenterProvider, mAmazonAccountConnectionFetcherProvider, mAnalyticsTrackerProvider, latencyTrackerProvider, pictureInPictureServiceStarterProvider, fragmentRouterProvider);
  }

  /**
   * Writes the fields one at a time in the order below. If any provider's get() throws, every
   * later field keeps its previous value and the activity is left partly injected. Calling it
   * again replaces every field, including the three Lazy holders, with new values.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The account manager is resolved and stored first, before any other provider is asked for a
    // value.
    injectMAccountManager(instance, mAccountManagerProvider.get());
    injectMLoginManager(instance, mLoginManagerProvider.get());
    injectMAmazonLoginSdk(instance, mAmazonLoginSdkProvider.get());
    injectMNavigationController(instance, mNavigationControllerProvider.get());
    injectMMainActivityCoordinator(instance, mMainActivityCoordinatorProvider.get());
    injectMToolbarPresenter(instance, mToolbarPresenterProvider.get());
    injectMPersistentBannerPresenter(instance, mPersistentBannerPresenterProvider.get());
    injectMChromecastHelper(instance, mChromecastHelperProvider.get());
    injectMStaffPromptPresenter(instance, mStaffPromptPresenterProvider.get());
    injectMBatteryManager(instance, mBatteryManagerProvider.get());
    injectMUnacknowledgedSubscriptionsPresenter(instance, mUnacknowledgedSubscriptionsPresenterProvider.get());
    injectMExperimentHelper(instance, mExperimentHelperProvider.get());
    injectMUserSubscriptionsManager(instance, mUserSubscriptionsManagerProvider.get());
    injectMPictureInPictureSettings(instance, mPictureInPictureSettingsProvider.get());
    injectMAppLaunchLatencyTracker(instance, mAppLaunchLatencyTrackerProvider.get());
    injectMRatingBannerPresenter(instance, mRatingBannerPresenterProvider.get());
    injectMLoginRouter(instance, mLoginRouterProvider.get());
    injectMPlayerVisibilitySubject(instance, mPlayerVisibilitySubjectProvider.get());
    injectMInAppNotificationManager(instance, mInAppNotificationManagerProvider.get());
    injectMInAppNotificationPresenter(instance, mInAppNotificationPresenterProvider.get());
    injectMPurchaseVerificationPresenter(instance, mPurchaseVerificationPresenterProvider.get());
    injectMUpdatePromptPresenter(instance, mUpdatePromptPresenterProvider.get());
    // Passes the provider field itself rather than a get() result, matching the
    // Provider<ToastUtil> parameter of the setter; nothing is resolved for this field during
    // injection.
    injectMToastUtilProvider(instance, mToastUtilProvider);
    injectMServerSideConsentProvider(instance, mServerSideConsentProviderProvider.get());
    injectMComscoreVendorGatingProvider(instance, mComscoreVendorGatingProviderProvider.get());
    injectMServerSideConsentPassiveTracker(instance, mServerSideConsentPassiveTrackerProvider.get());
    injectMComScoreManager(instance, mComScoreManagerProvider.get());
    injectMAmazonIdentityPresenter(instance, mAmazonIdentityPresenterProvider.get());
    injectMMiniControllerInflationPresenter(instance, mMiniControllerInflationPresenterProvider.get());
    injectMFollowedContentFirstPageFetcher(instance, mFollowedContentFirstPageFetcherProvider.get());
    injectMActivityResultEventDispatcher(instance, mActivityResultEventDispatcherProvider.get());
    // DoubleCheck.lazy wraps the provider without calling it. The first get() on the resulting
    // Lazy resolves the BitsIAPManager, and later calls return that same object.
    injectMBitsIAPManagerLazy(instance, DoubleCheck.lazy(mBitsIAPManagerLazyProvider));
    injectMGooglePlayServicesHelper(instance, mGooglePlayServicesHelperProvider.get());
    // Same deferred wrapping for the gift purchaser. Each injectMembers call builds a new Lazy, so
    // re-injecting drops any object cached by the earlier one.
    injectMGiftSubscriptionPurchaserLazy(instance, DoubleCheck.lazy(mGiftSubscriptionPurchaserLazyProvider));
    // Because this purchaser is deferred, an exception from its provider appears on first use by
    // the activity rather than during injection.
    injectMGooglePlaySubscriptionPurchaserLazy(instance, DoubleCheck.lazy(mGooglePlaySubscriptionPurchaserLazyProvider));
    injectCookieConsentDialogPresenter(instance, cookieConsentDialogPresenterProvider.get());
    injectMAmazonAccountConnectionFetcher(instance, mAmazonAccountConnectionFetcherProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectLatencyTracker(instance, latencyTrackerProvider.get());
    injectPictureInPictureServiceStarter(instance, pictureInPictureServiceStarterProvider.get());
    // Last step: once it returns, all 41 fields have been written in this pass.
    injectFragmentRouter(instance, fragmentRouterProvider.get());
  }

  /**
   * Each setter below is public and static, assigns a single field with no null check and
   * overwrites any earlier value; its annotation text names the field it writes. This one stores
   * the TwitchAccountManager.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mAccountManager")
  public static void injectMAccountManager(MainActivity instance,
      TwitchAccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  /**
   * Stores the ILoginManager from the second step of injectMembers; a null argument would be
   * stored as null.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mLoginManager")
  public static void injectMLoginManager(MainActivity instance, ILoginManager mLoginManager) {
    instance.mLoginManager = mLoginManager;
  }

  /**
   * Stores the AmazonLoginSdkWrapper. Being static, it can also be called alone to set this one
   * field without touching the other forty.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mAmazonLoginSdk")
  public static void injectMAmazonLoginSdk(MainActivity instance,
      AmazonLoginSdkWrapper mAmazonLoginSdk) {
    instance.mAmazonLoginSdk = mAmazonLoginSdk;
  }

  /**
   * Stores the NavigationController exactly as received. The annotation string must keep naming
   * the same field that the assignment writes.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mNavigationController")
  public static void injectMNavigationController(MainActivity instance,
      NavigationController mNavigationController) {
    instance.mNavigationController = mNavigationController;
  }

  /**
   * Stores the MainActivityCoordinator that its provider returned during injectMembers.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mMainActivityCoordinator")
  public static void injectMMainActivityCoordinator(MainActivity instance,
      MainActivityCoordinator mMainActivityCoordinator) {
    instance.mMainActivityCoordinator = mMainActivityCoordinator;
  }

  /**
   * Stores the ToolbarPresenter; replacing it later means calling this setter again, since
   * injectMembers sets every field, not just one.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mToolbarPresenter")
  public static void injectMToolbarPresenter(MainActivity instance,
      ToolbarPresenter mToolbarPresenter) {
    instance.mToolbarPresenter = mToolbarPresenter;
  }

  /**
   * Stores the PersistentBannerPresenter with a plain field write, so the field must stay
   * reachable from this package.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mPersistentBannerPresenter")
  public static void injectMPersistentBannerPresenter(MainActivity instance,
      PersistentBannerPresenter mPersistentBannerPresenter) {
    instance.mPersistentBannerPresenter = mPersistentBannerPresenter;
  }

  /**
   * Stores the ChromecastHelper passed in; nothing here checks or changes it.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mChromecastHelper")
  public static void injectMChromecastHelper(MainActivity instance,
      ChromecastHelper mChromecastHelper) {
    instance.mChromecastHelper = mChromecastHelper;
  }

  /**
   * Stores the StaffPromptPresenter given by the ninth step of injectMembers.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mStaffPromptPresenter")
  public static void injectMStaffPromptPresenter(MainActivity instance,
      StaffPromptPresenter mStaffPromptPresenter) {
    instance.mStaffPromptPresenter = mStaffPromptPresenter;
  }

  /**
   * Stores the BatteryManager; the value is used as is, with no wrapping or caching in this class.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mBatteryManager")
  public static void injectMBatteryManager(MainActivity instance, BatteryManager mBatteryManager) {
    instance.mBatteryManager = mBatteryManager;
  }

  /**
   * Stores the UnacknowledgedSubscriptionsPresenter; if an earlier step in injectMembers threw,
   * this setter is never reached.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mUnacknowledgedSubscriptionsPresenter")
  public static void injectMUnacknowledgedSubscriptionsPresenter(MainActivity instance,
      UnacknowledgedSubscriptionsPresenter mUnacknowledgedSubscriptionsPresenter) {
    instance.mUnacknowledgedSubscriptionsPresenter = mUnacknowledgedSubscriptionsPresenter;
  }

  /**
   * Stores the ExperimentHelper. The activity gets the object itself, so any state it holds is
   * whatever the provider's instance holds.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mExperimentHelper")
  public static void injectMExperimentHelper(MainActivity instance,
      ExperimentHelper mExperimentHelper) {
    instance.mExperimentHelper = mExperimentHelper;
  }

  /**
   * Stores the UserSubscriptionsManager resolved from its provider during injection.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mUserSubscriptionsManager")
  public static void injectMUserSubscriptionsManager(MainActivity instance,
      UserSubscriptionsManager mUserSubscriptionsManager) {
    instance.mUserSubscriptionsManager = mUserSubscriptionsManager;
  }

  /**
   * Stores the PictureInPictureSettings; a second injection pass would overwrite it with the
   * provider's next result.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mPictureInPictureSettings")
  public static void injectMPictureInPictureSettings(MainActivity instance,
      PictureInPictureSettings mPictureInPictureSettings) {
    instance.mPictureInPictureSettings = mPictureInPictureSettings;
  }

  /**
   * Stores the AppLaunchLatencyTracker. It is set during injection, before the activity reads any
   * of these fields.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mAppLaunchLatencyTracker")
  public static void injectMAppLaunchLatencyTracker(MainActivity instance,
      AppLaunchLatencyTracker mAppLaunchLatencyTracker) {
    instance.mAppLaunchLatencyTracker = mAppLaunchLatencyTracker;
  }

  /**
   * Stores the RatingBannerPresenter received as the sixteenth argument in injectMembers order.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mRatingBannerPresenter")
  public static void injectMRatingBannerPresenter(MainActivity instance,
      RatingBannerPresenter mRatingBannerPresenter) {
    instance.mRatingBannerPresenter = mRatingBannerPresenter;
  }

  /**
   * Stores the LoginRouter; like the others, it can be used from tests to set this field directly.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mLoginRouter")
  public static void injectMLoginRouter(MainActivity instance, LoginRouter mLoginRouter) {
    instance.mLoginRouter = mLoginRouter;
  }

  /**
   * Stores the PlayerVisibilitySubject returned by its provider when injectMembers ran.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mPlayerVisibilitySubject")
  public static void injectMPlayerVisibilitySubject(MainActivity instance,
      PlayerVisibilitySubject mPlayerVisibilitySubject) {
    instance.mPlayerVisibilitySubject = mPlayerVisibilitySubject;
  }

  /**
   * Stores the InAppNotificationManager. It is set just before the notification presenter, which
   * is written by the next step.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mInAppNotificationManager")
  public static void injectMInAppNotificationManager(MainActivity instance,
      InAppNotificationManager mInAppNotificationManager) {
    instance.mInAppNotificationManager = mInAppNotificationManager;
  }

  /**
   * Stores the InAppNotificationPresenter, written right after the notification manager.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mInAppNotificationPresenter")
  public static void injectMInAppNotificationPresenter(MainActivity instance,
      InAppNotificationPresenter mInAppNotificationPresenter) {
    instance.mInAppNotificationPresenter = mInAppNotificationPresenter;
  }

  /**
   * Stores the PurchaseVerificationPresenter with no check on its value.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mPurchaseVerificationPresenter")
  public static void injectMPurchaseVerificationPresenter(MainActivity instance,
      PurchaseVerificationPresenter mPurchaseVerificationPresenter) {
    instance.mPurchaseVerificationPresenter = mPurchaseVerificationPresenter;
  }

  /**
   * Stores the UpdatePromptPresenter, the last field written before the ToastUtil provider is
   * handed over.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mUpdatePromptPresenter")
  public static void injectMUpdatePromptPresenter(MainActivity instance,
      UpdatePromptPresenter mUpdatePromptPresenter) {
    instance.mUpdatePromptPresenter = mUpdatePromptPresenter;
  }

  /**
   * Unlike most setters, this one takes and stores a Provider, so the field type in the activity
   * must be Provider<ToastUtil>, not ToastUtil.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mToastUtilProvider")
  public static void injectMToastUtilProvider(MainActivity instance,
      Provider<ToastUtil> mToastUtilProvider) {
    instance.mToastUtilProvider = mToastUtilProvider;
  }

  /**
   * Stores the ServerSideConsentProvider object, which is resolved during injection even though
   * its name ends in Provider.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mServerSideConsentProvider")
  public static void injectMServerSideConsentProvider(MainActivity instance,
      ServerSideConsentProvider mServerSideConsentProvider) {
    instance.mServerSideConsentProvider = mServerSideConsentProvider;
  }

  /**
   * Stores the ComscoreVendorGatingProvider object resolved from its own provider, which is
   * separate from the ComScoreManager set a few steps later.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mComscoreVendorGatingProvider")
  public static void injectMComscoreVendorGatingProvider(MainActivity instance,
      ComscoreVendorGatingProvider mComscoreVendorGatingProvider) {
    instance.mComscoreVendorGatingProvider = mComscoreVendorGatingProvider;
  }

  /**
   * Stores the ServerSideConsentPassiveTracker; it is written after both consent-related providers
   * above.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mServerSideConsentPassiveTracker")
  public static void injectMServerSideConsentPassiveTracker(MainActivity instance,
      ServerSideConsentPassiveTracker mServerSideConsentPassiveTracker) {
    instance.mServerSideConsentPassiveTracker = mServerSideConsentPassiveTracker;
  }

  /**
   * Stores the ComScoreManager; it is set after the vendor gating provider and the passive
   * tracker.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mComScoreManager")
  public static void injectMComScoreManager(MainActivity instance,
      ComScoreManager mComScoreManager) {
    instance.mComScoreManager = mComScoreManager;
  }

  /**
   * Stores the AmazonIdentityPresenter with a direct field assignment.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mAmazonIdentityPresenter")
  public static void injectMAmazonIdentityPresenter(MainActivity instance,
      AmazonIdentityPresenter mAmazonIdentityPresenter) {
    instance.mAmazonIdentityPresenter = mAmazonIdentityPresenter;
  }

  /**
   * Stores the MiniControllerInflationPresenter received from injectMembers.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mMiniControllerInflationPresenter")
  public static void injectMMiniControllerInflationPresenter(MainActivity instance,
      MiniControllerInflationPresenter mMiniControllerInflationPresenter) {
    instance.mMiniControllerInflationPresenter = mMiniControllerInflationPresenter;
  }

  /**
   * Stores the FollowedContentFirstPageFetcher, resolved eagerly rather than through a Lazy.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mFollowedContentFirstPageFetcher")
  public static void injectMFollowedContentFirstPageFetcher(MainActivity instance,
      FollowedContentFirstPageFetcher mFollowedContentFirstPageFetcher) {
    instance.mFollowedContentFirstPageFetcher = mFollowedContentFirstPageFetcher;
  }

  /**
   * Stores the ActivityResultEventDispatcher, the last eagerly resolved field before the first
   * Lazy one.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mActivityResultEventDispatcher")
  public static void injectMActivityResultEventDispatcher(MainActivity instance,
      ActivityResultEventDispatcher mActivityResultEventDispatcher) {
    instance.mActivityResultEventDispatcher = mActivityResultEventDispatcher;
  }

  /**
   * Stores the Lazy handle, not a BitsIAPManager; the field must be typed as dagger.Lazy, and the
   * object appears only when the activity calls get().
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mBitsIAPManagerLazy")
  public static void injectMBitsIAPManagerLazy(MainActivity instance,
      Lazy<BitsIAPManager> mBitsIAPManagerLazy) {
    instance.mBitsIAPManagerLazy = mBitsIAPManagerLazy;
  }

  /**
   * Stores the GooglePlayServicesHelper, resolved eagerly between the two groups of Lazy fields.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mGooglePlayServicesHelper")
  public static void injectMGooglePlayServicesHelper(MainActivity instance,
      GooglePlayServicesHelper mGooglePlayServicesHelper) {
    instance.mGooglePlayServicesHelper = mGooglePlayServicesHelper;
  }

  /**
   * Stores a Lazy of GiftSubscriptionPurchaser; repeated get() calls on it return one cached
   * instance.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mGiftSubscriptionPurchaserLazy")
  public static void injectMGiftSubscriptionPurchaserLazy(MainActivity instance,
      Lazy<GiftSubscriptionPurchaser> mGiftSubscriptionPurchaserLazy) {
    instance.mGiftSubscriptionPurchaserLazy = mGiftSubscriptionPurchaserLazy;
  }

  /**
   * Stores a Lazy of GooglePlaySubscriptionPurchaser, the third and last deferred dependency of
   * the activity.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mGooglePlaySubscriptionPurchaserLazy")
  public static void injectMGooglePlaySubscriptionPurchaserLazy(MainActivity instance,
      Lazy<GooglePlaySubscriptionPurchaser> mGooglePlaySubscriptionPurchaserLazy) {
    instance.mGooglePlaySubscriptionPurchaserLazy = mGooglePlaySubscriptionPurchaserLazy;
  }

  /**
   * Stores the CookieConsentDialogPresenter, resolved right after the three Lazy setup steps.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.cookieConsentDialogPresenter")
  public static void injectCookieConsentDialogPresenter(MainActivity instance,
      CookieConsentDialogPresenter cookieConsentDialogPresenter) {
    instance.cookieConsentDialogPresenter = cookieConsentDialogPresenter;
  }

  /**
   * Stores the AmazonAccountConnectionFetcher obtained from its provider.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mAmazonAccountConnectionFetcher")
  public static void injectMAmazonAccountConnectionFetcher(MainActivity instance,
      AmazonAccountConnectionFetcher mAmazonAccountConnectionFetcher) {
    instance.mAmazonAccountConnectionFetcher = mAmazonAccountConnectionFetcher;
  }

  /**
   * Stores the AnalyticsTracker; it and the LatencyTracker below come from separate providers.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.mAnalyticsTracker")
  public static void injectMAnalyticsTracker(MainActivity instance,
      AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }

  /**
   * Stores the LatencyTracker, separate from the AppLaunchLatencyTracker field set earlier.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.latencyTracker")
  public static void injectLatencyTracker(MainActivity instance, LatencyTracker latencyTracker) {
    instance.latencyTracker = latencyTracker;
  }

  /**
   * Stores the PictureInPictureServiceStarter; it is the second-to-last field written in
   * injectMembers.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.pictureInPictureServiceStarter")
  public static void injectPictureInPictureServiceStarter(MainActivity instance,
      PictureInPictureServiceStarter pictureInPictureServiceStarter) {
    instance.pictureInPictureServiceStarter = pictureInPictureServiceStarter;
  }

  /**
   * Stores the IFragmentRouter; this is the final assignment of an injectMembers pass.
   */
  @InjectedFieldSignature("tv.twitch.android.feature.viewer.main.MainActivity.fragmentRouter")
  public static void injectFragmentRouter(MainActivity instance, IFragmentRouter fragmentRouter) {
    instance.fragmentRouter = fragmentRouter;
  }
}
