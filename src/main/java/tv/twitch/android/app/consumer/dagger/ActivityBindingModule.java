/*
 * Registers each activity's injector in the map that the app graph's DispatchingAndroidInjector
 * reads. A @Binds @IntoMap @ClassKey method keys a subcomponent's Factory by activity class. At
 * injection time the dispatcher looks up the activity's class, builds that subcomponent through
 * the factory and injects the activity's members. Each activity here needs three matching parts:
 * its subcomponent in this module's subcomponents list, that subcomponent's Factory, and the map
 * entry. Being in the list makes the subcomponent a child of the graph that includes this module,
 * so it sees the app-wide bindings. The included modules add more entries to the same map, and two
 * entries with one class key are a Dagger build error.
 */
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
import tv.twitch.android.broadcast.activity.BroadcastActivity;
import tv.twitch.android.broadcast.dagger.BroadcastActionConfirmationActivityModule;
import tv.twitch.android.broadcast.dagger.BroadcastActivityModule;
import tv.twitch.android.broadcast.permission.BroadcastActionConfirmationActivity;
import tv.twitch.android.core.activities.webview.WebViewActivity;
import tv.twitch.android.core.activities.webview.WebViewActivityModule;
import tv.twitch.android.feature.clipfinity.ClipfinityActivity;
import tv.twitch.android.feature.clipfinity.dagger.ClipfinityActivityModule;
import tv.twitch.android.feature.theatre.clipedit.ClipEditTimeActivity;
import tv.twitch.android.feature.theatre.clipedit.ClipEditTitleActivity;
import tv.twitch.android.feature.theatre.clipedit.dagger.ClipEditSharedModule;
import tv.twitch.android.feature.theatre.clipedit.dagger.ClipEditTimeActivityModule;
import tv.twitch.android.feature.theatre.clipedit.dagger.ClipEditTitleActivityModule;
import tv.twitch.android.shared.player.presenters.dagger.PlayerModule;

/**
 * The dagger-android injectors of the activities in the build: each activity class maps to the
 * factory of its subcomponent, which holds the activity's own modules.
 *
 * Login's injector is in {@link LaunchActivitiesBindingModule}, with the main screen's.
 *
 */
@Module(includes = {NavigationRoutersModule.class, LaunchActivitiesBindingModule.class, LaunchActivitiesBindingModule.MainScreen.class, PrimeLinkingBindingModule.class,
        StreamControlsSettingsBindingModule.class, SettingsActivityBindingModule.class,
        ChannelPreferencesActivityBindingModule.class}, subcomponents = {
        ActivityBindingModule.WebViewActivitySubcomponent.class,
        ActivityBindingModule.LandingActivitySubcomponent.class,
        ActivityBindingModule.ClipEditTimeActivitySubcomponent.class,
        ActivityBindingModule.ClipEditTitleActivitySubcomponent.class,
        ActivityBindingModule.BroadcastActivitySubcomponent.class,
        ActivityBindingModule.BroadcastActionConfirmationActivitySubcomponent.class,
        ActivityBindingModule.ClipfinityActivitySubcomponent.class
})
public abstract class ActivityBindingModule {
    // The key is the exact class: the dispatcher looks up the runtime class of the object being
    // injected, so a subclass of WebViewActivity would need an entry of its own.
    @Binds
    @IntoMap
    @ClassKey(WebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindWebViewActivityInjectorFactory(WebViewActivitySubcomponent.Factory factory);

    // Unscoped, so it can hold no @ActivityScope binding, and each injection of a WebViewActivity
    // builds a fresh subcomponent over WebViewActivityModule.
    @Subcomponent(modules = WebViewActivityModule.class)
    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
        /**
         * The empty Factory inherits create(instance) from AndroidInjector.Factory, which binds
         * the activity itself into the subcomponent so its modules can take it as a dependency.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(LandingActivity.class)
    abstract AndroidInjector.Factory<?> bindLandingActivityInjectorFactory(LandingActivitySubcomponent.Factory factory);

    // Like the web view's, this subcomponent has no scope, so nothing in LandingActivityModule can
    // be kept once per activity.
    @Subcomponent(modules = LandingActivityModule.class)
    public interface LandingActivitySubcomponent extends AndroidInjector<LandingActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LandingActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ClipEditTimeActivity.class)
    abstract AndroidInjector.Factory<?> bindClipEditTimeActivityInjectorFactory(ClipEditTimeActivitySubcomponent.Factory factory);

    // Both clip edit screens list ClipEditSharedModule and PlayerModule because sibling
    // subcomponents do not inherit each other's modules; each screen's subcomponent builds what
    // those modules provide for itself.
    @Subcomponent(modules = {ClipEditTimeActivityModule.class, ClipEditSharedModule.class, PlayerModule.class})
    public interface ClipEditTimeActivitySubcomponent extends AndroidInjector<ClipEditTimeActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ClipEditTimeActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(ClipEditTitleActivity.class)
    abstract AndroidInjector.Factory<?> bindClipEditTitleActivityInjectorFactory(ClipEditTitleActivitySubcomponent.Factory factory);

    // Differs from the time editor's subcomponent only in its first module.
    @Subcomponent(modules = {ClipEditTitleActivityModule.class, ClipEditSharedModule.class, PlayerModule.class})
    public interface ClipEditTitleActivitySubcomponent extends AndroidInjector<ClipEditTitleActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ClipEditTitleActivity> {
        }
    }

    /**
     * The broadcast screen (the main screen's "go live" entries open it through BroadcastRouter): its
     * fragments' injectors are in {@link BroadcastActivityFragmentsBindingModule}.
     */
    @Binds
    @IntoMap
    @ClassKey(BroadcastActivity.class)
    abstract AndroidInjector.Factory<?> bindBroadcastActivityInjectorFactory(BroadcastActivitySubcomponent.Factory factory);

    // @ActivityScope keeps one instance of each scoped binding per subcomponent, and
    // dagger-android builds a new subcomponent at each injection, so a recreated BroadcastActivity
    // gets new instances rather than the old activity's.
    @Subcomponent(modules = {BroadcastActivityModule.class, BroadcastActivityFragmentsBindingModule.class})
    @ActivityScope
    public interface BroadcastActivitySubcomponent extends AndroidInjector<BroadcastActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BroadcastActivity> {
        }
    }

    /**
     * The game broadcast service's confirmations and permission requests (GameBroadcastIntentHelper's
     * intents): a view-less activity over the captured screen.
     */
    @Binds
    @IntoMap
    @ClassKey(BroadcastActionConfirmationActivity.class)
    abstract AndroidInjector.Factory<?> bindBroadcastActionConfirmationActivityInjectorFactory(BroadcastActionConfirmationActivitySubcomponent.Factory factory);

    // A single module and no scope, unlike BroadcastActivity's subcomponent.
    @Subcomponent(modules = BroadcastActionConfirmationActivityModule.class)
    public interface BroadcastActionConfirmationActivitySubcomponent extends AndroidInjector<BroadcastActionConfirmationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BroadcastActionConfirmationActivity> {
        }
    }

    /**
     * The clip feed (ClipfinityRouter): its pager and clip pages' injectors are in
     * {@link ClipfinityActivityFragmentsBindingModule}, which keeps the objects they share for the
     * activity's life.
     */
    @Binds
    @IntoMap
    @ClassKey(ClipfinityActivity.class)
    abstract AndroidInjector.Factory<?> bindClipfinityActivityInjectorFactory(ClipfinityActivitySubcomponent.Factory factory);

    // PlayerModule and the report-abuse dialog's binding module join the clip feed's own modules
    // so their bindings resolve inside this subcomponent; listing PlayerModule here does not share
    // its objects with the clip edit screens, which have subcomponents of their own.
    @Subcomponent(modules = {ClipfinityActivityModule.class, ClipfinityActivityFragmentsBindingModule.class, PlayerModule.class,
            OpenedDialogsBindingModule.ReportAbuseDialog.class})
    @ActivityScope
    public interface ClipfinityActivitySubcomponent extends AndroidInjector<ClipfinityActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ClipfinityActivity> {
        }
    }
}
