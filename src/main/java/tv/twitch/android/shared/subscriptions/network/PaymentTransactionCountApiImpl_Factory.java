/*
 * Builds PaymentTransactionCountApiImpl for Dagger from three providers: a GraphQL service, a date
 * utility and the account manager. The constructor and create only store the providers. get
 * resolves each one and hands the results to newInstance, which calls the API's constructor
 * directly.
 */
package tv.twitch.android.shared.subscriptions.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.network.graphql.GraphQlService;
import tv.twitch.android.util.CoreDateUtil;

public final class PaymentTransactionCountApiImpl_Factory implements Factory<PaymentTransactionCountApiImpl> {
  /**
   * The three provider fields are final and set once in the constructor. Every call to get() reads
   * them again.
   */
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  public PaymentTransactionCountApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
  }

  @Override
  public PaymentTransactionCountApiImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order.
    // Nothing is cached, so each call builds a new PaymentTransactionCountApiImpl from whatever
    // the providers return at that moment.
    return newInstance(gqlServiceProvider.get(), coreDateUtilProvider.get(), twitchAccountManagerProvider.get());
  }

  public static PaymentTransactionCountApiImpl_Factory create(
      Provider<GraphQlService> gqlServiceProvider, Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    return new PaymentTransactionCountApiImpl_Factory(gqlServiceProvider, coreDateUtilProvider, twitchAccountManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build the API by hand without
   * any Provider.
   */
  public static PaymentTransactionCountApiImpl newInstance(GraphQlService gqlService,
      CoreDateUtil coreDateUtil, TwitchAccountManager twitchAccountManager) {
    return new PaymentTransactionCountApiImpl(gqlService, coreDateUtil, twitchAccountManager);
  }
}
