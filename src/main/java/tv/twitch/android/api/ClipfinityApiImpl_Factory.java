/*
 * Builds ClipfinityApiImpl objects for Dagger from a GraphQlService provider and a
 * ClipfinityVideoParser provider. The providers are stored when the factory is made and resolved
 * only inside get(). newInstance is where the constructor is called, and it serves both get() and
 * callers that already hold the two dependencies.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.ClipfinityVideoParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class ClipfinityApiImpl_Factory implements Factory<ClipfinityApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<ClipfinityVideoParser> clipfinityVideoParserProvider;

  public ClipfinityApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ClipfinityVideoParser> clipfinityVideoParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.clipfinityVideoParserProvider = clipfinityVideoParserProvider;
  }

  @Override
  public ClipfinityApiImpl get() {
    // Both providers are resolved fresh on each call, service first. A provider that fails stops
    // construction before the parser is asked.
    return newInstance(graphQlServiceProvider.get(), clipfinityVideoParserProvider.get());
  }

  public static ClipfinityApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ClipfinityVideoParser> clipfinityVideoParserProvider) {
    return new ClipfinityApiImpl_Factory(graphQlServiceProvider, clipfinityVideoParserProvider);
  }

  public static ClipfinityApiImpl newInstance(GraphQlService graphQlService,
      ClipfinityVideoParser clipfinityVideoParser) {
    return new ClipfinityApiImpl(graphQlService, clipfinityVideoParser);
  }
}
