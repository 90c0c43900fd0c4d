/*
 * Builds ChatChannelModelRepository objects for Dagger from four dependencies: stream model data,
 * the live channel presenter configuration, the channel API and an FmpTracker. create stores the
 * four providers without resolving them. Each call to get then resolves all four and passes them
 * to newInstance, which only calls the repository constructor. Callers that already hold the
 * values can call newInstance directly and skip the providers.
 */
package tv.twitch.android.feature.theatre.refactor.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.live.LiveChannelPresenterConfiguration;
import tv.twitch.android.models.streams.StreamModel;
import tv.twitch.android.shared.analytics.theatre.FmpTracker;
import tv.twitch.android.shared.api.pub.channel.IChannelApi;

public final class ChatChannelModelRepository_Factory implements Factory<ChatChannelModelRepository> {
  /**
   * The providers stay unresolved until get runs. Whether two get calls receive the same
   * dependency objects depends on how each binding is scoped, not on this class.
   */
  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  private final Provider<LiveChannelPresenterConfiguration> configurationProvider;

  private final Provider<IChannelApi> channelApiProvider;

  private final Provider<FmpTracker> fmpTrackerProvider;

  public ChatChannelModelRepository_Factory(
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<LiveChannelPresenterConfiguration> configurationProvider,
      Provider<IChannelApi> channelApiProvider, Provider<FmpTracker> fmpTrackerProvider) {
    this.streamModelProvider = streamModelProvider;
    this.configurationProvider = configurationProvider;
    this.channelApiProvider = channelApiProvider;
    this.fmpTrackerProvider = fmpTrackerProvider;
  }

  @Override
  public ChatChannelModelRepository get() {
    // The arguments are evaluated left to right in constructor order. Nothing is cached here, so
    // every call returns a new repository.
    return newInstance(streamModelProvider.get(), configurationProvider.get(), channelApiProvider.get(), fmpTrackerProvider.get());
  }

  public static ChatChannelModelRepository_Factory create(
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<LiveChannelPresenterConfiguration> configurationProvider,
      Provider<IChannelApi> channelApiProvider, Provider<FmpTracker> fmpTrackerProvider) {
    return new ChatChannelModelRepository_Factory(streamModelProvider, configurationProvider, channelApiProvider, fmpTrackerProvider);
  }

  /**
   * This performs no injection and no checks, so any null passed in reaches the repository
   * constructor unchanged.
   */
  public static ChatChannelModelRepository newInstance(
      DataProvider<StreamModel> streamModel, LiveChannelPresenterConfiguration configuration,
      IChannelApi channelApi, FmpTracker fmpTracker) {
    return new ChatChannelModelRepository(streamModel, configuration, channelApi, fmpTracker);
  }
}
