/*
 * Supplies ModerationApiImpl objects from a GraphQlService provider and a ModerationResponseParser
 * provider. get resolves both providers and hands the results to newInstance, which calls the
 * constructor. No instance is kept between calls, so any sharing comes from the component's
 * scoping.
 */
package tv.twitch.android.shared.api.two.moderation;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class ModerationApiImpl_Factory implements Factory<ModerationApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<ModerationResponseParser> responseParserProvider;

  public ModerationApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ModerationResponseParser> responseParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.responseParserProvider = responseParserProvider;
  }

  @Override
  public ModerationApiImpl get() {
    // The service is resolved before the parser, matching the order of newInstance's parameters.
    return newInstance(graphQlServiceProvider.get(), responseParserProvider.get());
  }

  public static ModerationApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ModerationResponseParser> responseParserProvider) {
    return new ModerationApiImpl_Factory(graphQlServiceProvider, responseParserProvider);
  }

  /**
   * Builds directly from concrete dependencies, with no provider lookup.
   */
  public static ModerationApiImpl newInstance(GraphQlService graphQlService,
      ModerationResponseParser responseParser) {
    return new ModerationApiImpl(graphQlService, responseParser);
  }
}
