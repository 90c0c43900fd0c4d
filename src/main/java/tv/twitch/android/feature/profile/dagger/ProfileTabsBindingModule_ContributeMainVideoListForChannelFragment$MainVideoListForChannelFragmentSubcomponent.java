/*
 * Declares the Dagger subcomponent contract that injects a MainVideoListForChannelFragment, along
 * with the factory type that creates one such injector for a given fragment instance.
 */
package tv.twitch.android.feature.profile.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.feature.profile.MainVideoListForChannelFragment;

public interface ProfileTabsBindingModule_ContributeMainVideoListForChannelFragment$MainVideoListForChannelFragmentSubcomponent extends AndroidInjector<MainVideoListForChannelFragment> {
  public static interface Factory extends AndroidInjector.Factory<MainVideoListForChannelFragment> {
  }
}
