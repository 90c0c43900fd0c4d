/*
 * Registers with Dagger's Android injection a factory that builds a child graph for
 * StreamControlsSettingsActivity, and nests inside that graph the factories for its two settings
 * fragments. Each factory goes into a map keyed by the class it injects, and the Android injector
 * looks up the factory for the object being injected in that map. The fragment subcomponents are
 * declared by a module that the activity's subcomponent installs. So a fragment can only be
 * injected from within an activity graph, and it sees every binding that graph holds.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.broadcast.dagger.StreamControlsSettingsActivityModule;
import tv.twitch.android.broadcast.gamebroadcast.settings.StreamControlsMainSettingsFragment;
import tv.twitch.android.broadcast.gamebroadcast.settings.StreamControlsSettingsActivity;
import tv.twitch.android.broadcast.gamebroadcast.settings.messages.MessageBubblesSettingsFragment;

/**
 * The injector of the stream controls' settings activity, whose graph holds the injectors of its
 * two pages (the main settings and the message bubbles settings).
 */
@Module(subcomponents = StreamControlsSettingsBindingModule.StreamControlsSettingsActivitySubcomponent.class)
public abstract class StreamControlsSettingsBindingModule {
    /**
     * Keyed by the activity's class, so an injection request for that activity picks this factory
     * out of the map.
     */
    @Binds
    @IntoMap
    @ClassKey(StreamControlsSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindStreamControlsSettingsActivityInjectorFactory(
            StreamControlsSettingsActivitySubcomponent.Factory factory);

    /**
     * Pages is installed here, not in the parent, so the two fragment graphs are children of the
     * activity graph.
     */
    @Subcomponent(modules = {StreamControlsSettingsActivityModule.class, Pages.class})
    public interface StreamControlsSettingsActivitySubcomponent extends AndroidInjector<StreamControlsSettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StreamControlsSettingsActivity> {
        }
    }

    @Module(subcomponents = {Pages.MainSettingsSubcomponent.class, Pages.MessageBubblesSubcomponent.class})
    public abstract static class Pages {
        @Binds
        @IntoMap
        @ClassKey(StreamControlsMainSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindMainSettingsInjectorFactory(MainSettingsSubcomponent.Factory factory);

        @Binds
        @IntoMap
        @ClassKey(MessageBubblesSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindMessageBubblesInjectorFactory(MessageBubblesSubcomponent.Factory factory);

        @Subcomponent
        public interface MainSettingsSubcomponent extends AndroidInjector<StreamControlsMainSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<StreamControlsMainSettingsFragment> {
            }
        }

        @Subcomponent
        public interface MessageBubblesSubcomponent extends AndroidInjector<MessageBubblesSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<MessageBubblesSettingsFragment> {
            }
        }
    }
}
