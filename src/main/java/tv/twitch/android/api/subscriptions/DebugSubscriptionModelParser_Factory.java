/*
 * Supplies DebugSubscriptionModelParser objects by combining a regular SubscriptionModelParser
 * with an IDebugSubscriptionProductsModelFactory, both drawn from providers given to the
 * constructor. create wraps the providers into a factory, get resolves them and forwards them to
 * newInstance, and newInstance calls the parser's constructor itself.
 */
package tv.twitch.android.api.subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.SubscriptionModelParser;
import tv.twitch.android.shared.subscriptions.pub.IDebugSubscriptionProductsModelFactory;

public final class DebugSubscriptionModelParser_Factory implements Factory<DebugSubscriptionModelParser> {
  private final Provider<SubscriptionModelParser> subscriptionModelParserProvider;

  private final Provider<IDebugSubscriptionProductsModelFactory> debugSubscriptionProductsModelFactoryProvider;

  public DebugSubscriptionModelParser_Factory(
      Provider<SubscriptionModelParser> subscriptionModelParserProvider,
      Provider<IDebugSubscriptionProductsModelFactory> debugSubscriptionProductsModelFactoryProvider) {
    this.subscriptionModelParserProvider = subscriptionModelParserProvider;
    this.debugSubscriptionProductsModelFactoryProvider = debugSubscriptionProductsModelFactoryProvider;
  }

  @Override
  public DebugSubscriptionModelParser get() {
    // No instance is kept, so every get resolves both providers afresh and builds a new parser,
    // passing the arguments in the order the constructor expects.
    return newInstance(subscriptionModelParserProvider.get(), debugSubscriptionProductsModelFactoryProvider.get());
  }

  public static DebugSubscriptionModelParser_Factory create(
      Provider<SubscriptionModelParser> subscriptionModelParserProvider,
      Provider<IDebugSubscriptionProductsModelFactory> debugSubscriptionProductsModelFactoryProvider) {
    return new DebugSubscriptionModelParser_Factory(subscriptionModelParserProvider, debugSubscriptionProductsModelFactoryProvider);
  }

  /**
   * Usable without a factory by code that already holds both dependencies, and it performs the
   * same construction that get performs.
   */
  public static DebugSubscriptionModelParser newInstance(
      SubscriptionModelParser subscriptionModelParser,
      IDebugSubscriptionProductsModelFactory debugSubscriptionProductsModelFactory) {
    return new DebugSubscriptionModelParser(subscriptionModelParser, debugSubscriptionProductsModelFactory);
  }
}
