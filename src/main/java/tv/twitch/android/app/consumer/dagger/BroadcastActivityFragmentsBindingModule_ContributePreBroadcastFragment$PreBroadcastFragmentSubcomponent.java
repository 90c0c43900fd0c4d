/*
 * Dagger-android subcomponent that injects a PreBroadcastFragment; the nested Factory's create
 * receives the fragment as an Object and returns an injector for it.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.broadcast.onboarding.irl.PreBroadcastFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributePreBroadcastFragment$PreBroadcastFragmentSubcomponent
    extends AndroidInjector<PreBroadcastFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
