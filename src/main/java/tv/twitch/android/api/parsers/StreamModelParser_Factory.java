/*
 * Builds this package's StreamModelParser for Dagger from three dependencies: a
 * CoreStreamModelParser, a VideoAccessTokenParser and a PlaybackAccessTokenRepository. The factory
 * stores one provider for each, and get() resolves them in constructor order and passes them to
 * newInstance, which runs the constructor. Other factories here, such as ScheduleParser_Factory,
 * take a provider of this parser, so it can be built through this factory as part of their own
 * get().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreStreamModelParser;
import tv.twitch.android.core.apollo.schema.VideoAccessTokenParser;
import tv.twitch.android.shared.manifest.fetcher.pub.PlaybackAccessTokenRepository;

public final class StreamModelParser_Factory implements Factory<StreamModelParser> {
  private final Provider<CoreStreamModelParser> coreStreamModelParserProvider;

  private final Provider<VideoAccessTokenParser> videoAccessTokenParserProvider;

  private final Provider<PlaybackAccessTokenRepository> playbackAccessTokenRepositoryProvider;

  public StreamModelParser_Factory(Provider<CoreStreamModelParser> coreStreamModelParserProvider,
      Provider<VideoAccessTokenParser> videoAccessTokenParserProvider,
      Provider<PlaybackAccessTokenRepository> playbackAccessTokenRepositoryProvider) {
    this.coreStreamModelParserProvider = coreStreamModelParserProvider;
    this.videoAccessTokenParserProvider = videoAccessTokenParserProvider;
    this.playbackAccessTokenRepositoryProvider = playbackAccessTokenRepositoryProvider;
  }

  @Override
  public StreamModelParser get() {
    // Each call asks all three providers, core parser first, and returns a new parser; an
    // exception from any provider stops the call before construction.
    return newInstance(coreStreamModelParserProvider.get(), videoAccessTokenParserProvider.get(), playbackAccessTokenRepositoryProvider.get());
  }

  public static StreamModelParser_Factory create(
      Provider<CoreStreamModelParser> coreStreamModelParserProvider,
      Provider<VideoAccessTokenParser> videoAccessTokenParserProvider,
      Provider<PlaybackAccessTokenRepository> playbackAccessTokenRepositoryProvider) {
    // Arguments go through in constructor order; the three provider types differ, so a swap is
    // caught at compile time.
    return new StreamModelParser_Factory(coreStreamModelParserProvider, videoAccessTokenParserProvider, playbackAccessTokenRepositoryProvider);
  }

  public static StreamModelParser newInstance(CoreStreamModelParser coreStreamModelParser,
      VideoAccessTokenParser videoAccessTokenParser,
      PlaybackAccessTokenRepository playbackAccessTokenRepository) {
    // The repository is passed on as received; this factory keeps no reference to it or to the
    // returned parser.
    return new StreamModelParser(coreStreamModelParser, videoAccessTokenParser, playbackAccessTokenRepository);
  }
}
