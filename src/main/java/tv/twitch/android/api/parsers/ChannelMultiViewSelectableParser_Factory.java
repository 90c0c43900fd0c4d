/*
 * Creates ChannelMultiViewSelectableParser objects for Dagger from five providers: a stream model
 * parser, a subscription status parser, a content-attribute parser, and the
 * MultiViewMultiStreamTitleParserImpl and MultiViewLogoParserImpl types. The constructor or
 * create() keeps the providers in final fields. get() turns them into concrete objects and
 * forwards them to newInstance(), which calls the constructor.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelMultiViewSelectableParser_Factory implements Factory<ChannelMultiViewSelectableParser> {
  private final Provider<StreamModelParser> streamModelParserProvider;

  private final Provider<SubscriptionStatusModelParser> subscriptionStatusModelParserProvider;

  private final Provider<MultiViewContentAttributeGqlParser> multiViewContentAttributeGqlParserProvider;

  /**
   * Typed with MultiViewMultiStreamTitleParserImpl itself, so the graph has to supply a binding
   * for exactly that type here, as it does for the logo provider below.
   */
  private final Provider<MultiViewMultiStreamTitleParserImpl> multiViewMultiStreamTitleParserProvider;

  private final Provider<MultiViewLogoParserImpl> multiViewLogoParserProvider;

  public ChannelMultiViewSelectableParser_Factory(
      Provider<StreamModelParser> streamModelParserProvider,
      Provider<SubscriptionStatusModelParser> subscriptionStatusModelParserProvider,
      Provider<MultiViewContentAttributeGqlParser> multiViewContentAttributeGqlParserProvider,
      Provider<MultiViewMultiStreamTitleParserImpl> multiViewMultiStreamTitleParserProvider,
      Provider<MultiViewLogoParserImpl> multiViewLogoParserProvider) {
    this.streamModelParserProvider = streamModelParserProvider;
    this.subscriptionStatusModelParserProvider = subscriptionStatusModelParserProvider;
    this.multiViewContentAttributeGqlParserProvider = multiViewContentAttributeGqlParserProvider;
    this.multiViewMultiStreamTitleParserProvider = multiViewMultiStreamTitleParserProvider;
    this.multiViewLogoParserProvider = multiViewLogoParserProvider;
  }

  @Override
  public ChannelMultiViewSelectableParser get() {
    // The providers are resolved in field order, left to right, on every call, and a new parser is
    // built each time. If a provider throws, the constructor is never reached.
    return newInstance(streamModelParserProvider.get(), subscriptionStatusModelParserProvider.get(), multiViewContentAttributeGqlParserProvider.get(), multiViewMultiStreamTitleParserProvider.get(), multiViewLogoParserProvider.get());
  }

  public static ChannelMultiViewSelectableParser_Factory create(
      Provider<StreamModelParser> streamModelParserProvider,
      Provider<SubscriptionStatusModelParser> subscriptionStatusModelParserProvider,
      Provider<MultiViewContentAttributeGqlParser> multiViewContentAttributeGqlParserProvider,
      Provider<MultiViewMultiStreamTitleParserImpl> multiViewMultiStreamTitleParserProvider,
      Provider<MultiViewLogoParserImpl> multiViewLogoParserProvider) {
    // Equivalent to calling the public constructor; create() gives Dagger a static entry point.
    return new ChannelMultiViewSelectableParser_Factory(streamModelParserProvider, subscriptionStatusModelParserProvider, multiViewContentAttributeGqlParserProvider, multiViewMultiStreamTitleParserProvider, multiViewLogoParserProvider);
  }

  public static ChannelMultiViewSelectableParser newInstance(StreamModelParser streamModelParser,
      SubscriptionStatusModelParser subscriptionStatusModelParser,
      MultiViewContentAttributeGqlParser multiViewContentAttributeGqlParser,
      MultiViewMultiStreamTitleParserImpl multiViewMultiStreamTitleParser,
      MultiViewLogoParserImpl multiViewLogoParser) {
    // Each of the five parameters has a distinct type, so an order mismatch with the constructor
    // fails to compile instead of silently swapping dependencies.
    return new ChannelMultiViewSelectableParser(streamModelParser, subscriptionStatusModelParser, multiViewContentAttributeGqlParser, multiViewMultiStreamTitleParser, multiViewLogoParser);
  }
}
