/*
 * Creates PollsApiImpl from a GraphQlService and a PollModelParser, both held as providers and
 * left unresolved until get is called. get then asks the service provider first and the parser
 * provider second.
 */
package tv.twitch.android.shared.api.two.communitypoints;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;

public final class PollsApiImpl_Factory implements Factory<PollsApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<PollModelParser> pollModelParserProvider;

  public PollsApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<PollModelParser> pollModelParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.pollModelParserProvider = pollModelParserProvider;
  }

  @Override
  public PollsApiImpl get() {
    return newInstance(graphQlServiceProvider.get(), pollModelParserProvider.get());
  }

  public static PollsApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<PollModelParser> pollModelParserProvider) {
    return new PollsApiImpl_Factory(graphQlServiceProvider, pollModelParserProvider);
  }

  /**
   * newInstance bypasses the providers entirely, so callers that already hold both dependencies
   * can build the API without wiring a factory.
   */
  public static PollsApiImpl newInstance(GraphQlService graphQlService,
      PollModelParser pollModelParser) {
    return new PollsApiImpl(graphQlService, pollModelParser);
  }
}
