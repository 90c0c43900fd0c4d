/*
 * Supplies ProfileHomeParser to Dagger from six dependencies: parsers for clips, VODs, users,
 * streams and games, plus a CoreDateUtil. Each has its own provider field, and get() resolves all
 * six in constructor order and feeds them to newInstance, which runs the constructor. create()
 * builds the factory from providers; newInstance serves callers that already hold the
 * dependencies.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreStreamModelParser;
import tv.twitch.android.core.apollo.schema.CoreVodModelParser;
import tv.twitch.android.util.CoreDateUtil;

public final class ProfileHomeParser_Factory implements Factory<ProfileHomeParser> {
  private final Provider<ClipModelParser> clipModelParserProvider;

  /**
   * Holds a provider of CoreVodModelParser, the core schema parser, not a parser from this
   * package.
   */
  private final Provider<CoreVodModelParser> vodModelParserProvider;

  private final Provider<UserModelParser> userModelParserProvider;

  /**
   * Also a core schema type; it differs from the StreamModelParser that other parsers in this
   * package receive.
   */
  private final Provider<CoreStreamModelParser> coreStreamModelParserProvider;

  private final Provider<GameModelParser> gameModelParserProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  public ProfileHomeParser_Factory(Provider<ClipModelParser> clipModelParserProvider,
      Provider<CoreVodModelParser> vodModelParserProvider,
      Provider<UserModelParser> userModelParserProvider,
      Provider<CoreStreamModelParser> coreStreamModelParserProvider,
      Provider<GameModelParser> gameModelParserProvider,
      Provider<CoreDateUtil> coreDateUtilProvider) {
    this.clipModelParserProvider = clipModelParserProvider;
    this.vodModelParserProvider = vodModelParserProvider;
    this.userModelParserProvider = userModelParserProvider;
    this.coreStreamModelParserProvider = coreStreamModelParserProvider;
    this.gameModelParserProvider = gameModelParserProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public ProfileHomeParser get() {
    // Every call resolves all six providers afresh, so each call returns a new parser object;
    // whether the dependencies themselves are new depends on their bindings.
    return newInstance(clipModelParserProvider.get(), vodModelParserProvider.get(), userModelParserProvider.get(), coreStreamModelParserProvider.get(), gameModelParserProvider.get(), coreDateUtilProvider.get());
  }

  public static ProfileHomeParser_Factory create(
      Provider<ClipModelParser> clipModelParserProvider,
      Provider<CoreVodModelParser> vodModelParserProvider,
      Provider<UserModelParser> userModelParserProvider,
      Provider<CoreStreamModelParser> coreStreamModelParserProvider,
      Provider<GameModelParser> gameModelParserProvider,
      Provider<CoreDateUtil> coreDateUtilProvider) {
    // Argument order must match the constructor's parameter list exactly.
    return new ProfileHomeParser_Factory(clipModelParserProvider, vodModelParserProvider, userModelParserProvider, coreStreamModelParserProvider, gameModelParserProvider, coreDateUtilProvider);
  }

  public static ProfileHomeParser newInstance(ClipModelParser clipModelParser,
      CoreVodModelParser vodModelParser, UserModelParser userModelParser,
      CoreStreamModelParser coreStreamModelParser, GameModelParser gameModelParser,
      CoreDateUtil coreDateUtil) {
    // Passes the dependencies straight through in the same order, so the constructor receives the
    // clip parser first and the date utility last.
    return new ProfileHomeParser(clipModelParser, vodModelParser, userModelParser, coreStreamModelParser, gameModelParser, coreDateUtil);
  }
}
