/*
 * Supplies the LoggedInUserInfoProvider binding for Dagger from a TwitchAccountManagerUpdater. The
 * updater is passed through SharedApiModule.Companion, and the result fails fast with a
 * NullPointerException if the module returns null.
 */
package tv.twitch.android.api.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.api.TwitchAccountManagerUpdater;
import tv.twitch.android.core.user.LoggedInUserInfoProvider;

public final class SharedApiModule_Companion_ProvideLoggedInUserProviderFactory implements Factory<LoggedInUserInfoProvider> {
    /**
     * The same TwitchAccountManagerUpdater type also feeds the LoggedInUserInfoUpdater factory;
     * whether both receive one shared instance depends on the binding scope, not on this class.
     */
    private final Provider<TwitchAccountManagerUpdater> twitchAccountManagerUpdaterProvider;

    public SharedApiModule_Companion_ProvideLoggedInUserProviderFactory(Provider<TwitchAccountManagerUpdater> provider) {
        this.twitchAccountManagerUpdaterProvider = provider;
    }

    @Override // javax.inject.Provider
    public LoggedInUserInfoProvider get() {
        return provideLoggedInUserProvider(this.twitchAccountManagerUpdaterProvider.get());
    }

    public static SharedApiModule_Companion_ProvideLoggedInUserProviderFactory create(Provider<TwitchAccountManagerUpdater> provider) {
        return new SharedApiModule_Companion_ProvideLoggedInUserProviderFactory(provider);
    }

    public static LoggedInUserInfoProvider provideLoggedInUserProvider(TwitchAccountManagerUpdater twitchAccountManagerUpdater) {
        // The null check runs on every get(), so a null from the module surfaces at injection time
        // rather than later at use.
        return Preconditions.checkNotNullFromProvides(SharedApiModule.Companion.provideLoggedInUserProvider(twitchAccountManagerUpdater));
    }
}
