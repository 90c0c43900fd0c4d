/*
 * Builds CommunityMomentsApiImpl objects for Dagger from a GraphQlService provider and a
 * CommunityMomentsParser provider. create wraps the constructor, which only stores the providers.
 * get() resolves both providers on each call and passes them in constructor order to newInstance,
 * which calls new CommunityMomentsApiImpl.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.CommunityMomentsParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class CommunityMomentsApiImpl_Factory implements Factory<CommunityMomentsApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<CommunityMomentsParser> communityMomentsParserProvider;

  public CommunityMomentsApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<CommunityMomentsParser> communityMomentsParserProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.communityMomentsParserProvider = communityMomentsParserProvider;
  }

  @Override
  public CommunityMomentsApiImpl get() {
    // Every call builds a new instance. The service is resolved before the parser, matching
    // newInstance's parameter order.
    return newInstance(gqlServiceProvider.get(), communityMomentsParserProvider.get());
  }

  public static CommunityMomentsApiImpl_Factory create(Provider<GraphQlService> gqlServiceProvider,
      Provider<CommunityMomentsParser> communityMomentsParserProvider) {
    return new CommunityMomentsApiImpl_Factory(gqlServiceProvider, communityMomentsParserProvider);
  }

  public static CommunityMomentsApiImpl newInstance(GraphQlService gqlService,
      CommunityMomentsParser communityMomentsParser) {
    return new CommunityMomentsApiImpl(gqlService, communityMomentsParser);
  }
}
