/*
 * Declares a dagger.android member injector for CatalogDrawerFragment. The nested Factory builds
 * one from an instance passed as an untyped Object and returns a raw AndroidInjector.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.catalog.ui.CatalogDrawerFragment;

public interface MainActivityFragmentsBindingModule_ContributeCatalogDrawerFragment$CatalogDrawerFragmentSubcomponent extends AndroidInjector<CatalogDrawerFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
