/*
 * Offers the settings screen as a plain Activity. It resolves the SettingsActivity from its
 * provider and lets SettingsActivityModule.provideActivity decide what to return for it.
 */
package tv.twitch.android.settings.dagger;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.settings.SettingsActivity;

public final class SettingsActivityModule_ProvideActivityFactory implements Factory<Activity> {
    private final SettingsActivityModule module;
    private final Provider<SettingsActivity> activityProvider;

    public SettingsActivityModule_ProvideActivityFactory(SettingsActivityModule module, Provider<SettingsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override // javax.inject.Provider
    public Activity get() {
        // The SettingsActivity is looked up on every call, so the result follows whatever activity
        // the provider currently supplies.
        return provideActivity(this.module, this.activityProvider.get());
    }

    public static SettingsActivityModule_ProvideActivityFactory create(SettingsActivityModule module, Provider<SettingsActivity> activityProvider) {
        return new SettingsActivityModule_ProvideActivityFactory(module, activityProvider);
    }

    public static Activity provideActivity(SettingsActivityModule module, SettingsActivity activity) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null for
        // the given activity.
        return Preconditions.checkNotNullFromProvides(module.provideActivity(activity));
    }
}
