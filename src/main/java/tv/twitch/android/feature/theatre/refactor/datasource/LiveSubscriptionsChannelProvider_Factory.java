/*
 * Builds LiveSubscriptionsChannelProvider objects from three dependencies: the live channel
 * presenter configuration, stream model data and channel model data. create keeps the three
 * providers, and each get resolves them in that order and passes them to newInstance. newInstance
 * just invokes the constructor, so it can also be used directly with values that are already
 * resolved.
 */
package tv.twitch.android.feature.theatre.refactor.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.feature.theatre.live.LiveChannelPresenterConfiguration;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.models.streams.StreamModel;

public final class LiveSubscriptionsChannelProvider_Factory implements Factory<LiveSubscriptionsChannelProvider> {
  /**
   * The field order matches the constructor parameter order used by get and newInstance.
   */
  private final Provider<LiveChannelPresenterConfiguration> configurationProvider;

  private final Provider<DataProvider<StreamModel>> streamModelProvider;

  private final Provider<DataProvider<ChannelModel>> channelModelProvider;

  public LiveSubscriptionsChannelProvider_Factory(
      Provider<LiveChannelPresenterConfiguration> configurationProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider) {
    this.configurationProvider = configurationProvider;
    this.streamModelProvider = streamModelProvider;
    this.channelModelProvider = channelModelProvider;
  }

  @Override
  public LiveSubscriptionsChannelProvider get() {
    // All three providers are resolved fresh on every call. No repository is cached, so each
    // caller gets its own instance.
    return newInstance(configurationProvider.get(), streamModelProvider.get(), channelModelProvider.get());
  }

  public static LiveSubscriptionsChannelProvider_Factory create(
      Provider<LiveChannelPresenterConfiguration> configurationProvider,
      Provider<DataProvider<StreamModel>> streamModelProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider) {
    return new LiveSubscriptionsChannelProvider_Factory(configurationProvider, streamModelProvider, channelModelProvider);
  }

  /**
   * The two DataProvider arguments are distinguished only by their type parameters, StreamModel
   * and ChannelModel.
   */
  public static LiveSubscriptionsChannelProvider newInstance(
      LiveChannelPresenterConfiguration configuration, DataProvider<StreamModel> streamModel,
      DataProvider<ChannelModel> channelModel) {
    return new LiveSubscriptionsChannelProvider(configuration, streamModel, channelModel);
  }
}
