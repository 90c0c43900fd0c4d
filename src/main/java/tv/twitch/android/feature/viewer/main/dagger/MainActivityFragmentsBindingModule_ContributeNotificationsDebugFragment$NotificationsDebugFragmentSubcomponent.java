/*
 * Declares a dagger.android injector for NotificationsDebugFragment. The nested Factory takes the
 * fragment instance as a plain Object and returns a raw AndroidInjector that supplies its injected
 * dependencies.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.shared.notifications.debug.NotificationsDebugFragment;

public interface MainActivityFragmentsBindingModule_ContributeNotificationsDebugFragment$NotificationsDebugFragmentSubcomponent extends AndroidInjector<NotificationsDebugFragment> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
