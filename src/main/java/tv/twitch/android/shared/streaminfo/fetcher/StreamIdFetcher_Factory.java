/*
 * Supplies StreamIdFetcher objects for dependency injection. It keeps one Provider for each
 * constructor argument and resolves them only when get() runs: the stream info API, the account
 * manager and the stream-update pub-sub client. create() wraps the three providers in a factory.
 * get() pulls one value from each provider and hands them to newInstance(), which calls the
 * StreamIdFetcher constructor. Each get() builds a new fetcher; whether the fetchers share their
 * dependencies depends only on what the providers return.
 */
package tv.twitch.android.shared.streaminfo.fetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.user.TwitchAccountManager;
import tv.twitch.android.shared.api.pub.streaminfo.StreamInfoApi;
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient;

public final class StreamIdFetcher_Factory implements Factory<StreamIdFetcher> {
  private final Provider<StreamInfoApi> streamApiProvider;

  private final Provider<TwitchAccountManager> twitchAccountManagerProvider;

  private final Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider;

  /**
   * Only stores the providers, so no dependency is created until get() runs.
   */
  public StreamIdFetcher_Factory(Provider<StreamInfoApi> streamApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider) {
    this.streamApiProvider = streamApiProvider;
    this.twitchAccountManagerProvider = twitchAccountManagerProvider;
    this.streamUpdatePubSubClientProvider = streamUpdatePubSubClientProvider;
  }

  @Override
  public StreamIdFetcher get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order. If one throws, the later providers are never asked and no fetcher is built.
    return newInstance(streamApiProvider.get(), twitchAccountManagerProvider.get(), streamUpdatePubSubClientProvider.get());
  }

  public static StreamIdFetcher_Factory create(Provider<StreamInfoApi> streamApiProvider,
      Provider<TwitchAccountManager> twitchAccountManagerProvider,
      Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider) {
    return new StreamIdFetcher_Factory(streamApiProvider, twitchAccountManagerProvider, streamUpdatePubSubClientProvider);
  }

  /**
   * Lets a caller that already holds the three instances build a fetcher without providers. get()
   * also goes through it, so the constructor call lives in one place.
   */
  public static StreamIdFetcher newInstance(StreamInfoApi streamApi,
      TwitchAccountManager twitchAccountManager, StreamUpdatePubSubClient streamUpdatePubSubClient) {
    return new StreamIdFetcher(streamApi, twitchAccountManager, streamUpdatePubSubClient);
  }
}
