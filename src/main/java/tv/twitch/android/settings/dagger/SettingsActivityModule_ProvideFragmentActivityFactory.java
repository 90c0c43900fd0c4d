/*
 * Offers the settings screen as a FragmentActivity. It resolves the SettingsActivity from its
 * provider and hands it to SettingsActivityModule.provideFragmentActivity, which decides the
 * returned value.
 */
package tv.twitch.android.settings.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.settings.SettingsActivity;

public final class SettingsActivityModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
    private final SettingsActivityModule module;
    private final Provider<SettingsActivity> activityProvider;

    public SettingsActivityModule_ProvideFragmentActivityFactory(SettingsActivityModule module, Provider<SettingsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override // javax.inject.Provider
    public FragmentActivity get() {
        // The activity comes from the provider on every call, so the result is never cached in
        // this factory.
        return provideFragmentActivity(this.module, this.activityProvider.get());
    }

    public static SettingsActivityModule_ProvideFragmentActivityFactory create(SettingsActivityModule module, Provider<SettingsActivity> activityProvider) {
        return new SettingsActivityModule_ProvideFragmentActivityFactory(module, activityProvider);
    }

    public static FragmentActivity provideFragmentActivity(SettingsActivityModule module, SettingsActivity activity) {
        // checkNotNullFromProvides converts a null module result into a NullPointerException, so
        // consumers always get a non-null FragmentActivity.
        return Preconditions.checkNotNullFromProvides(module.provideFragmentActivity(activity));
    }
}
