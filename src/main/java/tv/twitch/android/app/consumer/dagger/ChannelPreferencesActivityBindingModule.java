/*
 * Registers, in dagger-android's class-keyed injector map, a factory that builds a graph for each
 * ChannelPreferencesActivity. Inside that graph it declares one child graph per settings page or
 * dialog. When the activity is injected, its class selects the factory, which is called with the
 * instance and yields an @ActivityScope subcomponent installing ActivityGraph, Fragments and
 * ActivityModule. The pages' factories are bound only inside that subcomponent, so each page graph
 * is a child of the activity's and reads its bindings, including the single hosting list kept for
 * the activity's lifetime.
 */
package tv.twitch.android.app.consumer.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.app.core.dagger.modules.ActivityModule;
import tv.twitch.android.core.fragments.HasCollapsibleActionBar;
import tv.twitch.android.feature.channelprefs.ChannelPreferencesActivity;
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostListProvider;
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostListUpdater;
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostListFragment;
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.edit.AutohostListEditDialogFragment;
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.search.AutohostListSearchDialogFragment;
import tv.twitch.android.feature.channelprefs.autohost.main.AutohostMainSettingsFragment;
import tv.twitch.android.feature.channelprefs.autohost.priority.AutohostPriorityFragment;
import tv.twitch.android.feature.channelprefs.channelsettings.ChannelSettingsFragment;
import tv.twitch.android.feature.channelprefs.dagger.AutohostListEditModule;
import tv.twitch.android.feature.channelprefs.dagger.AutohostListSearchModule;
import tv.twitch.android.feature.channelprefs.emotes.EmoteSettingsPrefixFragment;
import tv.twitch.android.feature.channelprefs.emotes.EmotesSettingsFragment;
import tv.twitch.android.feature.channelprefs.main.ChannelPreferencesMainFragment;
import tv.twitch.android.feature.channelprefs.raids.RaidSettingsFragment;
import tv.twitch.android.feature.channelprefs.squads.SquadStreamSettingsFragment;

/**
 * The channel preferences screen (the creator's channel settings: hosting, raids, emotes, squad
 * streams): its activity's injector and, in its subcomponent, its pages' injectors.
 */
@Module(subcomponents = ChannelPreferencesActivityBindingModule.ChannelPreferencesActivitySubcomponent.class)
public abstract class ChannelPreferencesActivityBindingModule {
    /**
     * Keyed by the exact class ChannelPreferencesActivity. dagger-android looks the factory up by
     * the instance's runtime class, so a subclass would find no entry and its injection would fail
     * at run time. A second binding with the same key in this map is rejected when Dagger
     * generates the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(ChannelPreferencesActivity.class)
    abstract AndroidInjector.Factory<?> bindChannelPreferencesActivityInjectorFactory(ChannelPreferencesActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {ActivityGraph.class, Fragments.class, ActivityModule.class})
    @ActivityScope
    public interface ChannelPreferencesActivitySubcomponent extends AndroidInjector<ChannelPreferencesActivity> {
        // Dagger generates this factory. Its create method takes the activity and binds it as an
        // instance, which is what lets ActivityGraph's @Binds methods receive
        // ChannelPreferencesActivity without a provider method.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChannelPreferencesActivity> {
        }
    }

    /**
     * The activity under the types its pages ask for, and the hosting list the list page and its
     * search and edit dialogs share (one per screen, so an edit shows on the list at once).
     */
    @Module
    public abstract static class ActivityGraph {
        @Binds
        abstract FragmentActivity bindFragmentActivity(ChannelPreferencesActivity activity);

        /**
         * The same instance again, under another type. This binding type-checks only while
         * ChannelPreferencesActivity implements HasCollapsibleActionBar.
         */
        @Binds
        abstract HasCollapsibleActionBar bindHasCollapsibleActionBar(ChannelPreferencesActivity activity);

        /**
         * Scoped to the activity's subcomponent, so Dagger calls this once and hands every page
         * and dialog graph beneath it the same provider. Without the scope, each injection would
         * receive its own new instance, and pages would stop seeing each other's changes.
         */
        @Provides
        @ActivityScope
        static AutohostListProvider provideAutohostListProvider() {
            return new AutohostListProvider();
        }

        /**
         * Requests for AutohostListUpdater resolve through the scoped provider binding above.
         * Writes through the updater and reads through the provider therefore reach one object;
         * binding the updater to a separately built instance would split them. This requires
         * AutohostListProvider to implement AutohostListUpdater.
         */
        @Binds
        abstract AutohostListUpdater bindAutohostListUpdater(AutohostListProvider provider);
    }

    @Module(subcomponents = {
            Fragments.ChannelPreferencesMainFragmentSubcomponent.class,
            Fragments.ChannelSettingsFragmentSubcomponent.class,
            Fragments.EmotesSettingsFragmentSubcomponent.class,
            Fragments.EmoteSettingsPrefixFragmentSubcomponent.class,
            Fragments.RaidSettingsFragmentSubcomponent.class,
            Fragments.SquadStreamSettingsFragmentSubcomponent.class,
            Fragments.AutohostMainSettingsFragmentSubcomponent.class,
            Fragments.AutohostListFragmentSubcomponent.class,
            Fragments.AutohostPriorityFragmentSubcomponent.class,
            Fragments.AutohostListSearchDialogFragmentSubcomponent.class,
            Fragments.AutohostListEditDialogFragmentSubcomponent.class
    })
    public abstract static class Fragments {
        // Each page follows the same pair: an @IntoMap entry keyed by the fragment class that
        // points at its subcomponent's factory, then the subcomponent itself. Adding a page means
        // adding both and listing the subcomponent in the module annotation above.
        @Binds
        @IntoMap
        @ClassKey(ChannelPreferencesMainFragment.class)
        abstract AndroidInjector.Factory<?> bindChannelPreferencesMainFragmentInjectorFactory(ChannelPreferencesMainFragmentSubcomponent.Factory factory);

        // Unscoped, so it can hold no scoped bindings of its own. Anything a page must share with
        // other pages has to come from the activity graph.
        @Subcomponent
        public interface ChannelPreferencesMainFragmentSubcomponent extends AndroidInjector<ChannelPreferencesMainFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<ChannelPreferencesMainFragment> {
            }
        }

        // The channel settings page's subcomponent installs no module, so it is injected only from
        // what its parent graphs already provide.
        @Binds
        @IntoMap
        @ClassKey(ChannelSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindChannelSettingsFragmentInjectorFactory(ChannelSettingsFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface ChannelSettingsFragmentSubcomponent extends AndroidInjector<ChannelSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<ChannelSettingsFragment> {
            }
        }

        // Emote settings and its prefix page are separate fragment classes, so each needs its own
        // key. The emote settings entry would not inject the prefix page.
        @Binds
        @IntoMap
        @ClassKey(EmotesSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindEmotesSettingsFragmentInjectorFactory(EmotesSettingsFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface EmotesSettingsFragmentSubcomponent extends AndroidInjector<EmotesSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EmotesSettingsFragment> {
            }
        }

        @Binds
        @IntoMap
        @ClassKey(EmoteSettingsPrefixFragment.class)
        abstract AndroidInjector.Factory<?> bindEmoteSettingsPrefixFragmentInjectorFactory(EmoteSettingsPrefixFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface EmoteSettingsPrefixFragmentSubcomponent extends AndroidInjector<EmoteSettingsPrefixFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<EmoteSettingsPrefixFragment> {
            }
        }

        @Binds
        @IntoMap
        @ClassKey(RaidSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindRaidSettingsFragmentInjectorFactory(RaidSettingsFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface RaidSettingsFragmentSubcomponent extends AndroidInjector<RaidSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<RaidSettingsFragment> {
            }
        }

        @Binds
        @IntoMap
        @ClassKey(SquadStreamSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindSquadStreamSettingsFragmentInjectorFactory(SquadStreamSettingsFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface SquadStreamSettingsFragmentSubcomponent extends AndroidInjector<SquadStreamSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<SquadStreamSettingsFragment> {
            }
        }

        // Any autohost page that asks for AutohostListProvider or AutohostListUpdater gets the
        // activity's single instance. None of these three page subcomponents adds a module that
        // could shadow it.
        @Binds
        @IntoMap
        @ClassKey(AutohostMainSettingsFragment.class)
        abstract AndroidInjector.Factory<?> bindAutohostMainSettingsFragmentInjectorFactory(AutohostMainSettingsFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface AutohostMainSettingsFragmentSubcomponent extends AndroidInjector<AutohostMainSettingsFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<AutohostMainSettingsFragment> {
            }
        }

        @Binds
        @IntoMap
        @ClassKey(AutohostListFragment.class)
        abstract AndroidInjector.Factory<?> bindAutohostListFragmentInjectorFactory(AutohostListFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface AutohostListFragmentSubcomponent extends AndroidInjector<AutohostListFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<AutohostListFragment> {
            }
        }

        @Binds
        @IntoMap
        @ClassKey(AutohostPriorityFragment.class)
        abstract AndroidInjector.Factory<?> bindAutohostPriorityFragmentInjectorFactory(AutohostPriorityFragmentSubcomponent.Factory factory);

        @Subcomponent
        public interface AutohostPriorityFragmentSubcomponent extends AndroidInjector<AutohostPriorityFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<AutohostPriorityFragment> {
            }
        }

        // Apart from the edit dialog below, the search dialog is the only page whose subcomponent
        // installs a module, AutohostListSearchModule. Its bindings exist for this dialog's
        // injection only, not for the other pages.
        @Binds
        @IntoMap
        @ClassKey(AutohostListSearchDialogFragment.class)
        abstract AndroidInjector.Factory<?> bindAutohostListSearchDialogFragmentInjectorFactory(AutohostListSearchDialogFragmentSubcomponent.Factory factory);

        // A new subcomponent, and with it a new set of objects from AutohostListSearchModule, is
        // built each time a search dialog instance is injected. AutohostListProvider still
        // resolves to the activity's instance.
        @Subcomponent(modules = AutohostListSearchModule.class)
        public interface AutohostListSearchDialogFragmentSubcomponent extends AndroidInjector<AutohostListSearchDialogFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<AutohostListSearchDialogFragment> {
            }
        }

        @Binds
        @IntoMap
        @ClassKey(AutohostListEditDialogFragment.class)
        abstract AndroidInjector.Factory<?> bindAutohostListEditDialogFragmentInjectorFactory(AutohostListEditDialogFragmentSubcomponent.Factory factory);

        // The edit dialog has the same shape, with AutohostListEditModule. The shared list is
        // bound at activity scope rather than in this module, so that an edit made here reaches
        // the same object the other pages use.
        @Subcomponent(modules = AutohostListEditModule.class)
        public interface AutohostListEditDialogFragmentSubcomponent extends AndroidInjector<AutohostListEditDialogFragment> {
            @Subcomponent.Factory
            interface Factory extends AndroidInjector.Factory<AutohostListEditDialogFragment> {
            }
        }
    }
}
