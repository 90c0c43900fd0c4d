/*
 * Declares a dagger.android injector for CreatorHomeFragment. The nested Factory's create accepts
 * the fragment as an Object and returns a raw AndroidInjector that fills its dependencies.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.feature.creator.main.home.CreatorHomeFragment;

public interface MainActivityFragmentsBindingModule_ContributeCreatorHomeFragment$CreatorHomeFragmentSubcomponent extends AndroidInjector<CreatorHomeFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
