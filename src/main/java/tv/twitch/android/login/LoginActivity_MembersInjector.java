/*
 * Sets eight fields on a LoginActivity from Dagger providers, covering account and login
 * management, routing, keyboard handling, credential listeners and the current experience. The
 * constructor and create only keep the providers. injectMembers reads each one once and passes the
 * value to the matching static inject method, which writes one package-visible field on the
 * activity. LoggedOutPresenter_Factory also draws a LoginRouterImpl and a
 * CredentialsListenersHolder from providers. Whether the activity and the presenter end up with
 * the same objects depends on how those providers are scoped, not on this class.
 */
package tv.twitch.android.login;

import dagger.MembersInjector;
import javax.inject.Provider;

import tv.twitch.android.app.core.Experience;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.routing.routers.IFragmentRouter;
import tv.twitch.android.routing.routers.InspectionRouter;
import tv.twitch.android.shared.login.components.pub.ILoginManager;
import tv.twitch.android.util.KeyboardUtil;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<TwitchAccountManager> accountManagerProvider;
    private final Provider<ILoginManager> loginManagerProvider;
    private final Provider<LoginRouterImpl> loginRouterProvider;
    private final Provider<KeyboardUtil> keyboardManagerProvider;
    private final Provider<CredentialsListenersHolder> credentialsListenersHolderProvider;
    private final Provider<InspectionRouter> inspectionRouterProvider;
    private final Provider<Experience> experienceProvider;
    private final Provider<IFragmentRouter> fragmentRouterProvider;

    public LoginActivity_MembersInjector(Provider<TwitchAccountManager> accountManagerProvider, Provider<ILoginManager> loginManagerProvider, Provider<LoginRouterImpl> loginRouterProvider, Provider<KeyboardUtil> keyboardManagerProvider, Provider<CredentialsListenersHolder> credentialsListenersHolderProvider, Provider<InspectionRouter> inspectionRouterProvider, Provider<Experience> experienceProvider, Provider<IFragmentRouter> fragmentRouterProvider) {
        this.accountManagerProvider = accountManagerProvider;
        this.loginManagerProvider = loginManagerProvider;
        this.loginRouterProvider = loginRouterProvider;
        this.keyboardManagerProvider = keyboardManagerProvider;
        this.credentialsListenersHolderProvider = credentialsListenersHolderProvider;
        this.inspectionRouterProvider = inspectionRouterProvider;
        this.experienceProvider = experienceProvider;
        this.fragmentRouterProvider = fragmentRouterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<TwitchAccountManager> accountManagerProvider, Provider<ILoginManager> loginManagerProvider, Provider<LoginRouterImpl> loginRouterProvider, Provider<KeyboardUtil> keyboardManagerProvider, Provider<CredentialsListenersHolder> credentialsListenersHolderProvider, Provider<InspectionRouter> inspectionRouterProvider, Provider<Experience> experienceProvider, Provider<IFragmentRouter> fragmentRouterProvider) {
        return new LoginActivity_MembersInjector(accountManagerProvider, loginManagerProvider, loginRouterProvider, keyboardManagerProvider, credentialsListenersHolderProvider, inspectionRouterProvider, experienceProvider, fragmentRouterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // Fields are assigned in a fixed order: account manager, login manager, login router,
        // keyboard helper, credentials holder, inspection router, experience, fragment router. If
        // a get throws partway, fields assigned before it hold their new values and the rest keep
        // their old ones.
        injectAccountManager(instance, accountManagerProvider.get());
        injectLoginManager(instance, loginManagerProvider.get());
        injectLoginRouter(instance, loginRouterProvider.get());
        injectKeyboardManager(instance, keyboardManagerProvider.get());
        injectCredentialsListenersHolder(instance, credentialsListenersHolderProvider.get());
        injectInspectionRouter(instance, inspectionRouterProvider.get());
        injectExperience(instance, experienceProvider.get());
        injectFragmentRouter(instance, fragmentRouterProvider.get());
    }

    /**
     * Each static inject method overwrites its one field and touches nothing else. A caller can
     * therefore set a single dependency, for example a replacement account manager, without
     * running the full injectMembers sequence.
     */
    public static void injectAccountManager(LoginActivity loginActivity, TwitchAccountManager twitchAccountManager) {
        loginActivity.accountManager = twitchAccountManager;
    }

    public static void injectLoginManager(LoginActivity loginActivity, ILoginManager iLoginManager) {
        loginActivity.loginManager = iLoginManager;
    }

    public static void injectLoginRouter(LoginActivity loginActivity, LoginRouterImpl loginRouterImpl) {
        loginActivity.loginRouter = loginRouterImpl;
    }

    /**
     * The field is named keyboardManager and its provider keyboardManagerProvider, yet both hold a
     * KeyboardUtil.
     */
    public static void injectKeyboardManager(LoginActivity loginActivity, KeyboardUtil keyboardUtil) {
        loginActivity.keyboardManager = keyboardUtil;
    }

    public static void injectCredentialsListenersHolder(LoginActivity loginActivity, CredentialsListenersHolder credentialsListenersHolder) {
        loginActivity.credentialsListenersHolder = credentialsListenersHolder;
    }

    public static void injectInspectionRouter(LoginActivity loginActivity, InspectionRouter inspectionRouter) {
        loginActivity.inspectionRouter = inspectionRouter;
    }

    public static void injectExperience(LoginActivity loginActivity, Experience experience) {
        loginActivity.experience = experience;
    }

    /**
     * The activity gets its own IFragmentRouter here, while LoginRouterImpl_Factory passes one
     * into every LoginRouterImpl it builds. Whether the activity and the login router share that
     * router depends on provider scope.
     */
    public static void injectFragmentRouter(LoginActivity loginActivity, IFragmentRouter iFragmentRouter) {
        loginActivity.fragmentRouter = iFragmentRouter;
    }
}
