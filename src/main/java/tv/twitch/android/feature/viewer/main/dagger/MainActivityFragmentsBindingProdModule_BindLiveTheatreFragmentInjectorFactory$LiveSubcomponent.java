/*
 * Declares the Dagger Android subcomponent that injects a TheatreModeFragment.Live, with a nested
 * Factory that builds it.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.feature.theatre.TheatreModeFragment;

public interface MainActivityFragmentsBindingProdModule_BindLiveTheatreFragmentInjectorFactory$LiveSubcomponent extends AndroidInjector<TheatreModeFragment.Live> {
    interface Factory extends AndroidInjector.Factory<TheatreModeFragment.Live> {}
}
