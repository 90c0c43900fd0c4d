/*
 * Registers the login activity's injector factory in dagger-android's class-keyed map, and, in the
 * nested MainScreen module, the main activity's. Each factory, called with the activity instance,
 * builds a subcomponent from its listed modules. The outer module does not include MainScreen, so
 * installing LaunchActivitiesBindingModule alone leaves MainActivity without an injector. The main
 * graph is @ActivityScope, while the login graph has no scope.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.app.core.dagger.modules.ActivityModule;
import tv.twitch.android.feature.viewer.main.MainActivity;
import tv.twitch.android.feature.viewer.main.dagger.MainActivityDebugModule;
import tv.twitch.android.feature.viewer.main.dagger.MainActivityFragmentsBindingModule;
import tv.twitch.android.feature.viewer.main.dagger.MainActivityFragmentsBindingProdModule;
import tv.twitch.android.feature.viewer.main.dagger.MainActivityModule;
import tv.twitch.android.login.LoginActivity;
import tv.twitch.android.login.dagger.LoginActivityFragmentsBindingModule;
import tv.twitch.android.login.dagger.LoginActivityModule;

/**
 * The dagger-android injectors of the login screen and (in {@link MainScreen}) the main screen.
 *
 * The login screen's graph holds its screens, sign-up and forgot-password among them
 * ({@link LoginActivityFragmentsBindingModule.RouterFragments}).
 */
@Module(subcomponents = LaunchActivitiesBindingModule.LoginActivitySubcomponent.class)
public abstract class LaunchActivitiesBindingModule {
    /**
     * Keyed by LoginActivity's exact class, so the factory is found only for that class itself,
     * not for a subclass.
     */
    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindLoginActivityInjectorFactory(LoginActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {
            LoginActivityModule.class,
            LoginActivityFragmentsBindingModule.class,
            LoginActivityFragmentsBindingModule.RouterFragments.class,
            ActivityModule.class,
            OpenedDialogsBindingModule.ExperimentDebugDialog.class
    })
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {
        }
    }

    /**
     * The main screen's injector, included in ActivityBindingModule.
     */
    @Module(subcomponents = MainScreen.MainActivitySubcomponent.class)
    public abstract static class MainScreen {
        @Binds
        @IntoMap
        @ClassKey(MainActivity.class)
        abstract AndroidInjector.Factory<?> bindMainActivityInjectorFactory(MainActivitySubcomponent.Factory factory);

        @Subcomponent(modules = {
                MainActivityModule.class,
                MainActivityDebugModule.class,
                MainActivityFragmentsBindingModule.class,
                MainActivityFragmentsBindingProdModule.class,
                MainActivityGraphModule.class,
                ActivityModule.class,
                OpenedDialogsBindingModule.ReportAbuseDialog.class,
                OpenedDialogsBindingModule.ExperimentDebugDialog.class,
                OpenedDialogsBindingModule.VerifyAccountDialog.class,
                OpenedDialogsBindingModule.MainScreenAccount.class,
                OpenedDialogsBindingModule.ChatSheets.class
        })
        @ActivityScope
        public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<MainActivity> {
            }
        }
    }
}
