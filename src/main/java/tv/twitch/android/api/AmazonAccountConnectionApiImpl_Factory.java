/*
 * Builds AmazonAccountConnectionApiImpl objects for Dagger from two providers, one for the
 * GraphQlService and one for the AmazonAccountConnectionParser. The static create method only
 * wraps the constructor. Both get() and outside callers build objects through newInstance, so
 * construction happens in one place.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.AmazonAccountConnectionParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class AmazonAccountConnectionApiImpl_Factory implements Factory<AmazonAccountConnectionApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<AmazonAccountConnectionParser> accountConnectionsParserProvider;

  public AmazonAccountConnectionApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<AmazonAccountConnectionParser> accountConnectionsParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.accountConnectionsParserProvider = accountConnectionsParserProvider;
  }

  @Override
  public AmazonAccountConnectionApiImpl get() {
    // Both providers are resolved again on every call, service first and then parser, in the order
    // of the constructor's parameters. The two types differ, so swapping the arguments would fail
    // to compile rather than pass the wrong dependency.
    return newInstance(graphQlServiceProvider.get(), accountConnectionsParserProvider.get());
  }

  public static AmazonAccountConnectionApiImpl_Factory create(
      Provider<GraphQlService> graphQlServiceProvider,
      Provider<AmazonAccountConnectionParser> accountConnectionsParserProvider) {
    return new AmazonAccountConnectionApiImpl_Factory(graphQlServiceProvider, accountConnectionsParserProvider);
  }

  public static AmazonAccountConnectionApiImpl newInstance(GraphQlService graphQlService,
      AmazonAccountConnectionParser accountConnectionsParser) {
    return new AmazonAccountConnectionApiImpl(graphQlService, accountConnectionsParser);
  }
}
