/*
 * Builds a PhoneNumberSignUpPresenter for the injection graph from eight providers. The
 * constructor, or the static create method, stores one provider for each presenter argument. Each
 * get call asks every provider for a value in the order of the presenter's arguments and hands the
 * eight values to newInstance, which calls the presenter constructor. The factory keeps no
 * presenter of its own, so whether repeated get calls share dependencies depends only on what the
 * providers return.
 */
package tv.twitch.android.shared.login.components.phonenumber;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fragments.DialogDismissDelegate;
import tv.twitch.android.core.user.PhoneNumberChangedUpdater;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.routing.routers.OnboardingRouter;
import tv.twitch.android.shared.login.components.api.AccountApi;
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberTracker;

public final class PhoneNumberSignUpPresenter_Factory implements Factory<PhoneNumberSignUpPresenter> {
  /**
   * Each provider field is final and set once in the constructor. get reads all eight fields on
   * every call and caches none of the results.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<DialogDismissDelegate> dialogDismissDelegateProvider;

  /**
   * Supplies the dialog factory that the presenter receives as its fourth argument, which is named
   * phoneNumberAlertDialogFactory there.
   */
  private final Provider<PhoneNumberVerificationDialogFactory> phoneNumberAlertDialogFactoryProvider;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<VerifyPhoneNumberTracker> verifyPhoneTrackerProvider;

  private final Provider<OnboardingRouter> onboardingRouterProvider;

  private final Provider<PhoneNumberChangedUpdater> phoneNumberChangedUpdaterProvider;

  public PhoneNumberSignUpPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<DialogDismissDelegate> dialogDismissDelegateProvider,
      Provider<PhoneNumberVerificationDialogFactory> phoneNumberAlertDialogFactoryProvider,
      Provider<AccountApi> accountApiProvider,
      Provider<VerifyPhoneNumberTracker> verifyPhoneTrackerProvider,
      Provider<OnboardingRouter> onboardingRouterProvider,
      Provider<PhoneNumberChangedUpdater> phoneNumberChangedUpdaterProvider) {
    this.activityProvider = activityProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.dialogDismissDelegateProvider = dialogDismissDelegateProvider;
    this.phoneNumberAlertDialogFactoryProvider = phoneNumberAlertDialogFactoryProvider;
    this.accountApiProvider = accountApiProvider;
    this.verifyPhoneTrackerProvider = verifyPhoneTrackerProvider;
    this.onboardingRouterProvider = onboardingRouterProvider;
    this.phoneNumberChangedUpdaterProvider = phoneNumberChangedUpdaterProvider;
  }

  @Override
  public PhoneNumberSignUpPresenter get() {
    // Providers are read left to right in the presenter's constructor order. If a provider throws,
    // the build stops there, so no later provider is called and no presenter is built.
    return newInstance(activityProvider.get(), twitchAccountManagerProvider.get(), dialogDismissDelegateProvider.get(), phoneNumberAlertDialogFactoryProvider.get(), accountApiProvider.get(), verifyPhoneTrackerProvider.get(), onboardingRouterProvider.get(), phoneNumberChangedUpdaterProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike ManifestRepository_Factory.create, which hands out
   * one shared instance.
   */
  public static PhoneNumberSignUpPresenter_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<DialogDismissDelegate> dialogDismissDelegateProvider,
      Provider<PhoneNumberVerificationDialogFactory> phoneNumberAlertDialogFactoryProvider,
      Provider<AccountApi> accountApiProvider,
      Provider<VerifyPhoneNumberTracker> verifyPhoneTrackerProvider,
      Provider<OnboardingRouter> onboardingRouterProvider,
      Provider<PhoneNumberChangedUpdater> phoneNumberChangedUpdaterProvider) {
    return new PhoneNumberSignUpPresenter_Factory(activityProvider, twitchAccountManagerProvider, dialogDismissDelegateProvider, phoneNumberAlertDialogFactoryProvider, accountApiProvider, verifyPhoneTrackerProvider, onboardingRouterProvider, phoneNumberChangedUpdaterProvider);
  }

  /**
   * Builds the presenter from eight values the caller already holds, without touching any
   * provider. get delegates here, so both routes construct the presenter the same way.
   */
  public static PhoneNumberSignUpPresenter newInstance(FragmentActivity activity,
      TwitchAccountManager twitchAccountManager, DialogDismissDelegate dialogDismissDelegate,
      PhoneNumberVerificationDialogFactory phoneNumberAlertDialogFactory,
      AccountApi accountApi, VerifyPhoneNumberTracker verifyPhoneTracker,
      OnboardingRouter onboardingRouter, PhoneNumberChangedUpdater phoneNumberChangedUpdater) {
    return new PhoneNumberSignUpPresenter(activity, twitchAccountManager, dialogDismissDelegate, phoneNumberAlertDialogFactory, accountApi, verifyPhoneTracker, onboardingRouter, phoneNumberChangedUpdater);
  }
}
