/*
 * Declares a dagger.android injector for ViewerModeTransitionFragment. The nested Factory builds
 * it from the fragment instance, passed as an untyped Object, and returns a raw AndroidInjector
 * that performs member injection on it.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.shared.viewer.mode.transitions.ViewerModeTransitionFragment;

public interface MainActivityFragmentsBindingModule_ContributeViewerModeTransitionFragment$ViewerModeTransitionFragmentSubcomponent extends AndroidInjector<ViewerModeTransitionFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
