/*
 * Supplies VodForegroundPlaybackStateAdapter objects through Dagger's Factory interface, with the
 * same shape as the live adapter factory but taking an IVodPlayerPresenter instead of a
 * PlayerPresenter. get() reads the ads state, player presenter and overlay event updater providers
 * in that order. It passes the values to newInstance, which constructs a new adapter on each call.
 */
package tv.twitch.android.shared.background.audio.media.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider;
import tv.twitch.android.shared.player.presenters.IVodPlayerPresenter;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;

@SuppressWarnings("all")
public final class VodForegroundPlaybackStateAdapter_Factory implements Factory<VodForegroundPlaybackStateAdapter> {
  private final Provider<TheatreAdsStateProvider> theatreAdsStateProvider;

  /**
   * Typed to the IVodPlayerPresenter interface, so the adapter receives whichever implementation
   * is bound to it.
   */
  private final Provider<IVodPlayerPresenter> playerPresenterProvider;

  private final Provider<DataUpdater<RxPlayerOverlayEvent>> overlayEventUpdaterProvider;

  public VodForegroundPlaybackStateAdapter_Factory(
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<IVodPlayerPresenter> playerPresenterProvider,
      Provider<DataUpdater<RxPlayerOverlayEvent>> overlayEventUpdaterProvider) {
    this.theatreAdsStateProvider = theatreAdsStateProvider;
    this.playerPresenterProvider = playerPresenterProvider;
    this.overlayEventUpdaterProvider = overlayEventUpdaterProvider;
  }

  /**
   * Resolves all three providers on every call, because nothing is cached here.
   */
  @Override
  public VodForegroundPlaybackStateAdapter get() {
    return newInstance(
      theatreAdsStateProvider.get(), 
      playerPresenterProvider.get(), 
      overlayEventUpdaterProvider.get());
  }

  public static VodForegroundPlaybackStateAdapter_Factory create(
      Provider<TheatreAdsStateProvider> theatreAdsStateProvider,
      Provider<IVodPlayerPresenter> playerPresenterProvider,
      Provider<DataUpdater<RxPlayerOverlayEvent>> overlayEventUpdaterProvider) {
    return new VodForegroundPlaybackStateAdapter_Factory(theatreAdsStateProvider, playerPresenterProvider, overlayEventUpdaterProvider);
  }

  /**
   * Builds the adapter from already-resolved values without touching any provider.
   */
  public static VodForegroundPlaybackStateAdapter newInstance(
      TheatreAdsStateProvider theatreAdsStateProvider, IVodPlayerPresenter playerPresenter,
      DataUpdater<RxPlayerOverlayEvent> overlayEventUpdater) {
    return new VodForegroundPlaybackStateAdapter(theatreAdsStateProvider, playerPresenter, overlayEventUpdater);
  }
}
