/*
 * Builds ChommentsApiImpl objects for Dagger from a GraphQlService provider and a
 * ChommentModelParser provider. get() resolves both providers each time and passes them to
 * newInstance, and create is a static wrapper around the constructor. Either path yields a new
 * ChommentsApiImpl on every call.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.ChommentModelParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class ChommentsApiImpl_Factory implements Factory<ChommentsApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<ChommentModelParser> chommentModelParserProvider;

  public ChommentsApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ChommentModelParser> chommentModelParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.chommentModelParserProvider = chommentModelParserProvider;
  }

  @Override
  public ChommentsApiImpl get() {
    // The service is resolved before the parser. Neither is cached, so the providers decide
    // whether objects are shared.
    return newInstance(graphQlServiceProvider.get(), chommentModelParserProvider.get());
  }

  public static ChommentsApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ChommentModelParser> chommentModelParserProvider) {
    return new ChommentsApiImpl_Factory(graphQlServiceProvider, chommentModelParserProvider);
  }

  public static ChommentsApiImpl newInstance(GraphQlService graphQlService,
      ChommentModelParser chommentModelParser) {
    return new ChommentsApiImpl(graphQlService, chommentModelParser);
  }
}
