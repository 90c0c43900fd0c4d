/*
 * Supplies ResetPasswordByPhonePresenter objects by resolving twelve providers and passing their
 * values, in a fixed order, to the presenter's constructor. The factory keeps only the providers,
 * and every get() resolves all twelve again and builds a new presenter, so no resolved value is
 * cached here. The dependencies include a VerifyPhoneNumberPresenter along with the
 * ForgotPasswordRouter and its PostConfirmationDestination, so each phone-reset presenter receives
 * the verification presenter and the routing target together. The static create and newInstance
 * methods give two more entry points: one builds the factory from providers, the other builds the
 * presenter from values already resolved.
 */
package tv.twitch.android.shared.login.components.forgotpassword.phonenumber;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.DialogRouter;
import tv.twitch.android.shared.login.components.ForgotPasswordRouter;
import tv.twitch.android.shared.login.components.ForgotPasswordTracker;
import tv.twitch.android.shared.login.components.api.AccountApi;
import tv.twitch.android.shared.login.components.captcha.ArkoseCaptchaVerifier;
import tv.twitch.android.shared.login.components.phonenumber.PhoneNumberUtil;
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberPresenter;
import tv.twitch.android.shared.login.components.verify.VerifyPhoneNumberTracker;
import tv.twitch.android.shared.ui.elements.span.annotation.AnnotationSpanHelper;

/**
 * Implementing Dagger's Factory lets this class be handed to anything that expects a Provider of
 * the presenter.
 */
public final class ResetPasswordByPhonePresenter_Factory implements Factory<ResetPasswordByPhonePresenter> {
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<DialogRouter> dialogRouterProvider;
    private final Provider<ForgotPasswordRouter> forgotPasswordRouterProvider;
    private final Provider<AccountApi> accountApiProvider;
    private final Provider<ArkoseCaptchaVerifier> arkoseCaptchaVerifierProvider;
    private final Provider<ForgotPasswordTracker> forgotPasswordTrackerProvider;
    private final Provider<VerifyPhoneNumberTracker> verifyPhoneNumberTrackerProvider;
    /**
     * The destination provider sits eighth in this class, while the entry factory takes it first.
     * Each factory follows its own presenter constructor's order.
     */
    private final Provider<ForgotPasswordRouter.PostConfirmationDestination> destinationProvider;
    private final Provider<ActionBar> actionBarProvider;
    private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;
    private final Provider<VerifyPhoneNumberPresenter> verifyPhoneNumberPresenterProvider;
    private final Provider<AnnotationSpanHelper> annotationSpanHelperProvider;

    /**
     * Stores the twelve providers without calling any of them. A null provider is not noticed here
     * and only shows up as a NullPointerException when get() dereferences it.
     */
    public ResetPasswordByPhonePresenter_Factory(Provider<FragmentActivity> activityProvider, Provider<DialogRouter> dialogRouterProvider, Provider<ForgotPasswordRouter> forgotPasswordRouterProvider, Provider<AccountApi> accountApiProvider, Provider<ArkoseCaptchaVerifier> arkoseCaptchaVerifierProvider, Provider<ForgotPasswordTracker> forgotPasswordTrackerProvider, Provider<VerifyPhoneNumberTracker> verifyPhoneNumberTrackerProvider, Provider<ForgotPasswordRouter.PostConfirmationDestination> destinationProvider, Provider<ActionBar> actionBarProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<VerifyPhoneNumberPresenter> verifyPhoneNumberPresenterProvider, Provider<AnnotationSpanHelper> annotationSpanHelperProvider) {
        this.activityProvider = activityProvider;
        this.dialogRouterProvider = dialogRouterProvider;
        this.forgotPasswordRouterProvider = forgotPasswordRouterProvider;
        this.accountApiProvider = accountApiProvider;
        this.arkoseCaptchaVerifierProvider = arkoseCaptchaVerifierProvider;
        this.forgotPasswordTrackerProvider = forgotPasswordTrackerProvider;
        this.verifyPhoneNumberTrackerProvider = verifyPhoneNumberTrackerProvider;
        this.destinationProvider = destinationProvider;
        this.actionBarProvider = actionBarProvider;
        this.phoneNumberUtilProvider = phoneNumberUtilProvider;
        this.verifyPhoneNumberPresenterProvider = verifyPhoneNumberPresenterProvider;
        this.annotationSpanHelperProvider = annotationSpanHelperProvider;
    }

    /**
     * Calls each provider once per call, left to right in argument order. For example, the
     * VerifyPhoneNumberPresenter provider's get() is called again for every new reset presenter
     * built here.
     */
    public ResetPasswordByPhonePresenter get() {
        return newInstance(this.activityProvider.get(), this.dialogRouterProvider.get(), this.forgotPasswordRouterProvider.get(), this.accountApiProvider.get(), this.arkoseCaptchaVerifierProvider.get(), this.forgotPasswordTrackerProvider.get(), this.verifyPhoneNumberTrackerProvider.get(), this.destinationProvider.get(), this.actionBarProvider.get(), this.phoneNumberUtilProvider.get(), this.verifyPhoneNumberPresenterProvider.get(), this.annotationSpanHelperProvider.get());
    }

    /**
     * Parameters are matched by position. Any reordering here must be mirrored in the constructor,
     * in get() and in newInstance.
     */
    public static ResetPasswordByPhonePresenter_Factory create(Provider<FragmentActivity> activityProvider, Provider<DialogRouter> dialogRouterProvider, Provider<ForgotPasswordRouter> forgotPasswordRouterProvider, Provider<AccountApi> accountApiProvider, Provider<ArkoseCaptchaVerifier> arkoseCaptchaVerifierProvider, Provider<ForgotPasswordTracker> forgotPasswordTrackerProvider, Provider<VerifyPhoneNumberTracker> verifyPhoneNumberTrackerProvider, Provider<ForgotPasswordRouter.PostConfirmationDestination> destinationProvider, Provider<ActionBar> actionBarProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<VerifyPhoneNumberPresenter> verifyPhoneNumberPresenterProvider, Provider<AnnotationSpanHelper> annotationSpanHelperProvider) {
        return new ResetPasswordByPhonePresenter_Factory(activityProvider, dialogRouterProvider, forgotPasswordRouterProvider, accountApiProvider, arkoseCaptchaVerifierProvider, forgotPasswordTrackerProvider, verifyPhoneNumberTrackerProvider, destinationProvider, actionBarProvider, phoneNumberUtilProvider, verifyPhoneNumberPresenterProvider, annotationSpanHelperProvider);
    }

    /**
     * Passes the twelve values straight to the presenter constructor in the same order. This
     * parameter is named postConfirmationDestination while the matching field is
     * destinationProvider, but both carry the same value.
     */
    public static ResetPasswordByPhonePresenter newInstance(FragmentActivity activity, DialogRouter dialogRouter, ForgotPasswordRouter forgotPasswordRouter, AccountApi accountApi, ArkoseCaptchaVerifier arkoseCaptchaVerifier, ForgotPasswordTracker forgotPasswordTracker, VerifyPhoneNumberTracker verifyPhoneNumberTracker, ForgotPasswordRouter.PostConfirmationDestination postConfirmationDestination, ActionBar actionBar, PhoneNumberUtil phoneNumberUtil, VerifyPhoneNumberPresenter verifyPhoneNumberPresenter, AnnotationSpanHelper annotationSpanHelper) {
        return new ResetPasswordByPhonePresenter(activity, dialogRouter, forgotPasswordRouter, accountApi, arkoseCaptchaVerifier, forgotPasswordTracker, verifyPhoneNumberTracker, postConfirmationDestination, actionBar, phoneNumberUtil, verifyPhoneNumberPresenter, annotationSpanHelper);
    }
}
