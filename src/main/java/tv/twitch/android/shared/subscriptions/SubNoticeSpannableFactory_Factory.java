/*
 * Builds SubNoticeSpannableFactory objects from a Context and two notice parsers, one for
 * subscriptions and one for gift subscriptions. The factory keeps providers rather than values and
 * resolves them only inside get(). The static create and newInstance let callers build either the
 * factory or the target directly.
 */
package tv.twitch.android.shared.subscriptions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.subscriptions.parsers.GiftSubscriptionNoticeInfoParser;
import tv.twitch.android.shared.subscriptions.parsers.SubscriptionNoticeInfoParser;

public final class SubNoticeSpannableFactory_Factory implements Factory<SubNoticeSpannableFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<SubscriptionNoticeInfoParser> subscriptionNoticeParserProvider;

  private final Provider<GiftSubscriptionNoticeInfoParser> giftSubNoticeParserProvider;

  public SubNoticeSpannableFactory_Factory(Provider<Context> contextProvider,
      Provider<SubscriptionNoticeInfoParser> subscriptionNoticeParserProvider,
      Provider<GiftSubscriptionNoticeInfoParser> giftSubNoticeParserProvider) {
    this.contextProvider = contextProvider;
    this.subscriptionNoticeParserProvider = subscriptionNoticeParserProvider;
    this.giftSubNoticeParserProvider = giftSubNoticeParserProvider;
  }

  @Override
  public SubNoticeSpannableFactory get() {
    // All three providers are asked on every call, and newInstance always uses new, so each get()
    // returns a fresh SubNoticeSpannableFactory.
    return newInstance(contextProvider.get(), subscriptionNoticeParserProvider.get(), giftSubNoticeParserProvider.get());
  }

  public static SubNoticeSpannableFactory_Factory create(Provider<Context> contextProvider,
      Provider<SubscriptionNoticeInfoParser> subscriptionNoticeParserProvider,
      Provider<GiftSubscriptionNoticeInfoParser> giftSubNoticeParserProvider) {
    return new SubNoticeSpannableFactory_Factory(contextProvider, subscriptionNoticeParserProvider, giftSubNoticeParserProvider);
  }

  /**
   * Argument order matches the target constructor: context, then the subscription parser, then the
   * gift parser; the two parser types differ, so the compiler rejects a swap.
   */
  public static SubNoticeSpannableFactory newInstance(Context context,
      SubscriptionNoticeInfoParser subscriptionNoticeParser,
      GiftSubscriptionNoticeInfoParser giftSubNoticeParser) {
    return new SubNoticeSpannableFactory(context, subscriptionNoticeParser, giftSubNoticeParser);
  }
}
