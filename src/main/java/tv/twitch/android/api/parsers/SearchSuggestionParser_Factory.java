/*
 * Supplies SearchSuggestionParser to Dagger from a ChannelModelParser and a GameModelParser. get()
 * resolves both providers, channel first, and passes the results to newInstance, which calls the
 * constructor. create() is the static way to build the factory from providers.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSuggestionParser_Factory implements Factory<SearchSuggestionParser> {
  private final Provider<ChannelModelParser> channelModelParserProvider;

  private final Provider<GameModelParser> gameModelParserProvider;

  public SearchSuggestionParser_Factory(Provider<ChannelModelParser> channelModelParserProvider,
      Provider<GameModelParser> gameModelParserProvider) {
    this.channelModelParserProvider = channelModelParserProvider;
    this.gameModelParserProvider = gameModelParserProvider;
  }

  @Override
  public SearchSuggestionParser get() {
    // Dependencies are looked up on each call rather than cached in the factory.
    return newInstance(channelModelParserProvider.get(), gameModelParserProvider.get());
  }

  public static SearchSuggestionParser_Factory create(
      Provider<ChannelModelParser> channelModelParserProvider,
      Provider<GameModelParser> gameModelParserProvider) {
    return new SearchSuggestionParser_Factory(channelModelParserProvider, gameModelParserProvider);
  }

  public static SearchSuggestionParser newInstance(ChannelModelParser channelModelParser,
      GameModelParser gameModelParser) {
    return new SearchSuggestionParser(channelModelParser, gameModelParser);
  }
}
