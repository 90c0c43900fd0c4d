/*
 * Builds TwitchRadioParser instances. Each call to get pulls a ChannelModelParser from the stored
 * provider and hands it to the parser's constructor.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwitchRadioParser_Factory implements Factory<TwitchRadioParser> {
  private final Provider<ChannelModelParser> channelModelParserProvider;

  public TwitchRadioParser_Factory(Provider<ChannelModelParser> channelModelParserProvider) {
    this.channelModelParserProvider = channelModelParserProvider;
  }

  @Override
  public TwitchRadioParser get() {
    // The provider is consulted here rather than at construction, so each call resolves the
    // dependency afresh and returns a new parser.
    return newInstance(channelModelParserProvider.get());
  }

  public static TwitchRadioParser_Factory create(
      Provider<ChannelModelParser> channelModelParserProvider) {
    return new TwitchRadioParser_Factory(channelModelParserProvider);
  }

  public static TwitchRadioParser newInstance(ChannelModelParser channelModelParser) {
    return new TwitchRadioParser(channelModelParser);
  }
}
