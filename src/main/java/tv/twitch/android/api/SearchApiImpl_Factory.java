/*
 * Creates SearchApiImpl from three providers: the GraphQL service, a search payload parser and a
 * freeform-tags experiment. A dagger Factory is also a Provider, so a SearchPayloadParser_Factory
 * can fill the parser slot, which chains that factory's ten dependencies into this one. On every
 * call, get() resolves all three providers in declaration order and passes the results to
 * newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.network.graphql.GraphQlService;
import tv.twitch.android.provider.experiments.helpers.FreeformTagsExperiment;

public final class SearchApiImpl_Factory implements Factory<SearchApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<SearchPayloadParser> searchPayloadParserProvider;

  private final Provider<FreeformTagsExperiment> freeformTagsExperimentProvider;

  public SearchApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<SearchPayloadParser> searchPayloadParserProvider,
      Provider<FreeformTagsExperiment> freeformTagsExperimentProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.searchPayloadParserProvider = searchPayloadParserProvider;
    this.freeformTagsExperimentProvider = freeformTagsExperimentProvider;
  }

  @Override
  public SearchApiImpl get() {
    return newInstance(graphQlServiceProvider.get(), searchPayloadParserProvider.get(), freeformTagsExperimentProvider.get());
  }

  public static SearchApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<SearchPayloadParser> searchPayloadParserProvider,
      Provider<FreeformTagsExperiment> freeformTagsExperimentProvider) {
    return new SearchApiImpl_Factory(graphQlServiceProvider, searchPayloadParserProvider, freeformTagsExperimentProvider);
  }

  /**
   * The argument order here must match the SearchApiImpl constructor exactly, because get()
   * forwards its resolved values in this same order.
   */
  public static SearchApiImpl newInstance(GraphQlService graphQlService,
      SearchPayloadParser searchPayloadParser, FreeformTagsExperiment freeformTagsExperiment) {
    return new SearchApiImpl(graphQlService, searchPayloadParser, freeformTagsExperiment);
  }
}
