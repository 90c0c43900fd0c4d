/*
 * Produces SubscriptionBenefitApiImpl from the GraphQL service and a SubscriptionModelParser, the
 * same parser type SubscriptionApiImpl_Factory takes. get() resolves both providers and delegates
 * to newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.SubscriptionModelParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class SubscriptionBenefitApiImpl_Factory implements Factory<SubscriptionBenefitApiImpl> {
  private final Provider<GraphQlService> graphQlServiceProvider;

  /**
   * Held as a provider so the parser is fetched at each get(), not when the factory is made.
   * Whether that is the same parser each time is up to the provider.
   */
  private final Provider<SubscriptionModelParser> subscriptionModelParserProvider;

  public SubscriptionBenefitApiImpl_Factory(
      Provider<GraphQlService> graphQlServiceProvider,
      Provider<SubscriptionModelParser> subscriptionModelParserProvider) {
    this.graphQlServiceProvider = graphQlServiceProvider;
    this.subscriptionModelParserProvider = subscriptionModelParserProvider;
  }

  @Override
  public SubscriptionBenefitApiImpl get() {
    // The service is resolved before the parser, and each call returns a new
    // SubscriptionBenefitApiImpl.
    return newInstance(graphQlServiceProvider.get(), subscriptionModelParserProvider.get());
  }

  public static SubscriptionBenefitApiImpl_Factory create(
      Provider<GraphQlService> graphQlServiceProvider,
      Provider<SubscriptionModelParser> subscriptionModelParserProvider) {
    return new SubscriptionBenefitApiImpl_Factory(graphQlServiceProvider, subscriptionModelParserProvider);
  }

  public static SubscriptionBenefitApiImpl newInstance(GraphQlService graphQlService,
      SubscriptionModelParser subscriptionModelParser) {
    return new SubscriptionBenefitApiImpl(graphQlService, subscriptionModelParser);
  }
}
