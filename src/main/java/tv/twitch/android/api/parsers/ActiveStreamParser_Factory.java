/*
 * Builds ActiveStreamParser objects for Dagger's dependency graph from three providers of parser
 * dependencies. The constructor or create() stores the providers, and get() asks each one for a
 * value and hands the three results to newInstance(), which calls the ActiveStreamParser
 * constructor. newInstance() can also be called directly with ready objects, which skips the
 * providers.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.ChannelMetadataParser;
import tv.twitch.android.core.apollo.schema.CoreHostedStreamModelParser;

public final class ActiveStreamParser_Factory implements Factory<ActiveStreamParser> {
  /**
   * Stored without a null check, so a null provider fails with a NullPointerException only when
   * get() is called.
   */
  private final Provider<StreamModelParser> streamModelParserProvider;

  private final Provider<CoreHostedStreamModelParser> hostedStreamModelParserProvider;

  private final Provider<ChannelMetadataParser> channelMetadataParserProvider;

  public ActiveStreamParser_Factory(Provider<StreamModelParser> streamModelParserProvider,
      Provider<CoreHostedStreamModelParser> hostedStreamModelParserProvider,
      Provider<ChannelMetadataParser> channelMetadataParserProvider) {
    this.streamModelParserProvider = streamModelParserProvider;
    this.hostedStreamModelParserProvider = hostedStreamModelParserProvider;
    this.channelMetadataParserProvider = channelMetadataParserProvider;
  }

  @Override
  public ActiveStreamParser get() {
    // Each call resolves the providers again, left to right, and builds a new ActiveStreamParser,
    // because nothing is cached here.
    return newInstance(streamModelParserProvider.get(), hostedStreamModelParserProvider.get(), channelMetadataParserProvider.get());
  }

  public static ActiveStreamParser_Factory create(
      Provider<StreamModelParser> streamModelParserProvider,
      Provider<CoreHostedStreamModelParser> hostedStreamModelParserProvider,
      Provider<ChannelMetadataParser> channelMetadataParserProvider) {
    return new ActiveStreamParser_Factory(streamModelParserProvider, hostedStreamModelParserProvider, channelMetadataParserProvider);
  }

  public static ActiveStreamParser newInstance(StreamModelParser streamModelParser,
      CoreHostedStreamModelParser hostedStreamModelParser,
      ChannelMetadataParser channelMetadataParser) {
    return new ActiveStreamParser(streamModelParser, hostedStreamModelParser, channelMetadataParser);
  }
}
