/*
 * Supplies ReportApiImpl to Dagger from the GraphQL service and a ReportModelParser from this
 * package. get() resolves both per call and passes them, service first, to newInstance, producing
 * a new API object each time.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class ReportApiImpl_Factory implements Factory<ReportApiImpl> {
    private final Provider<GraphQlService> graphQlServiceProvider;
    /**
     * Named for report reasons, this field carries the ReportModelParser passed as the second
     * constructor argument.
     */
    private final Provider<ReportModelParser> reportReasonsModelParserProvider;

    public ReportApiImpl_Factory(Provider<GraphQlService> provider, Provider<ReportModelParser> provider2) {
        this.graphQlServiceProvider = provider;
        this.reportReasonsModelParserProvider = provider2;
    }

    @Override // javax.inject.Provider
    public ReportApiImpl get() {
        return newInstance(this.graphQlServiceProvider.get(), this.reportReasonsModelParserProvider.get());
    }

    public static ReportApiImpl_Factory create(Provider<GraphQlService> provider, Provider<ReportModelParser> provider2) {
        return new ReportApiImpl_Factory(provider, provider2);
    }

    public static ReportApiImpl newInstance(GraphQlService graphQlService, ReportModelParser reportModelParser) {
        return new ReportApiImpl(graphQlService, reportModelParser);
    }
}
