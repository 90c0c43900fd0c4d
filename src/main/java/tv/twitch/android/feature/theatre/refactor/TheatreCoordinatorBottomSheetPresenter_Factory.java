/*
 * Builds TheatreCoordinatorBottomSheetPresenter objects from two providers: one reads coordinator
 * requests and the other updates coordinator events. Both are stored at construction and resolved
 * only when get() is called. get() passes the two results through newInstance() to the presenter
 * constructor. newInstance() can also take the two objects directly.
 */
package tv.twitch.android.feature.theatre.refactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorEvent;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;

public final class TheatreCoordinatorBottomSheetPresenter_Factory implements Factory<TheatreCoordinatorBottomSheetPresenter> {
  private final Provider<DataProvider<TheatreCoordinatorRequest>> theatreCoordinatorRequestProvider;

  private final Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorEventUpdaterProvider;

  public TheatreCoordinatorBottomSheetPresenter_Factory(
      Provider<DataProvider<TheatreCoordinatorRequest>> theatreCoordinatorRequestProvider,
      Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorEventUpdaterProvider) {
    this.theatreCoordinatorRequestProvider = theatreCoordinatorRequestProvider;
    this.theatreCoordinatorEventUpdaterProvider = theatreCoordinatorEventUpdaterProvider;
  }

  @Override
  public TheatreCoordinatorBottomSheetPresenter get() {
    // The request provider is queried first, then the event updater. If the first call throws, the
    // second is never made.
    return newInstance(theatreCoordinatorRequestProvider.get(), theatreCoordinatorEventUpdaterProvider.get());
  }

  public static TheatreCoordinatorBottomSheetPresenter_Factory create(
      Provider<DataProvider<TheatreCoordinatorRequest>> theatreCoordinatorRequestProvider,
      Provider<DataUpdater<TheatreCoordinatorEvent>> theatreCoordinatorEventUpdaterProvider) {
    return new TheatreCoordinatorBottomSheetPresenter_Factory(theatreCoordinatorRequestProvider, theatreCoordinatorEventUpdaterProvider);
  }

  /**
   * Forwards the two given objects unchanged, in the order the presenter constructor expects.
   */
  public static TheatreCoordinatorBottomSheetPresenter newInstance(
      DataProvider<TheatreCoordinatorRequest> theatreCoordinatorRequestProvider,
      DataUpdater<TheatreCoordinatorEvent> theatreCoordinatorEventUpdater) {
    return new TheatreCoordinatorBottomSheetPresenter(theatreCoordinatorRequestProvider, theatreCoordinatorEventUpdater);
  }
}
