/*
 * Builds SignUpPresenter objects from twenty injected providers, one per constructor argument of
 * the presenter. The constructor, or the static create method that forwards to it, only stores the
 * providers. get() then asks each provider for a value and hands all twenty to newInstance, which
 * calls the SignUpPresenter constructor with them in the same order. The factory keeps no state
 * besides the providers, so every get() call builds a new presenter. Whether the dependencies
 * inside it are new or shared between presenters is decided by the providers that were passed in,
 * not by this class.
 */
package tv.twitch.android.login;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import java.util.Calendar;

import javax.inject.Provider;

import tv.twitch.android.core.activities.ExtraViewContainer;
import tv.twitch.android.core.device.locale.LocaleUtil;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.provider.experiments.helpers.SignUpVerificationExperiment;
import tv.twitch.android.routing.routers.DialogRouter;
import tv.twitch.android.shared.legal.kftc.KftcPresenter;
import tv.twitch.android.shared.legal.kftc.KftcViewDelegate;
import tv.twitch.android.shared.login.components.InputValidator;
import tv.twitch.android.shared.login.components.api.AccountApi;
import tv.twitch.android.shared.login.components.captcha.ArkoseCaptchaVerifier;
import tv.twitch.android.shared.login.components.pub.ILoginManager;
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberTracker;
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberViewDelegate;
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate;

/**
 * As a Dagger Factory, this object is also a javax.inject.Provider, so it can be passed wherever a
 * Provider<SignUpPresenter> is expected.
 */
public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  /**
   * The provider fields are set once in the constructor and never reassigned. None of them is
   * asked for a value until get() runs, so creating the factory requests no dependency at all.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<ILoginManager> loginManagerProvider;

  private final Provider<ExtraViewContainer> extraViewContainerProvider;

  private final Provider<BottomSheetBehaviorViewDelegate> bottomSheetBehaviorViewDelegateProvider;

  private final Provider<Calendar> calendarProvider;

  private final Provider<LoginRouterImpl> loginRouterProvider;

  private final Provider<LoginTracker> loginTrackerProvider;

  private final Provider<InputValidator> inputValidatorProvider;

  private final Provider<ActionBar> actionBarProvider;

  private final Provider<DialogRouter> dialogRouterProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<KftcPresenter> kftcPresenterProvider;

  /**
   * This supplies the nested KftcViewDelegate.Factory type, not a KftcViewDelegate, so the
   * presenter receives something that makes view delegates rather than a finished one.
   */
  private final Provider<KftcViewDelegate.Factory> kftcViewDelegateFactoryProvider;

  /**
   * As with the field above, the value passed on is the nested
   * VerifyPhoneNumberViewDelegate.Factory type and not a view delegate instance.
   */
  private final Provider<VerifyPhoneNumberViewDelegate.Factory> verifyPhoneNumberViewDelegateFactoryProvider;

  private final Provider<VerifyPhoneNumberTracker> verifyPhoneTrackerProvider;

  private final Provider<CredentialsListenersHolder> credentialsListenersHolderProvider;

  private final Provider<ArkoseCaptchaVerifier> arkoseCaptchaVerifierProvider;

  private final Provider<SignUpVerificationExperiment> signUpVerificationExperimentProvider;

  private final Provider<TwitchAccountManager> accountManagerProvider;

  /**
   * The parameter order here, in create and in the field list must stay in step when a dependency
   * is added or removed. A null provider is not rejected here; it only fails with a
   * NullPointerException when get() first calls it.
   */
  public SignUpPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<AccountApi> accountApiProvider,
      Provider<ILoginManager> loginManagerProvider,
      Provider<ExtraViewContainer> extraViewContainerProvider,
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetBehaviorViewDelegateProvider,
      Provider<Calendar> calendarProvider,
      Provider<LoginRouterImpl> loginRouterProvider,
      Provider<LoginTracker> loginTrackerProvider,
      Provider<InputValidator> inputValidatorProvider,
      Provider<ActionBar> actionBarProvider,
      Provider<DialogRouter> dialogRouterProvider,
      Provider<LocaleUtil> localeUtilProvider,
      Provider<KftcPresenter> kftcPresenterProvider,
      Provider<KftcViewDelegate.Factory> kftcViewDelegateFactoryProvider,
      Provider<VerifyPhoneNumberViewDelegate.Factory> verifyPhoneNumberViewDelegateFactoryProvider,
      Provider<VerifyPhoneNumberTracker> verifyPhoneTrackerProvider,
      Provider<CredentialsListenersHolder> credentialsListenersHolderProvider,
      Provider<ArkoseCaptchaVerifier> arkoseCaptchaVerifierProvider,
      Provider<SignUpVerificationExperiment> signUpVerificationExperimentProvider,
      Provider<TwitchAccountManager> accountManagerProvider) {
    // Plain assignments with no calls, so constructing the factory cannot trigger any dependency's
    // creation.
    this.activityProvider = activityProvider;
    this.accountApiProvider = accountApiProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.extraViewContainerProvider = extraViewContainerProvider;
    this.bottomSheetBehaviorViewDelegateProvider = bottomSheetBehaviorViewDelegateProvider;
    this.calendarProvider = calendarProvider;
    this.loginRouterProvider = loginRouterProvider;
    this.loginTrackerProvider = loginTrackerProvider;
    this.inputValidatorProvider = inputValidatorProvider;
    this.actionBarProvider = actionBarProvider;
    this.dialogRouterProvider = dialogRouterProvider;
    this.localeUtilProvider = localeUtilProvider;
    this.kftcPresenterProvider = kftcPresenterProvider;
    this.kftcViewDelegateFactoryProvider = kftcViewDelegateFactoryProvider;
    this.verifyPhoneNumberViewDelegateFactoryProvider = verifyPhoneNumberViewDelegateFactoryProvider;
    this.verifyPhoneTrackerProvider = verifyPhoneTrackerProvider;
    this.credentialsListenersHolderProvider = credentialsListenersHolderProvider;
    this.arkoseCaptchaVerifierProvider = arkoseCaptchaVerifierProvider;
    this.signUpVerificationExperimentProvider = signUpVerificationExperimentProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  /**
   * Each call to get() calls get() on every one of the twenty providers and builds one new
   * presenter from the results. Calling it twice gives two distinct SignUpPresenter objects.
   */
  @Override
  public SignUpPresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in
    // constructor-parameter order, from activityProvider to accountManagerProvider. If one of them
    // throws, the later ones are never called and no presenter is built.
    return newInstance(activityProvider.get(), accountApiProvider.get(), loginManagerProvider.get(), extraViewContainerProvider.get(), bottomSheetBehaviorViewDelegateProvider.get(), calendarProvider.get(), loginRouterProvider.get(), loginTrackerProvider.get(), inputValidatorProvider.get(), actionBarProvider.get(), dialogRouterProvider.get(), localeUtilProvider.get(), kftcPresenterProvider.get(), kftcViewDelegateFactoryProvider.get(), verifyPhoneNumberViewDelegateFactoryProvider.get(), verifyPhoneTrackerProvider.get(), credentialsListenersHolderProvider.get(), arkoseCaptchaVerifierProvider.get(), signUpVerificationExperimentProvider.get(), accountManagerProvider.get());
  }

  /**
   * This static entry point does nothing but forward to the constructor, so its parameter list
   * must match the constructor's exactly.
   */
  public static SignUpPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<AccountApi> accountApiProvider,
      Provider<ILoginManager> loginManagerProvider,
      Provider<ExtraViewContainer> extraViewContainerProvider,
      Provider<BottomSheetBehaviorViewDelegate> bottomSheetBehaviorViewDelegateProvider,
      Provider<Calendar> calendarProvider,
      Provider<LoginRouterImpl> loginRouterProvider,
      Provider<LoginTracker> loginTrackerProvider,
      Provider<InputValidator> inputValidatorProvider,
      Provider<ActionBar> actionBarProvider,
      Provider<DialogRouter> dialogRouterProvider,
      Provider<LocaleUtil> localeUtilProvider,
      Provider<KftcPresenter> kftcPresenterProvider,
      Provider<KftcViewDelegate.Factory> kftcViewDelegateFactoryProvider,
      Provider<VerifyPhoneNumberViewDelegate.Factory> verifyPhoneNumberViewDelegateFactoryProvider,
      Provider<VerifyPhoneNumberTracker> verifyPhoneTrackerProvider,
      Provider<CredentialsListenersHolder> credentialsListenersHolderProvider,
      Provider<ArkoseCaptchaVerifier> arkoseCaptchaVerifierProvider,
      Provider<SignUpVerificationExperiment> signUpVerificationExperimentProvider,
      Provider<TwitchAccountManager> accountManagerProvider) {
    return new SignUpPresenter_Factory(activityProvider, accountApiProvider, loginManagerProvider, extraViewContainerProvider, bottomSheetBehaviorViewDelegateProvider, calendarProvider, loginRouterProvider, loginTrackerProvider, inputValidatorProvider, actionBarProvider, dialogRouterProvider, localeUtilProvider, kftcPresenterProvider, kftcViewDelegateFactoryProvider, verifyPhoneNumberViewDelegateFactoryProvider, verifyPhoneTrackerProvider, credentialsListenersHolderProvider, arkoseCaptchaVerifierProvider, signUpVerificationExperimentProvider, accountManagerProvider);
  }

  /**
   * Lets a caller that already holds all twenty values build a presenter without wrapping each one
   * in a Provider. The get() method above goes through it too, so both paths construct the
   * presenter the same way.
   */
  public static SignUpPresenter newInstance(FragmentActivity activity, AccountApi accountApi,
      ILoginManager loginManager, ExtraViewContainer extraViewContainer,
      BottomSheetBehaviorViewDelegate bottomSheetBehaviorViewDelegate, Calendar calendar,
      LoginRouterImpl loginRouter, LoginTracker loginTracker, InputValidator inputValidator,
      ActionBar actionBar, DialogRouter dialogRouter, LocaleUtil localeUtil,
      KftcPresenter kftcPresenter, KftcViewDelegate.Factory kftcViewDelegateFactory,
      VerifyPhoneNumberViewDelegate.Factory verifyPhoneNumberViewDelegateFactory,
      VerifyPhoneNumberTracker verifyPhoneTracker,
      CredentialsListenersHolder credentialsListenersHolder,
      ArkoseCaptchaVerifier arkoseCaptchaVerifier,
      SignUpVerificationExperiment signUpVerificationExperiment,
      TwitchAccountManager accountManager) {
    // newInstance adds no null checks or defaults of its own. Whatever the SignUpPresenter
    // constructor does with each argument, including a null one, is what happens here.
    return new SignUpPresenter(activity, accountApi, loginManager, extraViewContainer, bottomSheetBehaviorViewDelegate, calendar, loginRouter, loginTracker, inputValidator, actionBar, dialogRouter, localeUtil, kftcPresenter, kftcViewDelegateFactory, verifyPhoneNumberViewDelegateFactory, verifyPhoneTracker, credentialsListenersHolder, arkoseCaptchaVerifier, signUpVerificationExperiment, accountManager);
  }
}
