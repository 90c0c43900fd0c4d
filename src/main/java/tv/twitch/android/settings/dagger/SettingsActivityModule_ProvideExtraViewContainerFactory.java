/*
 * Provides the ExtraViewContainer for the settings screen. It fetches the SettingsActivity from
 * its provider and asks SettingsActivityModule.provideExtraViewContainer to return the container
 * for it, with the module held for the factory's whole life.
 */
package tv.twitch.android.settings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.core.activities.ExtraViewContainer;
import tv.twitch.android.settings.SettingsActivity;

public final class SettingsActivityModule_ProvideExtraViewContainerFactory implements Factory<ExtraViewContainer> {
    private final SettingsActivityModule module;
    private final Provider<SettingsActivity> activityProvider;

    public SettingsActivityModule_ProvideExtraViewContainerFactory(SettingsActivityModule module, Provider<SettingsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override // javax.inject.Provider
    public ExtraViewContainer get() {
        // Looks up the activity on every request and passes it to the module; no container is kept
        // between calls.
        return provideExtraViewContainer(this.module, this.activityProvider.get());
    }

    public static SettingsActivityModule_ProvideExtraViewContainerFactory create(SettingsActivityModule module, Provider<SettingsActivity> activityProvider) {
        return new SettingsActivityModule_ProvideExtraViewContainerFactory(module, activityProvider);
    }

    public static ExtraViewContainer provideExtraViewContainer(SettingsActivityModule module, SettingsActivity activity) {
        // Any null container returned by the module is rejected with a NullPointerException rather
        // than injected.
        return Preconditions.checkNotNullFromProvides(module.provideExtraViewContainer(activity));
    }
}
