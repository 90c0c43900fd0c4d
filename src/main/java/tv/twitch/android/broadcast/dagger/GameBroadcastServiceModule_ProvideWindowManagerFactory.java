/*
 * Supplies the Android WindowManager. Each get() resolves a Context and passes it to the module's
 * provideWindowManager method. The static provide method keeps that call and its null check
 * together for callers without a factory instance.
 */
package tv.twitch.android.broadcast.dagger;

import android.content.Context;
import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameBroadcastServiceModule_ProvideWindowManagerFactory implements Factory<WindowManager> {
  private final GameBroadcastServiceModule module;

  private final Provider<Context> contextProvider;

  public GameBroadcastServiceModule_ProvideWindowManagerFactory(GameBroadcastServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WindowManager get() {
    // The Context is fetched per call, so the manager is obtained from whichever context the
    // provider currently returns.
    return provideWindowManager(module, contextProvider.get());
  }

  public static GameBroadcastServiceModule_ProvideWindowManagerFactory create(
      GameBroadcastServiceModule module, Provider<Context> contextProvider) {
    return new GameBroadcastServiceModule_ProvideWindowManagerFactory(module, contextProvider);
  }

  public static WindowManager provideWindowManager(GameBroadcastServiceModule module,
      Context context) {
    // A null WindowManager from the module makes Dagger's check throw at injection time.
    return Preconditions.checkNotNullFromProvides(module.provideWindowManager(context));
  }
}
