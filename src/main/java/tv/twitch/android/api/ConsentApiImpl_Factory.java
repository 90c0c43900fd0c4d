/*
 * Supplies ConsentApiImpl objects to Dagger. The three stored providers yield a GraphQL service, a
 * consent parser and a TCF experiment helper, and newInstance passes them to the ConsentApiImpl
 * constructor. create builds the factory from those providers, and newInstance can also be called
 * directly when the dependencies are already in hand.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.ConsentParser;
import tv.twitch.android.network.graphql.GraphQlService;
import tv.twitch.android.provider.experiments.helpers.TcfExperiment;

public final class ConsentApiImpl_Factory implements Factory<ConsentApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  private final Provider<ConsentParser> consentParserProvider;

  private final Provider<TcfExperiment> tcfExperimentProvider;

  public ConsentApiImpl_Factory(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ConsentParser> consentParserProvider,
      Provider<TcfExperiment> tcfExperimentProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.consentParserProvider = consentParserProvider;
    this.tcfExperimentProvider = tcfExperimentProvider;
  }

  @Override
  public ConsentApiImpl get() {
    // Each call queries all three providers, left to right as Java evaluates arguments, and builds
    // a new ConsentApiImpl. A null provider field would throw NullPointerException here.
    return newInstance(graphQlServiceProvider.get(), consentParserProvider.get(), tcfExperimentProvider.get());
  }

  public static ConsentApiImpl_Factory create(Provider<GraphQlService> graphQlServiceProvider,
      Provider<ConsentParser> consentParserProvider,
      Provider<TcfExperiment> tcfExperimentProvider) {
    return new ConsentApiImpl_Factory(graphQlServiceProvider, consentParserProvider, tcfExperimentProvider);
  }

  public static ConsentApiImpl newInstance(GraphQlService graphQlService, ConsentParser consentParser,
      TcfExperiment tcfExperiment) {
    return new ConsentApiImpl(graphQlService, consentParser, tcfExperiment);
  }
}
