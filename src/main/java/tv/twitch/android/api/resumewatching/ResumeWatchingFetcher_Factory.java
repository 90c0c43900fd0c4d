/*
 * Creates ResumeWatchingFetcher objects by combining a ResumeWatchingApi, the account manager, a
 * VOD API and a PlayableModelParser. The four providers are stored unchanged when the factory is
 * built. Each get call resolves them in that order and passes the results to newInstance, which
 * calls the fetcher's constructor.
 */
package tv.twitch.android.api.resumewatching;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.models.player.PlayableModelParser;
import tv.twitch.android.shared.api.pub.IVodApi;

public final class ResumeWatchingFetcher_Factory implements Factory<ResumeWatchingFetcher> {
  private final Provider<ResumeWatchingApi> resumeWatchingApiProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<IVodApi> vodApiProvider;

  private final Provider<PlayableModelParser> playableModelParserProvider;

  public ResumeWatchingFetcher_Factory(Provider<ResumeWatchingApi> resumeWatchingApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<IVodApi> vodApiProvider,
      Provider<PlayableModelParser> playableModelParserProvider) {
    this.resumeWatchingApiProvider = resumeWatchingApiProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.vodApiProvider = vodApiProvider;
    this.playableModelParserProvider = playableModelParserProvider;
  }

  @Override
  public ResumeWatchingFetcher get() {
    // Each call resolves every provider again and builds a new fetcher; nothing is cached in this
    // factory.
    return newInstance(resumeWatchingApiProvider.get(), twitchAccountManagerProvider.get(), vodApiProvider.get(), playableModelParserProvider.get());
  }

  public static ResumeWatchingFetcher_Factory create(
      Provider<ResumeWatchingApi> resumeWatchingApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<IVodApi> vodApiProvider,
      Provider<PlayableModelParser> playableModelParserProvider) {
    return new ResumeWatchingFetcher_Factory(resumeWatchingApiProvider, twitchAccountManagerProvider, vodApiProvider, playableModelParserProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a fetcher without providers; the
   * accountManager parameter receives the value that twitchAccountManagerProvider yields in get.
   */
  public static ResumeWatchingFetcher newInstance(ResumeWatchingApi resumeWatchingApi,
      TwitchAccountManager accountManager, IVodApi vodApi,
      PlayableModelParser playableModelParser) {
    return new ResumeWatchingFetcher(resumeWatchingApi, accountManager, vodApi, playableModelParser);
  }
}
