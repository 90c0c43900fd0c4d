/*
 * Builds ForgotPasswordConfirmationPresenter instances from eight injected providers. get()
 * resolves each provider and passes the values, in constructor order, to newInstance, which calls
 * the presenter's constructor. create() wraps the providers into a factory, and newInstance serves
 * callers that already hold the concrete values. Unlike the module-backed factories, no null check
 * is applied to the arguments or to the result.
 */
package tv.twitch.android.shared.login.components.forgotpassword.confirmation;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.LoginRouter;
import tv.twitch.android.routing.routers.SettingsRouter;
import tv.twitch.android.shared.login.components.ForgotPasswordRouter;
import tv.twitch.android.shared.login.components.ForgotPasswordRouter.PostConfirmationDestination;
import tv.twitch.android.shared.login.components.models.PasswordResetAccount;

public final class ForgotPasswordConfirmationPresenter_Factory implements Factory<ForgotPasswordConfirmationPresenter> {
    private final Provider<PasswordResetAccount> resetAccountProvider;
    /**
     * This field is typed as a bare String provider, so the component that wires this factory
     * decides which String binding fills it, not this class.
     */
    private final Provider<String> usernameProvider;
    private final Provider<PostConfirmationDestination> destinationProvider;
    private final Provider<ActionBar> actionBarProvider;
    private final Provider<SettingsRouter> settingsRouterProvider;
    private final Provider<FragmentActivity> activityProvider;
    private final Provider<ForgotPasswordRouter> forgotPasswordRouterProvider;
    private final Provider<LoginRouter> loginRouterProvider;

    /**
     * The constructor only stores the providers and invokes none of them. The dependencies, such
     * as the activity or the action bar, are not produced until get() is called.
     */
    public ForgotPasswordConfirmationPresenter_Factory(Provider<PasswordResetAccount> resetAccountProvider, Provider<String> usernameProvider, Provider<PostConfirmationDestination> destinationProvider, Provider<ActionBar> actionBarProvider, Provider<SettingsRouter> settingsRouterProvider, Provider<FragmentActivity> activityProvider, Provider<ForgotPasswordRouter> forgotPasswordRouterProvider, Provider<LoginRouter> loginRouterProvider) {
        this.resetAccountProvider = resetAccountProvider;
        this.usernameProvider = usernameProvider;
        this.destinationProvider = destinationProvider;
        this.actionBarProvider = actionBarProvider;
        this.settingsRouterProvider = settingsRouterProvider;
        this.activityProvider = activityProvider;
        this.forgotPasswordRouterProvider = forgotPasswordRouterProvider;
        this.loginRouterProvider = loginRouterProvider;
    }

    @Override
    public ForgotPasswordConfirmationPresenter get() {
        // A new presenter is constructed on every call, and all eight providers are queried each
        // time. Any scoping of the presenter has to be applied outside this factory.
        return newInstance(resetAccountProvider.get(), usernameProvider.get(), destinationProvider.get(), actionBarProvider.get(), settingsRouterProvider.get(), activityProvider.get(), forgotPasswordRouterProvider.get(), loginRouterProvider.get());
    }

    /**
     * This static entry point returns a new factory on each call and does not validate the
     * providers.
     */
    public static ForgotPasswordConfirmationPresenter_Factory create(Provider<PasswordResetAccount> resetAccountProvider, Provider<String> usernameProvider, Provider<PostConfirmationDestination> destinationProvider, Provider<ActionBar> actionBarProvider, Provider<SettingsRouter> settingsRouterProvider, Provider<FragmentActivity> activityProvider, Provider<ForgotPasswordRouter> forgotPasswordRouterProvider, Provider<LoginRouter> loginRouterProvider) {
        return new ForgotPasswordConfirmationPresenter_Factory(resetAccountProvider, usernameProvider, destinationProvider, actionBarProvider, settingsRouterProvider, activityProvider, forgotPasswordRouterProvider, loginRouterProvider);
    }

    public static ForgotPasswordConfirmationPresenter newInstance(PasswordResetAccount resetAccount, String username, PostConfirmationDestination destination, ActionBar actionBar, SettingsRouter settingsRouter, FragmentActivity activity, ForgotPasswordRouter forgotPasswordRouter, LoginRouter loginRouter) {
        // Arguments are passed through unchanged, so a null value from any provider reaches the
        // presenter constructor as it is.
        return new ForgotPasswordConfirmationPresenter(resetAccount, username, destination, actionBar, settingsRouter, activity, forgotPasswordRouter, loginRouter);
    }
}
