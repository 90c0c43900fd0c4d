/*
 * Dagger-android subcomponent that injects members into a BroadcastFragment; its Factory builds an
 * injector from the fragment instance passed to create.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.broadcast.irl.BroadcastFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeBroadcastFragment$BroadcastFragmentSubcomponent
    extends AndroidInjector<BroadcastFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
