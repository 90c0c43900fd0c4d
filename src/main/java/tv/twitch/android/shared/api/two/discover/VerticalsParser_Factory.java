/*
 * Supplies VerticalsParser objects to Dagger from five providers: four core model parsers (stream,
 * game, VOD, tag) and a shelf title parser. The constructor and create only store the providers.
 * Each call to get asks every provider for a value and passes the five results to newInstance,
 * which calls the VerticalsParser constructor. The factory caches nothing itself, so whether
 * callers share one parser depends on how the enclosing component scopes this binding.
 */
package tv.twitch.android.shared.api.two.discover;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreGameModelParser;
import tv.twitch.android.core.apollo.schema.CoreStreamModelParser;
import tv.twitch.android.core.apollo.schema.CoreTagModelParser;
import tv.twitch.android.core.apollo.schema.CoreVodModelParser;

public final class VerticalsParser_Factory implements Factory<VerticalsParser> {
  /**
   * Holds a provider rather than a parser, so the dependency is resolved only when get runs and
   * not when the factory is built.
   */
  private final Provider<CoreStreamModelParser> streamModelParserProvider;

  private final Provider<CoreGameModelParser> gameModelParserProvider;

  private final Provider<CoreVodModelParser> vodModelParserProvider;

  private final Provider<CoreTagModelParser> tagModelParserProvider;

  private final Provider<ShelfTitleParser> shelfTitleParserProvider;

  public VerticalsParser_Factory(Provider<CoreStreamModelParser> streamModelParserProvider,
      Provider<CoreGameModelParser> gameModelParserProvider,
      Provider<CoreVodModelParser> vodModelParserProvider,
      Provider<CoreTagModelParser> tagModelParserProvider,
      Provider<ShelfTitleParser> shelfTitleParserProvider) {
    this.streamModelParserProvider = streamModelParserProvider;
    this.gameModelParserProvider = gameModelParserProvider;
    this.vodModelParserProvider = vodModelParserProvider;
    this.tagModelParserProvider = tagModelParserProvider;
    this.shelfTitleParserProvider = shelfTitleParserProvider;
  }

  @Override
  public VerticalsParser get() {
    // The providers are read in constructor-argument order on every call. Unscoped providers
    // therefore give each new VerticalsParser its own set of dependencies.
    return newInstance(streamModelParserProvider.get(), gameModelParserProvider.get(), vodModelParserProvider.get(), tagModelParserProvider.get(), shelfTitleParserProvider.get());
  }

  /**
   * Static wiring entry point that does the same as the public constructor, with the same argument
   * order.
   */
  public static VerticalsParser_Factory create(
      Provider<CoreStreamModelParser> streamModelParserProvider,
      Provider<CoreGameModelParser> gameModelParserProvider,
      Provider<CoreVodModelParser> vodModelParserProvider,
      Provider<CoreTagModelParser> tagModelParserProvider,
      Provider<ShelfTitleParser> shelfTitleParserProvider) {
    return new VerticalsParser_Factory(streamModelParserProvider, gameModelParserProvider, vodModelParserProvider, tagModelParserProvider, shelfTitleParserProvider);
  }

  /**
   * Lets code that already holds the five parsers skip the providers. The arguments go to the
   * VerticalsParser constructor unchanged and in the same order.
   */
  public static VerticalsParser newInstance(CoreStreamModelParser streamModelParser,
      CoreGameModelParser gameModelParser, CoreVodModelParser vodModelParser,
      CoreTagModelParser tagModelParser, ShelfTitleParser shelfTitleParser) {
    return new VerticalsParser(streamModelParser, gameModelParser, vodModelParser, tagModelParser, shelfTitleParser);
  }
}
