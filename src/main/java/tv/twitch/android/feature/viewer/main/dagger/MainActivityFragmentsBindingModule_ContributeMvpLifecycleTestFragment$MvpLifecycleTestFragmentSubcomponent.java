/*
 * Declares a dagger.android injector for MvpLifecycleTestFragment. The nested Factory's create
 * receives that fragment as an Object and returns a raw AndroidInjector that performs member
 * injection on it.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.feature.viewer.main.debug.lifecycletest.MvpLifecycleTestFragment;

public interface MainActivityFragmentsBindingModule_ContributeMvpLifecycleTestFragment$MvpLifecycleTestFragmentSubcomponent extends AndroidInjector<MvpLifecycleTestFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
