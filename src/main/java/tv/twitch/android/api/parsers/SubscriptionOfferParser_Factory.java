/*
 * Supplies SubscriptionOfferParser to Dagger from a GiftSubscriptionModelParser and an
 * OfferParser. get() resolves both providers, gift parser first, and passes them to newInstance.
 * The gift parser also takes an OfferParser, so two offer parsers are requested per get(); whether
 * they are the same object depends on the OfferParser binding.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionOfferParser_Factory implements Factory<SubscriptionOfferParser> {
  private final Provider<GiftSubscriptionModelParser> giftParserProvider;

  /**
   * Provides the plain OfferParser, which this parser receives alongside the gift parser.
   */
  private final Provider<OfferParser> commonOfferParserProvider;

  public SubscriptionOfferParser_Factory(
      Provider<GiftSubscriptionModelParser> giftParserProvider,
      Provider<OfferParser> commonOfferParserProvider) {
    this.giftParserProvider = giftParserProvider;
    this.commonOfferParserProvider = commonOfferParserProvider;
  }

  @Override
  public SubscriptionOfferParser get() {
    return newInstance(giftParserProvider.get(), commonOfferParserProvider.get());
  }

  public static SubscriptionOfferParser_Factory create(
      Provider<GiftSubscriptionModelParser> giftParserProvider,
      Provider<OfferParser> commonOfferParserProvider) {
    return new SubscriptionOfferParser_Factory(giftParserProvider, commonOfferParserProvider);
  }

  public static SubscriptionOfferParser newInstance(GiftSubscriptionModelParser giftParser,
      OfferParser commonOfferParser) {
    return new SubscriptionOfferParser(giftParser, commonOfferParser);
  }
}
