/*
 * Builds ScheduleParser for Dagger from a GameModelParser, a CoreDateUtil, this package's
 * StreamModelParser and a DateRangeUtil. Each dependency has a provider field; get() resolves them
 * in constructor order and passes them to newInstance, which calls the constructor. The
 * StreamModelParser handed over is itself built through StreamModelParser_Factory when that is its
 * binding.
 */
package tv.twitch.android.api.parsers;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.util.CoreDateUtil;
import tv.twitch.android.util.DateRangeUtil;

public final class ScheduleParser_Factory implements Factory<ScheduleParser> {
  private final Provider<GameModelParser> gameModelParserProvider;

  /**
   * Named dateUtil, but its type is CoreDateUtil, the same type other parser factories name
   * coreDateUtil.
   */
  private final Provider<CoreDateUtil> dateUtilProvider;

  private final Provider<StreamModelParser> streamModelParserProvider;

  private final Provider<DateRangeUtil> dateRangeUtilProvider;

  public ScheduleParser_Factory(Provider<GameModelParser> gameModelParserProvider,
      Provider<CoreDateUtil> dateUtilProvider,
      Provider<StreamModelParser> streamModelParserProvider,
      Provider<DateRangeUtil> dateRangeUtilProvider) {
    this.gameModelParserProvider = gameModelParserProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.streamModelParserProvider = streamModelParserProvider;
    this.dateRangeUtilProvider = dateRangeUtilProvider;
  }

  @Override
  public ScheduleParser get() {
    // All four providers are resolved on every call, game parser first and date range utility
    // last, and a new parser is returned each time.
    return newInstance(gameModelParserProvider.get(), dateUtilProvider.get(), streamModelParserProvider.get(), dateRangeUtilProvider.get());
  }

  public static ScheduleParser_Factory create(Provider<GameModelParser> gameModelParserProvider,
      Provider<CoreDateUtil> dateUtilProvider,
      Provider<StreamModelParser> streamModelParserProvider,
      Provider<DateRangeUtil> dateRangeUtilProvider) {
    // The two date utilities have different types, so swapping them here would not compile.
    return new ScheduleParser_Factory(gameModelParserProvider, dateUtilProvider, streamModelParserProvider, dateRangeUtilProvider);
  }

  public static ScheduleParser newInstance(GameModelParser gameModelParser, CoreDateUtil dateUtil,
      StreamModelParser streamModelParser, DateRangeUtil dateRangeUtil) {
    return new ScheduleParser(gameModelParser, dateUtil, streamModelParser, dateRangeUtil);
  }
}
