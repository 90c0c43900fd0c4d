/*
 * Supplies RxLiveChannelMediaNotification objects through Dagger's Factory interface from four
 * providers: the notification presenter, the live playback state adapter, the theatre
 * initialization tier provider and a channel model data provider. get() resolves each provider
 * once, in that order, and newInstance passes the values straight to the constructor. Each call
 * therefore yields a new instance, while any sharing of the underlying dependencies is decided by
 * the provider bindings.
 */
package tv.twitch.android.shared.background.audio.media;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.shared.background.audio.media.adapter.LiveForegroundPlaybackStateAdapter;
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider;

@SuppressWarnings("all")
public final class RxLiveChannelMediaNotification_Factory implements Factory<RxLiveChannelMediaNotification> {
  private final Provider<MediaNotificationPresenter> mediaNotificationPresenterProvider;

  private final Provider<LiveForegroundPlaybackStateAdapter> playbackStateAdapterProvider;

  private final Provider<TheatreInitializationTierProvider> theatreInitializationTierProvider;

  /**
   * get() on this Provider returns the DataProvider object itself, not a ChannelModel value, and
   * that wrapper is what the constructor receives.
   */
  private final Provider<DataProvider<ChannelModel>> channelModelProvider;

  public RxLiveChannelMediaNotification_Factory(
      Provider<MediaNotificationPresenter> mediaNotificationPresenterProvider,
      Provider<LiveForegroundPlaybackStateAdapter> playbackStateAdapterProvider,
      Provider<TheatreInitializationTierProvider> theatreInitializationTierProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider) {
    this.mediaNotificationPresenterProvider = mediaNotificationPresenterProvider;
    this.playbackStateAdapterProvider = playbackStateAdapterProvider;
    this.theatreInitializationTierProvider = theatreInitializationTierProvider;
    this.channelModelProvider = channelModelProvider;
  }

  /**
   * Each call resolves all four dependencies again before construction, because this factory
   * caches nothing.
   */
  @Override
  public RxLiveChannelMediaNotification get() {
    return newInstance(
      mediaNotificationPresenterProvider.get(), 
      playbackStateAdapterProvider.get(), 
      theatreInitializationTierProvider.get(), 
      channelModelProvider.get());
  }

  public static RxLiveChannelMediaNotification_Factory create(
      Provider<MediaNotificationPresenter> mediaNotificationPresenterProvider,
      Provider<LiveForegroundPlaybackStateAdapter> playbackStateAdapterProvider,
      Provider<TheatreInitializationTierProvider> theatreInitializationTierProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider) {
    return new RxLiveChannelMediaNotification_Factory(mediaNotificationPresenterProvider, playbackStateAdapterProvider, theatreInitializationTierProvider, channelModelProvider);
  }

  /**
   * The parameter named channelModelProvider takes the already-resolved DataProvider, not the
   * javax Provider held in the factory field of the same name.
   */
  public static RxLiveChannelMediaNotification newInstance(
      MediaNotificationPresenter mediaNotificationPresenter,
      LiveForegroundPlaybackStateAdapter playbackStateAdapter,
      TheatreInitializationTierProvider theatreInitializationTierProvider,
      DataProvider<ChannelModel> channelModelProvider) {
    return new RxLiveChannelMediaNotification(mediaNotificationPresenter, playbackStateAdapter, theatreInitializationTierProvider, channelModelProvider);
  }
}
