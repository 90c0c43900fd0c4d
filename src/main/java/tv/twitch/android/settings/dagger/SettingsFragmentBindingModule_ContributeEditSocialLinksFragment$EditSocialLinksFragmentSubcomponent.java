/*
 * Dagger Android subcomponent that injects an EditSocialLinksFragment, and its nested Factory
 * creates that injector from the fragment given as Object.
 */
package tv.twitch.android.settings.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.settings.editprofile.EditSocialLinksFragment;

public abstract interface SettingsFragmentBindingModule_ContributeEditSocialLinksFragment$EditSocialLinksFragmentSubcomponent extends AndroidInjector<EditSocialLinksFragment> {
  public static abstract interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
