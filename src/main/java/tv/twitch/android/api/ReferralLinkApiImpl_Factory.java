/*
 * Builds ReferralLinkApiImpl for Dagger from the GraphQL service, the referral link response
 * parser and a date helper. create keeps the three providers. get() resolves them in constructor
 * order (service, parser, date helper), and newInstance builds a new API object on each call.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.ReferralLinkResponseParser;
import tv.twitch.android.network.graphql.GraphQlService;
import tv.twitch.android.util.CoreDateUtil;

public final class ReferralLinkApiImpl_Factory implements Factory<ReferralLinkApiImpl> {
    /**
     * Declared first but passed last: the date helper is the third constructor argument of both
     * this factory and ReferralLinkApiImpl.
     */
    private final Provider<CoreDateUtil> dateUtilProvider;
    private final Provider<GraphQlService> gqlServiceProvider;
    private final Provider<ReferralLinkResponseParser> referralLinkResponseParserProvider;

    public ReferralLinkApiImpl_Factory(Provider<GraphQlService> provider, Provider<ReferralLinkResponseParser> provider2, Provider<CoreDateUtil> provider3) {
        this.gqlServiceProvider = provider;
        this.referralLinkResponseParserProvider = provider2;
        this.dateUtilProvider = provider3;
    }

    @Override // javax.inject.Provider
    public ReferralLinkApiImpl get() {
        return newInstance(this.gqlServiceProvider.get(), this.referralLinkResponseParserProvider.get(), this.dateUtilProvider.get());
    }

    public static ReferralLinkApiImpl_Factory create(Provider<GraphQlService> provider, Provider<ReferralLinkResponseParser> provider2, Provider<CoreDateUtil> provider3) {
        return new ReferralLinkApiImpl_Factory(provider, provider2, provider3);
    }

    /**
     * Static path for building the API from already resolved dependencies.
     */
    public static ReferralLinkApiImpl newInstance(GraphQlService graphQlService, ReferralLinkResponseParser referralLinkResponseParser, CoreDateUtil coreDateUtil) {
        return new ReferralLinkApiImpl(graphQlService, referralLinkResponseParser, coreDateUtil);
    }
}
