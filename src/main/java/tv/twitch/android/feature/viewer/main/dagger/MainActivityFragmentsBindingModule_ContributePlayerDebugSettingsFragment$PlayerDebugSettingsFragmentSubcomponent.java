/*
 * Declares a dagger.android injector for PlayerDebugSettingsFragment. The nested Factory's create
 * receives the fragment as an untyped Object and returns a raw AndroidInjector that injects the
 * fragment's members.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.shared.player.debug.PlayerDebugSettingsFragment;

public interface MainActivityFragmentsBindingModule_ContributePlayerDebugSettingsFragment$PlayerDebugSettingsFragmentSubcomponent extends AndroidInjector<PlayerDebugSettingsFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
