/*
 * Dagger-android subcomponent that injects a GameBroadcastStreamTipsFragment; the nested Factory's
 * create receives the fragment instance, typed only as Object, and returns a raw AndroidInjector
 * for it.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.broadcast.onboarding.streamtips.GameBroadcastStreamTipsFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeGameBroadcastStreamTipsFragment$GameBroadcastStreamTipsFragmentSubcomponent
    extends AndroidInjector<GameBroadcastStreamTipsFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
