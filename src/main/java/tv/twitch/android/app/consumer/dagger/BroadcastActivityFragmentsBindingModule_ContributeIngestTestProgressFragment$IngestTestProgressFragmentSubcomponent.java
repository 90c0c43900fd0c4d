/*
 * Dagger-android subcomponent that injects an IngestTestProgressFragment; the nested Factory's
 * create receives the fragment instance as an Object and returns the injector that serves it.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.broadcast.onboarding.quality.ingest.IngestTestProgressFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeIngestTestProgressFragment$IngestTestProgressFragmentSubcomponent
    extends AndroidInjector<IngestTestProgressFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
