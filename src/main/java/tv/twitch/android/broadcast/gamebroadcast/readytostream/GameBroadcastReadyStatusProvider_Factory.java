/*
 * Supplies GameBroadcastReadyStatusProvider to Dagger from five dependencies: the game
 * broadcasting solution, the screen capture parameters consumer, the game broadcast event
 * consumer, the stream key provider and a StartBroadcastRequirementsMapper. Each dependency is
 * held as a Provider and resolved only when get() runs. newInstance then passes the five values on
 * in constructor order.
 */
package tv.twitch.android.broadcast.gamebroadcast.readytostream;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.twitch.android.app.broadcast.StreamKeyProvider;
import tv.twitch.android.broadcast.gamebroadcast.broadcastsolution.GameBroadcastingSolution;
import tv.twitch.android.broadcast.gamebroadcast.observables.GameBroadcastEventConsumer;
import tv.twitch.android.broadcast.gamebroadcast.observables.ScreenCaptureParamsConsumer;

public final class GameBroadcastReadyStatusProvider_Factory implements Factory<GameBroadcastReadyStatusProvider> {
  private final Provider<GameBroadcastingSolution> broadcastingSolutionProvider;

  private final Provider<ScreenCaptureParamsConsumer> screenCaptureParamsProvider;

  private final Provider<GameBroadcastEventConsumer> gameBroadcastEventConsumerProvider;

  private final Provider<StreamKeyProvider> streamKeyProvider;

  /**
   * StartBroadcastRequirementsMapper has no import, so it comes from this readytostream package;
   * it is a different type from GameBroadcastRequirementsMapper in the requirements package.
   */
  private final Provider<StartBroadcastRequirementsMapper> mapperProvider;

  /**
   * Only assigns fields; no Provider is called here.
   */
  public GameBroadcastReadyStatusProvider_Factory(
      Provider<GameBroadcastingSolution> broadcastingSolutionProvider,
      Provider<ScreenCaptureParamsConsumer> screenCaptureParamsProvider,
      Provider<GameBroadcastEventConsumer> gameBroadcastEventConsumerProvider,
      Provider<StreamKeyProvider> streamKeyProvider,
      Provider<StartBroadcastRequirementsMapper> mapperProvider) {
    this.broadcastingSolutionProvider = broadcastingSolutionProvider;
    this.screenCaptureParamsProvider = screenCaptureParamsProvider;
    this.gameBroadcastEventConsumerProvider = gameBroadcastEventConsumerProvider;
    this.streamKeyProvider = streamKeyProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Calls the five Providers left to right, once each per call, and returns a newly built object
   * every time.
   */
  @Override
  public GameBroadcastReadyStatusProvider get() {
    return newInstance(broadcastingSolutionProvider.get(), screenCaptureParamsProvider.get(), gameBroadcastEventConsumerProvider.get(), streamKeyProvider.get(), mapperProvider.get());
  }

  public static GameBroadcastReadyStatusProvider_Factory create(
      Provider<GameBroadcastingSolution> broadcastingSolutionProvider,
      Provider<ScreenCaptureParamsConsumer> screenCaptureParamsProvider,
      Provider<GameBroadcastEventConsumer> gameBroadcastEventConsumerProvider,
      Provider<StreamKeyProvider> streamKeyProvider,
      Provider<StartBroadcastRequirementsMapper> mapperProvider) {
    return new GameBroadcastReadyStatusProvider_Factory(broadcastingSolutionProvider, screenCaptureParamsProvider, gameBroadcastEventConsumerProvider, streamKeyProvider, mapperProvider);
  }

  /**
   * The parameter named screenCaptureParams has the type ScreenCaptureParamsConsumer; callers
   * building the object by hand pass it second, as the constructor expects.
   */
  public static GameBroadcastReadyStatusProvider newInstance(
      GameBroadcastingSolution broadcastingSolution,
      ScreenCaptureParamsConsumer screenCaptureParams,
      GameBroadcastEventConsumer gameBroadcastEventConsumer, StreamKeyProvider streamKeyProvider,
      StartBroadcastRequirementsMapper mapper) {
    return new GameBroadcastReadyStatusProvider(broadcastingSolution, screenCaptureParams, gameBroadcastEventConsumer, streamKeyProvider, mapper);
  }
}
