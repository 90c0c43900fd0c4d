/*
 * Declares the Dagger Android subcomponent that injects a WhispersListFragment, with a nested
 * Factory that builds the subcomponent.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.feature.social.whispers.list.WhispersListFragment;

public interface MainActivityFragmentsBindingModule_ContributeWhispersListFragment$WhispersListFragmentSubcomponent extends AndroidInjector<WhispersListFragment> {
    interface Factory extends AndroidInjector.Factory<WhispersListFragment> {}
}
