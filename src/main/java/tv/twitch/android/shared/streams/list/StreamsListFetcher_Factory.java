/*
 * Supplies StreamsListFetcher objects built from the stream API, a refresh policy and an optional
 * game name. The providers are kept until get(), which resolves all three and forwards them
 * through newInstance() to the fetcher's constructor. The game name arrives as an Optional<String>
 * value, so the fetcher receives either a present or an empty Optional exactly as the binding
 * returns it.
 */
package tv.twitch.android.shared.streams.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.fetchers.RefreshPolicy;
import tv.twitch.android.shared.api.pub.IStreamApi;
import tv.twitch.android.util.Optional;

public final class StreamsListFetcher_Factory implements Factory<StreamsListFetcher> {
  private final Provider<IStreamApi> streamApiProvider;

  private final Provider<RefreshPolicy> refreshPolicyProvider;

  /**
   * Resolved to an Optional<String> on each get() call; the Optional itself, not its contents, is
   * what the fetcher receives.
   */
  private final Provider<Optional<String>> gameNameProvider;

  public StreamsListFetcher_Factory(Provider<IStreamApi> streamApiProvider,
      Provider<RefreshPolicy> refreshPolicyProvider, Provider<Optional<String>> gameNameProvider) {
    this.streamApiProvider = streamApiProvider;
    this.refreshPolicyProvider = refreshPolicyProvider;
    this.gameNameProvider = gameNameProvider;
  }

  @Override
  public StreamsListFetcher get() {
    // Each call asks every provider again and builds a new fetcher, so a changed refresh policy or
    // game-name binding takes effect only for fetchers built afterwards.
    return newInstance(streamApiProvider.get(), refreshPolicyProvider.get(), gameNameProvider.get());
  }

  public static StreamsListFetcher_Factory create(Provider<IStreamApi> streamApiProvider,
      Provider<RefreshPolicy> refreshPolicyProvider, Provider<Optional<String>> gameNameProvider) {
    return new StreamsListFetcher_Factory(streamApiProvider, refreshPolicyProvider, gameNameProvider);
  }

  public static StreamsListFetcher newInstance(IStreamApi streamApi,
      RefreshPolicy refreshPolicy, Optional<String> gameName) {
    return new StreamsListFetcher(streamApi, refreshPolicy, gameName);
  }
}
