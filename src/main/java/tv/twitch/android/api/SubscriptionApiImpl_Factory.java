/*
 * Constructs SubscriptionApiImpl, which, unlike the other factories here, takes both the GraphQL
 * service and Retrofit, along with three response parsers and a Prime subscription experiment
 * helper. The constructor or create() stores the six providers, and they are resolved only inside
 * get(). Each is resolved once per call, in field order, before newInstance passes the values to
 * the SubscriptionApiImpl constructor. SubscriptionBenefitApiImpl_Factory takes the same
 * SubscriptionModelParser type, so one parser provider can serve both.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.twitch.android.api.parsers.SpendPrimeSubSubscriptionCreditResponseParser;
import tv.twitch.android.api.parsers.SubscriptionModelParser;
import tv.twitch.android.api.parsers.UnacknowledgedSubscriptionsParser;
import tv.twitch.android.network.graphql.GraphQlService;
import tv.twitch.android.provider.experiments.helpers.ChevronPrimeSubscriptionExperiment;

public final class SubscriptionApiImpl_Factory implements Factory<SubscriptionApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SpendPrimeSubSubscriptionCreditResponseParser> spendPrimeSubscriptionCreditResponseParserProvider;

  private final Provider<SubscriptionModelParser> subscriptionModelParserProvider;

  private final Provider<UnacknowledgedSubscriptionsParser> unacknowledgedSubscriptionsParserProvider;

  private final Provider<ChevronPrimeSubscriptionExperiment> chevronPrimeSubscriptionExperimentProvider;

  public SubscriptionApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<SpendPrimeSubSubscriptionCreditResponseParser> spendPrimeSubscriptionCreditResponseParserProvider,
      Provider<SubscriptionModelParser> subscriptionModelParserProvider,
      Provider<UnacknowledgedSubscriptionsParser> unacknowledgedSubscriptionsParserProvider,
      Provider<ChevronPrimeSubscriptionExperiment> chevronPrimeSubscriptionExperimentProvider) {
    // These assignments only store references, and no provider is called here. Creating the
    // factory therefore touches none of the dependencies, and a null provider goes unnoticed until
    // get().
    this.gqlServiceProvider = gqlServiceProvider;
    this.retrofitProvider = retrofitProvider;
    this.spendPrimeSubscriptionCreditResponseParserProvider = spendPrimeSubscriptionCreditResponseParserProvider;
    this.subscriptionModelParserProvider = subscriptionModelParserProvider;
    this.unacknowledgedSubscriptionsParserProvider = unacknowledgedSubscriptionsParserProvider;
    this.chevronPrimeSubscriptionExperimentProvider = chevronPrimeSubscriptionExperimentProvider;
  }

  @Override
  public SubscriptionApiImpl get() {
    // Example: one call makes six provider lookups, from gqlService first to the experiment last,
    // and returns a new SubscriptionApiImpl. The factory keeps no reference to the result.
    return newInstance(gqlServiceProvider.get(), retrofitProvider.get(), spendPrimeSubscriptionCreditResponseParserProvider.get(), subscriptionModelParserProvider.get(), unacknowledgedSubscriptionsParserProvider.get(), chevronPrimeSubscriptionExperimentProvider.get());
  }

  /**
   * Returns a new factory on each call, so two create() calls with the same providers give two
   * independent factories.
   */
  public static SubscriptionApiImpl_Factory create(Provider<GraphQlService> gqlServiceProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<SpendPrimeSubSubscriptionCreditResponseParser> spendPrimeSubscriptionCreditResponseParserProvider,
      Provider<SubscriptionModelParser> subscriptionModelParserProvider,
      Provider<UnacknowledgedSubscriptionsParser> unacknowledgedSubscriptionsParserProvider,
      Provider<ChevronPrimeSubscriptionExperiment> chevronPrimeSubscriptionExperimentProvider) {
    return new SubscriptionApiImpl_Factory(gqlServiceProvider, retrofitProvider, spendPrimeSubscriptionCreditResponseParserProvider, subscriptionModelParserProvider, unacknowledgedSubscriptionsParserProvider, chevronPrimeSubscriptionExperimentProvider);
  }

  /**
   * Use this when the six objects are already at hand. The argument order (GraphQL service,
   * Retrofit, the three parsers, then the experiment) must match the constructor.
   */
  public static SubscriptionApiImpl newInstance(GraphQlService gqlService, Retrofit retrofit,
      SpendPrimeSubSubscriptionCreditResponseParser spendPrimeSubscriptionCreditResponseParser,
      SubscriptionModelParser subscriptionModelParser,
      UnacknowledgedSubscriptionsParser unacknowledgedSubscriptionsParser,
      ChevronPrimeSubscriptionExperiment chevronPrimeSubscriptionExperiment) {
    return new SubscriptionApiImpl(gqlService, retrofit, spendPrimeSubscriptionCreditResponseParser, subscriptionModelParser, unacknowledgedSubscriptionsParser, chevronPrimeSubscriptionExperiment);
  }
}
