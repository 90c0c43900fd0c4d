/*
 * Creates PlayPauseCommandController instances from a DataProvider of RxPlayerOverlayEvent and a
 * TheatreAdsStateProvider. get resolves both providers and forwards the results to newInstance,
 * which is the one place the controller constructor is called.
 */
package tv.twitch.android.shared.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;

public final class PlayPauseCommandController_Factory implements Factory<PlayPauseCommandController> {
  /**
   * Supplies the DataProvider handed to the controller; newInstance receives the same value under
   * the name overlayEventApiModelDataProvider.
   */
  private final Provider<DataProvider<RxPlayerOverlayEvent>> overlayEventProvider;

  private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

  public PlayPauseCommandController_Factory(
      Provider<DataProvider<RxPlayerOverlayEvent>> overlayEventProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider) {
    this.overlayEventProvider = overlayEventProvider;
    this.theatreAdsStateProvider = theatreAdsStateProvider;
  }

  @Override
  public PlayPauseCommandController get() {
    // Both dependencies are requested on each call, so every get builds a separate controller.
    return newInstance(overlayEventProvider.get(), theatreAdsStateProvider.get());
  }

  public static PlayPauseCommandController_Factory create(
      Provider<DataProvider<RxPlayerOverlayEvent>> overlayEventProvider,
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider) {
    return new PlayPauseCommandController_Factory(overlayEventProvider, theatreAdsStateProvider);
  }

  public static PlayPauseCommandController newInstance(
      DataProvider<RxPlayerOverlayEvent> overlayEventApiModelDataProvider,
      TheatreAdsStateProvider theatreAdsStateProvider) {
    return new PlayPauseCommandController(overlayEventApiModelDataProvider, theatreAdsStateProvider);
  }
}
