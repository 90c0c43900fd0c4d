/*
 * Assembles SubscriptionModelParser for Dagger from a CoreDateUtil, an EmoteModelParser, a
 * SubscriptionOfferParser and an EmoteModelModifierParser. get() resolves the four providers in
 * constructor order and hands them to newInstance, which runs the constructor. Resolving the offer
 * provider can in turn build a SubscriptionOfferParser through its own factory, which needs a
 * GiftSubscriptionModelParser and an OfferParser.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.CoreDateUtil;

public final class SubscriptionModelParser_Factory implements Factory<SubscriptionModelParser> {
  private final Provider<CoreDateUtil> coreDateUtilProvider;

  private final Provider<EmoteModelParser> emoteModelParserProvider;

  /**
   * Named offerParserProvider, but it provides SubscriptionOfferParser, not OfferParser.
   */
  private final Provider<SubscriptionOfferParser> offerParserProvider;

  private final Provider<EmoteModelModifierParser> emoteModelModifierParserProvider;

  public SubscriptionModelParser_Factory(Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<EmoteModelParser> emoteModelParserProvider,
      Provider<SubscriptionOfferParser> offerParserProvider,
      Provider<EmoteModelModifierParser> emoteModelModifierParserProvider) {
    this.coreDateUtilProvider = coreDateUtilProvider;
    this.emoteModelParserProvider = emoteModelParserProvider;
    this.offerParserProvider = offerParserProvider;
    this.emoteModelModifierParserProvider = emoteModelModifierParserProvider;
  }

  @Override
  public SubscriptionModelParser get() {
    // Providers are queried on every call, date utility first, so each call yields a new parser.
    return newInstance(coreDateUtilProvider.get(), emoteModelParserProvider.get(), offerParserProvider.get(), emoteModelModifierParserProvider.get());
  }

  public static SubscriptionModelParser_Factory create(
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<EmoteModelParser> emoteModelParserProvider,
      Provider<SubscriptionOfferParser> offerParserProvider,
      Provider<EmoteModelModifierParser> emoteModelModifierParserProvider) {
    // The order here must match the constructor's; each provider has a distinct type, so a
    // mismatch fails to compile.
    return new SubscriptionModelParser_Factory(coreDateUtilProvider, emoteModelParserProvider, offerParserProvider, emoteModelModifierParserProvider);
  }

  public static SubscriptionModelParser newInstance(CoreDateUtil coreDateUtil,
      EmoteModelParser emoteModelParser, SubscriptionOfferParser subscriptionOfferParser,
      EmoteModelModifierParser emoteModelModifierParser) {
    // The offer parser arrives under the parameter name subscriptionOfferParser and is passed
    // third, matching the constructor.
    return new SubscriptionModelParser(coreDateUtil, emoteModelParser, subscriptionOfferParser, emoteModelModifierParser);
  }
}
