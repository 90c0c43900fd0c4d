/*
 * Produces AdPollProgressPresenter objects from a provider of DataProvider<ChannelModel>. The
 * provider is resolved only when get runs, and the result goes straight to the presenter's
 * constructor through newInstance.
 */
package tv.twitch.android.feature.mads.pollprogress;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.channel.ChannelModel;

public final class AdPollProgressPresenter_Factory implements Factory<AdPollProgressPresenter> {
  private final Provider<DataProvider<ChannelModel>> channelProvider;

  public AdPollProgressPresenter_Factory(Provider<DataProvider<ChannelModel>> channelProvider) {
    this.channelProvider = channelProvider;
  }

  @Override
  public AdPollProgressPresenter get() {
    // No caching: each get builds a new presenter around whatever data provider the provider
    // yields at that moment.
    return newInstance(channelProvider.get());
  }

  public static AdPollProgressPresenter_Factory create(
      Provider<DataProvider<ChannelModel>> channelProvider) {
    return new AdPollProgressPresenter_Factory(channelProvider);
  }

  public static AdPollProgressPresenter newInstance(DataProvider<ChannelModel> channelProvider) {
    return new AdPollProgressPresenter(channelProvider);
  }
}
