/*
 * Supplies the Android MediaProjectionManager. Each get() resolves a Context and passes it to the
 * module's provideMediaProjectionManager method. The static provide method keeps that call and its
 * null check together, so callers that skip the factory instance get the same behaviour.
 */
package tv.twitch.android.broadcast.dagger;

import android.content.Context;
import android.media.projection.MediaProjectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameBroadcastServiceModule_ProvideMediaProjectionManagerFactory implements Factory<MediaProjectionManager> {
  private final GameBroadcastServiceModule module;

  private final Provider<Context> contextProvider;

  public GameBroadcastServiceModule_ProvideMediaProjectionManagerFactory(
      GameBroadcastServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaProjectionManager get() {
    return provideMediaProjectionManager(module, contextProvider.get());
  }

  public static GameBroadcastServiceModule_ProvideMediaProjectionManagerFactory create(
      GameBroadcastServiceModule module, Provider<Context> contextProvider) {
    return new GameBroadcastServiceModule_ProvideMediaProjectionManagerFactory(module, contextProvider);
  }

  public static MediaProjectionManager provideMediaProjectionManager(
      GameBroadcastServiceModule module, Context context) {
    // A null from the module throws here rather than reaching the class that injects the manager.
    return Preconditions.checkNotNullFromProvides(module.provideMediaProjectionManager(context));
  }
}
