/*
 * Builds CommunityPointsApiImpl from three dependencies, a GraphQlService, a CommunityPointsParser
 * and a PredictionParser, each held as a Provider. create and the constructor only store the
 * providers, so nothing is resolved while the object graph is wired. get later asks each provider
 * in parameter order and passes the results to newInstance, which calls the constructor directly
 * and keeps no reference to the built object.
 */
package tv.twitch.android.shared.api.two.communitypoints;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class CommunityPointsApiImpl_Factory implements Factory<CommunityPointsApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<CommunityPointsParser> communityPointsParserProvider;

  private final Provider<PredictionParser> predictionParserProvider;

  public CommunityPointsApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<CommunityPointsParser> communityPointsParserProvider,
      Provider<PredictionParser> predictionParserProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.communityPointsParserProvider = communityPointsParserProvider;
    this.predictionParserProvider = predictionParserProvider;
  }

  @Override
  public CommunityPointsApiImpl get() {
    // A new CommunityPointsApiImpl is made on every call; whether the service or parsers are
    // shared depends on how the providers themselves are scoped.
    return newInstance(gqlServiceProvider.get(), communityPointsParserProvider.get(), predictionParserProvider.get());
  }

  public static CommunityPointsApiImpl_Factory create(Provider<GraphQlService> gqlServiceProvider,
      Provider<CommunityPointsParser> communityPointsParserProvider,
      Provider<PredictionParser> predictionParserProvider) {
    return new CommunityPointsApiImpl_Factory(gqlServiceProvider, communityPointsParserProvider, predictionParserProvider);
  }

  public static CommunityPointsApiImpl newInstance(GraphQlService gqlService,
      CommunityPointsParser communityPointsParser, PredictionParser predictionParser) {
    return new CommunityPointsApiImpl(gqlService, communityPointsParser, predictionParser);
  }
}
