/*
 * Supplies WatchPartyMetadataFetcher objects for Dagger. The single UserWatchPartyApi provider is
 * stored at construction and queried only when get() runs, which hands the resulting value to
 * newInstance.
 */
package tv.twitch.android.feature.theatre.metadata;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.api.pub.watchparty.UserWatchPartyApi;

public final class WatchPartyMetadataFetcher_Factory implements Factory<WatchPartyMetadataFetcher> {
    private final Provider<UserWatchPartyApi> userWatchPartyApiProvider;

    public WatchPartyMetadataFetcher_Factory(Provider<UserWatchPartyApi> userWatchPartyApiProvider) {
        this.userWatchPartyApiProvider = userWatchPartyApiProvider;
    }

    @Override // javax.inject.Provider
    public WatchPartyMetadataFetcher get() {
        return newInstance(this.userWatchPartyApiProvider.get());
    }

    public static WatchPartyMetadataFetcher_Factory create(Provider<UserWatchPartyApi> userWatchPartyApiProvider) {
        return new WatchPartyMetadataFetcher_Factory(userWatchPartyApiProvider);
    }

    /**
     * newInstance builds a fetcher directly from a concrete api and skips the provider.
     */
    public static WatchPartyMetadataFetcher newInstance(UserWatchPartyApi userWatchPartyApi) {
        return new WatchPartyMetadataFetcher(userWatchPartyApi);
    }
}
