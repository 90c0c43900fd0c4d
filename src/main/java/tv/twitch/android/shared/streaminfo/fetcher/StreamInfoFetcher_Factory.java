/*
 * Supplies StreamInfoFetcher objects from three injected providers: the channel info, the
 * commercial settings API and the stream info API. The constructor and create() only keep the
 * providers. get() resolves all three and passes them through newInstance() to the fetcher's
 * constructor. Because ChannelInfo is injected as a value, each fetcher is tied to whatever
 * channel its provider returned at the moment get() was called.
 */
package tv.twitch.android.shared.streaminfo.fetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.shared.api.pub.streaminfo.CommercialSettingsApi;
import tv.twitch.android.shared.api.pub.streaminfo.StreamInfoApi;

public final class StreamInfoFetcher_Factory implements Factory<StreamInfoFetcher> {
  private final Provider<ChannelInfo> channelInfoProvider;

  private final Provider<CommercialSettingsApi> commercialSettingsApiProvider;

  private final Provider<StreamInfoApi> streamInfoApiProvider;

  public StreamInfoFetcher_Factory(Provider<ChannelInfo> channelInfoProvider,
      Provider<CommercialSettingsApi> commercialSettingsApiProvider,
      Provider<StreamInfoApi> streamInfoApiProvider) {
    this.channelInfoProvider = channelInfoProvider;
    this.commercialSettingsApiProvider = commercialSettingsApiProvider;
    this.streamInfoApiProvider = streamInfoApiProvider;
  }

  @Override
  public StreamInfoFetcher get() {
    // Every call resolves the providers again and constructs a new fetcher, so two calls may see
    // different ChannelInfo values if the provider's binding changes.
    return newInstance(channelInfoProvider.get(), commercialSettingsApiProvider.get(), streamInfoApiProvider.get());
  }

  public static StreamInfoFetcher_Factory create(Provider<ChannelInfo> channelInfoProvider,
      Provider<CommercialSettingsApi> commercialSettingsApiProvider,
      Provider<StreamInfoApi> streamInfoApiProvider) {
    return new StreamInfoFetcher_Factory(channelInfoProvider, commercialSettingsApiProvider, streamInfoApiProvider);
  }

  /**
   * The argument order must match the StreamInfoFetcher constructor; get() relies on this method
   * to keep that mapping in one place.
   */
  public static StreamInfoFetcher newInstance(ChannelInfo channelInfo,
      CommercialSettingsApi commercialSettingsApi, StreamInfoApi streamInfoApi) {
    return new StreamInfoFetcher(channelInfo, commercialSettingsApi, streamInfoApi);
  }
}
