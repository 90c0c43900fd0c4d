/*
 * Dagger-android subcomponent that injects members into a GameBroadcastPermissionsFragment; the
 * nested Factory's create takes the fragment instance as an Object and returns the injector that
 * serves it.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.broadcast.onboarding.setup.permission.GameBroadcastPermissionsFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeGameBroadcastPermissionsFragment$GameBroadcastPermissionsFragmentSubcomponent
    extends AndroidInjector<GameBroadcastPermissionsFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
