/*
 * Creates EmoteCardModelParser instances for Dagger from a ChannelModelParser provider and an
 * EmoteAssetTypeParser provider. get() resolves both on each call and hands them to newInstance(),
 * which calls the constructor in the same order.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmoteCardModelParser_Factory implements Factory<EmoteCardModelParser> {
  private final Provider<ChannelModelParser> channelModelParserProvider;

  private final Provider<EmoteAssetTypeParser> emoteAssetTypeParserProvider;

  public EmoteCardModelParser_Factory(Provider<ChannelModelParser> channelModelParserProvider,
      Provider<EmoteAssetTypeParser> emoteAssetTypeParserProvider) {
    this.channelModelParserProvider = channelModelParserProvider;
    this.emoteAssetTypeParserProvider = emoteAssetTypeParserProvider;
  }

  @Override
  public EmoteCardModelParser get() {
    // The channel parser is fetched first. This class does not cache, so whether the two parsers
    // are shared instances depends on the bindings behind the providers.
    return newInstance(channelModelParserProvider.get(), emoteAssetTypeParserProvider.get());
  }

  public static EmoteCardModelParser_Factory create(
      Provider<ChannelModelParser> channelModelParserProvider,
      Provider<EmoteAssetTypeParser> emoteAssetTypeParserProvider) {
    return new EmoteCardModelParser_Factory(channelModelParserProvider, emoteAssetTypeParserProvider);
  }

  public static EmoteCardModelParser newInstance(ChannelModelParser channelModelParser,
      EmoteAssetTypeParser emoteAssetTypeParser) {
    // The parameter types are distinct, so passing them in the wrong order would not compile.
    return new EmoteCardModelParser(channelModelParser, emoteAssetTypeParser);
  }
}
