/*
 * Assembles DebugHypeTrainDataSource objects from five Providers covering debug shared
 * preferences, build configuration, the hype train pubsub parser, the account manager and a timer.
 * The factory stores these Providers at construction and resolves them only inside get(). get()
 * forwards the values to newInstance and thus to the data source constructor. Each dependency
 * comes through its own Provider, so what this data source receives is whatever those bindings
 * return, independent of other consumers.
 */
package tv.twitch.android.shared.hypetrain.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.buildconfig.BuildConfigUtil;
import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.commerce.debug.CommerceDebugSharedPreferenceFile;
import tv.twitch.android.util.TwitchTimer;

public final class DebugHypeTrainDataSource_Factory implements Factory<DebugHypeTrainDataSource> {
  private final Provider<CommerceDebugSharedPreferenceFile> debugPrefsProvider;

  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  /**
   * HypeTrainEventProvider_Factory requests this same parser type. Whether both receive one shared
   * parser is decided by the Provider bindings, not here.
   */
  private final Provider<HypeTrainPubSubParser> pubSubParserProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<TwitchTimer> twitchTimerProvider;

  public DebugHypeTrainDataSource_Factory(
      Provider<CommerceDebugSharedPreferenceFile> debugPrefsProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<HypeTrainPubSubParser> pubSubParserProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<TwitchTimer> twitchTimerProvider) {
    this.debugPrefsProvider = debugPrefsProvider;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
    this.pubSubParserProvider = pubSubParserProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.twitchTimerProvider = twitchTimerProvider;
  }

  @Override
  public DebugHypeTrainDataSource get() {
    // Resolves all five dependencies in declaration order and constructs a fresh data source each
    // time. Nothing is cached between calls.
    return newInstance(debugPrefsProvider.get(), buildConfigUtilProvider.get(), pubSubParserProvider.get(), twitchAccountManagerProvider.get(), twitchTimerProvider.get());
  }

  public static DebugHypeTrainDataSource_Factory create(
      Provider<CommerceDebugSharedPreferenceFile> debugPrefsProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider,
      Provider<HypeTrainPubSubParser> pubSubParserProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<TwitchTimer> twitchTimerProvider) {
    return new DebugHypeTrainDataSource_Factory(debugPrefsProvider, buildConfigUtilProvider, pubSubParserProvider, twitchAccountManagerProvider, twitchTimerProvider);
  }

  public static DebugHypeTrainDataSource newInstance(
      CommerceDebugSharedPreferenceFile debugPrefs, BuildConfigUtil buildConfigUtil,
      HypeTrainPubSubParser pubSubParser, TwitchAccountManager twitchAccountManager,
      TwitchTimer twitchTimer) {
    return new DebugHypeTrainDataSource(debugPrefs, buildConfigUtil, pubSubParser, twitchAccountManager, twitchTimer);
  }
}
