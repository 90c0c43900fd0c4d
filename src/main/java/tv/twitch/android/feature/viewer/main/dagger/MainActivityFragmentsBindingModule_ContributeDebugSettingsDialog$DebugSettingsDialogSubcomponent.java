/*
 * Declares a dagger.android injector for DebugSettingsDialog. The nested Factory's create receives
 * the dialog as an Object and returns a raw AndroidInjector that supplies its dependencies.
 */
package tv.twitch.android.feature.viewer.main.dagger;

import dagger.android.AndroidInjector;

import tv.twitch.android.feature.viewer.main.debug.DebugSettingsDialog;

public interface MainActivityFragmentsBindingModule_ContributeDebugSettingsDialog$DebugSettingsDialogSubcomponent extends AndroidInjector<DebugSettingsDialog> {

    public interface Factory extends AndroidInjector.Factory {
        @Override
        AndroidInjector create(Object obj);
    }
}
