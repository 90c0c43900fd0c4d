/*
 * Produces ForgotPasswordUsernamePresenter objects from ten providers, resolving all of them on
 * each get() and passing the values by position to the presenter's constructor. The first
 * dependency is a PasswordResetAccount, which the entry-screen factory does not take. Like that
 * factory, this one also takes a ResetPasswordByPhonePresenter, so each username presenter
 * receives a phone-reset presenter as a constructor argument. The factory holds no state besides
 * the providers, so one factory can serve many get() calls, each returning a new presenter. create
 * builds the factory, and newInstance builds the presenter from values already resolved.
 */
package tv.twitch.android.shared.login.components.forgotpassword.username;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.login.components.ForgotPasswordRouter;
import tv.twitch.android.shared.login.components.ForgotPasswordTracker;
import tv.twitch.android.shared.login.components.api.AccountApi;
import tv.twitch.android.shared.login.components.captcha.ArkoseCaptchaVerifier;
import tv.twitch.android.shared.login.components.forgotpassword.phonenumber.ResetPasswordByPhonePresenter;
import tv.twitch.android.shared.login.components.models.PasswordResetAccount;
import tv.twitch.android.shared.login.components.phonenumber.PhoneNumberUtil;

public final class ForgotPasswordUsernamePresenter_Factory implements Factory<ForgotPasswordUsernamePresenter> {
    /**
     * The account to reset comes from its own provider. Which account a presenter receives is
     * therefore whatever this provider returns at the moment get() is called.
     */
    private final Provider<PasswordResetAccount> resetAccountProvider;
    private final Provider<ForgotPasswordRouter.PostConfirmationDestination> destinationProvider;
    private final Provider<FragmentActivity> activityProvider;
    /**
     * This list shares this dependency with the entry factory. Each get() asks this provider again
     * for the phone presenter passed to the new username presenter.
     */
    private final Provider<ResetPasswordByPhonePresenter> resetPasswordByPhonePresenterProvider;
    private final Provider<ForgotPasswordRouter> forgotPasswordRouterProvider;
    private final Provider<AccountApi> accountApiProvider;
    private final Provider<ForgotPasswordTracker> forgotPasswordTrackerProvider;
    private final Provider<ActionBar> actionBarProvider;
    private final Provider<ArkoseCaptchaVerifier> arkoseCaptchaVerifierProvider;
    private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

    /**
     * Stores the ten providers only. Here the destination is second and the activity third, which
     * matches this presenter's constructor rather than the reset-by-phone one.
     */
    public ForgotPasswordUsernamePresenter_Factory(Provider<PasswordResetAccount> resetAccountProvider, Provider<ForgotPasswordRouter.PostConfirmationDestination> destinationProvider, Provider<FragmentActivity> activityProvider, Provider<ResetPasswordByPhonePresenter> resetPasswordByPhonePresenterProvider, Provider<ForgotPasswordRouter> forgotPasswordRouterProvider, Provider<AccountApi> accountApiProvider, Provider<ForgotPasswordTracker> forgotPasswordTrackerProvider, Provider<ActionBar> actionBarProvider, Provider<ArkoseCaptchaVerifier> arkoseCaptchaVerifierProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
        this.resetAccountProvider = resetAccountProvider;
        this.destinationProvider = destinationProvider;
        this.activityProvider = activityProvider;
        this.resetPasswordByPhonePresenterProvider = resetPasswordByPhonePresenterProvider;
        this.forgotPasswordRouterProvider = forgotPasswordRouterProvider;
        this.accountApiProvider = accountApiProvider;
        this.forgotPasswordTrackerProvider = forgotPasswordTrackerProvider;
        this.actionBarProvider = actionBarProvider;
        this.arkoseCaptchaVerifierProvider = arkoseCaptchaVerifierProvider;
        this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    }

    /**
     * Resolves the providers in field order. A null provider, or a provider that throws, stops the
     * call before the presenter's constructor runs, so no partly built presenter is returned.
     */
    public ForgotPasswordUsernamePresenter get() {
        return newInstance(this.resetAccountProvider.get(), this.destinationProvider.get(), this.activityProvider.get(), this.resetPasswordByPhonePresenterProvider.get(), this.forgotPasswordRouterProvider.get(), this.accountApiProvider.get(), this.forgotPasswordTrackerProvider.get(), this.actionBarProvider.get(), this.arkoseCaptchaVerifierProvider.get(), this.phoneNumberUtilProvider.get());
    }

    public static ForgotPasswordUsernamePresenter_Factory create(Provider<PasswordResetAccount> resetAccountProvider, Provider<ForgotPasswordRouter.PostConfirmationDestination> destinationProvider, Provider<FragmentActivity> activityProvider, Provider<ResetPasswordByPhonePresenter> resetPasswordByPhonePresenterProvider, Provider<ForgotPasswordRouter> forgotPasswordRouterProvider, Provider<AccountApi> accountApiProvider, Provider<ForgotPasswordTracker> forgotPasswordTrackerProvider, Provider<ActionBar> actionBarProvider, Provider<ArkoseCaptchaVerifier> arkoseCaptchaVerifierProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
        return new ForgotPasswordUsernamePresenter_Factory(resetAccountProvider, destinationProvider, activityProvider, resetPasswordByPhonePresenterProvider, forgotPasswordRouterProvider, accountApiProvider, forgotPasswordTrackerProvider, actionBarProvider, arkoseCaptchaVerifierProvider, phoneNumberUtilProvider);
    }

    /**
     * Calls the presenter constructor with the ten values unchanged and in the same order.
     * Reordering either side requires changing the other.
     */
    public static ForgotPasswordUsernamePresenter newInstance(PasswordResetAccount resetAccount, ForgotPasswordRouter.PostConfirmationDestination destination, FragmentActivity activity, ResetPasswordByPhonePresenter resetPasswordByPhonePresenter, ForgotPasswordRouter forgotPasswordRouter, AccountApi accountApi, ForgotPasswordTracker forgotPasswordTracker, ActionBar actionBar, ArkoseCaptchaVerifier arkoseCaptchaVerifier, PhoneNumberUtil phoneNumberUtil) {
        return new ForgotPasswordUsernamePresenter(resetAccount, destination, activity, resetPasswordByPhonePresenter, forgotPasswordRouter, accountApi, forgotPasswordTracker, actionBar, arkoseCaptchaVerifier, phoneNumberUtil);
    }
}
