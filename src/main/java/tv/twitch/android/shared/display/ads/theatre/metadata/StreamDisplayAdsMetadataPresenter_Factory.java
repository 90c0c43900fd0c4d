/*
 * Builds a StreamDisplayAdsMetadataPresenter from three inputs, each reached through its own
 * Provider: a CoreDateUtil, a DataProvider of ChannelModel and a
 * StreamDisplayAdsMetadataViewDelegate.Factory. The view factory is the type that
 * StreamDisplayAdsMetadataViewDelegate_Factory_Factory can build. The presenter made here is one
 * of the inputs StreamDisplayAdsPresenter_Factory requests.
 */
package tv.twitch.android.shared.display.ads.theatre.metadata;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.util.CoreDateUtil;

public final class StreamDisplayAdsMetadataPresenter_Factory implements Factory<StreamDisplayAdsMetadataPresenter> {
  private final Provider<CoreDateUtil> coreDateUtilProvider;

  /**
   * Yields the DataProvider itself, not a ChannelModel, so the presenter receives the source
   * object rather than a channel value.
   */
  private final Provider<DataProvider<ChannelModel>> channelModelProvider;

  private final Provider<StreamDisplayAdsMetadataViewDelegate.Factory> viewFactoryProvider;

  public StreamDisplayAdsMetadataPresenter_Factory(Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider,
      Provider<StreamDisplayAdsMetadataViewDelegate.Factory> viewFactoryProvider) {
    this.coreDateUtilProvider = coreDateUtilProvider;
    this.channelModelProvider = channelModelProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public StreamDisplayAdsMetadataPresenter get() {
    // Each call resolves all three providers in parameter order and constructs a new presenter; a
    // throwing provider stops construction.
    return newInstance(coreDateUtilProvider.get(), channelModelProvider.get(), viewFactoryProvider.get());
  }

  public static StreamDisplayAdsMetadataPresenter_Factory create(
      Provider<CoreDateUtil> coreDateUtilProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider,
      Provider<StreamDisplayAdsMetadataViewDelegate.Factory> viewFactoryProvider) {
    return new StreamDisplayAdsMetadataPresenter_Factory(coreDateUtilProvider, channelModelProvider, viewFactoryProvider);
  }

  public static StreamDisplayAdsMetadataPresenter newInstance(CoreDateUtil coreDateUtil,
      DataProvider<ChannelModel> channelModelProvider,
      StreamDisplayAdsMetadataViewDelegate.Factory viewFactory) {
    return new StreamDisplayAdsMetadataPresenter(coreDateUtil, channelModelProvider, viewFactory);
  }
}
