package tv.twitch.android.app.consumer.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.app.core.LandingActivity;
import tv.twitch.android.app.core.LandingActivityModule;
import tv.twitch.android.app.core.navigation.NavigationRoutersModule;
import tv.twitch.android.core.activities.webview.WebViewActivity;
import tv.twitch.android.core.activities.webview.WebViewActivityModule;

/**
 * The dagger-android injectors of the activities in the build: each activity class maps to the
 * factory of its subcomponent, which holds the activity's own modules.
 *
 * Login's injector is in {@link LaunchActivitiesBindingModule}, with the main screen's, which waits
 * until the application's graph binds what that screen needs (its comment lists it).
 *
 * The clip editing screens' injectors (ClipEditTimeActivityModule or ClipEditTitleActivityModule,
 * with ClipEditSharedModule and PlayerModule) wait on the player trackers' bare {@code @Named}
 * screen names (PlayerPresenterTracker's, given back as ModelDependencyNames.ScreenName).
 */
@Module(includes = {NavigationRoutersModule.class, LaunchActivitiesBindingModule.class, PrimeLinkingBindingModule.class,
        StreamControlsSettingsBindingModule.class, SettingsActivityBindingModule.class}, subcomponents = {
        ActivityBindingModule.WebViewActivitySubcomponent.class,
        ActivityBindingModule.LandingActivitySubcomponent.class
})
public abstract class ActivityBindingModule {
    @Binds
    @IntoMap
    @ClassKey(WebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindWebViewActivityInjectorFactory(WebViewActivitySubcomponent.Factory factory);

    @Subcomponent(modules = WebViewActivityModule.class)
    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewActivity> {
        }
    }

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
}
