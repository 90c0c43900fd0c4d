/*
 * Dagger-android subcomponent that injects a GameBroadcastStreamIneligibilityFragment; its nested
 * Factory declares create, which takes the fragment instance as an Object and returns the raw
 * AndroidInjector that performs member injection on it.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.broadcast.onboarding.setup.ineligibility.GameBroadcastStreamIneligibilityFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeGameBroadcastStreamIneligibilityFragment$GameBroadcastStreamIneligibilityFragmentSubcomponent
    extends AndroidInjector<GameBroadcastStreamIneligibilityFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
