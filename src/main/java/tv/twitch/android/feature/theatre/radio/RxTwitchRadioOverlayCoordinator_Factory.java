/*
 * Builds RxTwitchRadioOverlayCoordinator for Dagger from three providers: an updater for
 * TwitchRadioActiveState and data providers for TheatreViewState and RxPlayerOverlayEvent. The
 * providers are stored on construction and resolved only in get(), in constructor-parameter order,
 * before newInstance calls new. No coordinator is cached, so each get() makes a new one.
 */
package tv.twitch.android.feature.theatre.radio;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState;
import tv.twitch.android.shared.theatre.data.pub.model.TwitchRadioActiveState;

public final class RxTwitchRadioOverlayCoordinator_Factory implements Factory<RxTwitchRadioOverlayCoordinator> {
  private final Provider<DataUpdater<TwitchRadioActiveState>> twitchRadioStateUpdaterProvider;

  private final Provider<DataProvider<TheatreViewState>> theatreViewStateProvider;

  private final Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider;

  /**
   * Stores the three providers without resolving or null-checking them, so any failure appears
   * only when get() calls through.
   */
  public RxTwitchRadioOverlayCoordinator_Factory(
      Provider<DataUpdater<TwitchRadioActiveState>> twitchRadioStateUpdaterProvider,
      Provider<DataProvider<TheatreViewState>> theatreViewStateProvider,
      Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider) {
    this.twitchRadioStateUpdaterProvider = twitchRadioStateUpdaterProvider;
    this.theatreViewStateProvider = theatreViewStateProvider;
    this.playerOverlayEventProvider = playerOverlayEventProvider;
  }

  /**
   * Each provider is read once per call. The two DataProvider arguments differ only in their type
   * parameter, so their positions are enforced by the generic types at compile time rather than by
   * name.
   */
  @Override
  public RxTwitchRadioOverlayCoordinator get() {
    return newInstance(twitchRadioStateUpdaterProvider.get(), theatreViewStateProvider.get(), playerOverlayEventProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same three providers in the same order.
   */
  public static RxTwitchRadioOverlayCoordinator_Factory create(
      Provider<DataUpdater<TwitchRadioActiveState>> twitchRadioStateUpdaterProvider,
      Provider<DataProvider<TheatreViewState>> theatreViewStateProvider,
      Provider<DataProvider<RxPlayerOverlayEvent>> playerOverlayEventProvider) {
    return new RxTwitchRadioOverlayCoordinator_Factory(twitchRadioStateUpdaterProvider, theatreViewStateProvider, playerOverlayEventProvider);
  }

  /**
   * Builds the coordinator from already-resolved values without touching any provider.
   */
  public static RxTwitchRadioOverlayCoordinator newInstance(
      DataUpdater<TwitchRadioActiveState> twitchRadioStateUpdater,
      DataProvider<TheatreViewState> theatreViewState,
      DataProvider<RxPlayerOverlayEvent> playerOverlayEvent) {
    return new RxTwitchRadioOverlayCoordinator(twitchRadioStateUpdater, theatreViewState, playerOverlayEvent);
  }
}
