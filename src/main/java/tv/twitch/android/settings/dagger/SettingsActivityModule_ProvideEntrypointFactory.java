package tv.twitch.android.settings.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsActivityModule_ProvideEntrypointFactory implements Factory<String> {
    /**
     * The module reads the entrypoint from the activity. A null entrypoint throws
     * NullPointerException.
     */
    public static String provideEntrypoint(SettingsActivityModule settingsActivityModuleInstance, FragmentActivity fragmentActivity) {
        return Preconditions.checkNotNullFromProvides(settingsActivityModuleInstance.provideEntrypoint(fragmentActivity));
    }
}
