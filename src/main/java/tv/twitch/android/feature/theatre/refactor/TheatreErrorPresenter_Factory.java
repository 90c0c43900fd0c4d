/*
 * Builds TheatreErrorPresenter objects from three providers: a view delegate factory, and the read
 * side and write side of the theatre coordinator request. The providers are kept until get() runs.
 * get() fetches one value from each and passes them through newInstance() to the presenter
 * constructor. newInstance() can be called directly when the dependencies are already built.
 */
package tv.twitch.android.feature.theatre.refactor;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.core.data.source.DataProvider;
import tv.twitch.android.core.data.source.DataUpdater;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCoordinatorRequest;

public final class TheatreErrorPresenter_Factory implements Factory<TheatreErrorPresenter> {
  private final Provider<TheatreErrorViewDelegateFactory> viewDelegateFactoryProvider;

  private final Provider<DataProvider<TheatreCoordinatorRequest>> theatreRequestProvider;

  /**
   * The updater shares its generic type argument with the provider above it, but the two are
   * different interfaces and each fills its own constructor slot.
   */
  private final Provider<DataUpdater<TheatreCoordinatorRequest>> theatreRequestUpdaterProvider;

  public TheatreErrorPresenter_Factory(
      Provider<TheatreErrorViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<DataProvider<TheatreCoordinatorRequest>> theatreRequestProvider,
      Provider<DataUpdater<TheatreCoordinatorRequest>> theatreRequestUpdaterProvider) {
    this.viewDelegateFactoryProvider = viewDelegateFactoryProvider;
    this.theatreRequestProvider = theatreRequestProvider;
    this.theatreRequestUpdaterProvider = theatreRequestUpdaterProvider;
  }

  @Override
  public TheatreErrorPresenter get() {
    // The three providers are called left to right in field order. A failure in any of them stops
    // the build before the rest are queried.
    return newInstance(viewDelegateFactoryProvider.get(), theatreRequestProvider.get(), theatreRequestUpdaterProvider.get());
  }

  public static TheatreErrorPresenter_Factory create(
      Provider<TheatreErrorViewDelegateFactory> viewDelegateFactoryProvider,
      Provider<DataProvider<TheatreCoordinatorRequest>> theatreRequestProvider,
      Provider<DataUpdater<TheatreCoordinatorRequest>> theatreRequestUpdaterProvider) {
    return new TheatreErrorPresenter_Factory(viewDelegateFactoryProvider, theatreRequestProvider, theatreRequestUpdaterProvider);
  }

  /**
   * Passes the given objects straight to the presenter constructor, by position.
   */
  public static TheatreErrorPresenter newInstance(
      TheatreErrorViewDelegateFactory viewDelegateFactory,
      DataProvider<TheatreCoordinatorRequest> theatreRequestProvider,
      DataUpdater<TheatreCoordinatorRequest> theatreRequestUpdater) {
    return new TheatreErrorPresenter(viewDelegateFactory, theatreRequestProvider, theatreRequestUpdater);
  }
}
