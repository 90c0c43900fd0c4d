/*
 * Dagger factory that builds a LeaderboardsViewModelMapper from an account manager and a
 * NumberFormat. Every get() resolves both providers and constructs a new mapper, so the factory
 * keeps no instance of its own.
 */
package tv.twitch.android.shared.leaderboards;

import dagger.internal.Factory;

import java.text.NumberFormat;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;

public final class LeaderboardsViewModelMapper_Factory implements Factory<LeaderboardsViewModelMapper> {
    private final Provider<TwitchAccountManager> accountManagerProvider;
    private final Provider<NumberFormat> numberFormatProvider;

    /**
     * Stores the providers without resolving them, so nothing is built until get() runs.
     */
    public LeaderboardsViewModelMapper_Factory(Provider<TwitchAccountManager> provider, Provider<NumberFormat> provider2) {
        this.accountManagerProvider = provider;
        this.numberFormatProvider = provider2;
    }

    @Override // javax.inject.Provider
    public LeaderboardsViewModelMapper get() {
        return newInstance(this.accountManagerProvider.get(), this.numberFormatProvider.get());
    }

    public static LeaderboardsViewModelMapper_Factory create(Provider<TwitchAccountManager> provider, Provider<NumberFormat> provider2) {
        return new LeaderboardsViewModelMapper_Factory(provider, provider2);
    }

    /**
     * Constructs the mapper directly from dependencies that are already resolved, in the order
     * account manager then number format.
     */
    public static LeaderboardsViewModelMapper newInstance(TwitchAccountManager twitchAccountManager, NumberFormat numberFormat) {
        return new LeaderboardsViewModelMapper(twitchAccountManager, numberFormat);
    }
}
