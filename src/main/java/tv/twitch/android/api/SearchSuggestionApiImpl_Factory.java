/*
 * Makes SearchSuggestionApiImpl instances by pairing the GraphQL service with a search suggestion
 * parser, both held as providers until get() runs. get() resolves the service, then the parser,
 * and builds the object through newInstance, so each call returns a new instance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.SearchSuggestionParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class SearchSuggestionApiImpl_Factory implements Factory<SearchSuggestionApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<SearchSuggestionParser> searchSuggestionParserProvider;

  public SearchSuggestionApiImpl_Factory(
      Provider<GraphQlService> graphQlServiceProvider,
      Provider<SearchSuggestionParser> searchSuggestionParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.searchSuggestionParserProvider = searchSuggestionParserProvider;
  }

  @Override
  public SearchSuggestionApiImpl get() {
    return newInstance(graphQlServiceProvider.get(), searchSuggestionParserProvider.get());
  }

  public static SearchSuggestionApiImpl_Factory create(
      Provider<GraphQlService> graphQlServiceProvider,
      Provider<SearchSuggestionParser> searchSuggestionParserProvider) {
    return new SearchSuggestionApiImpl_Factory(graphQlServiceProvider, searchSuggestionParserProvider);
  }

  /**
   * Takes already resolved dependencies, for callers that hold the objects rather than providers.
   * The order, service then parser, follows the SearchSuggestionApiImpl constructor.
   */
  public static SearchSuggestionApiImpl newInstance(GraphQlService graphQlService,
      SearchSuggestionParser searchSuggestionParser) {
    return new SearchSuggestionApiImpl(graphQlService, searchSuggestionParser);
  }
}
