/*
 * Dagger-android subcomponent that injects a GameBroadcastUpdatingRequirementsFragment; the nested
 * Factory declares create, which takes the fragment instance as an Object and returns the raw
 * AndroidInjector used to inject that specific fragment.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.broadcast.gamebroadcast.requirements.GameBroadcastUpdatingRequirementsFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeGameBroadcastUpdatingRequirementsFragment$GameBroadcastUpdatingRequirementsFragmentSubcomponent
    extends AndroidInjector<GameBroadcastUpdatingRequirementsFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
