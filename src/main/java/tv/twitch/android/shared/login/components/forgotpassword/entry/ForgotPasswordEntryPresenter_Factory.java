/*
 * Builds ForgotPasswordEntryPresenter objects on request by pulling one value from each of six
 * injected providers and handing them to the presenter's constructor. The constructor only stores
 * the providers, and nothing is resolved until get() is called. Each get() resolves all six again
 * and returns a new presenter. The static create and newInstance methods let callers build the
 * factory, or the presenter itself, without going through an existing factory instance.
 */
package tv.twitch.android.shared.login.components.forgotpassword.entry;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.login.components.ForgotPasswordRouter;
import tv.twitch.android.shared.login.components.ForgotPasswordTracker;
import tv.twitch.android.shared.login.components.forgotpassword.phonenumber.ResetPasswordByPhonePresenter;

public final class ForgotPasswordEntryPresenter_Factory implements Factory<ForgotPasswordEntryPresenter> {
    /**
     * Providers are held instead of values so that resolution waits until get(). Whether repeated
     * get() calls see the same dependency object depends only on the provider passed in, not on
     * this class.
     */
    private final Provider<ForgotPasswordRouter.PostConfirmationDestination> destinationProvider;
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<ResetPasswordByPhonePresenter> resetPasswordByPhonePresenterProvider;
    private final Provider<ForgotPasswordTracker> forgotPasswordTrackerProvider;
    private final Provider<ForgotPasswordRouter> forgotPasswordRouterProvider;
    private final Provider<ActionBar> actionBarProvider;

    public ForgotPasswordEntryPresenter_Factory(Provider<ForgotPasswordRouter.PostConfirmationDestination> destinationProvider, Provider<FragmentActivity> activityProvider, Provider<ResetPasswordByPhonePresenter> resetPasswordByPhonePresenterProvider, Provider<ForgotPasswordTracker> forgotPasswordTrackerProvider, Provider<ForgotPasswordRouter> forgotPasswordRouterProvider, Provider<ActionBar> actionBarProvider) {
        this.destinationProvider = destinationProvider;
        this.activityProvider = activityProvider;
        this.resetPasswordByPhonePresenterProvider = resetPasswordByPhonePresenterProvider;
        this.forgotPasswordTrackerProvider = forgotPasswordTrackerProvider;
        this.forgotPasswordRouterProvider = forgotPasswordRouterProvider;
        this.actionBarProvider = actionBarProvider;
    }

    /**
     * Resolves the providers in field order and passes the results through newInstance unchanged.
     * No null check happens here, so whatever a provider returns reaches the presenter constructor
     * as is.
     */
    public ForgotPasswordEntryPresenter get() {
        return newInstance(this.destinationProvider.get(), this.activityProvider.get(), this.resetPasswordByPhonePresenterProvider.get(), this.forgotPasswordTrackerProvider.get(), this.forgotPasswordRouterProvider.get(), this.actionBarProvider.get());
    }

    /**
     * Parameters are matched by position. Any reordering here must be mirrored in the constructor
     * and in get(), or providers end up in the wrong fields.
     */
    public static ForgotPasswordEntryPresenter_Factory create(Provider<ForgotPasswordRouter.PostConfirmationDestination> destinationProvider, Provider<FragmentActivity> activityProvider, Provider<ResetPasswordByPhonePresenter> resetPasswordByPhonePresenterProvider, Provider<ForgotPasswordTracker> forgotPasswordTrackerProvider, Provider<ForgotPasswordRouter> forgotPasswordRouterProvider, Provider<ActionBar> actionBarProvider) {
        return new ForgotPasswordEntryPresenter_Factory(destinationProvider, activityProvider, resetPasswordByPhonePresenterProvider, forgotPasswordTrackerProvider, forgotPasswordRouterProvider, actionBarProvider);
    }

    /**
     * This is the path get() uses. It can also be called with values already in hand, which skips
     * the providers entirely.
     */
    public static ForgotPasswordEntryPresenter newInstance(ForgotPasswordRouter.PostConfirmationDestination destination, FragmentActivity activity, ResetPasswordByPhonePresenter resetPasswordByPhonePresenter, ForgotPasswordTracker forgotPasswordTracker, ForgotPasswordRouter forgotPasswordRouter, ActionBar actionBar) {
        return new ForgotPasswordEntryPresenter(destination, activity, resetPasswordByPhonePresenter, forgotPasswordTracker, forgotPasswordRouter, actionBar);
    }
}
