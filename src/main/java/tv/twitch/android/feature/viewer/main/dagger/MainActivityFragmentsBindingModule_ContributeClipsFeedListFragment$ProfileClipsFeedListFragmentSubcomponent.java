/*
 * Declares a dagger.android injector for ProfileClipsFeedListFragment. The nested Factory takes
 * the fragment instance as an Object and returns a raw AndroidInjector that populates its injected
 * fields.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.feature.profile.ProfileClipsFeedListFragment;

public interface MainActivityFragmentsBindingModule_ContributeClipsFeedListFragment$ProfileClipsFeedListFragmentSubcomponent extends AndroidInjector<ProfileClipsFeedListFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
