/*
 * Dagger Android subcomponent that performs member injection on an AboutUsFragment, and its nested
 * Factory builds that injector from the fragment passed as Object.
 */
package tv.twitch.android.settings.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.settings.about.AboutUsFragment;

public abstract interface SettingsFragmentBindingModule_ContributeAboutUsFragment$AboutUsFragmentSubcomponent extends AndroidInjector<AboutUsFragment> {
  public static abstract interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
