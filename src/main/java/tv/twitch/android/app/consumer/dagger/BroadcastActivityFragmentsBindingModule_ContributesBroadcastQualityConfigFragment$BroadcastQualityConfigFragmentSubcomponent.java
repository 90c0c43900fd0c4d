/*
 * Dagger-android subcomponent that injects a BroadcastQualityConfigFragment; the nested Factory
 * declares create, which takes the fragment instance as an Object and returns a raw
 * AndroidInjector for it.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.broadcast.onboarding.quality.advanced.BroadcastQualityConfigFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributesBroadcastQualityConfigFragment$BroadcastQualityConfigFragmentSubcomponent
    extends AndroidInjector<BroadcastQualityConfigFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
