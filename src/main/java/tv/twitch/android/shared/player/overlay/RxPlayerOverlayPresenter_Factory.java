/*
 * Builds RxPlayerOverlayPresenter instances for Dagger by combining the header presenter, the
 * bottom control presenter and the play-pause presenter with player-mode, theatre-view-state,
 * player-state and video-controls sources. Construction only stores the seven providers. Each
 * get() resolves all of them and passes the values through newInstance to the presenter
 * constructor. Because the header and bottom presenters arrive through providers, any get() here
 * also builds those presenters, along with their own dependencies, through whatever those
 * providers do.
 */
package tv.twitch.android.shared.player.overlay;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.shared.player.models.PlayerPresenterState;
import tv.twitch.android.shared.player.overlay.stream.PlayPausePresenter;
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState;

public final class RxPlayerOverlayPresenter_Factory implements Factory<RxPlayerOverlayPresenter> {
   /**
    * The child presenters are injected as providers, so a fresh child is obtained on each get()
    * unless the provider behind it returns a shared instance.
    */
   private final Provider<RxBottomPlayerControlOverlayPresenter> bottomPlayerControlOverlayPresenterProvider;
   private final Provider<DataProvider<PlayerOverlayVideoControlsViewModel>> overlayPlayControlsViewModelProvider;
   private final Provider<PlayPausePresenter> playPausePresenterProvider;
   private final Provider<DataProvider<PlayerPresenterState>> playerPresenterStateProvider;
   private final Provider<RxPlayerOverlayHeaderPresenter> playerOverlayHeaderPresenterProvider;
   private final Provider<PlayerModeProvider> playerModeProvider;
   private final Provider<DataProvider<TheatreViewState>> theatreViewStateProvider;

   /**
    * Stores the seven providers without resolving them. The parameter order, with the header
    * presenter first and the video-controls view model last, is the order newInstance and get()
    * depend on.
    */
   public RxPlayerOverlayPresenter_Factory(Provider<RxPlayerOverlayHeaderPresenter> playerOverlayHeaderPresenterProvider, Provider<RxBottomPlayerControlOverlayPresenter> bottomPlayerControlOverlayPresenterProvider, Provider<PlayPausePresenter> playPausePresenterProvider, Provider<PlayerModeProvider> playerModeProvider, Provider<DataProvider<TheatreViewState>> theatreViewStateProvider, Provider<DataProvider<PlayerPresenterState>> playerPresenterStateProvider, Provider<DataProvider<PlayerOverlayVideoControlsViewModel>> overlayPlayControlsViewModelProvider) {
      this.playerOverlayHeaderPresenterProvider = playerOverlayHeaderPresenterProvider;
      this.bottomPlayerControlOverlayPresenterProvider = bottomPlayerControlOverlayPresenterProvider;
      this.playPausePresenterProvider = playPausePresenterProvider;
      this.playerModeProvider = playerModeProvider;
      this.theatreViewStateProvider = theatreViewStateProvider;
      this.playerPresenterStateProvider = playerPresenterStateProvider;
      this.overlayPlayControlsViewModelProvider = overlayPlayControlsViewModelProvider;
   }

   /**
    * Static equivalent of the constructor, taking the same providers in the same order.
    */
   public static RxPlayerOverlayPresenter_Factory create(Provider<RxPlayerOverlayHeaderPresenter> playerOverlayHeaderPresenterProvider, Provider<RxBottomPlayerControlOverlayPresenter> bottomPlayerControlOverlayPresenterProvider, Provider<PlayPausePresenter> playPausePresenterProvider, Provider<PlayerModeProvider> playerModeProvider, Provider<DataProvider<TheatreViewState>> theatreViewStateProvider, Provider<DataProvider<PlayerPresenterState>> playerPresenterStateProvider, Provider<DataProvider<PlayerOverlayVideoControlsViewModel>> overlayPlayControlsViewModelProvider) {
      return new RxPlayerOverlayPresenter_Factory(playerOverlayHeaderPresenterProvider, bottomPlayerControlOverlayPresenterProvider, playPausePresenterProvider, playerModeProvider, theatreViewStateProvider, playerPresenterStateProvider, overlayPlayControlsViewModelProvider);
   }

   /**
    * Builds the presenter from resolved values without going through the providers. The three
    * DataProvider parameters differ only in their type argument, so passing them in the wrong
    * order is caught only by generic type checking.
    */
   public static RxPlayerOverlayPresenter newInstance(RxPlayerOverlayHeaderPresenter playerOverlayHeaderPresenter, RxBottomPlayerControlOverlayPresenter bottomPlayerControlOverlayPresenter, PlayPausePresenter playPausePresenter, PlayerModeProvider playerModeProvider, DataProvider<TheatreViewState> theatreViewStateProvider, DataProvider<PlayerPresenterState> playerPresenterStateProvider, DataProvider<PlayerOverlayVideoControlsViewModel> overlayPlayControlsViewModelProvider) {
      return new RxPlayerOverlayPresenter(playerOverlayHeaderPresenter, bottomPlayerControlOverlayPresenter, playPausePresenter, playerModeProvider, theatreViewStateProvider, playerPresenterStateProvider, overlayPlayControlsViewModelProvider);
   }

   @Override
   public RxPlayerOverlayPresenter get() {
      // Resolves the providers in parameter order, header presenter first. The child presenters
      // are therefore built before the player-mode and state sources are fetched, and a failure in
      // any provider aborts construction.
      return newInstance(this.playerOverlayHeaderPresenterProvider.get(), this.bottomPlayerControlOverlayPresenterProvider.get(), this.playPausePresenterProvider.get(), this.playerModeProvider.get(), this.theatreViewStateProvider.get(), this.playerPresenterStateProvider.get(), this.overlayPlayControlsViewModelProvider.get());
   }
}
