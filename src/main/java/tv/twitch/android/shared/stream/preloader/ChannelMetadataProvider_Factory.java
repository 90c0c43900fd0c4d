/*
 * Builds ChannelMetadataProvider objects for Dagger from a channel API, an FmpTracker and an
 * AgeGatingManager. create() or the constructor stores one provider per dependency. Each get()
 * resolves all three and forwards them to newInstance(), which calls the constructor with the same
 * argument order. The ChannelMetadataProvider built here is the type that
 * ActiveStreamProvider_Factory asks its third provider for.
 */
package tv.twitch.android.shared.stream.preloader;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.age.gating.AgeGatingManager;
import tv.twitch.android.shared.analytics.theatre.FmpTracker;
import tv.twitch.android.shared.api.pub.channel.IChannelApi;

public final class ChannelMetadataProvider_Factory implements Factory<ChannelMetadataProvider> {
  private final Provider<IChannelApi> channelApiProvider;

  private final Provider<FmpTracker> fmpTrackerProvider;

  private final Provider<AgeGatingManager> ageGatingManagerProvider;

  public ChannelMetadataProvider_Factory(Provider<IChannelApi> channelApiProvider,
      Provider<FmpTracker> fmpTrackerProvider, Provider<AgeGatingManager> ageGatingManagerProvider) {
    this.channelApiProvider = channelApiProvider;
    this.fmpTrackerProvider = fmpTrackerProvider;
    this.ageGatingManagerProvider = ageGatingManagerProvider;
  }

  @Override
  public ChannelMetadataProvider get() {
    // Every call resolves fresh values from the providers rather than reusing earlier ones, so
    // repeated calls yield separate ChannelMetadataProvider objects.
    return newInstance(channelApiProvider.get(), fmpTrackerProvider.get(), ageGatingManagerProvider.get());
  }

  public static ChannelMetadataProvider_Factory create(Provider<IChannelApi> channelApiProvider,
      Provider<FmpTracker> fmpTrackerProvider, Provider<AgeGatingManager> ageGatingManagerProvider) {
    return new ChannelMetadataProvider_Factory(channelApiProvider, fmpTrackerProvider, ageGatingManagerProvider);
  }

  /**
   * Static constructor wrapper that takes ready dependencies; the argument order must match the
   * ChannelMetadataProvider constructor.
   */
  public static ChannelMetadataProvider newInstance(IChannelApi channelApi, FmpTracker fmpTracker,
      AgeGatingManager ageGatingManager) {
    return new ChannelMetadataProvider(channelApi, fmpTracker, ageGatingManager);
  }
}
