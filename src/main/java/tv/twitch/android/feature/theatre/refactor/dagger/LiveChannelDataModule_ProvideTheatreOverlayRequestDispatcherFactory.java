/*
 * Supplies a SharedEventDispatcher of TheatreOverlayRequest straight from
 * LiveChannelDataModule.provideTheatreOverlayRequestDispatcher, with no other dependency. The
 * overlay request provider and updater factories depend on a RefactorExperimentProvider that wraps
 * this dispatcher type, not on the dispatcher directly.
 */
package tv.twitch.android.feature.theatre.refactor.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.twitch.android.core.data.source.SharedEventDispatcher;
import tv.twitch.android.shared.theatre.data.pub.model.TheatreOverlayRequest;

public final class LiveChannelDataModule_ProvideTheatreOverlayRequestDispatcherFactory implements Factory<SharedEventDispatcher<TheatreOverlayRequest>> {
  private final LiveChannelDataModule module;

  public LiveChannelDataModule_ProvideTheatreOverlayRequestDispatcherFactory(
      LiveChannelDataModule module) {
    this.module = module;
  }

  @Override
  public SharedEventDispatcher<TheatreOverlayRequest> get() {
    // A fresh module call is made on each get(); nothing in this class keeps the dispatcher.
    return provideTheatreOverlayRequestDispatcher(module);
  }

  public static LiveChannelDataModule_ProvideTheatreOverlayRequestDispatcherFactory create(
      LiveChannelDataModule module) {
    return new LiveChannelDataModule_ProvideTheatreOverlayRequestDispatcherFactory(module);
  }

  public static SharedEventDispatcher<TheatreOverlayRequest> provideTheatreOverlayRequestDispatcher(
      LiveChannelDataModule instance) {
    // A null dispatcher from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTheatreOverlayRequestDispatcher());
  }
}
