/*
 * Supplies the LoggedInUserInfoUpdater binding for Dagger. get() resolves a
 * TwitchAccountManagerUpdater and hands it to SharedApiModule.Companion, and the module's result
 * becomes the binding after a null check.
 */
package tv.twitch.android.api.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.api.TwitchAccountManagerUpdater;
import tv.twitch.android.core.user.LoggedInUserInfoUpdater;

public final class SharedApiModule_Companion_ProvideLoggedInUserUpdaterFactory implements Factory<LoggedInUserInfoUpdater> {
    private final Provider<TwitchAccountManagerUpdater> twitchAccountManagerUpdaterProvider;

    public SharedApiModule_Companion_ProvideLoggedInUserUpdaterFactory(Provider<TwitchAccountManagerUpdater> provider) {
        this.twitchAccountManagerUpdaterProvider = provider;
    }

    @Override // javax.inject.Provider
    public LoggedInUserInfoUpdater get() {
        // Resolution happens on every call, so this factory adds no scoping of its own.
        return provideLoggedInUserUpdater(this.twitchAccountManagerUpdaterProvider.get());
    }

    public static SharedApiModule_Companion_ProvideLoggedInUserUpdaterFactory create(Provider<TwitchAccountManagerUpdater> provider) {
        return new SharedApiModule_Companion_ProvideLoggedInUserUpdaterFactory(provider);
    }

    public static LoggedInUserInfoUpdater provideLoggedInUserUpdater(TwitchAccountManagerUpdater twitchAccountManagerUpdater) {
        // Throws a NullPointerException rather than returning null when the module method yields
        // null.
        return Preconditions.checkNotNullFromProvides(SharedApiModule.Companion.provideLoggedInUserUpdater(twitchAccountManagerUpdater));
    }
}
