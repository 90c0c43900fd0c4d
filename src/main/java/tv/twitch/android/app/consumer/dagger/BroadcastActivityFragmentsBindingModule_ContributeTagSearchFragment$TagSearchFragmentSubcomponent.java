/*
 * Dagger-android subcomponent that injects a TagSearchFragment; the nested Factory's create
 * receives the fragment instance as an Object and returns its injector.
 */
package tv.twitch.android.app.consumer.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.shared.tags.search.TagSearchFragment;

public interface BroadcastActivityFragmentsBindingModule_ContributeTagSearchFragment$TagSearchFragmentSubcomponent
    extends AndroidInjector<TagSearchFragment> {
  interface Factory extends AndroidInjector.Factory {
    @Override
    AndroidInjector create(Object instance);
  }
}
