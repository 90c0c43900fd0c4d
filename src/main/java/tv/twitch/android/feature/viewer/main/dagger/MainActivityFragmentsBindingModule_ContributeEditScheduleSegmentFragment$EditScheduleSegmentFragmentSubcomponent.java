/*
 * Declares a dagger.android injector for EditScheduleSegmentFragment. The nested Factory's create
 * takes the fragment as a plain Object and returns a raw AndroidInjector that injects the fields
 * Dagger manages on it.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.feature.schedule.management.impl.segment.EditScheduleSegmentFragment;

public interface MainActivityFragmentsBindingModule_ContributeEditScheduleSegmentFragment$EditScheduleSegmentFragmentSubcomponent extends AndroidInjector<EditScheduleSegmentFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
