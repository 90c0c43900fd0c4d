/*
 * Dagger Android subcomponent that injects the members of a StreamManagerSettingsFragment, with a
 * nested Factory whose create takes the fragment as Object and returns a raw AndroidInjector.
 */
package tv.twitch.android.settings.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.settings.dashboard.StreamManagerSettingsFragment;

public abstract interface SettingsFragmentBindingModule_ContributeStreamManagerSettingsFragment$StreamManagerSettingsFragmentSubcomponent extends AndroidInjector<StreamManagerSettingsFragment> {
  public static abstract interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
