/*
 * Supplies a ScreenCaptureParamsUpdater derived from a ScreenCaptureParamsCoordinator. Each get()
 * resolves the coordinator and passes it to the module's provideScreenCaptureParamsUpdater. The
 * consumer factory in this package takes the same coordinator type. Parameters written through
 * this updater reach the consumer only when both share one coordinator instance.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsCoordinator;
import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsUpdater;

public final class GameBroadcastServiceModule_ProvideScreenCaptureParamsUpdaterFactory implements Factory<ScreenCaptureParamsUpdater> {
  private final GameBroadcastServiceModule module;

  private final Provider<ScreenCaptureParamsCoordinator> coordinatorProvider;

  public GameBroadcastServiceModule_ProvideScreenCaptureParamsUpdaterFactory(
      GameBroadcastServiceModule module,
      Provider<ScreenCaptureParamsCoordinator> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ScreenCaptureParamsUpdater get() {
    // The coordinator is resolved per call, so the updater feeds whichever coordinator the
    // provider supplies at that moment.
    return provideScreenCaptureParamsUpdater(module, coordinatorProvider.get());
  }

  public static GameBroadcastServiceModule_ProvideScreenCaptureParamsUpdaterFactory create(
      GameBroadcastServiceModule module,
      Provider<ScreenCaptureParamsCoordinator> coordinatorProvider) {
    return new GameBroadcastServiceModule_ProvideScreenCaptureParamsUpdaterFactory(module, coordinatorProvider);
  }

  public static ScreenCaptureParamsUpdater provideScreenCaptureParamsUpdater(
      GameBroadcastServiceModule module, ScreenCaptureParamsCoordinator coordinator) {
    // Dagger's check throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideScreenCaptureParamsUpdater(coordinator));
  }
}
