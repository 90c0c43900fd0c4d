/*
 * Dagger-android subcomponent that injects a SimpleQualityConfigFragment; the nested Factory's
 * create accepts the fragment instance typed as Object and returns the raw injector that fills its
 * members.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.broadcast.onboarding.quality.simple.SimpleQualityConfigFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeSimpleQualityConfigFragment$SimpleQualityConfigFragmentSubcomponent
    extends AndroidInjector<SimpleQualityConfigFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
