/*
 * Offers the settings screen as an AppCompatActivity. It fetches the SettingsActivity from its
 * provider and passes it to SettingsActivityModule.provideAppCompatActivity, with the module
 * instance fixed at construction.
 */
package tv.twitch.android.settings.dagger;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.settings.SettingsActivity;

public final class SettingsActivityModule_ProvideAppCompatActivityFactory implements Factory<AppCompatActivity> {
    private final SettingsActivityModule module;
    private final Provider<SettingsActivity> activityProvider;

    public SettingsActivityModule_ProvideAppCompatActivityFactory(SettingsActivityModule module, Provider<SettingsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override // javax.inject.Provider
    public AppCompatActivity get() {
        // Resolves the SettingsActivity each time get is called and forwards it unchanged to the
        // module.
        return provideAppCompatActivity(this.module, this.activityProvider.get());
    }

    public static SettingsActivityModule_ProvideAppCompatActivityFactory create(SettingsActivityModule module, Provider<SettingsActivity> activityProvider) {
        return new SettingsActivityModule_ProvideAppCompatActivityFactory(module, activityProvider);
    }

    public static AppCompatActivity provideAppCompatActivity(SettingsActivityModule module, SettingsActivity activity) {
        // The module's result is null-checked here, and a null return becomes a
        // NullPointerException before any injected code sees it.
        return Preconditions.checkNotNullFromProvides(module.provideAppCompatActivity(activity));
    }
}
