/*
 * Builds RecommendationFeedbackResponseParser from core channel, game and vod model parsers plus a
 * CoreDateUtil, each kept behind a Provider. Nothing is resolved when the factory is made. Each
 * get call asks the four providers in declaration order and builds a new parser from the results
 * through newInstance. DynamicContentQueryResponseParser_Factory also takes the
 * CoreGameModelParser and CoreVodModelParser types, and the community points parser factories take
 * CoreDateUtil, so whether these objects are shared depends on how those providers are bound.
 */
package tv.twitch.android.shared.api.two.discover;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.apollo.schema.CoreChannelModelParser;
import tv.twitch.android.core.apollo.schema.CoreGameModelParser;
import tv.twitch.android.core.apollo.schema.CoreVodModelParser;
import tv.twitch.android.util.CoreDateUtil;

public final class RecommendationFeedbackResponseParser_Factory implements Factory<RecommendationFeedbackResponseParser> {
  private final Provider<CoreChannelModelParser> channelModelParserProvider;

  private final Provider<CoreGameModelParser> gameModelParserProvider;

  private final Provider<CoreVodModelParser> vodModelParserProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  public RecommendationFeedbackResponseParser_Factory(
      Provider<CoreChannelModelParser> channelModelParserProvider,
      Provider<CoreGameModelParser> gameModelParserProvider,
      Provider<CoreVodModelParser> vodModelParserProvider,
      Provider<CoreDateUtil> coreDateUtilProvider) {
    this.channelModelParserProvider = channelModelParserProvider;
    this.gameModelParserProvider = gameModelParserProvider;
    this.vodModelParserProvider = vodModelParserProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
  }

  @Override
  public RecommendationFeedbackResponseParser get() {
    // A new parser is returned on every call, even when all four providers return the same objects
    // each time.
    return newInstance(channelModelParserProvider.get(), gameModelParserProvider.get(), vodModelParserProvider.get(), coreDateUtilProvider.get());
  }

  public static RecommendationFeedbackResponseParser_Factory create(
      Provider<CoreChannelModelParser> channelModelParserProvider,
      Provider<CoreGameModelParser> gameModelParserProvider,
      Provider<CoreVodModelParser> vodModelParserProvider,
      Provider<CoreDateUtil> coreDateUtilProvider) {
    return new RecommendationFeedbackResponseParser_Factory(channelModelParserProvider, gameModelParserProvider, vodModelParserProvider, coreDateUtilProvider);
  }

  public static RecommendationFeedbackResponseParser newInstance(
      CoreChannelModelParser channelModelParser, CoreGameModelParser gameModelParser,
      CoreVodModelParser vodModelParser, CoreDateUtil coreDateUtil) {
    return new RecommendationFeedbackResponseParser(channelModelParser, gameModelParser, vodModelParser, coreDateUtil);
  }
}
