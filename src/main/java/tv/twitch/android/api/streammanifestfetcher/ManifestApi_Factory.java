/*
 * Dagger factory that builds ManifestApi from five providers: the playlist parser, the GraphQL
 * service, the access-token parser, a Retrofit instance and the FMP tracker. get() takes a value
 * from each provider on every call and hands them to newInstance in constructor order. Whether
 * those dependencies are shared between ManifestApi instances depends on how each provider is
 * scoped, not on this class.
 */
package tv.twitch.android.api.streammanifestfetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.twitch.android.network.graphql.GraphQlService;
import tv.twitch.android.shared.analytics.theatre.FmpTracker;

public final class ManifestApi_Factory implements Factory<ManifestApi> {
    private final Provider<extm3uParser> extm3uParserProvider;
    private final Provider<GraphQlService> gqlServiceProvider;
    private final Provider<VideoAccessTokenParserImpl> gqlParserProvider;
    private final Provider<Retrofit> usherRetrofitProvider;
    private final Provider<FmpTracker> fmpTrackerProvider;

    public ManifestApi_Factory(Provider<extm3uParser> extm3uParserProvider, Provider<GraphQlService> gqlServiceProvider, Provider<VideoAccessTokenParserImpl> gqlParserProvider, Provider<Retrofit> usherRetrofitProvider, Provider<FmpTracker> fmpTrackerProvider) {
        this.extm3uParserProvider = extm3uParserProvider;
        this.gqlServiceProvider = gqlServiceProvider;
        this.gqlParserProvider = gqlParserProvider;
        this.usherRetrofitProvider = usherRetrofitProvider;
        this.fmpTrackerProvider = fmpTrackerProvider;
    }

    @Override // javax.inject.Provider
    public ManifestApi get() {
        // Every call builds a new ManifestApi; nothing is cached here, so scoping has to come from
        // the component that uses this factory.
        return newInstance(this.extm3uParserProvider.get(), this.gqlServiceProvider.get(), this.gqlParserProvider.get(), this.usherRetrofitProvider.get(), this.fmpTrackerProvider.get());
    }

    public static ManifestApi_Factory create(Provider<extm3uParser> extm3uParserProvider, Provider<GraphQlService> gqlServiceProvider, Provider<VideoAccessTokenParserImpl> gqlParserProvider, Provider<Retrofit> usherRetrofitProvider, Provider<FmpTracker> fmpTrackerProvider) {
        return new ManifestApi_Factory(extm3uParserProvider, gqlServiceProvider, gqlParserProvider, usherRetrofitProvider, fmpTrackerProvider);
    }

    /**
     * Skips the providers and builds ManifestApi straight from dependencies that are already
     * resolved, in the same argument order as the constructor.
     */
    public static ManifestApi newInstance(extm3uParser extm3uParser, GraphQlService gqlService, VideoAccessTokenParserImpl gqlParser, Retrofit usherRetrofit, FmpTracker fmpTracker) {
        return new ManifestApi(extm3uParser, gqlService, gqlParser, usherRetrofit, fmpTracker);
    }
}
