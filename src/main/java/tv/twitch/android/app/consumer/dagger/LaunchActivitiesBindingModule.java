package tv.twitch.android.app.consumer.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.app.core.LandingActivity;
import tv.twitch.android.app.core.LandingActivityModule;
import tv.twitch.android.app.core.dagger.modules.ActivityModule;
import tv.twitch.android.feature.viewer.main.MainActivity;
import tv.twitch.android.feature.viewer.main.dagger.MainActivityDebugModule;
import tv.twitch.android.feature.viewer.main.dagger.MainActivityFragmentsBindingModule;
import tv.twitch.android.feature.viewer.main.dagger.MainActivityModule;
import tv.twitch.android.login.LoginActivity;
import tv.twitch.android.login.dagger.LoginActivityFragmentsBindingModule;
import tv.twitch.android.login.dagger.LoginActivityModule;

/**
 * The dagger-android injectors of the launcher, the login screen and the main screen.
 *
 * Not yet in ActivityBindingModule's includes: Dagger's pass needs the application's graph to bind
 * first, for the launcher: Locale (DeeplinkUrlHelper), AccountVerificationApi, IActiveStreamApi,
 * IChannelApi, IManifestApi, IpCountryCodeApi (SharedApiModule's), CreatorModeExperiment, and the
 * name of ManifestPropertiesFactory's debug preferences (a bare @Named).
 */
@Module(subcomponents = {
        LaunchActivitiesBindingModule.LandingActivitySubcomponent.class,
        LaunchActivitiesBindingModule.LoginActivitySubcomponent.class,
        LaunchActivitiesBindingModule.MainActivitySubcomponent.class
})
public abstract class LaunchActivitiesBindingModule {
    @Binds
    @IntoMap
    @ClassKey(LandingActivity.class)
    abstract AndroidInjector.Factory<?> bindLandingActivityInjectorFactory(LandingActivitySubcomponent.Factory factory);

    @Subcomponent(modules = LandingActivityModule.class)
    public interface LandingActivitySubcomponent extends AndroidInjector<LandingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LandingActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bindLoginActivityInjectorFactory(LoginActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {
            LoginActivityModule.class,
            LoginActivityFragmentsBindingModule.class,
            ActivityModule.class
    })
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoginActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindMainActivityInjectorFactory(MainActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {
            MainActivityModule.class,
            MainActivityDebugModule.class,
            MainActivityFragmentsBindingModule.class,
            ActivityModule.class
    })
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }
}
