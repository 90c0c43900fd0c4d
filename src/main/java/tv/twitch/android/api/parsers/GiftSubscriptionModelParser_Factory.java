/*
 * Builds GiftSubscriptionModelParser objects for Dagger: the factory keeps one provider per
 * constructor argument, and each get() pulls an OfferParser and a CoreDateUtil from them and
 * passes both to newInstance. The static create() wraps existing providers in a factory, while
 * newInstance lets a caller that already holds both dependencies build the parser directly.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.CoreDateUtil;

public final class GiftSubscriptionModelParser_Factory implements Factory<GiftSubscriptionModelParser> {
  private final Provider<OfferParser> offerParserProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  public GiftSubscriptionModelParser_Factory(Provider<OfferParser> offerParserProvider,
      Provider<CoreDateUtil> coreDateUtilProvider) {
    this.offerParserProvider = offerParserProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public GiftSubscriptionModelParser get() {
    // Both providers are queried on every call, offer parser first, so each call yields a new
    // parser object.
    return newInstance(offerParserProvider.get(), coreDateUtilProvider.get());
  }

  public static GiftSubscriptionModelParser_Factory create(
      Provider<OfferParser> offerParserProvider, Provider<CoreDateUtil> coreDateUtilProvider) {
    return new GiftSubscriptionModelParser_Factory(offerParserProvider, coreDateUtilProvider);
  }

  public static GiftSubscriptionModelParser newInstance(OfferParser offerParser,
      CoreDateUtil coreDateUtil) {
    return new GiftSubscriptionModelParser(offerParser, coreDateUtil);
  }
}
