/*
 * Dagger-android subcomponent that injects a GameBroadcastCategoryFragment; the Factory's create
 * accepts the fragment as a plain Object and returns the raw AndroidInjector that fills its
 * members.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.broadcast.onboarding.category.GameBroadcastCategoryFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeGameBroadcastCategoryFragment$GameBroadcastCategoryFragmentSubcomponent
    extends AndroidInjector<GameBroadcastCategoryFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
