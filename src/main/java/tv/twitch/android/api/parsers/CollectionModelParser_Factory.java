/*
 * Provides CollectionModelParser to Dagger from a ChannelModelParser provider and a
 * CoreVodModelParser provider. get() resolves both on each call and passes them to newInstance(),
 * which calls the constructor.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreVodModelParser;

public final class CollectionModelParser_Factory implements Factory<CollectionModelParser> {
  private final Provider<ChannelModelParser> channelModelParserProvider;

  private final Provider<CoreVodModelParser> vodModelParserProvider;

  public CollectionModelParser_Factory(Provider<ChannelModelParser> channelModelParserProvider,
      Provider<CoreVodModelParser> vodModelParserProvider) {
    this.channelModelParserProvider = channelModelParserProvider;
    this.vodModelParserProvider = vodModelParserProvider;
  }

  @Override
  public CollectionModelParser get() {
    // The channel parser is resolved before the VOD parser, and every call yields a new
    // CollectionModelParser.
    return newInstance(channelModelParserProvider.get(), vodModelParserProvider.get());
  }

  public static CollectionModelParser_Factory create(
      Provider<ChannelModelParser> channelModelParserProvider,
      Provider<CoreVodModelParser> vodModelParserProvider) {
    return new CollectionModelParser_Factory(channelModelParserProvider, vodModelParserProvider);
  }

  public static CollectionModelParser newInstance(ChannelModelParser channelModelParser,
      CoreVodModelParser vodModelParser) {
    // The two parameter types differ, so swapping them would not compile.
    return new CollectionModelParser(channelModelParser, vodModelParser);
  }
}
