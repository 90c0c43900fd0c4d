/*
 * Supplies a ScreenCaptureParamsConsumer derived from a ScreenCaptureParamsCoordinator. Each get()
 * resolves the coordinator and passes it to the module's provideScreenCaptureParamsConsumer. The
 * updater factory in this package takes the same coordinator type. The consumer and updater share
 * parameters only when both resolve to one coordinator instance.
 */
package tv.twitch.android.broadcast.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsConsumer;
import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsCoordinator;

public final class GameBroadcastServiceModule_ProvideScreenCaptureParamsConsumerFactory implements Factory<ScreenCaptureParamsConsumer> {
  private final GameBroadcastServiceModule module;

  private final Provider<ScreenCaptureParamsCoordinator> coordinatorProvider;

  public GameBroadcastServiceModule_ProvideScreenCaptureParamsConsumerFactory(
      GameBroadcastServiceModule module,
      Provider<ScreenCaptureParamsCoordinator> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public ScreenCaptureParamsConsumer get() {
    // Fetching the coordinator on every call ties each consumer to whatever coordinator the
    // provider returns at that time.
    return provideScreenCaptureParamsConsumer(module, coordinatorProvider.get());
  }

  public static GameBroadcastServiceModule_ProvideScreenCaptureParamsConsumerFactory create(
      GameBroadcastServiceModule module,
      Provider<ScreenCaptureParamsCoordinator> coordinatorProvider) {
    return new GameBroadcastServiceModule_ProvideScreenCaptureParamsConsumerFactory(module, coordinatorProvider);
  }

  public static ScreenCaptureParamsConsumer provideScreenCaptureParamsConsumer(
      GameBroadcastServiceModule module, ScreenCaptureParamsCoordinator coordinator) {
    // A null consumer from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideScreenCaptureParamsConsumer(coordinator));
  }
}
