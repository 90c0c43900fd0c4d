/*
 * Declares a dagger.android injector for TagSearchFragment. The nested Factory's create accepts
 * the fragment as an Object and returns a raw AndroidInjector that supplies its dependencies.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.shared.tags.search.TagSearchFragment;

public interface MainActivityFragmentsBindingModule_ContributeTagSearchFragment$TagSearchFragmentSubcomponent extends AndroidInjector<TagSearchFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
