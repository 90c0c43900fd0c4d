package tv.twitch.android.app.consumer.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.catalog.ui.CatalogDrawerFragment;

/**
 * The dagger-android injectors of the fragments in the build that no activity's own graph holds
 * yet. Bound in the application's graph, they reach every activity's injector, whose maps inherit
 * these entries.
 */
@Module(subcomponents = {
        FragmentBindingModule.CatalogDrawerFragmentSubcomponent.class
})
public abstract class FragmentBindingModule {
    @Binds
    @IntoMap
    @ClassKey(CatalogDrawerFragment.class)
    abstract AndroidInjector.Factory<?> bindCatalogDrawerFragmentInjectorFactory(CatalogDrawerFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface CatalogDrawerFragmentSubcomponent extends AndroidInjector<CatalogDrawerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CatalogDrawerFragment> {
        }
    }
}
