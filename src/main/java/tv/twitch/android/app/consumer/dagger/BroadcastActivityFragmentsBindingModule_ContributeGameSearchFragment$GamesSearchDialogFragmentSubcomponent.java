/*
 * Dagger-android subcomponent that injects a GamesSearchDialogFragment; the nested Factory's
 * create takes the dialog instance as an Object and returns its raw injector.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.shared.gamesearch.GamesSearchDialogFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeGameSearchFragment$GamesSearchDialogFragmentSubcomponent
    extends AndroidInjector<GamesSearchDialogFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
