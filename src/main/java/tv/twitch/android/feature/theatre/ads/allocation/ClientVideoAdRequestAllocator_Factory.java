/*
 * Produces ClientVideoAdRequestAllocator objects from six providers, covering channel access, the
 * ad manager, crash reporting, player mode, and DataProvider sources for the channel and the
 * playable. Nothing is resolved until get(), which calls each provider once, in declaration order,
 * and forwards the results to newInstance. Every get() creates a fresh allocator. Sharing one
 * allocator between the preroll and midroll allocators would therefore need scoping outside this
 * class.
 */
package tv.twitch.android.feature.theatre.ads.allocation;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.crashreporter.CrashReporterUtil;
import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.ads.AdsPlayable;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.shared.ads.VideoAdManager;
import tv.twitch.android.shared.api.pub.channel.IChannelApi;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;

public final class ClientVideoAdRequestAllocator_Factory implements Factory<ClientVideoAdRequestAllocator> {
  private final Provider<IChannelApi> channelApiProvider;

  private final Provider<VideoAdManager> videoAdManagerProvider;

  private final Provider<CrashReporterUtil> crashReporterUtilProvider;

  private final Provider<PlayerModeProvider> playerModeProvider;

  /**
   * channelModelProvider and playableProvider share the raw type DataProvider and differ only in
   * their type argument. Generics stop them from being swapped at compile time, though both erase
   * to the same type at run time.
   */
  private final Provider<DataProvider<ChannelModel>> channelModelProvider;

  private final Provider<DataProvider<AdsPlayable>> playableProvider;

  public ClientVideoAdRequestAllocator_Factory(Provider<IChannelApi> channelApiProvider,
      Provider<VideoAdManager> videoAdManagerProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider,
      Provider<DataProvider<AdsPlayable>> playableProvider) {
    this.channelApiProvider = channelApiProvider;
    this.videoAdManagerProvider = videoAdManagerProvider;
    this.crashReporterUtilProvider = crashReporterUtilProvider;
    this.playerModeProvider = playerModeProvider;
    this.channelModelProvider = channelModelProvider;
    this.playableProvider = playableProvider;
  }

  /**
   * All six providers are resolved eagerly on each call, before construction. An exception from
   * any of them propagates out of get(), and no allocator is returned.
   */
  @Override
  public ClientVideoAdRequestAllocator get() {
    return newInstance(channelApiProvider.get(), videoAdManagerProvider.get(), crashReporterUtilProvider.get(), playerModeProvider.get(), channelModelProvider.get(), playableProvider.get());
  }

  public static ClientVideoAdRequestAllocator_Factory create(
      Provider<IChannelApi> channelApiProvider, Provider<VideoAdManager> videoAdManagerProvider,
      Provider<CrashReporterUtil> crashReporterUtilProvider,
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider,
      Provider<DataProvider<AdsPlayable>> playableProvider) {
    return new ClientVideoAdRequestAllocator_Factory(channelApiProvider, videoAdManagerProvider, crashReporterUtilProvider, playerModeProvider, channelModelProvider, playableProvider);
  }

  /**
   * The parameters channelModelProvider and playableProvider hold DataProvider values, not
   * javax.inject Providers. They are passed straight to the constructor, in the same positions as
   * the fields.
   */
  public static ClientVideoAdRequestAllocator newInstance(IChannelApi channelApi,
      VideoAdManager videoAdManager, CrashReporterUtil crashReporterUtil,
      PlayerModeProvider playerModeProvider, DataProvider<ChannelModel> channelModelProvider,
      DataProvider<AdsPlayable> playableProvider) {
    return new ClientVideoAdRequestAllocator(channelApi, videoAdManager, crashReporterUtil, playerModeProvider, channelModelProvider, playableProvider);
  }
}
