/*
 * Supplies GameModelParser to Dagger by wrapping a CoreGameModelParser provider. get() resolves
 * the core parser on every call and passes it to newInstance().
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreGameModelParser;

public final class GameModelParser_Factory implements Factory<GameModelParser> {
  private final Provider<CoreGameModelParser> coreGameModelParserProvider;

  public GameModelParser_Factory(Provider<CoreGameModelParser> coreGameModelParserProvider) {
    this.coreGameModelParserProvider = coreGameModelParserProvider;
  }

  @Override
  public GameModelParser get() {
    // A new GameModelParser is made per call; any sharing of the core parser depends on its
    // binding.
    return newInstance(coreGameModelParserProvider.get());
  }

  public static GameModelParser_Factory create(
      Provider<CoreGameModelParser> coreGameModelParserProvider) {
    return new GameModelParser_Factory(coreGameModelParserProvider);
  }

  public static GameModelParser newInstance(CoreGameModelParser coreGameModelParser) {
    return new GameModelParser(coreGameModelParser);
  }
}
