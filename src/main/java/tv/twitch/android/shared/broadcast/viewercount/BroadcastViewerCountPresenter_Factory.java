/*
 * Supplies BroadcastViewerCountPresenter instances to Dagger. It holds four providers, for
 * broadcasting preferences, channel info, the current user's live status and the stream update
 * pub-sub client, and resolves them on demand. create stores the providers, get calls each one and
 * passes the results to newInstance, and newInstance calls the presenter constructor. No state is
 * kept besides the four final provider references, which the constructor sets once.
 */
package tv.twitch.android.shared.broadcast.viewercount;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.models.channel.ChannelInfo;
import tv.twitch.android.shared.broadcast.CurrentUserLiveStatusProvider;
import tv.twitch.android.shared.broadcast.preferences.BroadcastingSharedPreferences;
import tv.twitch.android.shared.stream.pubsub.StreamUpdatePubSubClient;

public final class BroadcastViewerCountPresenter_Factory implements Factory<BroadcastViewerCountPresenter> {
  private final Provider<BroadcastingSharedPreferences> broadcastingSharedPreferencesProvider;

  private final Provider<ChannelInfo> channelInfoProvider;

  private final Provider<CurrentUserLiveStatusProvider> currentUserLiveStatusProvider;

  private final Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider;

  public BroadcastViewerCountPresenter_Factory(
      Provider<BroadcastingSharedPreferences> broadcastingSharedPreferencesProvider,
      Provider<ChannelInfo> channelInfoProvider,
      Provider<CurrentUserLiveStatusProvider> currentUserLiveStatusProvider,
      Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider) {
    this.broadcastingSharedPreferencesProvider = broadcastingSharedPreferencesProvider;
    this.channelInfoProvider = channelInfoProvider;
    this.currentUserLiveStatusProvider = currentUserLiveStatusProvider;
    this.streamUpdatePubSubClientProvider = streamUpdatePubSubClientProvider;
  }

  @Override
  public BroadcastViewerCountPresenter get() {
    // Each time get runs, the providers are queried in constructor parameter order and a new
    // presenter is returned. Unscoped providers would also hand that presenter new dependency
    // objects.
    return newInstance(broadcastingSharedPreferencesProvider.get(), channelInfoProvider.get(), currentUserLiveStatusProvider.get(), streamUpdatePubSubClientProvider.get());
  }

  public static BroadcastViewerCountPresenter_Factory create(
      Provider<BroadcastingSharedPreferences> broadcastingSharedPreferencesProvider,
      Provider<ChannelInfo> channelInfoProvider,
      Provider<CurrentUserLiveStatusProvider> currentUserLiveStatusProvider,
      Provider<StreamUpdatePubSubClient> streamUpdatePubSubClientProvider) {
    return new BroadcastViewerCountPresenter_Factory(broadcastingSharedPreferencesProvider, channelInfoProvider, currentUserLiveStatusProvider, streamUpdatePubSubClientProvider);
  }

  /**
   * Argument order must match the presenter constructor: preferences, channel info, live status,
   * then pub-sub client. All four parameter types differ, so a swapped argument would fail to
   * compile.
   */
  public static BroadcastViewerCountPresenter newInstance(
      BroadcastingSharedPreferences broadcastingSharedPreferences, ChannelInfo channelInfo,
      CurrentUserLiveStatusProvider currentUserLiveStatusProvider,
      StreamUpdatePubSubClient streamUpdatePubSubClient) {
    return new BroadcastViewerCountPresenter(broadcastingSharedPreferences, channelInfo, currentUserLiveStatusProvider, streamUpdatePubSubClient);
  }
}
