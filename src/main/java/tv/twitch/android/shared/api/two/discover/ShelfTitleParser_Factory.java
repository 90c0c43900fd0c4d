/*
 * Builds ShelfTitleParser from a CoreGameModelParser held in a provider, resolving it only when
 * get runs. ShelfTitleParser is one of the nine dependency types that
 * DynamicContentQueryResponseParser_Factory takes.
 */
package tv.twitch.android.shared.api.two.discover;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreGameModelParser;

public final class ShelfTitleParser_Factory implements Factory<ShelfTitleParser> {
  private final Provider<CoreGameModelParser> gameModelParserProvider;

  public ShelfTitleParser_Factory(Provider<CoreGameModelParser> gameModelParserProvider) {
    this.gameModelParserProvider = gameModelParserProvider;
  }

  @Override
  public ShelfTitleParser get() {
    // Each call yields a new ShelfTitleParser, even when the provider returns the same game model
    // parser.
    return newInstance(gameModelParserProvider.get());
  }

  public static ShelfTitleParser_Factory create(
      Provider<CoreGameModelParser> gameModelParserProvider) {
    return new ShelfTitleParser_Factory(gameModelParserProvider);
  }

  public static ShelfTitleParser newInstance(CoreGameModelParser gameModelParser) {
    return new ShelfTitleParser(gameModelParser);
  }
}
