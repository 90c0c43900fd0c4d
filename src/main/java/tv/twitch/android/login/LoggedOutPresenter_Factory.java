/*
 * Builds a new LoggedOutPresenter on each call to get by pulling one value from each of fifteen
 * providers and passing them to the presenter's constructor through newInstance. The constructor
 * and create only store the providers, so no dependency is resolved until get runs. The
 * constructor's parameter order differs from the order the fields are declared in. get and
 * newInstance follow the constructor's order, so a change to the presenter's constructor must be
 * mirrored in all three argument lists.
 */
package tv.twitch.android.login;

import android.content.SharedPreferences;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.login.LoginSource;
import tv.twitch.android.shared.analytics.AppLaunchLatencyTracker;
import tv.twitch.android.shared.login.components.LoggedOutExperiment;
import tv.twitch.android.shared.login.components.api.AccountApi;
import tv.twitch.android.shared.login.components.captcha.ArkoseCaptchaVerifier;
import tv.twitch.android.shared.login.components.pub.ILoginManager;
import tv.twitch.android.util.ToastUtil;

public final class LoggedOutPresenter_Factory implements Factory<LoggedOutPresenter> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<AccountApi> accountApiProvider;
    private final Provider<TwitchAccountManager> accountManagerProvider;
    private final Provider<ActionBar> actionBarProvider;
    private final Provider<AppLaunchLatencyTracker> appLaunchLatencyTrackerProvider;
    private final Provider<ArkoseCaptchaVerifier> arkoseCaptchaVerifierProvider;
    private final Provider<BuildConfigUtil> buildConfigUtilProvider;
    private final Provider<CredentialsListenersHolder> credentialsListenersHolderProvider;
    /**
     * Named debugPrefs but typed as plain SharedPreferences; it fills the eleventh constructor
     * slot and reaches the presenter as its eleventh argument.
     */
    private final Provider<SharedPreferences> debugPrefsProvider;
    private final Provider<LoggedOutExperiment> loggedOutExperimentProvider;
    private final Provider<ILoginManager> loginManagerProvider;
    private final Provider<LoginRouterImpl> loginRouterProvider;
    private final Provider<LoginSource> loginSourceProvider;
    private final Provider<LoginTracker> loginTrackerProvider;
    private final Provider<ToastUtil> toastUtilProvider;

    /**
     * Parameters map to fields by position, not by declaration order. For example, provider2
     * becomes loginManagerProvider and provider13 becomes accountManagerProvider. Because each
     * slot has its own generic type, passing two providers of different types in swapped slots
     * fails to compile.
     */
    public LoggedOutPresenter_Factory(Provider<FragmentActivity> provider, Provider<ILoginManager> provider2, Provider<LoginTracker> provider3, Provider<LoginRouterImpl> provider4, Provider<ToastUtil> provider5, Provider<AccountApi> provider6, Provider<ActionBar> provider7, Provider<CredentialsListenersHolder> provider8, Provider<BuildConfigUtil> provider9, Provider<LoginSource> provider10, Provider<SharedPreferences> provider11, Provider<LoggedOutExperiment> provider12, Provider<TwitchAccountManager> provider13, Provider<ArkoseCaptchaVerifier> provider14, Provider<AppLaunchLatencyTracker> provider15) {
        this.activityProvider = provider;
        this.loginManagerProvider = provider2;
        this.loginTrackerProvider = provider3;
        this.loginRouterProvider = provider4;
        this.toastUtilProvider = provider5;
        this.accountApiProvider = provider6;
        this.actionBarProvider = provider7;
        this.credentialsListenersHolderProvider = provider8;
        this.buildConfigUtilProvider = provider9;
        this.loginSourceProvider = provider10;
        this.debugPrefsProvider = provider11;
        this.loggedOutExperimentProvider = provider12;
        this.accountManagerProvider = provider13;
        this.arkoseCaptchaVerifierProvider = provider14;
        this.appLaunchLatencyTrackerProvider = provider15;
    }

    @Override // javax.inject.Provider
    public LoggedOutPresenter get() {
        // Arguments are evaluated left to right in the constructor's order: activity, login
        // manager, tracker, router and so on, not the field order. If any provider throws, the
        // call ends before a presenter is built, and providers to its right are never asked.
        return newInstance(this.activityProvider.get(), this.loginManagerProvider.get(), this.loginTrackerProvider.get(), this.loginRouterProvider.get(), this.toastUtilProvider.get(), this.accountApiProvider.get(), this.actionBarProvider.get(), this.credentialsListenersHolderProvider.get(), this.buildConfigUtilProvider.get(), this.loginSourceProvider.get(), this.debugPrefsProvider.get(), this.loggedOutExperimentProvider.get(), this.accountManagerProvider.get(), this.arkoseCaptchaVerifierProvider.get(), this.appLaunchLatencyTrackerProvider.get());
    }

    /**
     * Only wraps the providers in a new factory. Each call returns a separate factory object, and
     * the factory itself caches nothing.
     */
    public static LoggedOutPresenter_Factory create(Provider<FragmentActivity> provider, Provider<ILoginManager> provider2, Provider<LoginTracker> provider3, Provider<LoginRouterImpl> provider4, Provider<ToastUtil> provider5, Provider<AccountApi> provider6, Provider<ActionBar> provider7, Provider<CredentialsListenersHolder> provider8, Provider<BuildConfigUtil> provider9, Provider<LoginSource> provider10, Provider<SharedPreferences> provider11, Provider<LoggedOutExperiment> provider12, Provider<TwitchAccountManager> provider13, Provider<ArkoseCaptchaVerifier> provider14, Provider<AppLaunchLatencyTracker> provider15) {
        return new LoggedOutPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15);
    }

    /**
     * Builds the presenter from values the caller already holds, with no providers involved. Every
     * call creates a new presenter, so two calls with the same arguments give two distinct
     * objects.
     */
    public static LoggedOutPresenter newInstance(FragmentActivity fragmentActivity, ILoginManager iLoginManager, LoginTracker loginTracker, LoginRouterImpl loginRouterImpl, ToastUtil toastUtil, AccountApi accountApi, ActionBar actionBar, CredentialsListenersHolder credentialsListenersHolder, BuildConfigUtil buildConfigUtil, LoginSource loginSource, SharedPreferences sharedPreferences, LoggedOutExperiment loggedOutExperiment, TwitchAccountManager twitchAccountManager, ArkoseCaptchaVerifier arkoseCaptchaVerifier, AppLaunchLatencyTracker appLaunchLatencyTracker) {
        return new LoggedOutPresenter(fragmentActivity, iLoginManager, loginTracker, loginRouterImpl, toastUtil, accountApi, actionBar, credentialsListenersHolder, buildConfigUtil, loginSource, sharedPreferences, loggedOutExperiment, twitchAccountManager, arkoseCaptchaVerifier, appLaunchLatencyTracker);
    }
}
