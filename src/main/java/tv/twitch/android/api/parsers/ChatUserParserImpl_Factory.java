/*
 * Builds ChatUserParserImpl objects for Dagger from providers of a user model parser,
 * CoreDateUtil, ColorUtil and a gift subscription parser. get() resolves all four on each call and
 * passes them to newInstance(), which calls the constructor in the same order. Callers that
 * already hold the four objects can call newInstance() directly.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.ColorUtil;
import tv.twitch.android.util.CoreDateUtil;

public final class ChatUserParserImpl_Factory implements Factory<ChatUserParserImpl> {
  private final Provider<UserModelParser> userModelParserProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  private final Provider<ColorUtil> colorUtilProvider;

  private final Provider<GiftSubscriptionModelParser> giftSubscriptionModelParserProvider;

  public ChatUserParserImpl_Factory(Provider<UserModelParser> userModelParserProvider,
      Provider<CoreDateUtil> coreDateUtilProvider, Provider<ColorUtil> colorUtilProvider,
      Provider<GiftSubscriptionModelParser> giftSubscriptionModelParserProvider) {
    this.userModelParserProvider = userModelParserProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
    this.colorUtilProvider = colorUtilProvider;
    this.giftSubscriptionModelParserProvider = giftSubscriptionModelParserProvider;
  }

  @Override
  public ChatUserParserImpl get() {
    // Arguments are evaluated left to right, so userModelParserProvider is asked first; no result
    // is kept between calls.
    return newInstance(userModelParserProvider.get(), coreDateUtilProvider.get(), colorUtilProvider.get(), giftSubscriptionModelParserProvider.get());
  }

  public static ChatUserParserImpl_Factory create(Provider<UserModelParser> userModelParserProvider,
      Provider<CoreDateUtil> coreDateUtilProvider, Provider<ColorUtil> colorUtilProvider,
      Provider<GiftSubscriptionModelParser> giftSubscriptionModelParserProvider) {
    return new ChatUserParserImpl_Factory(userModelParserProvider, coreDateUtilProvider, colorUtilProvider, giftSubscriptionModelParserProvider);
  }

  public static ChatUserParserImpl newInstance(UserModelParser userModelParser,
      CoreDateUtil coreDateUtil, ColorUtil colorUtil,
      GiftSubscriptionModelParser giftSubscriptionModelParser) {
    // The four parameter types all differ, so a misordered argument here would be a compile error.
    return new ChatUserParserImpl(userModelParser, coreDateUtil, colorUtil, giftSubscriptionModelParser);
  }
}
