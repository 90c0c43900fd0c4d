/*
 * Registers, for each login-flow fragment class, the factory of a subcomponent that injects that
 * fragment, so dagger-android can look up the injector by the fragment's class when the fragment
 * is injected. Each subcomponent factory receives the fragment instance, which lets the fragment
 * modules take the fragment itself as a parameter and read its arguments. The outer module binds
 * nine screens. RouterFragments binds the other four, and their subcomponents are listed only in
 * its own @Module, so they are injectable only in a component that includes RouterFragments.
 */
package tv.twitch.android.login.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.login.LoggedOutFragment;
import tv.twitch.android.login.SignUpFragment;
import tv.twitch.android.login.login.LoginFragment;
import tv.twitch.android.login.reactivation.AccountReactivationFragment;
import tv.twitch.android.login.usernamereset.change.UsernameResetChangeNameFragment;
import tv.twitch.android.login.usernamereset.introduction.UsernameResetIntroductionFragment;
import tv.twitch.android.login.usernamereset.success.UsernameResetSuccessFragment;
import tv.twitch.android.shared.login.components.contactsupport.ContactSupportFragment;
import tv.twitch.android.shared.login.components.dagger.ContactSupportFragmentModule;
import tv.twitch.android.shared.login.components.dagger.ForgotPasswordConfirmationFragmentModule;
import tv.twitch.android.shared.login.components.dagger.ForgotPasswordEntryFragmentModule;
import tv.twitch.android.shared.login.components.dagger.ForgotPasswordPrivilegedUserFragmentModule;
import tv.twitch.android.shared.login.components.dagger.ForgotPasswordUsernameFragmentModule;
import tv.twitch.android.shared.login.components.dagger.PasswordResetCompletionFragmentModule;
import tv.twitch.android.shared.login.components.forgotpassword.confirmation.ForgotPasswordConfirmationFragment;
import tv.twitch.android.shared.login.components.forgotpassword.entry.ForgotPasswordEntryFragment;
import tv.twitch.android.shared.login.components.forgotpassword.priviledgeduser.ForgotPasswordPrivilegedUserFragment;
import tv.twitch.android.shared.login.components.forgotpassword.username.ForgotPasswordUsernameFragment;
import tv.twitch.android.shared.login.components.passwordreset.PasswordResetCompletionFragment;

/**
 * The dagger-android injectors of the login activity's screens: the logged-out screen, login,
 * sign-up, reactivation, username reset and password reset. Each fragment class maps to the
 * factory of its subcomponent, which holds the fragment's own module; the login activity's
 * subcomponent (with LoginActivityModule) includes this module.
 */
@Module(subcomponents = {
        LoginActivityFragmentsBindingModule.LoggedOutFragmentSubcomponent.class,
        LoginActivityFragmentsBindingModule.LoginFragmentSubcomponent.class,
        LoginActivityFragmentsBindingModule.AccountReactivationFragmentSubcomponent.class,
        LoginActivityFragmentsBindingModule.UsernameResetIntroductionFragmentSubcomponent.class,
        LoginActivityFragmentsBindingModule.UsernameResetChangeNameFragmentSubcomponent.class,
        LoginActivityFragmentsBindingModule.UsernameResetSuccessFragmentSubcomponent.class,
        LoginActivityFragmentsBindingModule.ForgotPasswordPrivilegedUserFragmentSubcomponent.class,
        LoginActivityFragmentsBindingModule.PasswordResetCompletionFragmentSubcomponent.class,
        LoginActivityFragmentsBindingModule.ContactSupportFragmentSubcomponent.class
})
public abstract class LoginActivityFragmentsBindingModule {
    // @IntoMap with @ClassKey adds one entry, keyed by fragment class, to the map of injector
    // factories. Injecting a LoggedOutFragment looks up this key and gets the subcomponent factory
    // below. Each key may appear only once in a component, so binding the same class in another
    // included module fails at build time.
    @Binds
    @IntoMap
    @ClassKey(LoggedOutFragment.class)
    abstract AndroidInjector.Factory<?> bindLoggedOutFragmentInjectorFactory(LoggedOutFragmentSubcomponent.Factory factory);

    // The fragment's module is installed only in this subcomponent, so its bindings, such as the
    // login source read from the fragment's arguments, exist for this fragment alone and are not
    // visible to the activity or the other screens.
    @Subcomponent(modules = LoggedOutFragmentModule.class)
    public interface LoggedOutFragmentSubcomponent extends AndroidInjector<LoggedOutFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoggedOutFragment> {
        }
    }

    // Without this entry, injecting a LoginFragment in this activity would fail, because no
    // factory would be found for its class.
    @Binds
    @IntoMap
    @ClassKey(LoginFragment.class)
    abstract AndroidInjector.Factory<?> bindLoginFragmentInjectorFactory(LoginFragmentSubcomponent.Factory factory);

    // LoginFragmentModule reads this fragment's arguments, so each LoginFragment gets its
    // password-reset and username-reset values from its own Bundle.
    @Subcomponent(modules = LoginFragmentModule.class)
    public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginFragment> {
        }
    }

    // Declared here, but its map binding and its subcomponent listing are only in RouterFragments,
    // as with the three forgot-password subcomponents below.
    @Subcomponent(modules = SignUpFragmentModule.class)
    public interface SignUpFragmentSubcomponent extends AndroidInjector<SignUpFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignUpFragment> {
        }
    }

    // Maps the reactivation screen to its subcomponent factory in the outer module.
    @Binds
    @IntoMap
    @ClassKey(AccountReactivationFragment.class)
    abstract AndroidInjector.Factory<?> bindAccountReactivationFragmentInjectorFactory(AccountReactivationFragmentSubcomponent.Factory factory);

    // AccountReactivationFragmentModule's bindings apply only while this fragment is being
    // injected.
    @Subcomponent(modules = AccountReactivationFragmentModule.class)
    public interface AccountReactivationFragmentSubcomponent extends AndroidInjector<AccountReactivationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountReactivationFragment> {
        }
    }

    // Each of the three username-reset screens has its own subcomponent, so each module reads the
    // token or username from its own fragment's arguments. A missing value throws during
    // injection, as those modules show.
    @Binds
    @IntoMap
    @ClassKey(UsernameResetIntroductionFragment.class)
    abstract AndroidInjector.Factory<?> bindUsernameResetIntroductionFragmentInjectorFactory(UsernameResetIntroductionFragmentSubcomponent.Factory factory);

    // The introduction screen's module needs both the reset token and the username.
    @Subcomponent(modules = UsernameResetIntroductionFragmentModule.class)
    public interface UsernameResetIntroductionFragmentSubcomponent extends AndroidInjector<UsernameResetIntroductionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UsernameResetIntroductionFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(UsernameResetChangeNameFragment.class)
    abstract AndroidInjector.Factory<?> bindUsernameResetChangeNameFragmentInjectorFactory(UsernameResetChangeNameFragmentSubcomponent.Factory factory);

    // The change-name screen's module needs only the reset token.
    @Subcomponent(modules = UsernameResetChangeNameFragmentModule.class)
    public interface UsernameResetChangeNameFragmentSubcomponent extends AndroidInjector<UsernameResetChangeNameFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UsernameResetChangeNameFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(UsernameResetSuccessFragment.class)
    abstract AndroidInjector.Factory<?> bindUsernameResetSuccessFragmentInjectorFactory(UsernameResetSuccessFragmentSubcomponent.Factory factory);

    // The success screen's module needs only the username.
    @Subcomponent(modules = UsernameResetSuccessFragmentModule.class)
    public interface UsernameResetSuccessFragmentSubcomponent extends AndroidInjector<UsernameResetSuccessFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UsernameResetSuccessFragment> {
        }
    }

    // Listed in RouterFragments' subcomponents rather than the outer module's, so this
    // subcomponent can be used only where RouterFragments is included.
    @Subcomponent(modules = ForgotPasswordEntryFragmentModule.class)
    public interface ForgotPasswordEntryFragmentSubcomponent extends AndroidInjector<ForgotPasswordEntryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgotPasswordEntryFragment> {
        }
    }

    // Registered, like the entry step, only through RouterFragments.
    @Subcomponent(modules = ForgotPasswordUsernameFragmentModule.class)
    public interface ForgotPasswordUsernameFragmentSubcomponent extends AndroidInjector<ForgotPasswordUsernameFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgotPasswordUsernameFragment> {
        }
    }

    // The confirmation step is also registered only through RouterFragments.
    @Subcomponent(modules = ForgotPasswordConfirmationFragmentModule.class)
    public interface ForgotPasswordConfirmationFragmentSubcomponent extends AndroidInjector<ForgotPasswordConfirmationFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgotPasswordConfirmationFragment> {
        }
    }

    // The privileged-user step of forgot password is bound in the outer module, unlike the other
    // forgot-password screens, which RouterFragments registers.
    @Binds
    @IntoMap
    @ClassKey(ForgotPasswordPrivilegedUserFragment.class)
    abstract AndroidInjector.Factory<?> bindForgotPasswordPrivilegedUserFragmentInjectorFactory(ForgotPasswordPrivilegedUserFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = ForgotPasswordPrivilegedUserFragmentModule.class)
    public interface ForgotPasswordPrivilegedUserFragmentSubcomponent extends AndroidInjector<ForgotPasswordPrivilegedUserFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ForgotPasswordPrivilegedUserFragment> {
        }
    }

    // Password reset completion is bound here in the outer module, next to the login screens it
    // follows.
    @Binds
    @IntoMap
    @ClassKey(PasswordResetCompletionFragment.class)
    abstract AndroidInjector.Factory<?> bindPasswordResetCompletionFragmentInjectorFactory(PasswordResetCompletionFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = PasswordResetCompletionFragmentModule.class)
    public interface PasswordResetCompletionFragmentSubcomponent extends AndroidInjector<PasswordResetCompletionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PasswordResetCompletionFragment> {
        }
    }

    // ContactSupportFragment and its module come from the shared login components but are injected
    // through this activity's map.
    @Binds
    @IntoMap
    @ClassKey(ContactSupportFragment.class)
    abstract AndroidInjector.Factory<?> bindContactSupportFragmentInjectorFactory(ContactSupportFragmentSubcomponent.Factory factory);

    // ContactSupportFragmentModule's bindings exist only for this fragment.
    @Subcomponent(modules = ContactSupportFragmentModule.class)
    public interface ContactSupportFragmentSubcomponent extends AndroidInjector<ContactSupportFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactSupportFragment> {
        }
    }

    /**
     * The injectors of the sign-up and forgot-password screens, which need the dialog and settings
     * routers; LaunchActivitiesBindingModule's login subcomponent includes this module.
     */
    @Module(subcomponents = {
            SignUpFragmentSubcomponent.class,
            ForgotPasswordEntryFragmentSubcomponent.class,
            ForgotPasswordUsernameFragmentSubcomponent.class,
            ForgotPasswordConfirmationFragmentSubcomponent.class
    })
    public abstract static class RouterFragments {
        // These four entries go into whichever component includes RouterFragments. They don't
        // clash with the outer module's keys, because each fragment class is keyed in only one of
        // the two modules.
        @Binds
        @IntoMap
        @ClassKey(SignUpFragment.class)
        abstract AndroidInjector.Factory<?> bindSignUpFragmentInjectorFactory(SignUpFragmentSubcomponent.Factory factory);

        // The first forgot-password step is keyed here.
        @Binds
        @IntoMap
        @ClassKey(ForgotPasswordEntryFragment.class)
        abstract AndroidInjector.Factory<?> bindForgotPasswordEntryFragmentInjectorFactory(ForgotPasswordEntryFragmentSubcomponent.Factory factory);

        // The username step of forgot password is keyed here.
        @Binds
        @IntoMap
        @ClassKey(ForgotPasswordUsernameFragment.class)
        abstract AndroidInjector.Factory<?> bindForgotPasswordUsernameFragmentInjectorFactory(ForgotPasswordUsernameFragmentSubcomponent.Factory factory);

        // The confirmation step is keyed here, which completes the four subcomponents this nested
        // module lists.
        @Binds
        @IntoMap
        @ClassKey(ForgotPasswordConfirmationFragment.class)
        abstract AndroidInjector.Factory<?> bindForgotPasswordConfirmationFragmentInjectorFactory(ForgotPasswordConfirmationFragmentSubcomponent.Factory factory);
    }
}
