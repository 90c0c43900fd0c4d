/*
 * Dagger-android subcomponent that injects a BroadcastSelectionFragment; the nested Factory's
 * create takes the fragment instance, typed as Object, and returns its injector.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.broadcast.onboarding.selection.BroadcastSelectionFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeBroadcastSelectionFragment$BroadcastSelectionFragmentSubcomponent
    extends AndroidInjector<BroadcastSelectionFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
