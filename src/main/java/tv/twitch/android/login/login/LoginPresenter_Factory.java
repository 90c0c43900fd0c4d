/*
 * Builds a LoginPresenter from 23 dependencies, each held as a Provider. get() resolves every
 * provider at call time and passes the values to newInstance, which calls the constructor with the
 * same positional order. create() and the public constructor are interchangeable ways to obtain a
 * factory. No value is validated or cached here, unlike the module factories in this package that
 * reject null, so a null from any provider passes straight into the presenter, except the Boolean
 * flag, whose unboxing fails on null.
 */
package tv.twitch.android.login.login;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.core.device.locale.LocaleUtil;
import tv.twitch.android.login.LoginRouterImpl;
import tv.twitch.android.login.LoginTracker;
import tv.twitch.android.login.usernamereset.UsernameResetRouterImpl;
import tv.twitch.android.routing.routers.BrowserRouter;
import tv.twitch.android.routing.routers.WebViewRouter;
import tv.twitch.android.shared.legal.kftc.KftcPresenter;
import tv.twitch.android.shared.legal.kftc.KftcViewDelegate;
import tv.twitch.android.shared.login.components.ForgotPasswordRouter;
import tv.twitch.android.shared.login.components.api.AccountApi;
import tv.twitch.android.shared.login.components.captcha.ArkoseCaptchaVerifier;
import tv.twitch.android.shared.login.components.pub.ILoginManager;
import tv.twitch.android.shared.login.components.twofactorauth.TwoFactorAuthenticationViewDelegate;
import tv.twitch.android.util.ToastUtil;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Each field holds a Provider, not a value, so the dependency is only produced when get() runs.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<ILoginManager> loginManagerProvider;

  private final Provider<Experience> experienceProvider;

  private final Provider<LoginTracker> loginTrackerProvider;

  /**
   * The login screen's argument Bundle arrives as a separate dependency next to the two from-reset
   * values, which are injected on their own rather than read from this Bundle here.
   */
  private final Provider<Bundle> argumentsProvider;

  private final Provider<ForgotPasswordRouter> forgotPasswordRouterProvider;

  private final Provider<ActionBar> actionBarProvider;

  private final Provider<LocaleUtil> localeUtilProvider;

  private final Provider<KftcPresenter> kftcPresenterProvider;

  private final Provider<KftcViewDelegate.Factory> kftcViewDelegateFactoryProvider;

  private final Provider<TwoFactorAuthenticationViewDelegate.Factory> twoFactorAuthFactoryProvider;

  /**
   * Declared as Provider<Boolean> but consumed as a primitive boolean, so get() unboxes it and a
   * null from this provider throws NullPointerException.
   */
  private final Provider<Boolean> fromPasswordResetProvider;

  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  private final Provider<LoginRouterImpl> loginRouterImplProvider;

  /**
   * The SharedPreferences are named only by this field and the matching parameter; the type alone
   * does not tell which preferences file is meant.
   */
  private final Provider<SharedPreferences> debugPrefsProvider;

  private final Provider<WebViewRouter> webViewRouterProvider;

  private final Provider<ToastUtil> toastUtilProvider;

  private final Provider<UsernameResetRouterImpl> usernameResetRouterProvider;

  private final Provider<CrashReporterUtil> crashReporterUtilProvider;

  /**
   * This String is passed to the presenter with no null check in this class, unlike the username
   * and token Strings supplied by the module factories.
   */
  private final Provider<String> fromUsernameResetProvider;

  private final Provider<ArkoseCaptchaVerifier> arkoseCaptchaVerifierProvider;

  private final Provider<BrowserRouter> browserRouterProvider;

  public LoginPresenter_Factory(Provider<FragmentActivity> activityProvider,
      Provider<AccountApi> accountApiProvider, Provider<ILoginManager> loginManagerProvider,
      Provider<Experience> experienceProvider, Provider<LoginTracker> loginTrackerProvider,
      Provider<Bundle> argumentsProvider, Provider<ForgotPasswordRouter> forgotPasswordRouterProvider,
      Provider<ActionBar> actionBarProvider, Provider<LocaleUtil> localeUtilProvider,
      Provider<KftcPresenter> kftcPresenterProvider,
      Provider<KftcViewDelegate.Factory> kftcViewDelegateFactoryProvider,
      Provider<TwoFactorAuthenticationViewDelegate.Factory> twoFactorAuthFactoryProvider,
      Provider<Boolean> fromPasswordResetProvider, Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<LoginRouterImpl> loginRouterImplProvider,
      Provider<SharedPreferences> debugPrefsProvider,
      Provider<WebViewRouter> webViewRouterProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<UsernameResetRouterImpl> usernameResetRouterProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<String> fromUsernameResetProvider,
      Provider<ArkoseCaptchaVerifier> arkoseCaptchaVerifierProvider,
      Provider<BrowserRouter> browserRouterProvider) {
    // Assignment only: the constructor calls no provider, so building the factory has no side
    // effects and needs none of the dependencies to exist yet.
    this.activityProvider = activityProvider;
    this.accountApiProvider = accountApiProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.experienceProvider = experienceProvider;
    this.loginTrackerProvider = loginTrackerProvider;
    this.argumentsProvider = argumentsProvider;
    this.forgotPasswordRouterProvider = forgotPasswordRouterProvider;
    this.actionBarProvider = actionBarProvider;
    this.localeUtilProvider = localeUtilProvider;
    this.kftcPresenterProvider = kftcPresenterProvider;
    this.kftcViewDelegateFactoryProvider = kftcViewDelegateFactoryProvider;
    this.twoFactorAuthFactoryProvider = twoFactorAuthFactoryProvider;
    this.fromPasswordResetProvider = fromPasswordResetProvider;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.loginRouterImplProvider = loginRouterImplProvider;
    this.debugPrefsProvider = debugPrefsProvider;
    this.webViewRouterProvider = webViewRouterProvider;
    this.toastUtilProvider = toastUtilProvider;
    this.usernameResetRouterProvider = usernameResetRouterProvider;
    this.crashReporterUtilProvider = crashReporterUtilProvider;
    this.fromUsernameResetProvider = fromUsernameResetProvider;
    this.arkoseCaptchaVerifierProvider = arkoseCaptchaVerifierProvider;
    this.browserRouterProvider = browserRouterProvider;
  }

  @Override
  public LoginPresenter get() {
    // Java evaluates the arguments left to right, so the 23 providers are queried in declaration
    // order before the presenter is built. Every call produces a new LoginPresenter with freshly
    // fetched dependencies; for example, two calls give two presenters, which may or may not share
    // instances depending on how each provider is scoped. booleanValue() is the one unboxing step
    // and the one point where this class itself can throw on null.
    return newInstance(activityProvider.get(), accountApiProvider.get(), loginManagerProvider.get(), experienceProvider.get(), loginTrackerProvider.get(), argumentsProvider.get(), forgotPasswordRouterProvider.get(), actionBarProvider.get(), localeUtilProvider.get(), kftcPresenterProvider.get(), kftcViewDelegateFactoryProvider.get(), twoFactorAuthFactoryProvider.get(), fromPasswordResetProvider.get().booleanValue(), buildConfigUtilProvider.get(), loginRouterImplProvider.get(), debugPrefsProvider.get(), webViewRouterProvider.get(), toastUtilProvider.get(), usernameResetRouterProvider.get(), crashReporterUtilProvider.get(), fromUsernameResetProvider.get(), arkoseCaptchaVerifierProvider.get(), browserRouterProvider.get());
  }

  /**
   * Static counterpart of the constructor with the identical parameter list; it adds no checks, so
   * callers may use either.
   */
  public static LoginPresenter_Factory create(Provider<FragmentActivity> activityProvider,
      Provider<AccountApi> accountApiProvider, Provider<ILoginManager> loginManagerProvider,
      Provider<Experience> experienceProvider, Provider<LoginTracker> loginTrackerProvider,
      Provider<Bundle> argumentsProvider, Provider<ForgotPasswordRouter> forgotPasswordRouterProvider,
      Provider<ActionBar> actionBarProvider, Provider<LocaleUtil> localeUtilProvider,
      Provider<KftcPresenter> kftcPresenterProvider,
      Provider<KftcViewDelegate.Factory> kftcViewDelegateFactoryProvider,
      Provider<TwoFactorAuthenticationViewDelegate.Factory> twoFactorAuthFactoryProvider,
      Provider<Boolean> fromPasswordResetProvider, Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<LoginRouterImpl> loginRouterImplProvider,
      Provider<SharedPreferences> debugPrefsProvider,
      Provider<WebViewRouter> webViewRouterProvider, Provider<ToastUtil> toastUtilProvider,
      Provider<UsernameResetRouterImpl> usernameResetRouterProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<String> fromUsernameResetProvider,
      Provider<ArkoseCaptchaVerifier> arkoseCaptchaVerifierProvider,
      Provider<BrowserRouter> browserRouterProvider) {
    // The arguments are forwarded in the constructor's parameter order; keep both lists aligned
    // when a dependency is added or removed.
    return new LoginPresenter_Factory(activityProvider, accountApiProvider, loginManagerProvider, experienceProvider, loginTrackerProvider, argumentsProvider, forgotPasswordRouterProvider, actionBarProvider, localeUtilProvider, kftcPresenterProvider, kftcViewDelegateFactoryProvider, twoFactorAuthFactoryProvider, fromPasswordResetProvider, buildConfigUtilProvider, loginRouterImplProvider, debugPrefsProvider, webViewRouterProvider, toastUtilProvider, usernameResetRouterProvider, crashReporterUtilProvider, fromUsernameResetProvider, arkoseCaptchaVerifierProvider, browserRouterProvider);
  }

  /**
   * Lets callers that already hold the concrete values build a presenter without wrapping each one
   * in a Provider, as get() does after resolving them.
   */
  public static LoginPresenter newInstance(FragmentActivity activity, AccountApi accountApi,
      ILoginManager loginManager, Experience experience, LoginTracker loginTracker, Bundle arguments,
      ForgotPasswordRouter forgotPasswordRouter, ActionBar actionBar, LocaleUtil localeUtil,
      KftcPresenter kftcPresenter, KftcViewDelegate.Factory kftcViewDelegateFactory,
      TwoFactorAuthenticationViewDelegate.Factory twoFactorAuthFactory, boolean fromPasswordReset,
      BuildConfigUtil buildConfigUtil, LoginRouterImpl loginRouterImpl,
      SharedPreferences debugPrefs, WebViewRouter webViewRouter, ToastUtil toastUtil,
      UsernameResetRouterImpl usernameResetRouter, CrashReporterUtil crashReporterUtil,
      String fromUsernameReset, ArkoseCaptchaVerifier arkoseCaptchaVerifier,
      BrowserRouter browserRouter) {
    // All 23 declared parameter types differ, so swapping two arguments here usually fails to
    // compile instead of silently passing a wrong value, but adding a second parameter of an
    // existing type would lose that protection.
    return new LoginPresenter(activity, accountApi, loginManager, experience, loginTracker, arguments, forgotPasswordRouter, actionBar, localeUtil, kftcPresenter, kftcViewDelegateFactory, twoFactorAuthFactory, fromPasswordReset, buildConfigUtil, loginRouterImpl, debugPrefs, webViewRouter, toastUtil, usernameResetRouter, crashReporterUtil, fromUsernameReset, arkoseCaptchaVerifier, browserRouter);
  }
}
