/*
 * Builds GoalsApiImpl objects from a GraphQlService and a CommunityPointsParser, the same parser
 * type that CommunityPointsApiImpl_Factory injects. Both providers are kept as given and resolved
 * only inside get, which builds a fresh GoalsApiImpl on every call.
 */
package tv.twitch.android.shared.api.two.communitypoints;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class GoalsApiImpl_Factory implements Factory<GoalsApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<CommunityPointsParser> communityPointsParserProvider;

  public GoalsApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<CommunityPointsParser> communityPointsParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.communityPointsParserProvider = communityPointsParserProvider;
  }

  @Override
  public GoalsApiImpl get() {
    // The constructor stores a null provider without a check; it only fails here, with a
    // NullPointerException, when get dereferences it.
    return newInstance(graphQlServiceProvider.get(), communityPointsParserProvider.get());
  }

  public static GoalsApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<CommunityPointsParser> communityPointsParserProvider) {
    return new GoalsApiImpl_Factory(graphQlServiceProvider, communityPointsParserProvider);
  }

  public static GoalsApiImpl newInstance(GraphQlService graphQlService,
      CommunityPointsParser communityPointsParser) {
    return new GoalsApiImpl(graphQlService, communityPointsParser);
  }
}
