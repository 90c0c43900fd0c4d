/*
 * Creates TheatreViewCoordinatorTracker objects from a PlayerOverlayTracker, a ChatSettingsTracker
 * and a DataProvider of ChannelModel. The constructor only stores their Providers. get() resolves
 * all three in that order and passes them to newInstance, which calls the tracker constructor.
 * create builds the factory the same way the constructor does.
 */
package tv.twitch.android.feature.theatre.refactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.models.channel.ChannelModel;
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker;
import tv.twitch.android.shared.chat.settings.tracking.ChatSettingsTracker;

public final class TheatreViewCoordinatorTracker_Factory implements Factory<TheatreViewCoordinatorTracker> {
  private final Provider<PlayerOverlayTracker> playerOverlayTrackerProvider;

  private final Provider<ChatSettingsTracker> chatSettingsTrackerProvider;

  private final Provider<DataProvider<ChannelModel>> channelModelProvider;

  public TheatreViewCoordinatorTracker_Factory(
      Provider<PlayerOverlayTracker> playerOverlayTrackerProvider,
      Provider<ChatSettingsTracker> chatSettingsTrackerProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider) {
    this.playerOverlayTrackerProvider = playerOverlayTrackerProvider;
    this.chatSettingsTrackerProvider = chatSettingsTrackerProvider;
    this.channelModelProvider = channelModelProvider;
  }

  /**
   * Every call constructs a new tracker, since newInstance always uses new. If one of the three
   * Providers throws, no tracker is created.
   */
  @Override
  public TheatreViewCoordinatorTracker get() {
    return newInstance(playerOverlayTrackerProvider.get(), chatSettingsTrackerProvider.get(), channelModelProvider.get());
  }

  public static TheatreViewCoordinatorTracker_Factory create(
      Provider<PlayerOverlayTracker> playerOverlayTrackerProvider,
      Provider<ChatSettingsTracker> chatSettingsTrackerProvider,
      Provider<DataProvider<ChannelModel>> channelModelProvider) {
    return new TheatreViewCoordinatorTracker_Factory(playerOverlayTrackerProvider, chatSettingsTrackerProvider, channelModelProvider);
  }

  /**
   * Lets a caller supply the three objects directly, bypassing the Providers.
   */
  public static TheatreViewCoordinatorTracker newInstance(
      PlayerOverlayTracker playerOverlayTracker, ChatSettingsTracker chatSettingsTracker,
      DataProvider<ChannelModel> channelModelProvider) {
    return new TheatreViewCoordinatorTracker(playerOverlayTracker, chatSettingsTracker, channelModelProvider);
  }
}
