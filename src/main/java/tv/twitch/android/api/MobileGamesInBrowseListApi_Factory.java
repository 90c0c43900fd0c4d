/*
 * Supplies MobileGamesInBrowseListApi instances to Dagger. The graph calls create with three
 * providers, and each get() pulls a GraphQL service, a top-games response parser and a locale
 * helper from them and hands them to newInstance. Nothing is cached here, so each get() builds a
 * new API object.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.TopGamesQueryResponseParser;
import tv.twitch.android.core.device.locale.LocaleUtil;
import tv.twitch.android.network.graphql.GraphQlService;

public final class MobileGamesInBrowseListApi_Factory implements Factory<MobileGamesInBrowseListApi> {
    /**
     * Held unresolved: the providers are only asked for values inside get(), so building the
     * factory does no work on its dependencies.
     */
    private final Provider<GraphQlService> graphQlServiceProvider;
    private final Provider<TopGamesQueryResponseParser> topGamesQueryResponseParserProvider;
    private final Provider<LocaleUtil> localeUtilProvider;

    public MobileGamesInBrowseListApi_Factory(Provider<GraphQlService> provider, Provider<TopGamesQueryResponseParser> provider2, Provider<LocaleUtil> provider3) {
        this.graphQlServiceProvider = provider;
        this.topGamesQueryResponseParserProvider = provider2;
        this.localeUtilProvider = provider3;
    }

    @Override // javax.inject.Provider
    public MobileGamesInBrowseListApi get() {
        return newInstance(this.graphQlServiceProvider.get(), this.topGamesQueryResponseParserProvider.get(), this.localeUtilProvider.get());
    }

    public static MobileGamesInBrowseListApi_Factory create(Provider<GraphQlService> provider, Provider<TopGamesQueryResponseParser> provider2, Provider<LocaleUtil> provider3) {
        return new MobileGamesInBrowseListApi_Factory(provider, provider2, provider3);
    }

    /**
     * Static path that skips providers, for callers that already hold the three dependencies.
     */
    public static MobileGamesInBrowseListApi newInstance(GraphQlService graphQlService, TopGamesQueryResponseParser topGamesQueryResponseParser, LocaleUtil localeUtil) {
        return new MobileGamesInBrowseListApi(graphQlService, topGamesQueryResponseParser, localeUtil);
    }
}
