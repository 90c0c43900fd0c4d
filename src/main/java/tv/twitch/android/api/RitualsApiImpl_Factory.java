/*
 * Supplies RitualsApiImpl by combining a GraphQL service and a ritual model parser, each taken
 * from its own provider. create() and the public constructor only store the two providers. get()
 * resolves both and passes them to newInstance, which calls the RitualsApiImpl constructor.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.RitualModelParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class RitualsApiImpl_Factory implements Factory<RitualsApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<RitualModelParser> ritualModelParserProvider;

  public RitualsApiImpl_Factory(
      Provider<GraphQlService> graphQlServiceProvider,
      Provider<RitualModelParser> ritualModelParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.ritualModelParserProvider = ritualModelParserProvider;
  }

  @Override
  public RitualsApiImpl get() {
    // Java evaluates arguments left to right, so the service provider is asked before the parser
    // provider. If the first throws, the second is never called and no object is built.
    return newInstance(graphQlServiceProvider.get(), ritualModelParserProvider.get());
  }

  public static RitualsApiImpl_Factory create(
      Provider<GraphQlService> graphQlServiceProvider,
      Provider<RitualModelParser> ritualModelParserProvider) {
    return new RitualsApiImpl_Factory(graphQlServiceProvider, ritualModelParserProvider);
  }

  public static RitualsApiImpl newInstance(GraphQlService graphQlService,
      RitualModelParser ritualModelParser) {
    return new RitualsApiImpl(graphQlService, ritualModelParser);
  }
}
