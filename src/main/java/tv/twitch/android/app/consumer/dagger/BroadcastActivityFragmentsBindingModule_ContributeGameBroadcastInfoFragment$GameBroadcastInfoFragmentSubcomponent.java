/*
 * Dagger-android subcomponent that injects a GameBroadcastInfoFragment; calling create on the
 * nested Factory with the fragment instance returns a raw AndroidInjector for that fragment.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.broadcast.onboarding.config.info.GameBroadcastInfoFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeGameBroadcastInfoFragment$GameBroadcastInfoFragmentSubcomponent
    extends AndroidInjector<GameBroadcastInfoFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
