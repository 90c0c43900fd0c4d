/*
 * Dagger Android subcomponent that injects the members of an EditSocialLinkDetailsFragment, with a
 * nested Factory whose create takes the fragment as Object and returns a raw AndroidInjector.
 */
package tv.twitch.android.settings.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.settings.editprofile.EditSocialLinkDetailsFragment;

public abstract interface SettingsFragmentBindingModule_ContributeEditSocialLinkDetailsFragment$EditSocialLinkDetailsFragmentSubcomponent extends AndroidInjector<EditSocialLinkDetailsFragment> {
  public static abstract interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
