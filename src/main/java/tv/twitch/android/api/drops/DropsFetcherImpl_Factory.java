/*
 * Builds DropsFetcherImpl instances for Dagger from a DropsApi and a DropsInventoryApiParser,
 * resolving both on each get() and calling the constructor directly.
 */
package tv.twitch.android.api.drops;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.DropsApi;
import tv.twitch.android.api.parsers.DropsInventoryApiParser;

public final class DropsFetcherImpl_Factory implements Factory<DropsFetcherImpl> {
    private final Provider<DropsApi> dropsApiProvider;
    private final Provider<DropsInventoryApiParser> dropsInventoryApiParserProvider;

    public DropsFetcherImpl_Factory(Provider<DropsApi> provider, Provider<DropsInventoryApiParser> provider2) {
        this.dropsApiProvider = provider;
        this.dropsInventoryApiParserProvider = provider2;
    }

    @Override // javax.inject.Provider
    public DropsFetcherImpl get() {
        // Arguments are passed in constructor order: the API first, then the parser.
        return newInstance(this.dropsApiProvider.get(), this.dropsInventoryApiParserProvider.get());
    }

    public static DropsFetcherImpl_Factory create(Provider<DropsApi> provider, Provider<DropsInventoryApiParser> provider2) {
        return new DropsFetcherImpl_Factory(provider, provider2);
    }

    /**
     * No null check is needed because a constructor call never yields null; being public and
     * static, this also lets code build the object outside the graph.
     */
    public static DropsFetcherImpl newInstance(DropsApi dropsApi, DropsInventoryApiParser dropsInventoryApiParser) {
        return new DropsFetcherImpl(dropsApi, dropsInventoryApiParser);
    }
}
