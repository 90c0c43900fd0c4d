/*
 * Builds an AccountSettingsPresenter from seven dependencies: the activity, menu adapter binder,
 * settings tracker, account settings router, dialog router, Amazon login wrapper and toast util.
 * create stores one Provider for each, and get pulls a value from every provider on each call and
 * hands them to newInstance. newInstance passes them to the presenter constructor in the same
 * order. No presenter is cached, so repeated get calls yield separate presenters.
 */
package tv.twitch.android.settings.account;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.DialogRouter;
import tv.twitch.android.settings.base.SettingsTracker;
import tv.twitch.android.shared.amazon.login.AmazonLoginSdkWrapper;
import tv.twitch.android.shared.ui.menus.core.MenuAdapterBinder;
import tv.twitch.android.util.ToastUtil;

/**
 * The seven final providers are the only state; they are set once in the constructor and read only
 * by get.
 */
public final class AccountSettingsPresenter_Factory implements Factory<AccountSettingsPresenter> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<MenuAdapterBinder> adapterBinderProvider;

  private final Provider<SettingsTracker> settingsTrackerProvider;

  private final Provider<AccountSettingsRouter> accountSettingsRouterProvider;

  private final Provider<DialogRouter> dialogRouterProvider;

  private final Provider<AmazonLoginSdkWrapper> amazonLoginSdkHelperProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  /**
   * Parameter order matches both create and the presenter constructor. The providers are stored
   * without null checks, so a null one fails only when get calls it.
   */
  public AccountSettingsPresenter_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<MenuAdapterBinder> adapterBinderProvider,
      Provider<SettingsTracker> settingsTrackerProvider,
      Provider<AccountSettingsRouter> accountSettingsRouterProvider,
      Provider<DialogRouter> dialogRouterProvider,
      Provider<AmazonLoginSdkWrapper> amazonLoginSdkHelperProvider,
      Provider<ToastUtil> toastUtilProvider) {
    this.activityProvider = activityProvider;
    this.adapterBinderProvider = adapterBinderProvider;
    this.settingsTrackerProvider = settingsTrackerProvider;
    this.accountSettingsRouterProvider = accountSettingsRouterProvider;
    this.dialogRouterProvider = dialogRouterProvider;
    this.amazonLoginSdkHelperProvider = amazonLoginSdkHelperProvider;
    this.toastUtilProvider = toastUtilProvider;
  }

  @Override
  public AccountSettingsPresenter get() {
    // Values are fetched in argument order, activity first, so a provider that throws stops
    // construction before the later providers are asked.
    return newInstance(
        activityProvider.get(),
        adapterBinderProvider.get(),
        settingsTrackerProvider.get(),
        accountSettingsRouterProvider.get(),
        dialogRouterProvider.get(),
        amazonLoginSdkHelperProvider.get(),
        toastUtilProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the providers in the same order.
   */
  public static AccountSettingsPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<MenuAdapterBinder> adapterBinderProvider,
      Provider<SettingsTracker> settingsTrackerProvider,
      Provider<AccountSettingsRouter> accountSettingsRouterProvider,
      Provider<DialogRouter> dialogRouterProvider,
      Provider<AmazonLoginSdkWrapper> amazonLoginSdkHelperProvider,
      Provider<ToastUtil> toastUtilProvider) {
    return new AccountSettingsPresenter_Factory(
        activityProvider,
        adapterBinderProvider,
        settingsTrackerProvider,
        accountSettingsRouterProvider,
        dialogRouterProvider,
        amazonLoginSdkHelperProvider,
        toastUtilProvider);
  }

  /** Proxies {@link AccountSettingsPresenter#AccountSettingsPresenter(FragmentActivity, MenuAdapterBinder, SettingsTracker, AccountSettingsRouter, DialogRouter, AmazonLoginSdkWrapper, ToastUtil)}. */
  public static AccountSettingsPresenter newInstance(
      FragmentActivity activity,
      MenuAdapterBinder adapterBinder,
      SettingsTracker settingsTracker,
      AccountSettingsRouter accountSettingsRouter,
      DialogRouter dialogRouter,
      AmazonLoginSdkWrapper amazonLoginSdkHelper,
      ToastUtil toastUtil) {
    // Arguments go through unchanged; any validation is left to the presenter constructor.
    return new AccountSettingsPresenter(
        activity,
        adapterBinder,
        settingsTracker,
        accountSettingsRouter,
        dialogRouter,
        amazonLoginSdkHelper,
        toastUtil);
  }
}
