/*
 * Builds ActiveStreamProvider objects for Dagger from three dependencies: an active stream API, a
 * latency tracker and a ChannelMetadataProvider. The constructor only stores the three providers.
 * Each get() then pulls one value from each provider and passes them to newInstance(), which calls
 * the ActiveStreamProvider constructor. Nothing is cached, so whether two results share
 * dependencies depends on how those providers are scoped.
 */
package tv.twitch.android.shared.stream.preloader;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.analytics.LatencyTracker;
import tv.twitch.android.shared.api.pub.IActiveStreamApi;

public final class ActiveStreamProvider_Factory implements Factory<ActiveStreamProvider> {
  private final Provider<IActiveStreamApi> activeStreamApiProvider;

  private final Provider<LatencyTracker> latencyTrackerProvider;

  private final Provider<ChannelMetadataProvider> channelMetadataProvider;

  public ActiveStreamProvider_Factory(Provider<IActiveStreamApi> activeStreamApiProvider,
      Provider<LatencyTracker> latencyTrackerProvider,
      Provider<ChannelMetadataProvider> channelMetadataProvider) {
    this.activeStreamApiProvider = activeStreamApiProvider;
    this.latencyTrackerProvider = latencyTrackerProvider;
    this.channelMetadataProvider = channelMetadataProvider;
  }

  @Override
  public ActiveStreamProvider get() {
    // The providers are queried in constructor-argument order on every call, so a provider that
    // cannot supply its value fails here, not when the factory is created.
    return newInstance(activeStreamApiProvider.get(), latencyTrackerProvider.get(), channelMetadataProvider.get());
  }

  public static ActiveStreamProvider_Factory create(
      Provider<IActiveStreamApi> activeStreamApiProvider,
      Provider<LatencyTracker> latencyTrackerProvider,
      Provider<ChannelMetadataProvider> channelMetadataProvider) {
    return new ActiveStreamProvider_Factory(activeStreamApiProvider, latencyTrackerProvider, channelMetadataProvider);
  }

  /**
   * Static path that skips the providers, so callers can pass already-built dependencies straight
   * to the constructor.
   */
  public static ActiveStreamProvider newInstance(IActiveStreamApi activeStreamApi,
      LatencyTracker latencyTracker, ChannelMetadataProvider channelMetadataProvider) {
    return new ActiveStreamProvider(activeStreamApi, latencyTracker, channelMetadataProvider);
  }
}
