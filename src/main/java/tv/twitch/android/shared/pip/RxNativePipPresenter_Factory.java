/*
 * Builds RxNativePipPresenter objects from four providers: a player-mode source, a DataUpdater for
 * PlayerMode, a NativePictureInPicturePresenter and a DataUpdater for TheatreCoordinatorRequest.
 * create only stores the providers and calls none of them. get pulls one value from each provider
 * and hands all four to newInstance. newInstance is the one place that calls the presenter
 * constructor, so nothing in this class caches or reuses a presenter.
 */
package tv.twitch.android.shared.pip;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.models.player.PlayerMode;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;

public final class RxNativePipPresenter_Factory implements Factory<RxNativePipPresenter> {
  private final Provider<PlayerModeProvider> playerModeProvider;

  private final Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider;

  private final Provider<NativePictureInPicturePresenter> nativePipPresenterProvider;

  private final Provider<DataUpdater<TheatreCoordinatorRequest>> theatreCoordinatorRequestUpdaterProvider;

  public RxNativePipPresenter_Factory(
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider,
      Provider<NativePictureInPicturePresenter> nativePipPresenterProvider,
      Provider<DataUpdater<TheatreCoordinatorRequest>> theatreCoordinatorRequestUpdaterProvider) {
    this.playerModeProvider = playerModeProvider;
    this.playerModeUpdaterProvider = playerModeUpdaterProvider;
    this.nativePipPresenterProvider = nativePipPresenterProvider;
    this.theatreCoordinatorRequestUpdaterProvider = theatreCoordinatorRequestUpdaterProvider;
  }

  @Override
  public RxNativePipPresenter get() {
    // Each call asks all four providers again, in constructor order, and returns a new presenter
    // built from whatever they supply at that moment. If any provider throws, the presenter
    // constructor never runs.
    return newInstance(playerModeProvider.get(), playerModeUpdaterProvider.get(), nativePipPresenterProvider.get(), theatreCoordinatorRequestUpdaterProvider.get());
  }

  public static RxNativePipPresenter_Factory create(
      Provider<PlayerModeProvider> playerModeProvider,
      Provider<DataUpdater<PlayerMode>> playerModeUpdaterProvider,
      Provider<NativePictureInPicturePresenter> nativePipPresenterProvider,
      Provider<DataUpdater<TheatreCoordinatorRequest>> theatreCoordinatorRequestUpdaterProvider) {
    // Wrapping the providers here requests no dependency, so none of the four has to exist until
    // get is first called.
    return new RxNativePipPresenter_Factory(playerModeProvider, playerModeUpdaterProvider, nativePipPresenterProvider, theatreCoordinatorRequestUpdaterProvider);
  }

  public static RxNativePipPresenter newInstance(PlayerModeProvider playerModeProvider,
      DataUpdater<PlayerMode> playerModeUpdater,
      NativePictureInPicturePresenter nativePipPresenter,
      DataUpdater<TheatreCoordinatorRequest> theatreCoordinatorRequestUpdater) {
    return new RxNativePipPresenter(playerModeProvider, playerModeUpdater, nativePipPresenter, theatreCoordinatorRequestUpdater);
  }
}
