/*
 * Dagger factory that builds a BackgroundAudioRouter from RoutersModule and a Context supplied
 * through a Provider, null-checking what the module returns.
 */
package tv.twitch.android.app.consumer.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.twitch.android.routing.routers.BackgroundAudioRouter;

public final class RoutersModule_ProvideBackgroundAudioRouterFactory implements Factory<BackgroundAudioRouter> {
  private final RoutersModule module;

  /**
   * Held as a Provider rather than a Context, so the Context is fetched only when get() runs.
   */
  private final Provider<Context> contextProvider;

  public RoutersModule_ProvideBackgroundAudioRouterFactory(RoutersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BackgroundAudioRouter get() {
    // contextProvider.get() runs again on every call, and only then does the module method run
    // with that Context.
    return provideBackgroundAudioRouter(module, contextProvider.get());
  }

  public static RoutersModule_ProvideBackgroundAudioRouterFactory create(RoutersModule module,
      Provider<Context> contextProvider) {
    return new RoutersModule_ProvideBackgroundAudioRouterFactory(module, contextProvider);
  }

  public static BackgroundAudioRouter provideBackgroundAudioRouter(RoutersModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundAudioRouter(context));
  }
}
