/*
 * Supplies an entry point String by resolving a FragmentActivity and asking
 * SettingsActivityModule.provideEntrypoint to derive the string from it. Unlike the other
 * SettingsActivityModule factories, it depends on a FragmentActivity binding, not on
 * SettingsActivity directly.
 */
package tv.twitch.android.settings.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsActivityModule_ProvideEntrypointFactory implements Factory<String> {
    private final SettingsActivityModule module;
    private final Provider<FragmentActivity> fragmentActivityProvider;

    public SettingsActivityModule_ProvideEntrypointFactory(SettingsActivityModule module, Provider<FragmentActivity> fragmentActivityProvider) {
        this.module = module;
        this.fragmentActivityProvider = fragmentActivityProvider;
    }

    @Override // javax.inject.Provider
    public String get() {
        // The activity is resolved again on each call, so the string is recomputed by the module
        // every time rather than cached.
        return provideEntrypoint(this.module, this.fragmentActivityProvider.get());
    }

    public static SettingsActivityModule_ProvideEntrypointFactory create(SettingsActivityModule module, Provider<FragmentActivity> fragmentActivityProvider) {
        return new SettingsActivityModule_ProvideEntrypointFactory(module, fragmentActivityProvider);
    }

    public static String provideEntrypoint(SettingsActivityModule settingsActivityModuleInstance, FragmentActivity fragmentActivity) {
        // A null entry point from the module raises a NullPointerException here, so injected code
        // can treat the string as non-null.
        return Preconditions.checkNotNullFromProvides(settingsActivityModuleInstance.provideEntrypoint(fragmentActivity));
    }
}
