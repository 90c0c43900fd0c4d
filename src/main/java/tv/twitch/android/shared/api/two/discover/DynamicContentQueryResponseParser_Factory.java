/*
 * Builds DynamicContentQueryResponseParser from nine dependencies: a PlayableModelParser; core
 * stream, vod, clip and game model parsers; a ShelfTitleParser; a VideoAccessTokenParser; a
 * PlaybackAccessTokenRepository; and a boolean flag for vertical cards. The constructor and create
 * only store the nine providers. get resolves every one of them in declaration order and hands
 * them to newInstance, which calls the parser constructor. Because the flag is read through a
 * provider at each get, each parser receives the flag value current at its creation, and a later
 * change reaches only parsers built afterwards.
 */
package tv.twitch.android.shared.api.two.discover;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreClipModelParser;
import tv.twitch.android.core.apollo.schema.CoreGameModelParser;
import tv.twitch.android.core.apollo.schema.CoreStreamModelParser;
import tv.twitch.android.core.apollo.schema.CoreVodModelParser;
import tv.twitch.android.core.apollo.schema.VideoAccessTokenParser;
import tv.twitch.android.models.player.PlayableModelParser;
import tv.twitch.android.shared.manifest.fetcher.pub.PlaybackAccessTokenRepository;

public final class DynamicContentQueryResponseParser_Factory implements Factory<DynamicContentQueryResponseParser> {
  private final Provider<PlayableModelParser> playableModelParserProvider;

  private final Provider<CoreStreamModelParser> streamModelParserProvider;

  private final Provider<CoreVodModelParser> vodModelParserProvider;

  private final Provider<CoreClipModelParser> clipModelParserProvider;

  private final Provider<CoreGameModelParser> gameModelParserProvider;

  private final Provider<ShelfTitleParser> shelfTitleParserProvider;

  private final Provider<VideoAccessTokenParser> videoAccessTokenParserProvider;

  private final Provider<PlaybackAccessTokenRepository> accessTokenRepositoryProvider;

  /**
   * Unlike the other fields, this provider supplies a boxed Boolean; the value is unboxed to a
   * primitive boolean when it is passed to newInstance.
   */
  private final Provider<Boolean> verticalCardsExperimentEnabledProvider;

  public DynamicContentQueryResponseParser_Factory(
      Provider<PlayableModelParser> playableModelParserProvider,
      Provider<CoreStreamModelParser> streamModelParserProvider,
      Provider<CoreVodModelParser> vodModelParserProvider,
      Provider<CoreClipModelParser> clipModelParserProvider,
      Provider<CoreGameModelParser> gameModelParserProvider,
      Provider<ShelfTitleParser> shelfTitleParserProvider,
      Provider<VideoAccessTokenParser> videoAccessTokenParserProvider,
      Provider<PlaybackAccessTokenRepository> accessTokenRepositoryProvider,
      Provider<Boolean> verticalCardsExperimentEnabledProvider) {
    this.playableModelParserProvider = playableModelParserProvider;
    this.streamModelParserProvider = streamModelParserProvider;
    this.vodModelParserProvider = vodModelParserProvider;
    this.clipModelParserProvider = clipModelParserProvider;
    this.gameModelParserProvider = gameModelParserProvider;
    this.shelfTitleParserProvider = shelfTitleParserProvider;
    this.videoAccessTokenParserProvider = videoAccessTokenParserProvider;
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.verticalCardsExperimentEnabledProvider = verticalCardsExperimentEnabledProvider;
  }

  @Override
  public DynamicContentQueryResponseParser get() {
    // If the Boolean provider returns null, unboxing it into newInstance's boolean parameter
    // throws a NullPointerException after all nine providers have been called, and no parser is
    // built.
    return newInstance(playableModelParserProvider.get(), streamModelParserProvider.get(), vodModelParserProvider.get(), clipModelParserProvider.get(), gameModelParserProvider.get(), shelfTitleParserProvider.get(), videoAccessTokenParserProvider.get(), accessTokenRepositoryProvider.get(), verticalCardsExperimentEnabledProvider.get());
  }

  /**
   * create builds a new factory each time it is called. Unlike the no-dependency factories there
   * is no shared instance, since each call may carry different providers.
   */
  public static DynamicContentQueryResponseParser_Factory create(
      Provider<PlayableModelParser> playableModelParserProvider,
      Provider<CoreStreamModelParser> streamModelParserProvider,
      Provider<CoreVodModelParser> vodModelParserProvider,
      Provider<CoreClipModelParser> clipModelParserProvider,
      Provider<CoreGameModelParser> gameModelParserProvider,
      Provider<ShelfTitleParser> shelfTitleParserProvider,
      Provider<VideoAccessTokenParser> videoAccessTokenParserProvider,
      Provider<PlaybackAccessTokenRepository> accessTokenRepositoryProvider,
      Provider<Boolean> verticalCardsExperimentEnabledProvider) {
    return new DynamicContentQueryResponseParser_Factory(playableModelParserProvider, streamModelParserProvider, vodModelParserProvider, clipModelParserProvider, gameModelParserProvider, shelfTitleParserProvider, videoAccessTokenParserProvider, accessTokenRepositoryProvider, verticalCardsExperimentEnabledProvider);
  }

  /**
   * The flag parameter is a primitive boolean, so direct callers cannot pass null for it. The
   * eight object parameters are passed on with no null check here.
   */
  public static DynamicContentQueryResponseParser newInstance(
      PlayableModelParser playableModelParser, CoreStreamModelParser streamModelParser,
      CoreVodModelParser vodModelParser, CoreClipModelParser clipModelParser,
      CoreGameModelParser gameModelParser, ShelfTitleParser shelfTitleParser,
      VideoAccessTokenParser videoAccessTokenParser,
      PlaybackAccessTokenRepository accessTokenRepository,
      boolean verticalCardsExperimentEnabled) {
    return new DynamicContentQueryResponseParser(playableModelParser, streamModelParser, vodModelParser, clipModelParser, gameModelParser, shelfTitleParser, videoAccessTokenParser, accessTokenRepository, verticalCardsExperimentEnabled);
  }
}
