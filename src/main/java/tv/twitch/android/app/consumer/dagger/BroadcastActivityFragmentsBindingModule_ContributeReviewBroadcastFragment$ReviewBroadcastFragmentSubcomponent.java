/*
 * Dagger-android subcomponent that injects a ReviewBroadcastFragment; calling create on the nested
 * Factory with the fragment instance returns a raw AndroidInjector bound to it.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.broadcast.reviewbroadcast.ReviewBroadcastFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeReviewBroadcastFragment$ReviewBroadcastFragmentSubcomponent
    extends AndroidInjector<ReviewBroadcastFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
