/*
 * Creates SubscriptionGiftApiImpl from the GraphQL service and a gift subscription model parser.
 * Both are stored as providers and resolved only inside get(), which hands them to newInstance.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.GiftSubscriptionModelParser;
import tv.twitch.android.network.graphql.GraphQlService;

public final class SubscriptionGiftApiImpl_Factory implements Factory<SubscriptionGiftApiImpl> {
  private final Provider<GraphQlService> gqlServiceProvider;

  private final Provider<GiftSubscriptionModelParser> giftSubscriptionModelParserProvider;

  public SubscriptionGiftApiImpl_Factory(Provider<GraphQlService> gqlServiceProvider,
      Provider<GiftSubscriptionModelParser> giftSubscriptionModelParserProvider) {
    this.gqlServiceProvider = gqlServiceProvider;
    this.giftSubscriptionModelParserProvider = giftSubscriptionModelParserProvider;
  }

  @Override
  public SubscriptionGiftApiImpl get() {
    // Each call makes two lookups, service then parser, and produces a fresh instance. The factory
    // itself caches nothing.
    return newInstance(gqlServiceProvider.get(), giftSubscriptionModelParserProvider.get());
  }

  public static SubscriptionGiftApiImpl_Factory create(
      Provider<GraphQlService> gqlServiceProvider,
      Provider<GiftSubscriptionModelParser> giftSubscriptionModelParserProvider) {
    return new SubscriptionGiftApiImpl_Factory(gqlServiceProvider, giftSubscriptionModelParserProvider);
  }

  /**
   * Builds the object directly from resolved objects. Its parameter order matches the
   * SubscriptionGiftApiImpl constructor and the order get() uses.
   */
  public static SubscriptionGiftApiImpl newInstance(GraphQlService gqlService,
      GiftSubscriptionModelParser giftSubscriptionModelParser) {
    return new SubscriptionGiftApiImpl(gqlService, giftSubscriptionModelParser);
  }
}
