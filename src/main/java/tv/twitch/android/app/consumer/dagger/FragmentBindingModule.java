/*
 * Adds eight fragment and dialog injector factories to dagger-android's class-keyed map in
 * whichever component installs this module, each backed by a child subcomponent declared here. At
 * injection, the fragment's runtime class selects its factory, whose create call builds a fresh
 * subcomponent for that one instance. Four subcomponents take only their parent's bindings. The
 * other four each add one module of their own: the Gql inspector, network stats inspector, NetzDG
 * and creator debug dialogs.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.catalog.ui.CatalogDrawerFragment;
import tv.twitch.android.shared.commerce.debug.CommerceDebugDialogFragment;
import tv.twitch.android.shared.community.debug.CommunityDebugDialogFragment;
import tv.twitch.android.shared.creator.debug.CreatorDebugDialogFragment;
import tv.twitch.android.shared.creator.debug.CreatorDebugDialogFragmentModule;
import tv.twitch.android.shared.latency.injection.LatencyInjectionSettingsFragment;
import tv.twitch.android.shared.inspection.GqlInspectorDialogFragment;
import tv.twitch.android.shared.inspection.GqlInspectorDialogFragmentModule;
import tv.twitch.android.shared.inspection.NetworkStatsInspectorDialogFragment;
import tv.twitch.android.shared.inspection.NetworkStatsInspectorDialogFragmentModule;
import tv.twitch.android.shared.report.impl.NetzDGDialogFragment;
import tv.twitch.android.shared.report.impl.dagger.NetzDGFragmentModule;

/**
 * The dagger-android injectors of the fragments in the build that no activity's own graph holds
 * yet. Bound in the application's graph, they reach every activity's injector, whose maps inherit
 * these entries.
 */
@Module(subcomponents = {
        FragmentBindingModule.CatalogDrawerFragmentSubcomponent.class,
        FragmentBindingModule.GqlInspectorDialogFragmentSubcomponent.class,
        FragmentBindingModule.NetworkStatsInspectorDialogFragmentSubcomponent.class,
        FragmentBindingModule.NetzDGDialogFragmentSubcomponent.class,
        FragmentBindingModule.CommerceDebugDialogFragmentSubcomponent.class,
        FragmentBindingModule.CommunityDebugDialogFragmentSubcomponent.class,
        FragmentBindingModule.CreatorDebugDialogFragmentSubcomponent.class,
        FragmentBindingModule.LatencyInjectionSettingsFragmentSubcomponent.class
})
public abstract class FragmentBindingModule {
    // Keyed by the exact class, so a subclass of CatalogDrawerFragment would find no entry. A
    // second binding for the same key in this map is rejected when Dagger builds the graph.
    @Binds
    @IntoMap
    @ClassKey(CatalogDrawerFragment.class)
    abstract AndroidInjector.Factory<?> bindCatalogDrawerFragmentInjectorFactory(CatalogDrawerFragmentSubcomponent.Factory factory);

    // No modules and no scope: the drawer's graph is its parent's bindings plus the fragment
    // instance that the factory binds.
    @Subcomponent
    public interface CatalogDrawerFragmentSubcomponent extends AndroidInjector<CatalogDrawerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CatalogDrawerFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(GqlInspectorDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindGqlInspectorDialogFragmentInjectorFactory(GqlInspectorDialogFragmentSubcomponent.Factory factory);

    // GqlInspectorDialogFragmentModule is installed only in this child, so its bindings are
    // visible to this dialog alone. They are created again with each new subcomponent, since this
    // subcomponent has no scope that could keep them.
    @Subcomponent(modules = GqlInspectorDialogFragmentModule.class)
    public interface GqlInspectorDialogFragmentSubcomponent extends AndroidInjector<GqlInspectorDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GqlInspectorDialogFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(NetworkStatsInspectorDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindNetworkStatsInspectorDialogFragmentInjectorFactory(NetworkStatsInspectorDialogFragmentSubcomponent.Factory factory);

    // The same arrangement as the inspector above, with NetworkStatsInspectorDialogFragmentModule.
    @Subcomponent(modules = NetworkStatsInspectorDialogFragmentModule.class)
    public interface NetworkStatsInspectorDialogFragmentSubcomponent extends AndroidInjector<NetworkStatsInspectorDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NetworkStatsInspectorDialogFragment> {
        }
    }

    /**
     * The NetzDG report dialog, which the app-wide report dialog router opens over any activity.
     */
    @Binds
    @IntoMap
    @ClassKey(NetzDGDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindNetzDGDialogFragmentInjectorFactory(NetzDGDialogFragmentSubcomponent.Factory factory);

    // NetzDGFragmentModule adds this dialog's own bindings. Whatever that module needs from
    // outside must be provided by every component that installs FragmentBindingModule.
    @Subcomponent(modules = NetzDGFragmentModule.class)
    public interface NetzDGDialogFragmentSubcomponent extends AndroidInjector<NetzDGDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NetzDGDialogFragment> {
        }
    }

    /**
     * The debug dialogs that the main screen's toolbar opens from its debug items.
     */
    @Binds
    @IntoMap
    @ClassKey(CommerceDebugDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindCommerceDebugDialogFragmentInjectorFactory(CommerceDebugDialogFragmentSubcomponent.Factory factory);

    // The commerce and community debug dialogs need nothing beyond the parent graph, so their
    // subcomponents install no module.
    @Subcomponent
    public interface CommerceDebugDialogFragmentSubcomponent extends AndroidInjector<CommerceDebugDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CommerceDebugDialogFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(CommunityDebugDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindCommunityDebugDialogFragmentInjectorFactory(CommunityDebugDialogFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface CommunityDebugDialogFragmentSubcomponent extends AndroidInjector<CommunityDebugDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CommunityDebugDialogFragment> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(CreatorDebugDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindCreatorDebugDialogFragmentInjectorFactory(CreatorDebugDialogFragmentSubcomponent.Factory factory);

    // Unlike the other two debug dialogs, the creator debug dialog gets a module of its own.
    @Subcomponent(modules = CreatorDebugDialogFragmentModule.class)
    public interface CreatorDebugDialogFragmentSubcomponent extends AndroidInjector<CreatorDebugDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreatorDebugDialogFragment> {
        }
    }

    // A fragment added to the build without an activity graph of its own needs a pair like this
    // one, plus a line in the subcomponents list at the top of this module.
    @Binds
    @IntoMap
    @ClassKey(LatencyInjectionSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindLatencyInjectionSettingsFragmentInjectorFactory(LatencyInjectionSettingsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface LatencyInjectionSettingsFragmentSubcomponent extends AndroidInjector<LatencyInjectionSettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LatencyInjectionSettingsFragment> {
        }
    }
}
