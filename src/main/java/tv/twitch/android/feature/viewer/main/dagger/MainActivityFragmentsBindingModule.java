package tv.twitch.android.feature.viewer.main.dagger;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import tv.twitch.android.feature.viewer.main.debug.DebugSettingsDialog;

/**
 * The dagger-android injectors of the main screen's own fragments that are in the build. Each
 * fragment class maps to the factory of its subcomponent; the main activity's subcomponent
 * includes this module.
 */
@Module(subcomponents = {
        MainActivityFragmentsBindingModule.DebugSettingsDialogSubcomponent.class
})
public abstract class MainActivityFragmentsBindingModule {
    @Binds
    @IntoMap
    @ClassKey(DebugSettingsDialog.class)
    abstract AndroidInjector.Factory<?> bindDebugSettingsDialogInjectorFactory(DebugSettingsDialogSubcomponent.Factory factory);

    @Subcomponent
    public interface DebugSettingsDialogSubcomponent extends AndroidInjector<DebugSettingsDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DebugSettingsDialog> {
        }
    }
}
