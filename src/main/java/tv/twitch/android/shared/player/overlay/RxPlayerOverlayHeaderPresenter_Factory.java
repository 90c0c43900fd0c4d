/*
 * Builds RxPlayerOverlayHeaderPresenter instances for Dagger from four providers: the overlay
 * tracker, two event updaters and the header view-model source. Construction only stores the
 * providers. Each get() resolves all four and passes them through newInstance to the presenter
 * constructor, so every call yields a new presenter.
 */
package tv.twitch.android.shared.player.overlay;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.shared.analytics.theatre.PlayerOverlayTracker;
import tv.twitch.android.shared.theatre.data.pub.model.RxPlayerOverlayEvent;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent;

public final class RxPlayerOverlayHeaderPresenter_Factory implements Factory<RxPlayerOverlayHeaderPresenter> {
   private final Provider<DataUpdater<RxPlayerOverlayEvent>> overlayEventUpdaterProvider;
   private final Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorRequestUpdaterProvider;
   private final Provider<DataProvider<PlayerOverlayHeaderViewModel>> viewModelProvider;
   private final Provider<PlayerOverlayTracker> playerOverlayTrackerProvider;

   /**
    * Keeps references only; no provider is called until get().
    */
   public RxPlayerOverlayHeaderPresenter_Factory(Provider<PlayerOverlayTracker> playerOverlayTrackerProvider, Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorRequestUpdaterProvider, Provider<DataUpdater<RxPlayerOverlayEvent>> overlayEventUpdaterProvider, Provider<DataProvider<PlayerOverlayHeaderViewModel>> viewModelProvider) {
      this.playerOverlayTrackerProvider = playerOverlayTrackerProvider;
      this.theatreCoordinatorRequestUpdaterProvider = theatreCoordinatorRequestUpdaterProvider;
      this.overlayEventUpdaterProvider = overlayEventUpdaterProvider;
      this.viewModelProvider = viewModelProvider;
   }

   public static RxPlayerOverlayHeaderPresenter_Factory create(Provider<PlayerOverlayTracker> playerOverlayTrackerProvider, Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorRequestUpdaterProvider, Provider<DataUpdater<RxPlayerOverlayEvent>> overlayEventUpdaterProvider, Provider<DataProvider<PlayerOverlayHeaderViewModel>> viewModelProvider) {
      return new RxPlayerOverlayHeaderPresenter_Factory(playerOverlayTrackerProvider, theatreCoordinatorRequestUpdaterProvider, overlayEventUpdaterProvider, viewModelProvider);
   }

   /**
    * Lets callers build the presenter directly from resolved values. The two DataUpdater
    * parameters differ only in their type argument, so the compiler's generic checks are what keep
    * them from being swapped.
    */
   public static RxPlayerOverlayHeaderPresenter newInstance(PlayerOverlayTracker playerOverlayTracker, DataUpdater<TheatreCoordinatorEvent> theatreCoordinatorRequestUpdater, DataUpdater<RxPlayerOverlayEvent> overlayEventUpdater, DataProvider<PlayerOverlayHeaderViewModel> viewModelProvider) {
      return new RxPlayerOverlayHeaderPresenter(playerOverlayTracker, theatreCoordinatorRequestUpdater, overlayEventUpdater, viewModelProvider);
   }

   @Override
   public RxPlayerOverlayHeaderPresenter get() {
      // Calls get() on the four providers in constructor-parameter order. An exception from any of
      // them stops construction and propagates to the caller.
      return newInstance(this.playerOverlayTrackerProvider.get(), this.theatreCoordinatorRequestUpdaterProvider.get(), this.overlayEventUpdaterProvider.get(), this.viewModelProvider.get());
   }
}
