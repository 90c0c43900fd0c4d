/*
 * Yields the private callouts debug flag by calling the module's provider method. Each get wraps
 * the preferences provider in DoubleCheck.lazy. The preferences are therefore built only if the
 * module reads them, and at most once per Lazy.
 */
package tv.twitch.android.shared.callouts.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.community.debug.CommunityDebugSharedPreferences;

/**
 * Supplies the private callouts debug flag; the debug preferences are handed on as a lazy handle.
 */
public final class PrivateCalloutsModule_ProvidePrivateCalloutsDebugEventsEnabledFactory implements Factory<Boolean> {
    private final PrivateCalloutsModule module;
    private final Provider<CommunityDebugSharedPreferences> communityDebugSharedPreferencesProvider;

    public PrivateCalloutsModule_ProvidePrivateCalloutsDebugEventsEnabledFactory(PrivateCalloutsModule module, Provider<CommunityDebugSharedPreferences> communityDebugSharedPreferencesProvider) {
        this.module = module;
        this.communityDebugSharedPreferencesProvider = communityDebugSharedPreferencesProvider;
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        // The Boolean is not cached: every get makes a new Lazy and asks the module again.
        return providePrivateCalloutsDebugEventsEnabled(this.module, DoubleCheck.lazy(this.communityDebugSharedPreferencesProvider));
    }

    public static PrivateCalloutsModule_ProvidePrivateCalloutsDebugEventsEnabledFactory create(PrivateCalloutsModule module, Provider<CommunityDebugSharedPreferences> communityDebugSharedPreferencesProvider) {
        return new PrivateCalloutsModule_ProvidePrivateCalloutsDebugEventsEnabledFactory(module, communityDebugSharedPreferencesProvider);
    }

    public static boolean providePrivateCalloutsDebugEventsEnabled(PrivateCalloutsModule instance, dagger.Lazy<CommunityDebugSharedPreferences> communityDebugSharedPreferences) {
        return instance.providePrivateCalloutsDebugEventsEnabled(communityDebugSharedPreferences);
    }
}
