/*
 * Assembles a SearchPayloadParser from ten collaborators: mostly model parsers, plus a date
 * utility and the account manager. The constructor and create() only store the ten providers, and
 * nothing is resolved until get(). get() asks each provider once, in field order, and forwards the
 * results to newInstance. Because the factory holds providers rather than values, creating it is
 * cheap, and dependencies are fetched anew for each parser built.
 */
package tv.twitch.android.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.api.parsers.ScheduleParser;
import tv.twitch.android.core.apollo.schema.CoreChannelModelParser;
import tv.twitch.android.core.apollo.schema.CoreClipModelParser;
import tv.twitch.android.core.apollo.schema.CoreGameModelParser;
import tv.twitch.android.core.apollo.schema.CoreStreamModelParser;
import tv.twitch.android.core.apollo.schema.CoreTagModelParser;
import tv.twitch.android.core.apollo.schema.CoreVodModelParser;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.util.CoreDateUtil;

public final class SearchPayloadParser_Factory implements Factory<SearchPayloadParser> {
  /**
   * The ten provider fields are never reassigned after construction, and none is checked for null.
   * A null provider surfaces as a NullPointerException only when get() runs.
   */
  private final Provider<CoreChannelModelParser> channelModelParserProvider;

  private final Provider<CoreGameModelParser> gameModelParserProvider;

  private final Provider<CoreVodModelParser> vodModelParserProvider;

  private final Provider<CoreStreamModelParser> streamModelParserProvider;

  private final Provider<CoreDateUtil> coreDateUtilProvider;

  private final Provider<CoreTagModelParser> tagModelParserProvider;

  /**
   * This is seventh in every argument list here. Its position, not its name, decides which
   * constructor parameter it fills.
   */
  private final Provider<ScheduleParser> profileScheduleParserProvider;

  private final Provider<CoreClipModelParser> clipModelParserProvider;

  private final Provider<FollowResponseParser> followResponseParserProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  /**
   * All ten parameter types differ, so a call with providers in the wrong order fails to compile
   * rather than wiring the wrong object.
   */
  public SearchPayloadParser_Factory(
      Provider<CoreChannelModelParser> channelModelParserProvider,
      Provider<CoreGameModelParser> gameModelParserProvider,
      Provider<CoreVodModelParser> vodModelParserProvider,
      Provider<CoreStreamModelParser> streamModelParserProvider,
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<CoreTagModelParser> tagModelParserProvider,
      Provider<ScheduleParser> profileScheduleParserProvider,
      Provider<CoreClipModelParser> clipModelParserProvider,
      Provider<FollowResponseParser> followResponseParserProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    this.channelModelParserProvider = channelModelParserProvider;
    this.gameModelParserProvider = gameModelParserProvider;
    this.vodModelParserProvider = vodModelParserProvider;
    this.streamModelParserProvider = streamModelParserProvider;
    this.coreDateUtilProvider = coreDateUtilProvider;
    this.tagModelParserProvider = tagModelParserProvider;
    this.profileScheduleParserProvider = profileScheduleParserProvider;
    this.clipModelParserProvider = clipModelParserProvider;
    this.followResponseParserProvider = followResponseParserProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
  }

  @Override
  public SearchPayloadParser get() {
    // Example: one call makes exactly ten provider lookups, from the channel parser first to the
    // account manager last, and returns a new parser. Two calls give two parsers and twenty
    // lookups.
    return newInstance(channelModelParserProvider.get(), gameModelParserProvider.get(), vodModelParserProvider.get(), streamModelParserProvider.get(), coreDateUtilProvider.get(), tagModelParserProvider.get(), profileScheduleParserProvider.get(), clipModelParserProvider.get(), followResponseParserProvider.get(), twitchAccountManagerProvider.get());
  }

  /**
   * This static entry point wraps the providers in a new factory, with the same effect as calling
   * the public constructor.
   */
  public static SearchPayloadParser_Factory create(
      Provider<CoreChannelModelParser> channelModelParserProvider,
      Provider<CoreGameModelParser> gameModelParserProvider,
      Provider<CoreVodModelParser> vodModelParserProvider,
      Provider<CoreStreamModelParser> streamModelParserProvider,
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<CoreTagModelParser> tagModelParserProvider,
      Provider<ScheduleParser> profileScheduleParserProvider,
      Provider<CoreClipModelParser> clipModelParserProvider,
      Provider<FollowResponseParser> followResponseParserProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider) {
    return new SearchPayloadParser_Factory(channelModelParserProvider, gameModelParserProvider, vodModelParserProvider, streamModelParserProvider, coreDateUtilProvider, tagModelParserProvider, profileScheduleParserProvider, clipModelParserProvider, followResponseParserProvider, twitchAccountManagerProvider);
  }

  /**
   * Builds a parser directly from objects that are already resolved, bypassing the providers.
   * get() routes through here, so construction lives in one place. The clip parser argument is
   * named differently from its provider field but sits in the same eighth position.
   */
  public static SearchPayloadParser newInstance(CoreChannelModelParser channelModelParser,
      CoreGameModelParser gameModelParser, CoreVodModelParser vodModelParser,
      CoreStreamModelParser streamModelParser, CoreDateUtil coreDateUtil,
      CoreTagModelParser tagModelParser, ScheduleParser profileScheduleParser,
      CoreClipModelParser coreClipModelParser, FollowResponseParser followResponseParser,
      TwitchAccountManager twitchAccountManager) {
    return new SearchPayloadParser(channelModelParser, gameModelParser, vodModelParser, streamModelParser, coreDateUtil, tagModelParser, profileScheduleParser, coreClipModelParser, followResponseParser, twitchAccountManager);
  }
}
