/*
 * Supplies ClientAdTrackingCoordinator objects to Dagger. Whenever get() runs, it resolves a
 * ClientAdTrackingPresenter and an AdTracker from two held providers and hands both to
 * newInstance(), which calls the constructor. create() is the static way to build the factory, and
 * newInstance() also accepts ready-made dependencies.
 */
package tv.twitch.android.feature.theatre.ads.coordinators;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.shared.ads.tracking.AdTracker;
import tv.twitch.android.shared.ads.tracking.ClientAdTrackingPresenter;

public final class ClientAdTrackingCoordinator_Factory implements Factory<ClientAdTrackingCoordinator> {
  private final Provider<ClientAdTrackingPresenter> clientAdTrackingPresenterProvider;

  private final Provider<AdTracker> adTrackerProvider;

  public ClientAdTrackingCoordinator_Factory(
      Provider<ClientAdTrackingPresenter> clientAdTrackingPresenterProvider,
      Provider<AdTracker> adTrackerProvider) {
    this.clientAdTrackingPresenterProvider = clientAdTrackingPresenterProvider;
    this.adTrackerProvider = adTrackerProvider;
  }

  @Override
  public ClientAdTrackingCoordinator get() {
    // The providers are read in constructor-parameter order, presenter first and then tracker.
    // Swapping the two arguments would mismatch their types and fail to compile.
    return newInstance(clientAdTrackingPresenterProvider.get(), adTrackerProvider.get());
  }

  public static ClientAdTrackingCoordinator_Factory create(
      Provider<ClientAdTrackingPresenter> clientAdTrackingPresenterProvider,
      Provider<AdTracker> adTrackerProvider) {
    return new ClientAdTrackingCoordinator_Factory(clientAdTrackingPresenterProvider, adTrackerProvider);
  }

  public static ClientAdTrackingCoordinator newInstance(
      ClientAdTrackingPresenter clientAdTrackingPresenter, AdTracker adTracker) {
    return new ClientAdTrackingCoordinator(clientAdTrackingPresenter, adTracker);
  }
}
