/*
 * Supplies LiveForegroundPlaybackStateAdapter objects through Dagger's Factory interface. get()
 * reads the theatre ads state provider, the PlayerPresenter provider and the RxPlayerOverlayEvent
 * updater provider in that order. It passes the values to newInstance, which constructs a new
 * adapter on every call.
 */
package tv.twitch.android.shared.background.audio.media.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.player.presenters.PlayerPresenter;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;

@SuppressWarnings("all")
public final class LiveForegroundPlaybackStateAdapter_Factory implements Factory<LiveForegroundPlaybackStateAdapter> {
  /**
   * This field holds a javax Provider even though its name matches the TheatreAdsStateProvider
   * type it yields; get() unwraps exactly one level.
   */
  private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

  private final Provider<PlayerPresenter> playerPresenterProvider;

  /**
   * The generic type must stay DataUpdater<RxPlayerOverlayEvent> to match the adapter
   * constructor's parameter.
   */
  private final Provider<DataUpdater<RxPlayerOverlayEvent>> overlayEventUpdaterProvider;

  public LiveForegroundPlaybackStateAdapter_Factory(
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<PlayerPresenter> playerPresenterProvider,
      Provider<DataUpdater<RxPlayerOverlayEvent>> overlayEventUpdaterProvider) {
    this.theatreAdsStateProvider = theatreAdsStateProvider;
    this.playerPresenterProvider = playerPresenterProvider;
    this.overlayEventUpdaterProvider = overlayEventUpdaterProvider;
  }

  /**
   * Resolution order follows the constructor parameters; an exception from any provider leaves no
   * adapter built.
   */
  @Override
  public LiveForegroundPlaybackStateAdapter get() {
    return newInstance(
      theatreAdsStateProvider.get(), 
      playerPresenterProvider.get(), 
      overlayEventUpdaterProvider.get());
  }

  public static LiveForegroundPlaybackStateAdapter_Factory create(
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<PlayerPresenter> playerPresenterProvider,
      Provider<DataUpdater<RxPlayerOverlayEvent>> overlayEventUpdaterProvider) {
    return new LiveForegroundPlaybackStateAdapter_Factory(theatreAdsStateProvider, playerPresenterProvider, overlayEventUpdaterProvider);
  }

  /**
   * Direct construction from resolved values, skipping every provider lookup.
   */
  public static LiveForegroundPlaybackStateAdapter newInstance(
      TheatreAdsStateProvider theatreAdsStateProvider, PlayerPresenter playerPresenter,
      DataUpdater<RxPlayerOverlayEvent> overlayEventUpdater) {
    return new LiveForegroundPlaybackStateAdapter(theatreAdsStateProvider, playerPresenter, overlayEventUpdater);
  }
}
