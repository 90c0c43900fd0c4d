/*
 * Declares a dagger.android injector for StreamInfoFragment. The nested Factory's create receives
 * the fragment as an Object and returns a raw AndroidInjector that injects its fields.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.shared.streaminfo.StreamInfoFragment;

public interface MainActivityFragmentsBindingModule_ContributeStreamInfoFragment$StreamInfoFragmentSubcomponent extends AndroidInjector<StreamInfoFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
