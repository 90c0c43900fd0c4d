/*
 * Declares a dagger.android injector for CreatorModeTransitionFragment. The nested Factory builds
 * it from the fragment instance, passed as an untyped Object, and returns a raw AndroidInjector
 * that performs member injection on that fragment.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.feature.creator.main.transitions.CreatorModeTransitionFragment;

public interface MainActivityFragmentsBindingModule_ContributeCreatorModeTransitionFragment$CreatorModeTransitionFragmentSubcomponent extends AndroidInjector<CreatorModeTransitionFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
