/*
 * Declares a dagger.android injector for ScheduleManagementFragment. The nested Factory's create
 * takes the fragment as an untyped Object and returns a raw AndroidInjector that populates its
 * injected members.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.feature.schedule.management.impl.ScheduleManagementFragment;

public interface MainActivityFragmentsBindingModule_ContributeScheduleManagementFragment$ScheduleManagementFragmentSubcomponent extends AndroidInjector<ScheduleManagementFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
