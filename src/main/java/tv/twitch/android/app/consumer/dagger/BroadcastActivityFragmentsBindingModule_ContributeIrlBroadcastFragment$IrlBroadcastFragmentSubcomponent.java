/*
 * Dagger-android subcomponent that injects an IrlBroadcastFragment; its Factory's create takes the
 * fragment instance as an Object and returns its injector.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.feature.broadcast.irl.IrlBroadcastFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeIrlBroadcastFragment$IrlBroadcastFragmentSubcomponent
    extends AndroidInjector<IrlBroadcastFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
